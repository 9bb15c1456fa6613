/*
 * Specialises the withdrawal-account binding page for WeChat by giving its account type and page
 * title.
 */
package com.ixvera.iamin.wallet.binding;

/**
 * 绑定微信
 */
public class BindingWxPayActivity extends BindingPayActivity {

    @Override
    protected String getAccountType() {
        // Type "1" is WeChat in AccountBean's type codes.
        return "1";
    }

    @Override
    protected String getPageTitle() {
        return "绑定微信";
    }
}
