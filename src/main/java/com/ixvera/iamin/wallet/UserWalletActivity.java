/*
 * Shows the user's balance and opens the detail, recharge, withdraw and account-binding screens.
 * The balance is fetched again on every onResume. The last successful response is kept in
 * myMoneyBean, and the withdraw button passes it on as a Serializable extra named "data". Until
 * the first response arrives, withdraw is refused with a toast.
 */
package com.ixvera.iamin.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvera.iamin.WalletRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.wallet.bean.MyMoneyBean;
import com.ixvera.iamin.wallet.binding.BindingAccActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 我的钱包：余额；充值、提现、明细、提现账户
 */
public class UserWalletActivity extends BaseActivity {
    private TextView tvMoney;
    /**
     * Stays null until the first successful fetch; a failed refresh keeps the earlier value,
     * because failures only show a toast.
     */
    private MyMoneyBean myMoneyBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的钱包");
        tvMoney = findViewById(R.id.tv_money);
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("明细");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(v -> openActivity(UserWalletDetailActivity.class));
        findViewById(R.id.tv_recharge).setOnClickListener(v -> openActivity(RechargeActivity.class));
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> {
            // 提现页需要余额
            if (myMoneyBean == null) {
                toast("正在获取余额，请稍后");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", myMoneyBean);
            openActivity(WithdrawActivity.class, bundle);
        });
        findViewById(R.id.tv_binding_acc).setOnClickListener(v -> openActivity(BindingAccActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 充值、提现回来后刷新余额
        getUserMoney();
    }

    /**
     * 用户资产
     */
    private void getUserMoney() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_USER_MONEY))
                .build().postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoneyBean> result) {
                // A code other than 1, or empty data, leaves the earlier balance and text
                // unchanged.
                if (result.code == 1 && result.data != null) {
                    myMoneyBean = result.data;
                    tvMoney.setText(myMoneyBean.money);
                } else {
                    toast(result.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }
}
