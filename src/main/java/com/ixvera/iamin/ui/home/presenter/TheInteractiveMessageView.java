/*
 * Receives TheInteractiveMessagePresenter results: a message page, the deleted message object
 * itself, and a boolean that is false only when the server answers 0.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.TheInteractiveMessageBean;

public interface TheInteractiveMessageView {
    void getMessageQueryPageList(MyBaseResponse<TheInteractiveMessageBean> bean);
    void deleteSuccess(TheInteractiveMessageBean.RecordsBean message);
    void publicState(boolean isPublic);
}
