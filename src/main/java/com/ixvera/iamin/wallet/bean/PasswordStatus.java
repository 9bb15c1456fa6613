/*
 * Reply of the pay-password status query, read into a single int field.
 */
package com.ixvera.iamin.wallet.bean;

/**
 * 支付密码状态，0 = 未设置
 */
public class PasswordStatus {
    public int is_pay_password;
}
