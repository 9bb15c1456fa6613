/*
 * One recharge tier, with its id and amount kept as the strings the server sent.
 */
package com.ixvera.iamin.wallet.bean;

/**
 * 充值档位
 */
public class RechargeBean {
    public String id;
    public String money;
}
