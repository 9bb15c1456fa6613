/*
 * Lists which withdrawal accounts are bound, with one row each for types 1, 2 and 3, and opens the
 * matching BindingPayActivity subclass when a row is tapped. The account list is fetched again on
 * every onResume. A successful bind finishes the bind page, so it shows up as soon as this page
 * returns to the front.
 */
package com.ixvera.iamin.wallet.binding;

import android.widget.TextView;

import com.ixvera.iamin.WalletRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.wallet.R;
import com.ixvera.iamin.wallet.bean.AccountBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 提现账户：微信、支付宝、银行卡的绑定情况，点一行去绑定
 */
public class BindingAccActivity extends BaseActivity {
    private TextView tvWx;
    private TextView tvAli;
    private TextView tvBank;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_acc;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现账户");
        tvWx = findViewById(R.id.tv_wx_account);
        tvAli = findViewById(R.id.tv_ali_account);
        tvBank = findViewById(R.id.tv_bank_account);
        findViewById(R.id.ll_wx).setOnClickListener(v -> openActivity(BindingWxPayActivity.class));
        findViewById(R.id.ll_ali).setOnClickListener(v -> openActivity(BindingAliPayActivity.class));
        findViewById(R.id.ll_bank).setOnClickListener(v -> openActivity(BindingBankPayActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 绑定页返回后刷新
        getAccounts();
    }

    /**
     * 绑定账户资料
     */
    private void getAccounts() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC_DATA))
                .build().postAsync(new ICallback<MyBaseResponse<List<AccountBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<AccountBean>> result) {
                if (result.code != 1) {
                    toast(result.msg);
                    return;
                }
                // Every row is reset before the reply is applied, so a type absent from the list
                // reads 未绑定 instead of keeping an older account. This runs only after a code-1
                // reply, so a failed request leaves the texts as they were.
                tvWx.setText("未绑定");
                tvAli.setText("未绑定");
                tvBank.setText("未绑定");
                if (result.data == null) {
                    return;
                }
                // Entries of an unknown type are ignored, and if one type appears twice the later
                // entry wins.
                for (AccountBean bean : result.data) {
                    if ("1".equals(bean.type)) {
                        tvWx.setText(bean.account);
                    } else if ("2".equals(bean.type)) {
                        tvAli.setText(bean.account);
                    } else if ("3".equals(bean.type)) {
                        tvBank.setText(bean.account);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }
}
