package com.ixvera.iamin.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.base.utils.CommonConfig;
import com.ixvera.iamin.login.bean.CodeResponse;
import com.ixvera.iamin.login.bean.LoginResponse;
import com.ixvera.iamin.login.presenter.CodePresenter;
import com.ixvera.iamin.login.presenter.ICodeView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.Map;

/**
 * Binds a phone number to a WeChat/QQ sign-in that has no account yet. The authorisation result
 * comes as the extra "qqwxmap" and is sent along with the phone and its SMS code; the reply signs
 * the user in.
 */
public class BindPhoneActivity extends BaseActivity implements ICodeView {
    private Map<String, String> qqwxMap;
    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvLoginGetCode;
    private CodePresenter mCodePresenter;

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
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvLoginGetCode = findViewById(R.id.tv_login_get_code);
        mCodePresenter = new CodePresenter(this);
        tvLoginGetCode.setOnClickListener(v -> {
            String mobile = edtPhone.getText().toString().trim();
            if (checkPhone(mobile)) {
                // Binding finishes a sign-in, so it asks for a login code ("3").
                mCodePresenter.codeRequest(mobile, "3", "");
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private boolean checkPhone(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            showToast("电话号码不能为空");
            return false;
        }
        if (!StringUtils.isMobileNO(mobile)) {
            showToast("电话号码格式不正确");
            return false;
        }
        return true;
    }

    private void submit() {
        String mobile = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (!checkPhone(mobile)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            showToast("验证码不能为空");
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

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            new TimerUtil(tvLoginGetCode).timers();
        }
    }
}
