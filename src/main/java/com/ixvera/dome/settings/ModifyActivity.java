/*
 * The phone-and-SMS-code step of the settings flows. mType, read from the Intent, chooses the
 * title, the hint, the SMS event name and what next does. sendCode validates the phone and
 * disables the code button while the request runs; on success it starts a countdown that
 * re-enables the button. next validates phone and code, then either posts the phone change here or
 * passes phone, code and type on to ModifyPasswordActivity. onDestroy cancels the countdown so it
 * stops updating the view once the screen is gone.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 短信验证（路由 /settings/modify、/settings/modifyPwd，参数 ModifyType）：
 * 1 登录密码、2 支付密码 —— 手机号 + 验证码后进入 ModifyPasswordActivity 设置新密码；
 * 3 手机号 —— 新手机号 + 验证码直接提交更换。
 */
public class ModifyActivity extends BaseActivity {
    public static final int TYPE_LOGIN_PASSWORD = 1;
    public static final int TYPE_PAY_PASSWORD = 2;
    public static final int TYPE_PHONE = 3;

    /**
     * This is the default when there is no "ModifyType" extra. Any value other than 2 or 3 falls
     * into the same branches as the login-password case.
     */
    private int mType = TYPE_LOGIN_PASSWORD;
    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvGetCode;
    private CountDownTimer mTimer;

    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getIntExtra("ModifyType", TYPE_LOGIN_PASSWORD);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initViewsAndEvents() {
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        TextView tvNext = findViewById(R.id.tv_next);
        if (mType == TYPE_PHONE) {
            initTitle("更换手机号");
            edtPhone.setHint("请输入新手机号");
            tvNext.setText("提交");
        } else if (mType == TYPE_PAY_PASSWORD) {
            initTitle("支付密码");
        } else {
            initTitle("修改登录密码");
        }
        tvGetCode.setOnClickListener(v -> sendCode());
        tvNext.setOnClickListener(v -> next());
    }

    /**
     * This event name is sent with the code request. It falls back the same way as the title, so
     * an unknown type gets "resetpwd".
     */
    private String getEvent() {
        if (mType == TYPE_PHONE) {
            return "changemobile";
        } else if (mType == TYPE_PAY_PASSWORD) {
            return "paypwd";
        }
        return "resetpwd";
    }

    /**
     * It shows a toast and returns false at the first failed check, so callers only need to
     * return.
     */
    private boolean checkPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return false;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("手机号格式不正确");
            return false;
        }
        return true;
    }

    private void sendCode() {
        String phone = edtPhone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        // The button is disabled before the request so repeated taps do not send several codes.
        // Both failure paths turn it back on. Success leaves it off until the timer finishes.
        tvGetCode.setEnabled(false);
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl2("sms/aliSend"))
                .addParam("event", getEvent())
                .addParam("mobile", phone)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (result.code == 1) {
                            toast("验证码已发送");
                            startTimer();
                        } else {
                            tvGetCode.setEnabled(true);
                            toast(result.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        tvGetCode.setEnabled(true);
                        toast(msg);
                    }
                });
    }

    /**
     * 60 秒后可重新发送
     */
    private void startTimer() {
        // The timer runs 60000 ms with a tick every 1000 ms. At millisUntilFinished 59400 the
        // label reads "重新发送(59)", because integer division drops the remainder.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    private void next() {
        String phone = edtPhone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        String code = edtCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        // A phone change finishes in this screen. Both password types go on to the next screen.
        if (mType == TYPE_PHONE) {
            modifyPhone(phone, code);
            return;
        }
        // 验证码随新密码一起提交，由服务端校验
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        bundle.putInt("type", mType);
        openActivity(ModifyPasswordActivity.class, bundle);
        // This screen is closed so that going back from the password screen skips it.
        finish();
    }

    private void modifyPhone(String phone, String code) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl2("user/changeMobile"))
                .addParam("mobile", phone)
                .addParam("code", code)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (result.code == 1) {
                            // The stored phone number changes only after the server answers with
                            // code 1.
                            AccountManger.getInstance().setPhone(phone);
                            toast("修改成功");
                            finish();
                        } else {
                            toast(result.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // mTimer is null when no code was ever sent successfully.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
