/*
 * Paged list of withdrawal records with pull-to-refresh, load-more and a date-range filter. Every
 * load goes through getMoneyList, which passes the current range, page and page size of 10 to the
 * presenter with this activity as the callback. getSucc and getError then end the refresh or
 * load-more state and either fill the list or roll the page back. page is shared state: a refresh
 * or a new date range resets it to 1, load-more increments it before the request, and a failed
 * load-more decrements it again.
 */
package com.ixvera.iamin.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.interfaces.CommonBack;
import com.ixvera.iamin.wallet.adapter.WithdrawalDetailAdapter;
import com.ixvera.iamin.wallet.bean.MoneyListBean;
import com.ixvera.iamin.wallet.dialog.CalendarScreenDialog;
import com.ixvera.iamin.wallet.presenter.WithdrawPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 提现明细
 */
public class WithdrawDetailActivity extends BaseActivity implements CommonBack<List<MoneyListBean.DataBean>> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_content)
    RecyclerView rlvList;
    /**
     * 开始时间
     */
    private String mStart;
    /**
     * 结束时间
     */
    private String mEnd;

    /**
     * Page number of the most recent request; starts at 1.
     */
    private int page = 1;
    private int listRows = 10;
    private WithdrawalDetailAdapter mWithdrawalDetailAdapter;
    /**
     * 用户的提现等
     */
    private WithdrawPresenter withdrawPresenter;

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waithdraw_detail;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle("提现明细");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_date_logo);
        withdrawPresenter = new WithdrawPresenter(mActivity);
        initView();
    }

    /**
     * 设置视图
     */
    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawalDetailAdapter = new WithdrawalDetailAdapter(mActivity);
        rlvList.setAdapter(mWithdrawalDetailAdapter);
        mWithdrawalDetailAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so getError has to undo it when the
                // load fails.
                page++;
                getMoneyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMoneyList();
            }
        });
        // The first load uses page 1 and no date range.
        getMoneyList();
    }

    /**
     * 获取提现明细
     */
    private void getMoneyList() {
        withdrawPresenter.getMoneyList(mStart, mEnd, page, listRows, this);
    }

    @Override
    public void getSucc(List<MoneyListBean.DataBean> data) {
        // A null list marks the end of the data: the refresh or load-more finishes with no more
        // data.
        if (data == null) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
        }
        // Page 1 replaces the list through addNewData, even when data is null; later pages append
        // only non-null data.
        if (page == 1) {
            mWithdrawalDetailAdapter.addNewData(data);
        } else if (data != null) {
            mWithdrawalDetailAdapter.addData(data);
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            // Rolls back the increment from onLoadMore, so the next load-more asks for the same
            // page again.
            --page;
            srlRefresh.finishLoadMore(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the annotated views and wires iv_right to onClick.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_right)
    public void onClick() {

        CalendarScreenDialog calendarScreenDialog = new CalendarScreenDialog(mActivity);
        calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
            @Override
            public void OnCalendarListener(String start, String end) {
                // The range is stored, so later refreshes and load-mores keep filtering by it.
                // The filtered list starts again from page 1.
                mStart = start;
                mEnd = end;
                page = 1;
                getMoneyList();
            }
        });
        calendarScreenDialog.show();
    }
}
