/*
 * Lists the user's friends in a paged, refreshable list, where each row can open that friend's
 * profile or be deleted after a confirmation. FriedPresenter fetches pages of ten and reports back
 * through getUserList, putDeleteFriend or onError. A delete, whatever its result, reloads page 1
 * so the list matches the server.
 */
package com.ixvera.iamin.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvera.dialog.CommonDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseFragment;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.activity.UserHomePageActivity;
import com.ixvera.iamin.ui.home.adapter.FriendListAdapter;
import com.ixvera.iamin.ui.home.bean.FriendsBean;
import com.ixvera.iamin.ui.home.presenter.FriedPresenter;
import com.ixvera.iamin.ui.home.presenter.FriendView;
import com.ixvera.iamin.utils.DialogUtils;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class FriendFragment extends BaseFragment implements FriendView {

    private FriedPresenter friendPresenter;
    private FriendListAdapter friendListAdapter;
    /**
     * Assigned by the generated FriendFragment_ViewBinding, which writes the field directly, so it
     * cannot be private.
     */
    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;

    public static FriendFragment getInstance() {
        return new FriendFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The presenter gets this fragment as its FriendView, so its results come back to the
        // callbacks below.
        friendPresenter = new FriedPresenter(mActivity, this);
        friendListAdapter = new FriendListAdapter();
        rv_content.setAdapter(friendListAdapter);

        friendListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is read from the adapter data by position before the switch. Both
                // actions use its id.
                FriendsBean.RecordsBean recordsBean = friendListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_Layout:
                        Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                        intent.putExtra("user_id", recordsBean.getId());
                        // Rows here are always opened with user_type "0".
                        intent.putExtra("user_type", "0");
                        startActivity(intent);
                        break;
                    case R.id.item_delete:

                        // The left button only closes the dialog. The right button sends the
                        // delete, and its result arrives in putDeleteFriend.
                        DialogUtils.showDeleteFriendAlarm(mActivity, new CommonDialog.OnClickListener() {
                            @Override
                            public void leftOnClick() {
                                dismissQuickDialog();
                            }

                            @Override
                            public void rightOnClick() {
                                friendPresenter.putDeleteFriend(recordsBean.getId());
                            }
                        });
                        break;
                }
            }
        });


        // Refresh and load-more send the same request with the page number that rv_content
        // supplies and a page size of "10".
        rv_content.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                friendPresenter.getUserList("" + page, "10", "");
            }

            @Override
            public void load(int page) {
                friendPresenter.getUserList("" + page, "10", "");
            }
        });


    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void getUserList(MyBaseResponse<FriendsBean> response) {
        // Only code 1 passes records to the list. For any other code, this method leaves the list
        // unchanged.
        if (response.code == 1) {
            List<FriendsBean.RecordsBean> records = response.data.getRecords();
            rv_content.finishRefresh(records);
        }
    }

    @Override
    public void putDeleteFriend(MyBaseResponse response) {
        // The server message is shown for both success and failure, and page 1 is then reloaded.
        toast(response.msg);
        friendPresenter.getUserList("1", "10", "");
    }

    /**
     * Lets the list show its failed-load state.
     */
    @Override
    public void onError() {
        rv_content.addDataError();
    }
}
