package com.ixvera.iamin.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.login.bean.CodeResponse;
import com.ixvera.iamin.login.presenter.CodePresenter;
import com.ixvera.iamin.login.presenter.ICodeView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Resets the password of an account: phone, SMS code and a new 6–12 character password, twice.
 */
public class ForgetPasswordActivity extends BaseActivity implements ICodeView {
    private EditText edtPhone;
    private EditText edtCode;
    private EditText edtPassword;
    private EditText edtPasswordAgain;
    private TextView tvLoginGetCode;
    private CodePresenter mCodePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("忘记密码");
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        edtPassword = findViewById(R.id.edt_password);
        edtPasswordAgain = findViewById(R.id.edt_password_again);
        tvLoginGetCode = findViewById(R.id.tv_login_get_code);
        mCodePresenter = new CodePresenter(this);
        tvLoginGetCode.setOnClickListener(v -> {
            String mobile = edtPhone.getText().toString().trim();
            if (checkPhone(mobile)) {
                mCodePresenter.codeRequest(mobile, "2", "");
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
        String pwd = edtPassword.getText().toString().trim();
        if (!checkPhone(mobile)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 12) {
            showToast(edtPassword.getHint().toString());
            return;
        }
        if (!pwd.equals(edtPasswordAgain.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_FORGET_PWD))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", pwd)
                .addParam("type", "2")
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        showToast(response.msg);
                        // A bare BaseResponse arrives here whatever its code.
                        if (response.code == 1) {
                            // Back to the login screen, which opened this one.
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
