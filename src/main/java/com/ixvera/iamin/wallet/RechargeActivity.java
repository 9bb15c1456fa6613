/*
 * Loads the recharge amounts from the server into a three-column grid and lets the user choose one
 * and a payment method. It then chains two requests: one creates an order for the chosen amount,
 * and the next fetches the payment parameters for that order, which go to PayClient with a
 * completion callback. selectPosition links the grid click handler, the row binding that marks the
 * chosen amount, and the check before the order is created. Any failed request shows the server
 * message as a toast.
 */
package com.ixvera.iamin.wallet;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.WalletRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.login.bean.TreatyBean;
import com.ixvera.iamin.wallet.bean.OrderBean;
import com.ixvera.iamin.wallet.bean.RechargeBean;
import com.ixvera.iamin.wallet.pay.PayClient;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 充值：选择金额和支付方式，创建订单后取支付参数交给支付服务；余额只在支付服务确认后由服务端入账
 */
public class RechargeActivity extends BaseActivity {
    private RadioGroup rgPay;
    private CommonQuickAdapter<RechargeBean> mAdapter;
    /**
     * Adapter position of the chosen amount; -1 means none, and it is checked against the data
     * size before use.
     */
    private int selectPosition = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("充值");
        rgPay = findViewById(R.id.rg_pay);
        RecyclerView rvMoney = findViewById(R.id.rv_money);
        rvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CommonQuickAdapter<RechargeBean>(R.layout.item_recharge) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeBean item) {
                helper.setText(R.id.tv_money, item.money + "元");
                // Each rebind compares positions; the notifyDataSetChanged on click rebinds every
                // row, so the old choice loses its selected state.
                helper.getView(R.id.tv_money).setSelected(getItemPosition(item) == selectPosition);
            }
        };
        rvMoney.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPosition = position;
            mAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_recharge).setOnClickListener(v -> createOrder());
        findViewById(R.id.tv_agreement).setOnClickListener(v -> getAgreement());
        getRechargeList();
    }

    /**
     * 充值档位
     */
    private void getRechargeList() {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_RECHARGE_MONEY))
                .build().postAsync(new ICallback<MyBaseResponse<List<RechargeBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<RechargeBean>> result) {
                // A code of 1 counts as success; any other code shows the server message.
                if (result.code == 1) {
                    mAdapter.addNewData(result.data);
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

    /**
     * 充值协议（category_id 16）
     */
    private void getAgreement() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_RECHARGE_PROTOCOL))
                .addParam("category_id", 16)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> result) {
                if (result.code == 1 && result.data != null) {
                    // The agreement's name and content open in a web page.
                    openWebActivity(result.data.getName(), result.data.getContent());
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

    /**
     * 支付方式：1 微信，2 支付宝
     */
    private String getPayType() {
        // Any other checked id gives "1", including -1 when no button is checked.
        return rgPay.getCheckedRadioButtonId() == R.id.rb_ali ? "2" : "1";
    }

    private void createOrder() {
        // This guards against no choice and against a position beyond the loaded list.
        if (selectPosition < 0 || selectPosition >= mAdapter.getData().size()) {
            toast("请选择充值金额");
            return;
        }
        RechargeBean bean = mAdapter.getData().get(selectPosition);
        // Read once and reused by getPayParams, so the order and the payment endpoint use the same
        // type even if the radio button changes during the request.
        String payType = getPayType();
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_CREATE_ORDER))
                .addParam("recharge_id", bean.id)
                .addParam("pay_type", payType)
                .build().postAsync(new ICallback<MyBaseResponse<OrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderBean> result) {
                if (result.code == 1 && result.data != null) {
                    getPayParams(result.data.order_sn, payType);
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

    /**
     * 取支付参数并交给支付服务
     */
    private void getPayParams(String orderSn, String payType) {
        // A payType of "2" selects URL_PAY_ZFBPAY; any other value selects URL_PAY_WXPAY.
        String url = "2".equals(payType) ? WalletRequestApi.URL_PAY_ZFBPAY : WalletRequestApi.URL_PAY_WXPAY;
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(url))
                .addParam("order_sn", orderSn)
                .build().postAsync(new ICallback<MyBaseResponse<Object>>() {
            @Override
            public void onSuccess(MyBaseResponse<Object> result) {
                if (result.code != 1) {
                    toast(result.msg);
                    return;
                }
                // The response data goes to PayClient unparsed; paid true shows success and closes
                // the screen, while false leaves it open so the user can try again.
                PayClient.pay(mActivity, payType, result.data, paid -> {
                    if (paid) {
                        toast("充值成功");
                        finish();
                    } else {
                        toast("支付未完成");
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }
}
