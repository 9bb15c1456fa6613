/*
 * Asks for the works recorded on a given date with a GET. On success it passes the returned list
 * straight to the IReCallListView, unwrapped from the response; on failure it calls onError.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.intercept.IReCallListView;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReCallListPresenter extends BasePresenter<IReCallListView> {
    /**
     * nowDate goes out as given; no format check is done here.
     */
    public void getData(String nowDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("nowDate", nowDate);
        addGet("works/getWorksHistoryByDate", map, new ICallback<MyBaseResponse<List<DynamicBeam>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<DynamicBeam>> data) {
                mBaseView.setData(data.data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mBaseView.onError();
            }
        });
    }
}
