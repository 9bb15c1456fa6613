/*
 * Recharge order reply; only order_sn is read from the server JSON.
 */
package com.ixvera.iamin.wallet.bean;

/**
 * 充值订单
 */
public class OrderBean {
    public String order_sn;
}
