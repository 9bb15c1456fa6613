/*
 * Shows a paged list of past feedback entries fetched from the server. initViewsAndEvents sets the
 * status bar and title. initView then attaches the adapter and a refresh listener to the custom
 * recycler view. That listener's pull-to-refresh and load-more callbacks both go through loadData,
 * using the page number the view supplies. loadData posts a request for ten records per page and
 * either hands the returned records to the view or signals an error and shows the message.
 */
package com.ixvera.dome.settings;

import android.content.Intent;

import butterknife.BindView;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.adapter.FeedbackHistoryAdapter;
import com.ixvera.dome.settings.bean.FeedbackHistoryBean;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordActicity extends BaseActivity {

    @BindView(R2.id.rv_content)
    CustomRecyclerView rcvCommentView;

    private List<FeedbackHistoryBean> mListBeanList = new ArrayList<>();
    private FeedbackHistoryAdapter mListAdapter;

    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        initTitle("反馈记录");
        initView();
    }

    private void initView() {
        mListAdapter = new FeedbackHistoryAdapter(mActivity);
        rcvCommentView.setAdapter(mListAdapter);
        // The view tracks the page number itself. Refresh and load differ only in the pageNum they
        // pass, so both share one request path.
        rcvCommentView.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageNum) {
                loadData(pageNum + "");
            }

            @Override
            public void load(int pageNum) {
                loadData(pageNum + "");
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 rebuilds the adapter and listener through initView. Any other code is
        // handled only by the base class.
        if (requestCode == 100) {
            initView();
        }
    }

    /**
     * pageNum is sent as given in pageNo, and the page size is fixed at "10". For example, a
     * refresh on page 1 asks for pageNo=1 and pageSize=10.
     */
    private void loadData(String pageNum) {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl2("user/feedBack/queryFeedbackList"))
                .addParam("pageNo", pageNum)
                .addParam("pageSize", "10")
                .build()
                .postAsync(new ICallback<MyBaseResponse<FeedbackHistoryBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<FeedbackHistoryBean> data) {
                        // Only code 1 passes the records to finishRefresh. A successful response
                        // with any other code leaves the list untouched and shows no message.
                        if (data.code == 1) {
                            rcvCommentView.finishRefresh(data.data.getRecords());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Request failures mark the list load as failed through addDataError and
                        // then show the message from the callback.
                        rcvCommentView.addDataError();
                        toast(msg);
                    }
                });
    }

}
