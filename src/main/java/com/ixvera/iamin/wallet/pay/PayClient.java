package com.ixvera.iamin.wallet.pay;

import android.app.Activity;

/**
 * Hands a recharge order to the outside billing service (the WeChat Pay / Alipay app) and reports
 * whether it was paid. This build carries no payment SDK, so no payment can complete here: the
 * answer is always "not paid" and the balance is never credited by the app itself.
 */
public final class PayClient {

    private PayClient() {
    }

    /**
     * @param channel   "1" 微信，"2" 支付宝
     * @param payParams 服务端返回的支付参数
     */
    public static void pay(Activity activity, String channel, Object payParams, PayListener listener) {
        listener.onPayResult(false);
    }

    public interface PayListener {
        void onPayResult(boolean paid);
    }
}
