/*
 * Collects a phone number, an SMS code and a new password entered twice, checks them locally and
 * posts them to the forget-password URL. initViewsAndEvents sets up the shared phone and code
 * views through PhoneCodeActivity and looks up the two password boxes, which submit then reads.
 * The activity closes only when the server answers with code 1.
 */
package com.ixvera.iamin.login;

import android.content.Intent;
import android.widget.EditText;

import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Resets the password of an account: phone, SMS code and a new 6–12 character password, twice.
 */
public class ForgetPasswordActivity extends PhoneCodeActivity {
    private EditText edtPassword;
    private EditText edtPasswordAgain;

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
        // The code type "2" here matches the "type" parameter that submit sends.
        initPhoneCode("2");
        // Both password boxes stay null until this runs, and submit dereferences them.
        edtPassword = findViewById(R.id.edt_password);
        edtPasswordAgain = findViewById(R.id.edt_password_again);
    }

    @Override
    protected void submit() {
        String mobile = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPassword.getText().toString().trim();
        if (!checkPhoneAndCode(mobile, code)) {
            return;
        }
        // Length is measured after trim, so "  abc12 " counts 5 and fails while "abc123" passes;
        // the box's hint is shown as the message.
        if (pwd.length() < 6 || pwd.length() > 12) {
            showToast(edtPassword.getHint().toString());
            return;
        }
        // The confirmation is trimmed the same way, so spaces at either end do not cause a
        // mismatch.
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
}
