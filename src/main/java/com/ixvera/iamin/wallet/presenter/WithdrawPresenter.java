/*
 * Sends the wallet's withdrawal requests for an Activity and turns each reply into a CommonBack
 * call: getSucc with the data or the reply, getError with a code and message. The password check
 * and the withdrawal share responseCallback, which passes on the whole BaseResponse whatever its
 * code, so callers read code themselves. The rule and record requests report a non-1 code through
 * getError instead. Every request is tagged with the Activity, so CallServer.cancelBySign on it
 * drops the callbacks.
 */
package com.ixvera.iamin.wallet.presenter;

import android.app.Activity;

import com.ixvera.iamin.WalletRequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.interfaces.CommonBack;
import com.ixvera.iamin.wallet.bean.MoneyListBean;
import com.ixvera.iamin.wallet.bean.WithdrawConnetBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 提现相关请求：提现规则、校验支付密码、申请提现、余额明细
 */
public class WithdrawPresenter {
    private Activity mActivity;

    public WithdrawPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 提现规则，code 1 时返回规则列表
     */
    public void getWithdrawRule(CommonBack<List<WithdrawConnetBean>> back) {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHD_RAWRULE))
                .build().postAsync(new ICallback<MyBaseResponse<List<WithdrawConnetBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<WithdrawConnetBean>> result) {
                if (result.code == 1) {
                    back.getSucc(result.data);
                } else {
                    back.getError(result.code, result.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Network, HTTP and parse errors arrive here, with code -1 or the HTTP status from
                // CallServer.
                back.getError(code, msg);
            }
        });
    }

    /**
     * 校验支付密码，结果原样返回（code 1 = 正确）
     */
    public void getPasswordCheck(String pwd, CommonBack<BaseResponse> back) {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHDRAW_PASSWORD_TESTING))
                .addParam("pay_password", pwd)
                .build().postAsync(responseCallback(back));
    }

    /**
     * 申请提现，type：1 微信，2 支付宝，3 银行卡；结果原样返回（code 1 = 已提交）
     */
    public void getWithdraw(String money, String type, String pwd, CommonBack<BaseResponse> back) {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHDRAW))
                .addParam("money", money)
                .addParam("type", type)
                .addParam("pay_password", pwd)
                .build().postAsync(responseCallback(back));
    }

    /**
     * 余额明细，start / end（yyyy-MM-dd）为空时不筛选；本页没有数据时返回 null
     */
    public void getMoneyList(String start, String end, int page, int listRows, CommonBack<List<MoneyListBean.DataBean>> back) {
        // page and list_rows are sent as the caller passes them; list_rows is the page size.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_MY_MONEY_LIST))
                .addParam("page", page)
                .addParam("list_rows", listRows);
        // Filtering needs both dates; if either is null, neither is sent and records are not
        // filtered by date.
        if (start != null && end != null) {
            builder.addParam("start_time", start)
                    .addParam("end_time", end);
        }
        builder.build().postAsync(new ICallback<MyBaseResponse<MoneyListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MoneyListBean> result) {
                if (result.code == 1) {
                    List<MoneyListBean.DataBean> list = result.data == null ? null : result.data.data;
                    // An empty page and a missing list both reach getSucc as null, so a caller can
                    // treat null as the end of the records.
                    back.getSucc(list == null || list.isEmpty() ? null : list);
                } else {
                    back.getError(result.code, result.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                back.getError(code, msg);
            }
        });
    }

    /**
     * Built as an anonymous ICallback<BaseResponse>, so CallServer.dispatch sees the bare envelope
     * and calls onSuccess for every code; getError is left for network, HTTP and parse failures.
     */
    private ICallback<BaseResponse> responseCallback(CommonBack<BaseResponse> back) {
        return new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                back.getSucc(result);
            }

            @Override
            public void onFail(int code, String msg) {
                back.getError(code, msg);
            }
        };
    }
}
