/*
 * Shows the incoming friend-request list and lets the user accept or refuse each request. When the
 * view is built, initViewsAndEvents creates RequestPresenter with this fragment as its view and
 * posts a read mark for message types 1 and 2. Pages are then requested through the list widget's
 * refresh listener, and their results come back through getRequestList and getOkOrNo. Tapping a
 * row opens that user's home page and stores the row's id in openedId. An EventBus event of type
 * 16 later removes that row in message(), so openedId connects onItemClick to message().
 */
package com.ixvera.iamin.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseFragment;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.activity.UserHomePageActivity;
import com.ixvera.iamin.ui.home.adapter.RequestAdapter;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.ixvera.iamin.ui.home.presenter.RequestPresenter;
import com.ixvera.iamin.ui.home.presenter.RequestView;
import com.ixvera.iamin.utils.DialogUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友请求列表
 */
public class RequestFragment extends BaseFragment implements RequestView {

    /**
     * Assigned by RequestFragment_ViewBinding, so it is usable only after binding and is nulled
     * again by unbind.
     */
    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;
    private RequestAdapter requestAdapter;
    private RequestPresenter requestPresenter;

    /**
     * Returns a fresh instance with no arguments, since the fragment reads nothing from a bundle.
     */
    public static RequestFragment getInstance() {
        return new RequestFragment();
    }

    /**
     * Returning true opts this fragment into EventBus, and message() depends on that to receive
     * MessageEvent posts.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_request;
    }
    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // The presenter reports back to this fragment, so its results arrive through
        // getRequestList and getOkOrNo.
        requestPresenter = new RequestPresenter(mActivity, this);
        // Marks messages read as soon as the view is built, before any list data is loaded.
        putMessageRead();
        requestAdapter = new RequestAdapter(mActivity);
        rv_content.setAdapter(requestAdapter);
        requestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so the bean is the row the user
                // tapped.
                SuggestBean bean = requestAdapter.getData().get(position);
                // Remembers the opened row's user so that message() can remove that row later. It
                // stays null until a row has been opened here.
                openedId = bean.getId();
                Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                intent.putExtra("user_id", bean.getId());
                intent.putExtra("user_type", "0");
                startActivity(intent);
            }
        });

        requestAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SuggestBean suggestBean = requestAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bnt_ok:
                        // Accepting sends "1" with the row's id straight away, with no
                        // confirmation step.
                        requestPresenter.getOkOrNo("1", suggestBean.getId());
                        break;
                    case R.id.bnt_add_friend:
                        // Refusing first asks for confirmation. The left button does nothing, and
                        // the right button sends "2" for this row.
                        DialogUtils.showRefusedFriendAlarm(mActivity, new CommonDialog.OnClickListener() {

                            @Override
                            public void leftOnClick() {

                            }

                            @Override
                            public void rightOnClick() {
                                requestPresenter.getOkOrNo("2", suggestBean.getId());
                            }
                        });
                        break;
                }
            }
        });

        // Refresh and load send the same request, with first argument "2", the widget's page index
        // and a page size of "10". The two differ only in the page index they receive.
        rv_content.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageIndex) {
                requestPresenter.getRequestList("2", pageIndex + "", "10");
            }

            @Override
            public void load(int pageIndex) {
                requestPresenter.getRequestList("2", pageIndex + "", "10");

            }
        });

    }

    /**
     * Left empty because all setup happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    /**
     * 上报信息已读状态
     */
    public void putMessageRead() {
        // Posts to message/read with type "1,2". Both callbacks are empty, so success and failure
        // look the same to the user.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl2("message/read")).addParam("type", "1,2").build().postAsync(new ICallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
    /**
     * 获取好友请求列表
     *
     * @param response
     */
    @Override
    public void getRequestList(MyBaseResponse<ArrayList<SuggestBean>> response) {
        // Only code 1 hands the page to the list widget. Any other code leaves the shown rows as
        // they were.
        if (response.code == 1) {
            rv_content.finishRefresh(response.data);
        }
    }

    /**
     * 同意或拒绝
     *
     * @param response
     */
    @Override
    public void getOkOrNo(MyBaseResponse response) {
        // Shows the server message for any code, then reloads page "1" with size "10", so an
        // accepted or refused request shows up in the list.
        toast(response.msg);
        requestPresenter.getRequestList("2", "1", "10");
    }

    /**
     * User id of the row last opened; null means no row has been opened from this fragment yet.
     */
    private String openedId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent msg) {
        // Type 16 removes the row last opened through onItemClick, if one was opened here. The
        // row is found by its user id, as the list may have been reloaded since.
        if (msg.getType() == 16 && openedId != null) {
            // Scans the current rows and removes only the first one whose id matches.
            for (int i = 0; i < requestAdapter.getData().size(); i++) {
                if (openedId.equals(requestAdapter.getData().get(i).getId())) {
                    requestAdapter.removeAt(i);
                    break;
                }
            }
            // Cleared even when no row matched, so a repeated type 16 event removes nothing until
            // another row is opened.
            openedId = null;
        }
    }
}
