/*
 * Binds an Alipay account by supplying type "2" and the page title; BindingPayActivity does the
 * rest.
 */
package com.ixvera.iamin.wallet.binding;

/**
 * 绑定支付宝
 */
public class BindingAliPayActivity extends BindingPayActivity {

    @Override
    protected String getAccountType() {
        return "2";
    }

    @Override
    protected String getPageTitle() {
        return "绑定支付宝";
    }
}
