/*
 * Shows the login screen, which signs a user in with either phone and password or phone and SMS
 * code, and also opens registration, password reset, WeChat/QQ authorization and a document page.
 * Every click arrives in onViewClicked, which checks the input and hands requests to
 * LoginPresenter or CodePresenter. Their results come back through the ILoginView and ICodeView
 * callbacks. A login reply carrying data stores the account in AccountManger, refreshes headers
 * through CommonConfig and finishes the activity. The isLogin flag, flipped by the mode toggle,
 * decides which request the login button sends.
 */
package com.ixvera.iamin.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.base.utils.CommonConfig;
import com.ixvera.iamin.login.bean.CodeResponse;
import com.ixvera.iamin.login.bean.LoginResponse;
import com.ixvera.iamin.login.bean.TreatyBean;
import com.ixvera.iamin.login.presenter.CodePresenter;
import com.ixvera.iamin.login.presenter.ICodeView;
import com.ixvera.iamin.login.presenter.ILoginView;
import com.ixvera.iamin.login.presenter.LoginPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements ILoginView, ICodeView {

    /**
     * Created in initViewsAndEvents; sends password and code logins, whose replies arrive through
     * the ILoginView callbacks below.
     */
    private LoginPresenter mPresenter;

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    /**
     * Requests SMS codes; each reply lands in getCodeResponse, which starts the resend countdown.
     */
    private CodePresenter mCodePresenter;
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.img_login_by_wchat)
    ImageView imgLoginByWchat;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.cb_treaty)
    ImageView cbTreaty;

    /**
     * Flipped by a click on either tv_login_agree or cb_treaty, and decides which checkbox icon is
     * shown.
     */
    private boolean isTreaty = false;
    // true while the code login mode is active
    private boolean isLogin = false;

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Both presenters must exist before any click reaches onViewClicked, which uses them
        // without null checks.
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        addTextWatcher(edtPassword);
    }

    // Keeps only letters and digits in the field
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field again rather than s, then strips every character outside a-z,
                // A-Z and 0-9; for example "ab_1 " becomes "ab1".
                String strPwd = evPwd.getText().toString();
                Pattern p = Pattern.compile("[^a-zA-Z0-9]");
                Matcher m = p.matcher(strPwd);
                strPwd = m.replaceAll("").trim();

                // Writing back only when something was removed ends the cycle: setText fires
                // onTextChanged again, but that pass finds nothing to strip. setText resets the
                // cursor, so it is put back at the end.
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

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @OnClick({R.id.tv_login, R.id.tv_regist, R.id.tv_forget_psd, R.id.img_login_by_wchat, R.id.tv_login_type, R.id.tv_login_get_code, R.id.iv_show_password, R.id.tv_registration_protocol, R.id.tv_login_agree, R.id.cb_treaty})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Switches between password and code modes. The label text, not isLogin, picks which
        // layout is applied. The field is cleared so that text typed in one mode is not sent as
        // the other.
        if (id == R.id.tv_login_type) {
            if (isLogin) {
                isLogin = false;
            } else {
                isLogin = true;
            }
            edtPassword.setText("");
            // When the label shows the password-login text, the screen moves to password entry and
            // the label changes to offer code login instead.
            if (tvLoginType.getText().toString().trim().equals("密码登录")) {
                tvLoginType.setText("验证码登录");
                tvLoginGetCode.setVisibility(View.GONE);
                // Masked text input for the password, with the show-password icon made visible so
                // the mask can be toggled.
                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edtPhone.setHint(getString(R.string.login2_input_phone));
                edtPassword.setHint("请输入密码(6~12位字母和数字)");
                ivShowPassword.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_login_password);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                // minimum size is set first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                edtPassword.setCompoundDrawables(drawable, null, null, null);
            } else {
                tvLoginType.setText("密码登录");
                tvLoginGetCode.setVisibility(View.VISIBLE);
                // Numeric keyboard for the code, and the show-password icon is hidden in this
                // mode.
                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtPhone.setHint(getString(R.string.login2_input_phone));
                edtPassword.setHint(getString(R.string.login2_input_code));
                ivShowPassword.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_login_code);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                edtPassword.setCompoundDrawables(drawable, null, null, null);
            }
        } else if (id == R.id.iv_show_password) {
            // The icon's selected state records whether the password is visible: HideReturns shows
            // plain text, while Password masks it.
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Keeps the cursor at the end after the transformation method is swapped.
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (id == R.id.tv_login_get_code) {
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                ToastUtils.showCustom(this, "请输入手机号");
            } else {
                // Sends the trimmed phone with type "3" and an empty third argument; the countdown
                // starts only once getCodeResponse receives a reply.
                mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "3", "");
            }
        } else if (id == R.id.tv_login) {
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                showToast("请输入手机号");
                return;
            }
            // false means password login and true means code login; both need a phone and a
            // non-empty second field, and neither checks format here.
            if (!isLogin) {
                if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    showToast("密码不能为空");
                    return;
                }
                mPresenter.loginRequest(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
            } else {
                if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                mPresenter.codeLoginRequest(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
            }
        } else if (id == R.id.tv_login_agree || id == R.id.cb_treaty) {
            // The icon is chosen from the old value before the flip, so false shows ic_check and
            // then becomes true.
            if (!isTreaty) {
                cbTreaty.setImageResource(R.mipmap.ic_check);
            } else {
                cbTreaty.setImageResource(R.mipmap.ic_check_no);
            }
            isTreaty = !isTreaty;
        } else if (id == R.id.tv_regist) {
            //开启注册界面
            mActivity.startActivity(new Intent(mActivity, RegisterActivity.class));
        } else if (id == R.id.tv_forget_psd) {
            //开启重置密码界面
            openActivity(ForgetPasswordActivity.class);
        } else if (id == R.id.img_login_by_wchat) {
            // 授权
            UMShareUtils.getInstance().authWx(this, authListener);
        } else if (id == R.id.tv_registration_protocol) {
            // Loads the document for category_id 15 and shows it in a web view.
            getConfig(15);
        }

    }


    @Override

    public void getLoginResponse(LoginResponse response) {
        // The server message is shown whether or not login worked; only a non-null data counts as
        // success. The phone stored is the field's text when the reply arrives, not when the
        // request was sent.
        if (response != null) {
            showToast(response.msg);
            if (response.data != null) {
                AccountManger.getInstance().setUserInfo(response.data.userinfo);

                AccountManger.getInstance().setPhone(edtPhone.getText().toString().trim());
                // Runs after the account is stored, and finish() then closes the screen.
                CommonConfig.setHeaders();
                // 登录成功
                finish();
            }
        }
    }

    @Override
    public void getWXLoginResponse(LoginResponse response, Map<String, String> map) {
        if (response != null) {
            // A code of -999 sends the third-party map on to BindPhoneActivity; any other code
            // succeeds only when data is present. The message toast is shown in both cases.
            if (response.code == -999) {
                // 说明没有用户，需要绑定手机号
                if (map != null && map.size() > 0) {
                    Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast throws ClassCastException unless the map's runtime class implements
                    // Serializable.
                    bundle.putSerializable("qqwxmap", (Serializable) map);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                // 登陆成功
                if (response.data != null) {
                    AccountManger.getInstance().setUserInfo(response.data.userinfo);
                    CommonConfig.setHeaders();
                    finish();
                }
            }
            showToast(response.msg);
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        if (response != null) {
            showToast(response.msg);
            // Each non-null reply builds a new TimerUtil that runs its countdown on the get-code
            // text view.
            TimerUtil timerUtil = new TimerUtil(tvLoginGetCode);
            timerUtil.timers();
        }
    }

    /**
     * Receives the result of the authorization started from the img_login_by_wchat click.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        // 授权开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //授权成功的回调
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {

            // WeChat and QQ results both go straight to BindPhoneActivity with the returned map.
            // Other platforms, and a null or empty map, are ignored.
            switch (platform) {
                case WEIXIN:
                case QQ:
                    if (map == null || map.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qqwxmap", (Serializable) map);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }

        }

        //授权失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // If t.getMessage() is null, string concatenation shows the text "null" after the
            // prefix.
            Toast.makeText(mActivity, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        //授权取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Posts category_id to the config endpoint. When a TreatyBean arrives, its name and content go
     * to BaseGoto.toWebView together with a white color and a black back icon. Failures are
     * ignored here.
     */
    private void getConfig(int id) {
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

                    }
                });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng SDK, which delivers the authorization result
        // started by authWx to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
