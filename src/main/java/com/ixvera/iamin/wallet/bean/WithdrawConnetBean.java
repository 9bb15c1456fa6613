/*
 * One withdrawal rule text, as listed by WithdrawPresenter.getWithdrawRule.
 */
package com.ixvera.iamin.wallet.bean;

/**
 * 提现规则
 */
public class WithdrawConnetBean {
    public String content;
}
