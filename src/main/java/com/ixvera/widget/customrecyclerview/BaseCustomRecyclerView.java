package com.ixvera.widget.customrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.widget.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A paged list: pull-to-refresh and load-more (SmartRefreshLayout) around a vertical RecyclerView,
 * plus an empty view. The owner loads pages through {@link RefreshListener} and hands each page
 * back with {@link #finishRefresh(List)}, or reports a failure with {@link #addDataError()}.
 */
public class BaseCustomRecyclerView extends FrameLayout {

    /** A page with fewer records than this is the last one. */
    private static final int PAGE_SIZE = 10;

    /** Pull-to-refresh and load-more. */
    private static final int REFRESH_TYPE_ALL = 0;
    /** Pull-to-refresh only. */
    private static final int REFRESH_TYPE_REFRESH = 1;

    public interface RefreshListener {
        /** Reload from the first page. */
        void refresh(int page);

        /** Load the next page. */
        void load(int page);
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;

    private BaseQuickAdapter adapter;
    private RefreshListener refreshListener;
    /** The page asked for last; finishRefresh and addDataError answer it. */
    private int page = 1;
    private int refreshType = REFRESH_TYPE_ALL;
    private boolean canScrollVertical = true;

    public BaseCustomRecyclerView(Context context) {
        this(context, null);
    }

    public BaseCustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.lib_widget_custom_recycler_view, this, true);
        refreshLayout = findViewById(R.id.lib_widget_refresh);
        recyclerView = findViewById(R.id.lib_widget_recycler);
        emptyView = findViewById(R.id.lib_widget_empty);
        ivEmpty = findViewById(R.id.lib_widget_empty_img);
        tvEmpty = findViewById(R.id.lib_widget_empty_text);

        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return canScrollVertical && super.canScrollVertically();
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            if (refreshListener != null) {
                refreshListener.refresh(page);
            } else {
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            if (refreshListener != null) {
                refreshListener.load(page);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        applyEnable();
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** Sets the listener and loads the first page at once. */
    public void setRefreshListener(RefreshListener refreshListener) {
        setRefreshListener(refreshListener, true);
    }

    /**
     * @param autoRefresh true loads the first page at once; false leaves the first load to the
     *                    caller (who then calls {@link #initRefresh(int)}).
     */
    public void setRefreshListener(RefreshListener refreshListener, boolean autoRefresh) {
        this.refreshListener = refreshListener;
        if (autoRefresh) {
            initRefresh(1);
            refreshListener.refresh(page);
        }
    }

    /** Starts paging again from the given page (1) and allows loading more. */
    public void initRefresh(int page) {
        this.page = page;
        refreshLayout.setNoMoreData(false);
    }

    /**
     * Hands over the records of the page asked for last: the first page replaces the list, later
     * pages are appended. A page shorter than the page size ends loading.
     */
    public void finishRefresh(List list) {
        boolean noMoreData = list.size() < PAGE_SIZE;
        if (page == 1) {
            adapter.setList(list);
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        } else {
            adapter.addData(list);
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        showEmpty();
    }

    /** The page asked for last failed: the refresh or load ends, and the same page is asked for next time. */
    public void addDataError() {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
        showEmpty();
    }

    /** The image and text shown while the list is empty. */
    public void setEmptyView(int imgRes, String text) {
        ivEmpty.setImageResource(imgRes);
        tvEmpty.setText(text);
    }

    /**
     * 0: pull-to-refresh and load-more; 1: pull-to-refresh only; 2: neither (the list only shows
     * what the owner loads itself).
     */
    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
        applyEnable();
    }

    /** false stops the list, and its pull gestures, while a row handles a touch itself. */
    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
        applyEnable();
    }

    public SmartRefreshLayout getRefreshView() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void applyEnable() {
        refreshLayout.setEnableRefresh(canScrollVertical
                && (refreshType == REFRESH_TYPE_ALL || refreshType == REFRESH_TYPE_REFRESH));
        refreshLayout.setEnableLoadMore(canScrollVertical && refreshType == REFRESH_TYPE_ALL);
    }

    private void showEmpty() {
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
