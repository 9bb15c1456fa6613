/*
 * Loads an agreement text by type through ProRequest directly rather than through BasePresenter,
 * using the Activity given at construction for each request and reporting to whatever view each
 * call supplies.
 */
package com.ixvera.iamin.presenter;

import android.app.Activity;

import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.TreatyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class TreatyPresenter {

    private Activity mActivity;

    public TreatyPresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * type is sent as a request parameter. The view receives the TreatyBean only when the
     * response, its data and the view are all non-null, and a failure reaches nobody.
     */
    public void getConfig(int type, IAgreementView view) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5e1c14cdc2b32"))
                .addParam("type", type)
                .build()
                .getAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        if (response != null && response.data != null && view != null) {
                            view.agreementCallBack(response.data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {

                    }
                });

    }
}
