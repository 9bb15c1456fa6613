/*
 * Binds a bank card; type "3" also makes BindingPayActivity show and require the bank name field.
 */
package com.ixvera.iamin.wallet.binding;

/**
 * 绑定银行卡
 */
public class BindingBankPayActivity extends BindingPayActivity {

    @Override
    protected String getAccountType() {
        return "3";
    }

    @Override
    protected String getPageTitle() {
        return "绑定银行卡";
    }
}
