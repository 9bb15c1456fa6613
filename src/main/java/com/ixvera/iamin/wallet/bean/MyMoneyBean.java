/*
 * Balance and fee kept as strings; Serializable, so it can go into an Intent extra as is.
 */
package com.ixvera.iamin.wallet.bean;

import java.io.Serializable;

/**
 * 用户资产：余额、提现手续费（百分比）
 */
public class MyMoneyBean implements Serializable {
    public String money;
    public String withdraw_handling_fee;
}
