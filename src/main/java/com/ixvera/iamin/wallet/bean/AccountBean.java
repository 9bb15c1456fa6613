package com.ixvera.iamin.wallet.bean;

/**
 * 已绑定的提现账户。type：1 微信，2 支付宝，3 银行卡
 */
public class AccountBean {
    public String type;
    //账号 / 卡号
    public String account;
    //真实姓名
    public String name;
    //开户行（银行卡）
    public String bank_name;
}
