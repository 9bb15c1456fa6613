/*
 * Binds each balance record to one item_withdrawal_detail row, writing its memo, time and money as
 * given and turning its status code into a label.
 */
package com.ixvera.iamin.wallet.adapter;

import android.app.Activity;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.iamin.wallet.R;
import com.ixvera.iamin.wallet.bean.MoneyListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 余额 / 提现明细的一行：说明、时间、金额、提现状态
 */
public class WithdrawalDetailAdapter extends CommonQuickAdapter<MoneyListBean.DataBean> {
    private Activity mActivity;

    public WithdrawalDetailAdapter(Activity activity) {
        super(R.layout.item_withdrawal_detail);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyListBean.DataBean item) {
        // The status label is hidden for records whose status is null or empty, so only rows that
        // carry a status show it.
        helper.setText(R.id.tv_title, item.memo)
                .setText(R.id.tv_time, item.create_time)
                .setText(R.id.tv_money, item.money)
                .setText(R.id.tv_status, getStatus(item.status))
                .setGone(R.id.tv_status, item.status == null || item.status.isEmpty());
    }

    /**
     * Maps "0", "1" and "2" to their labels; any other value, null included, gives an empty
     * string.
     */
    private String getStatus(String status) {
        if ("0".equals(status)) {
            return "审核中";
        } else if ("1".equals(status)) {
            return "已通过";
        } else if ("2".equals(status)) {
            return "已驳回";
        }
        return "";
    }
}
