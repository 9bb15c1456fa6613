/*
 * Callbacks the notification-settings presenter uses to hand each server response back to the
 * implementing screen.
 */
package com.ixvera.iamin.ui.setting.presenter;

import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

public interface MessageView {

    void getMessageOpenType(MyBaseResponse<UserInfo> returnBean);

    void putMessageOpen(BaseResponse returnBean);

}
