package com.ixvera.iamin.login.presenter;

import android.text.TextUtils;

import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Sends an SMS code. type tells the server what the code is for ("1" register, "2" new password, "3" login).
 * The view hears only of a sent code; a refusal is shown as a toast.
 */
public class CodePresenter {
    private final ICodeView mView;

    public CodePresenter(ICodeView view) {
        this.mView = view;
    }

    public void codeRequest(String phone, String type, String areaCode) {
        ProRequest.RequestBuilder builder = ProRequest.get(mView)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_CODE))
                .addParam("mobile", phone)
                .addParam("type", type);
        if (!TextUtils.isEmpty(areaCode)) {
            builder.addParam("area_code", areaCode);
        }
        builder.build()
                .postAsync(new ICallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse response) {
                        mView.getCodeResponse(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
