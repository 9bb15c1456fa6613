/*
 * Shows the user's balance records in a pull-to-refresh list of ten rows per page.
 * initViewsAndEvents sets up the list and the refresh layout, then loads page 1. Pulling down
 * resets page to 1, pulling up increments it, and both paths go through getList. The reply's rows
 * replace the list on page 1 and are appended on later pages, and the refresh layout is told
 * whether more pages remain.
 */
package com.ixvera.iamin.wallet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.iamin.WalletRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.wallet.adapter.WithdrawalDetailAdapter;
import com.ixvera.iamin.wallet.bean.MoneyListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 余额明细（充值、提现）：下拉刷新、上拉加载，每页 10 条
 */
public class UserWalletDetailActivity extends BaseActivity {
    private SmartRefreshLayout srlRefresh;
    private WithdrawalDetailAdapter mAdapter;
    /**
     * Page being requested, counting from 1; onLoadMore advances it before the request and onFail
     * steps it back.
     */
    private int page = 1;
    /**
     * Sent as list_rows, and also the threshold that detects the last page.
     */
    private int listRows = 10;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_wallet_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("余额明细");
        srlRefresh = findViewById(R.id.srl_refresh);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WithdrawalDetailAdapter(mActivity);
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_USER_MONEY_DETAIL))
                .addParam("page", page)
                .addParam("list_rows", listRows)
                .build().postAsync(new ICallback<MyBaseResponse<MoneyListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MoneyListBean> result) {
                List<MoneyListBean.DataBean> list = result.code == 1 && result.data != null ? result.data.data : null;
                // A short page marks the end. With listRows 10, a reply of 7 rows, or none, sets
                // noMore. Exactly 10 rows leaves loading open, and the next, empty page then
                // closes it.
                boolean noMore = list == null || list.size() < listRows;
                if (page == 1) {
                    // Page 1 replaces whatever the adapter held, so a refresh never stacks onto
                    // older rows.
                    mAdapter.addNewData(list);
                    if (noMore) {
                        srlRefresh.finishRefreshWithNoMoreData();
                    } else {
                        srlRefresh.finishRefresh();
                    }
                } else {
                    if (list != null) {
                        mAdapter.addData(list);
                    }
                    if (noMore) {
                        srlRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        srlRefresh.finishLoadMore();
                    }
                }
                if (result.code != 1) {
                    toast(result.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (page == 1) {
                    // Ends the refresh animation marked as failed and leaves the rows already
                    // shown.
                    srlRefresh.finishRefresh(false);
                } else {
                    // Undoes the increment from onLoadMore so the next pull-up asks for the same
                    // page again.
                    --page;
                    srlRefresh.finishLoadMore(false);
                }
                toast(msg);
            }
        });
    }
}
