/*
 * Registration screen: the user enters a phone number, password and SMS code, must tick the
 * agreement, and submits through RegisterPresenter, while CodePresenter requests the code. Results
 * come back through the IRegisterView and ICodeView callbacks, and a registration reply carrying
 * data closes the screen. At start-up it also asks RegisterPresenter for the agreement. The
 * password field is filtered to letters and digits.
 */
package com.ixvera.iamin.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.login.bean.CodeResponse;
import com.ixvera.iamin.login.bean.RegisterResponse;
import com.ixvera.iamin.login.bean.TreatyBean;
import com.ixvera.iamin.login.presenter.CodePresenter;
import com.ixvera.iamin.login.presenter.ICodeView;
import com.ixvera.iamin.login.presenter.IRegisterView;
import com.ixvera.iamin.login.presenter.RegisterPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements IRegisterView, ICodeView {
    /**
     * Agreement tick state. The register button refuses to submit until it is true.
     */
    private boolean isCheck = false;
    /**
     * Created in initViewsAndEvents; it handles both the agreement request and the registration
     * request.
     */
    private RegisterPresenter mPresenter;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_agree_check)
    ImageView ivAgreeCheck;

    private String agreementString;
    private CodePresenter mCodePresenter;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // Fires the agreement request at start-up; its reply lands in getRegisterAgreement.
        mPresenter.registerAgreementRequest();
        addTextWatcher(edtPassword);
    }

    @OnClick({R.id.tv_login_get_code, R.id.tv_register, R.id.llyt_agree,
            R.id.iv_show_password, R.id.tv_agreement, R.id.ll_register_go_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_agreement) {
            //查看注册协议
            getConfig(15);
        } else if (id == R.id.tv_login_get_code) {
            // Sends the trimmed phone with type "1" and an empty third argument; the countdown
            // starts in getCodeResponse.
            mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "1", "");

        } else if (id == R.id.tv_register) {
            //注册逻辑，提交服务器
            if (!isCheck) {
                showToast("请阅读并同意用户注册协议");
                return;
            }

            // The checks run in order and stop at the first failure: empty phone, a format
            // rejected by StringUtils.isMobileNO, an empty password, then a length outside 6..12.
            String mobile = edtPhone.getText().toString().trim();
            String pwd = edtPassword.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                showToast("电话号码不能为空");
                return;
            } else if (!StringUtils.isMobileNO(mobile)) {
                showToast("电话号码格式不正确");
                return;
            } else if (TextUtils.isEmpty(pwd)) {
                // The field's hint is used as the error text for both password failures.
                toast(edtPassword.getHint().toString());
                return;
            } else if (pwd.length() < 6 || pwd.length() > 12) {
                toast(edtPassword.getHint().toString());
                return;
            }

            // The code field is passed trimmed, alongside the already-checked phone and password.
            mPresenter.registerRequest(mobile, pwd, edtCode.getText().toString().trim());
        } else if (id == R.id.llyt_agree) {
            //用户协议
            isCheck = !isCheck;
            if (!isCheck) {
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
            } else {
                ivAgreeCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
            }
        } else if (id == R.id.iv_show_password) {
            //点击显示或者隐藏密码
            ivShowPassword.setSelected(!ivShowPassword.isSelected());

            // The selected state of the icon records visibility: HideReturns shows plain text,
            // while Password masks it. The cursor is then put back at the end.
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (id == R.id.ll_register_go_login) {
            //结束当前的Activity
            finish();
        }

    }

    @Override
    public void getRegisterResponse(RegisterResponse response) {
        if (response != null) {
            showToast(response.msg);
            // Only a non-null data counts as success and closes this screen. The message is shown
            // either way.
            if (response.data != null) {
                //跳转到登录界面
                RegisterActivity.this.finish();
            }
        }
    }

    @Override
    public void getRegisterAgreement(BaseResponse response) {
        // The reply's contents are not read; the field is simply reset to an empty string.
        agreementString = "";
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            // Each non-null reply starts a fresh countdown on the get-code text view.
            TimerUtil timerUtil = new TimerUtil(tvLoginGetCode);
            timerUtil.timers();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's view after the
        // superclass has finished creating it.
        ButterKnife.bind(this);

    }

    private void getConfig(int id) {
        // Posts category_id to the config endpoint and passes a received TreatyBean's name and
        // content to BaseGoto.toWebView. A failure shows the server's error message as a toast.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null && data.data != null) {
                            BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(), R.color.white,
                                    R.mipmap.ic_back_black, true);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showToast(errMsg);
                    }
                });


    }

    // Keeps only letters and digits in the field
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text from the field itself, keeping only a-z, A-Z and 0-9; for
                // example "pa ss!9" becomes "pass9".
                String strPwd = evPwd.getText().toString();
                Pattern p = Pattern.compile("[^a-zA-Z0-9]");
                Matcher m = p.matcher(strPwd);
                strPwd = m.replaceAll("").trim();

                // The write-back fires onTextChanged again, and that second pass stops because
                // nothing is left to strip. The cursor is moved to the end because setText resets
                // it.
                if (!strPwd.equals(evPwd.getText().toString())) {
                    evPwd.setText(strPwd);
                    evPwd.setSelection(strPwd.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

}
