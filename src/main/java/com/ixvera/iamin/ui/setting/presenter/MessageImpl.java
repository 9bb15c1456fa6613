package com.ixvera.iamin.ui.setting.presenter;

/**
 * Requests for reading and changing notification switch states; results go to MessageView.
 */
public interface MessageImpl {
    /**
     * @param genre  消息类别
     * @param state 消息开关状态
     */
    void putMessageOpen(String genre, String state);

    //获取通知消息的开关状态
    void getMessageOpenType();
}
