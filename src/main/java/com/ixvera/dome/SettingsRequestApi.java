package com.ixvera.dome;

import com.ixvera.iamin.base.app.BaseRequestApi;

/**
 * description 设置相关请求
 * getUrl 拼旧接口（/api/v1/...），getUrl2 拼新接口（module/path）
 */
public class SettingsRequestApi extends BaseRequestApi {

}
