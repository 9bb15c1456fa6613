package com.ixvera.iamin.login;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.login.bean.CodeResponse;
import com.ixvera.iamin.login.presenter.CodePresenter;
import com.ixvera.iamin.login.presenter.ICodeView;

/**
 * The phone and SMS-code step of BindPhoneActivity and ForgetPasswordActivity: edt_phone,
 * edt_code, tv_login_get_code (sends a code, then counts down) and tv_submit, which calls submit().
 */
public abstract class PhoneCodeActivity extends BaseActivity implements ICodeView {
    protected EditText edtPhone;
    protected EditText edtCode;
    private TextView tvLoginGetCode;

    /** codeType is the SMS code's type that the code request sends ("2" reset password, "3" login). */
    protected void initPhoneCode(String codeType) {
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvLoginGetCode = findViewById(R.id.tv_login_get_code);
        CodePresenter codePresenter = new CodePresenter(this);
        tvLoginGetCode.setOnClickListener(v -> {
            String mobile = edtPhone.getText().toString().trim();
            if (checkPhone(mobile)) {
                codePresenter.codeRequest(mobile, codeType, "");
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    protected abstract void submit();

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

    /** Whether the phone and the code can be sent; if not, a toast says why. */
    protected boolean checkPhoneAndCode(String mobile, String code) {
        if (!checkPhone(mobile)) {
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            new TimerUtil(tvLoginGetCode).timers();
        }
    }
}
