/*
 * Account and security menu: changing the password with the old one opens OldPasswordActivity,
 * while the other three rows all open ModifyActivity with a type code that tells it which flow to
 * run.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;

import com.ixvera.iamin.base.BaseActivity;

/**
 * 账号与安全：修改登录密码（旧密码）、设置登录密码 / 支付密码 / 更换手机号（短信验证）
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号与安全");
        findViewById(R.id.tv_modify_password).setOnClickListener(v -> openActivity(OldPasswordActivity.class));
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> openModify(ModifyActivity.TYPE_LOGIN_PASSWORD));
        findViewById(R.id.tv_pay_password).setOnClickListener(v -> openModify(ModifyActivity.TYPE_PAY_PASSWORD));
        findViewById(R.id.tv_modify_phone).setOnClickListener(v -> openModify(ModifyActivity.TYPE_PHONE));
    }

    private void openModify(int type) {
        Bundle bundle = new Bundle();
        // The type travels in the extras bundle under the key ModifyType.
        bundle.putInt("ModifyType", type);
        openActivity(ModifyActivity.class, bundle);
    }
}
