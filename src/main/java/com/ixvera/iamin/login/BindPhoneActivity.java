package com.ixvera.iamin.login;

import android.content.Intent;

import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.base.utils.CommonConfig;
import com.ixvera.iamin.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.Map;

/**
 * Binds a phone number to a WeChat/QQ sign-in that has no account yet. The authorisation result
 * comes as the extra "qqwxmap" and is sent along with the phone and its SMS code; the reply signs
 * the user in.
 */
public class BindPhoneActivity extends PhoneCodeActivity {
    private Map<String, String> qqwxMap;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void getIntentData(Intent intent) {
        qqwxMap = (Map<String, String>) intent.getSerializableExtra("qqwxmap");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定手机号");
        // Binding finishes a sign-in, so it asks for a login code ("3").
        initPhoneCode("3");
    }

    @Override
    protected void submit() {
        String mobile = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (!checkPhoneAndCode(mobile, code)) {
            return;
        }
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_BIND_PHONE));
        if (qqwxMap != null) {
            for (Map.Entry<String, String> entry : qqwxMap.entrySet()) {
                builder.addParam(entry.getKey(), entry.getValue());
            }
        }
        builder.addParam("mobile", mobile)
                .addParam("code", code)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        showToast(response.msg);
                        if (response.data != null) {
                            AccountManger.getInstance().setUserInfo(response.data.userinfo);
                            AccountManger.getInstance().setPhone(mobile);
                            CommonConfig.setHeaders();
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showToast(errMsg);
                    }
                });
    }
}
