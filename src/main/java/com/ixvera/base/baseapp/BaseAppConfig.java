package com.ixvera.base.baseapp;

/**
 * Fixed addresses shared by the modules.
 */
public class BaseAppConfig {
    /** 用户协议 page, opened in the WebView. */
    public static String USER_AGREE = "https://wozai.example/agreement.html";
    /** 隐私政策 page, opened in the WebView. */
    public static String PRIVATE_AGREE = "https://wozai.example/privacy.html";
    /**
     * Prefix of the stored file names the server returns without a host: the files of the server
     * that the setting "iamin.server" names, else the given address.
     */
    public static String FILE_HOST = System.getProperty("iamin.server") == null
            ? "https://file-bucket.oss.example/" : System.getProperty("iamin.server") + "/files/";
}
