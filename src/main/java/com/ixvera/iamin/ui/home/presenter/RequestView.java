/*
 * Receives RequestPresenter results. getOkOrNo takes the responses of both the check request and
 * the withdraw request.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.SuggestBean;

import java.util.ArrayList;

public interface RequestView {

    void getRequestList(MyBaseResponse<ArrayList<SuggestBean>> bean);

    void getOkOrNo(MyBaseResponse response);
}
