/*
 * Gson target for one page of balance records.
 */
package com.ixvera.iamin.wallet.bean;

import java.util.List;

/**
 * 余额明细（分页）
 */
public class MoneyListBean {
    public int total;
    public int current_page;
    /**
     * Rows of this page; both readers in this package treat null the same as an empty page.
     */
    public List<DataBean> data;

    public static class DataBean {
        //说明，如 "提现到微信"
        public String memo;
        //金额，带符号，如 "-20.00"
        public String money;
        public String create_time;
        //提现状态：0 审核中，1 已通过，2 已驳回；其他记录为空
        public String status;
    }
}
