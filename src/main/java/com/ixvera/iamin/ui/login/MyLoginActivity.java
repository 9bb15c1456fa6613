/*
 * Phone-number login with an SMS code. The user must tick the agreement toggle (isAgree) before
 * either requesting a code or logging in, and both paths also need a non-empty, correctly
 * formatted number. A code request goes to MyLoginPresenter, whose showCode callback reveals the
 * code input and starts a 60-second resend countdown. Filling every code cell triggers submit, and
 * loginSuccess stores the account and routes the user to LoginInfoActivity or MainActivity.
 */
package com.ixvera.iamin.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.Base.BaseBindingActivity;
import com.ixvera.base.baseapp.BaseAppConfig;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.base.tablayout.PasswordView;
import com.ixvera.iamin.databinding.ActivityMyLoginBinding;
import com.ixvera.iamin.intercept.IMyLoginView;
import com.ixvera.iamin.presenter.MyLoginPresenter;
import com.ixvera.iamin.ui.MainActivity;
import com.ixvera.iamin.user.bean.UserInfoBean;
import com.blankj.utilcode.util.ToastUtils;

public class MyLoginActivity extends BaseBindingActivity<MyLoginPresenter, ActivityMyLoginBinding>
        implements IMyLoginView {
    /**
     * Agreement toggle state. It starts false, is flipped by changeSelectorAgree, and is checked
     * first by both getCode and submit.
     */
    boolean isAgree;
    /**
     * Created on the first showCode and reused for later countdowns; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    String code;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_my_login;
    }

    @Override
    public MyLoginPresenter setPresenter() {
        return new MyLoginPresenter();
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onEvent() {
        click(mBinding.llAgree, unused -> {
            changeSelectorAgree();
        });
        click(mBinding.tvRegistrationProtocol, unused -> goToWebView(true));
        click(mBinding.tvRivacyProtocol, unused -> goToWebView(false));
        click(mBinding.tvSend, unused -> getCode());
        mBinding.code.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {
            }

            @Override
            public void passwordComplete() {
                // Login starts as soon as the code view reports that every digit has been entered.
                submit();
            }

            @Override
            public void passwordClear() {
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
            }
        });
    }


    private void submit() {
        String phone = mBinding.edtPhone.getText().toString();        //手机号
        if (!isAgree) {
            ToastUtils.showShort("请先同意《用户协议》与《隐私政策》");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }
        // The code is read only after the checks pass; it is kept in the code field and also sent.
        code = mBinding.code.getPassword();
        mPresenter.login(phone, code);
    }

    private void getCode() {//获取验证码
        String phone = mBinding.edtPhone.getText().toString();//手机号
        if (!isAgree) {
            ToastUtils.showShort("请先同意《用户协议》与《隐私政策》");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }
        mPresenter.getCode(phone);
    }

    //去webview
    private void goToWebView(boolean isUserAgreement) {
        openWebActivity(isUserAgreement ? "用户协议" : "隐私政策", isUserAgreement ? BaseAppConfig.USER_AGREE : BaseAppConfig.PRIVATE_AGREE);
    }

    private void changeSelectorAgree() {
        isAgree = !isAgree;
        mBinding.cbTreaty.setImageResource(isAgree ? R.mipmap.ic_check : R.mipmap.ic_check_no);
    }

    @Override
    public void showCode() {
        // The send button stays disabled for the whole countdown, so a new code can only be
        // requested after onFinish re-enables it.
        mBinding.tvSend.setEnabled(false);
        mBinding.tvName2.setVisibility(View.VISIBLE);
        mBinding.code.setVisibility(View.VISIBLE);
        if (countDownTimer == null) {
            //开启倒计时
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The seconds shown are truncated: with 59500 ms left, the label shows 59.
                    mBinding.tvSend.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    // After 60 seconds the screen returns to its initial state: the send button is
                    // re-enabled and the code entry is hidden and emptied.
                    initLogin();
                }
            };
        }
        countDownTimer.start();
    }

    private void initLogin() {
        mBinding.tvSend.setEnabled(true);
        mBinding.tvSend.setText("获取短信验证码");
        mBinding.tvName2.setVisibility(View.GONE);
        mBinding.code.setVisibility(View.GONE);
        mBinding.code.clearPassword();
    }

    @Override
    public void loginSuccess(UserInfoBean bean) {
        UserInfo data = bean.getData();
        // The token is on the response bean, so it is copied onto the user data before
        // AccountManger stores it.
        data.setUserToken(bean.getToken());
        AccountManger.getInstance().setUserInfo(data);
        // An isPerfectInformation of 0 sends the user to fill in a profile, keeps this activity
        // and resets the code entry. Any other value opens MainActivity and finishes this one.
        if (bean.user.getIsPerfectInformation() == 0) {
            openActivity(LoginInfoActivity.class);
            initLogin();
        } else {
            openActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the views after the activity is gone. The
        // timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
