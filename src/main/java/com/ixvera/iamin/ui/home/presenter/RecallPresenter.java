/*
 * Loads the work history for one month with a POST, showing a loading dialog for the length of the
 * request. The dialog is closed on both success and failure, before the list goes to the view or
 * the message is toasted.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.intercept.IRecallView;
import com.ixvera.iamin.ui.home.bean.CollectionBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecallPresenter extends BasePresenter<IRecallView> {
    public void getData(int year,int month) {
        mBaseView.showLoadingDialog(context, "");
        Map map = new HashMap();
        // Months below 10 get a leading zero, so month 3 gives 03 while month 11 stays 11, joined
        // to the year by a hyphen. There is no range check: 0 becomes 00 and 13 stays 13.
        map.put("time",year + "-" + (month >= 10 ? month : "0" + month) );
        addPost("works/getWorkHistory", map, new ICallback<MyBaseResponse<List<CollectionBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<CollectionBean>> data) {
                mBaseView.dismissLoadingDialog();
                mBaseView.setData(data.data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showShort(msg);
                mBaseView.dismissLoadingDialog();
            }
        });
    }
}
