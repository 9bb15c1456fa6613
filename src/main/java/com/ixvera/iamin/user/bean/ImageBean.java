/*
 * Holds the path the server returns for an uploaded image.
 */
package com.ixvera.iamin.user.bean;

/**
 * 上传后的图片地址
 */
public class ImageBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
