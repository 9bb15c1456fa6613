/*
 * Shows a feed of friends' moments in a refreshable list, with taps allowed only once the current
 * user has published. Each resume starts a chain of presenter calls. getFriendData leads to
 * setFriendData, which records whether friends exist and asks for the publish state. publishState
 * stores the flag, passes it to the adapter and reloads page 1. setDynamic fills the list and
 * chooses the empty-state views. Row taps open other screens or post EventBus events, and the
 * events received in message() update, remove or share rows by index. A comment sent from a row
 * keeps that row's index in mPosition, so the reply can refetch and replace just that row.
 */
package com.ixvera.iamin.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.Base.BaseBindingFragment;
import com.ixvera.adapter.ListBean;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.BaseDynamicBean;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.bean.FriendBean;
import com.ixvera.iamin.databinding.FragHomeFriendBinding;
import com.ixvera.iamin.dialog.MoreDynamicPopu;
import com.ixvera.iamin.intercept.IDynamicView;
import com.ixvera.iamin.presenter.DynamicPresenter;
import com.ixvera.iamin.ui.home.activity.DynamicDetailActivity;
import com.ixvera.iamin.ui.home.activity.InviteFriendsActivity;
import com.ixvera.iamin.ui.home.activity.SelectFriendsActivity;
import com.ixvera.iamin.ui.home.activity.UserHomePageActivity;
import com.ixvera.iamin.ui.home.adapter.DynamicStateAdapter;
import com.ixvera.iamin.ui.home.popu.CommentListPopu;
import com.ixvera.iamin.ui.home.popu.InputCommentPopu;
import com.ixvera.iamin.ui.login.PublishActivity;
import com.ixvera.iamin.utils.CustomShowView;
import com.ixvera.iamin.utils.DialogUtils;
import com.ixvera.iamin.utils.ShareUtils;
import com.ixvera.share.utils.WXHelper;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFriendFragment extends BaseBindingFragment<DynamicPresenter, FragHomeFriendBinding> implements IDynamicView {
    /**
     * Set by the scroll listener in onEvent each time the scroll state changes, and only when the
     * layout manager is a LinearLayoutManager.
     */
    int firstItemPosition;
    int lastItemPosition;
    DynamicStateAdapter adapter;
    /**
     * Starts false until publishState reports. While it is false, every item tap and child tap
     * only shows the alarm dialog.
     */
    private boolean isPublish;
    /**
     * Set from the friend total in setFriendData. setDynamic reads it to choose the empty-state
     * texts and whether the list stays shown.
     */
    private boolean isHaveFriend;

    /**
     * Row index of the last comment sent from the input popup. It defaults to 0, so
     * putCommentDynamic range-checks it before use.
     */
    int mPosition;

    public DynamicFriendFragment() {
    }

    public static DynamicFriendFragment getInstance() {
        return new DynamicFriendFragment();
    }

    /**
     * isVisibleToUser is inherited state. message() checks it for event types 7, 8 and 9, so only
     * the visible fragment acts on row indexes carried by those events.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    protected void onInitView() {
        // The adapter takes the current isPublish. publishState may have run before the adapter
        // existed, because it only stores the flag when the adapter is null.
        adapter = new DynamicStateAdapter(getLifecycleActivity(), "2");
        adapter.setPublish(isPublish);
        mBinding.crv.setAdapter(adapter);
        mBinding.crv.initRefresh(1);
        mBinding.crv.setEmptyView(R.mipmap.ic_eew, "朋友还没来得及分享");

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DynamicBeam dynamic = (DynamicBeam) DynamicFriendFragment.this.adapter.getData().get(position);
                // Until the user has published, every child click only shows the alarm dialog. The
                // item is read first, so position must already be a valid index.
                if (!isPublish) {
                    DialogUtils.showDynamicAlarm(getContext());
                    return;
                }
                switch (view.getId()) {
                    case R.id.img_header:
                        Intent intent1 = new Intent(getLifecycleActivity(), UserHomePageActivity.class);
                        intent1.putExtra("user_id", dynamic.getIssuerId());
                        // "1" marks the issuer as the logged-in user, and "0" marks anyone else.
                        intent1.putExtra("user_type", dynamic.getIssuerId().equals(AccountManger.getInstance().getUserInfo().getId()) ? "1" : "0");
                        startActivity(intent1);
                        break;
                    case R.id.img_eit:
                        // The row's two-records list is stored as JSON under "atInfo" for the
                        // selection screen. If the list is empty, the key is set to an empty
                        // string so an earlier row's value does not carry over.
                        if (dynamic.getTwoRecords().size() > 0) {
                            SPUtils.getInstance().put("atInfo", GsonUtils.toJson(dynamic.getTwoRecords()));
                        } else {
                            SPUtils.getInstance().put("atInfo", "");
                        }
                        Intent intent = new Intent(getLifecycleActivity(), SelectFriendsActivity.class);
                        intent.putExtra("topCommentId", dynamic.getId());
                        intent.putExtra("mPostion", position);
                        startActivity(intent);
                        break;

                    case R.id.img_comment:
                        // If the row already has comments, the list popup opens instead of the
                        // input box.
                        if (dynamic.getCommentNum() > 0) {
                            showCommentList(position);
                            return;
                        }
                        InputCommentPopu commentPopu = new InputCommentPopu(getLifecycleActivity());
                        commentPopu.setCommentClick(new InputCommentPopu.CommentClick() {
                            @Override
                            public void onClick(String content) {
                                // Only one pending row is tracked. A second comment sent before
                                // the first reply overwrites mPosition, and putCommentDynamic then
                                // reloads that later row.
                                mPosition = position;
                                mPresenter.putCommentDynamic(dynamic.getIssuerId(), "4", dynamic.getId(), content, "", "");
                                commentPopu.dismiss();
                            }
                        });
                        commentPopu.show();
                        break;
                    case R.id.img_more://更多

                        MoreDynamicPopu moreDynamicPopu = new MoreDynamicPopu(getLifecycleActivity(), dynamic.getIssuerId(),
                                dynamic.dynamicID(), ImageLoader.getUrl(dynamic.getVersoImgUrl()),
                                position, dynamic.dynamicAtMe());
                        moreDynamicPopu.showAsDropDown(view, -90, -20, 5);
                        break;
                    case R.id.tv_comment_counts:
                        showCommentList(position);
                        break;
                    case R.id.iv_share:
                        // Sharing is not done here. The row index goes out as event type 9 and
                        // comes back through message(), which shares only while this fragment is
                        // visible.
                        MessageEvent messageEvent = new MessageEvent(9);
                        messageEvent.setObject(position);
                        EventBus.getDefault().post(messageEvent);
                        break;
                }
            }
        });
        // Tapping a comment inside a row opens the whole comment list of that row. commentPosition
        // is ignored.
        adapter.setCommentClick(new DynamicStateAdapter.CommentClick() {
            @Override
            public void onClick(int dynamicPosition, int commentPosition) {
                showCommentList(dynamicPosition);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!isPublish) {
                    DialogUtils.showDynamicAlarm(getContext());
                    return;
                }
                // This adapter is the listener's parameter, not the field. Both refer to the list
                // that was clicked.
                DynamicBeam beam = (DynamicBeam) adapter.getData().get(position);
                Intent intent = new Intent(getLifecycleActivity(), DynamicDetailActivity.class);
                intent.putExtra("dyanmic_id", beam.getId());
                intent.putExtra("clickPosition", position);
                // Type 2 is passed to the detail screen together with the row index, so that
                // screen can report back by position.
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

    }

    /**
     * position must index the adapter data, whose rows give their dynamic id.
     */
    private void showCommentList(int position) {
        BaseDynamicBean dynamic = adapter.getData().get(position);
        new CommentListPopu(getLifecycleActivity(), dynamic.dynamicID(), position).show();
    }

    @Override
    protected void onEvent() {
        mBinding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PublishActivity.class);
            }
        });

        // The invite button works whether or not the user has published.
        click(mBinding.tvFriend, o -> openActivity(InviteFriendsActivity.class));
        // Pull-to-refresh and load-more both call getData with the page number that crv supplies.
        // Results arrive in setDynamic, and failures arrive in onError.
        mBinding.crv.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                mPresenter.getData(page);
            }

            @Override
            public void load(int page) {
                mPresenter.getData(page);
            }
        }, false);
        mBinding.crv.initRefresh(1);
        mBinding.crv.getRefreshView().setHeaderTriggerRate(0.5f);
        mBinding.crv.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    lastItemPosition = linearManager.findLastVisibleItemPosition();
                }
            }
        });
        mBinding.crv.getRecyclerView().addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener());

        // While the adapter reports a touch in progress, vertical scrolling of the list is turned
        // off. onTouchEnd turns it back on, so scrolling stays off until that call arrives.
        adapter.setOnTouchListener(new DynamicStateAdapter.OnTouchListener() {
            @Override
            public void onTouchStart() {
                // 禁止滑动事件
                mBinding.crv.setCanScrollVertical(false);
            }

            @Override
            public void onTouchEnd() {
                mBinding.crv.setCanScrollVertical(true);

            }
        });
    }

    @Override
    protected DynamicPresenter setPresenter() {
        return new DynamicPresenter();
    }

    /**
     * Runs on every resume, so the friend check, publish check and page-1 reload all repeat each
     * time the fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getFriendData(1);
    }

    /**
     * A total above 0 hides the no-friend view and sets refresh type 0. Otherwise it shows that
     * view and sets type 2. The publish check is requested only after isHaveFriend is set, so
     * setDynamic later sees the new value.
     */
    @Override
    public void setFriendData(ListBean<FriendBean> data) {
        if (data.getTotal() > 0) {
            isHaveFriend = true;
            mBinding.noFriend.setVisibility(View.GONE);
            mBinding.crv.setRefreshType(0);
        } else {
            isHaveFriend = false;
            mBinding.noFriend.setVisibility(View.VISIBLE);
            mBinding.crv.setRefreshType(2);
        }
        mPresenter.getCheckPublishState();
    }

    @Override
    public void setDynamic(ListBean<DynamicBeam> list) {
        // The new page is handed to crv before the emptiness check, so adapter.getData() already
        // holds the result.
        mBinding.crv.finishRefresh(list.getRecords());
        // Example: with no friends and no post, noPublish shows, tvAlarm reads "发布我的第一条瞬间",
        // tvAlarm2 is empty and the list is hidden. With friends but still an empty list, the list
        // stays shown.
        if (adapter.getData().size() == 0) {
            mBinding.noPublish.setVisibility(!isPublish ? View.VISIBLE : View.GONE);
            mBinding.tvAlarm.setText(isHaveFriend ? "朋友们在隐身" : "发布我的第一条瞬间");
            mBinding.tvAlarm2.setText(isHaveFriend ? "发布瞬间可查看" : "");
            mBinding.crv.setVisibility(isHaveFriend ? View.VISIBLE : View.GONE);
        } else {
            mBinding.noPublish.setVisibility(View.GONE);
            mBinding.crv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after setFriendData asks for the state. Each call resets crv to page 1 and reloads,
     * but only once the adapter exists.
     */
    @Override
    public void publishState(boolean isPublish) {
        this.isPublish = isPublish;
        if (null != adapter) {
            adapter.setPublish(isPublish);
            mBinding.crv.initRefresh(1);
            mPresenter.getData(1);
        }
    }

    /**
     * A code of 1 shows the success toast, and any other code shows the server message. In both
     * cases the commented row is refetched, if mPosition still falls inside the current list.
     */
    @Override
    public void putCommentDynamic(MyBaseResponse response) {
        if (response.code == 1) {
            ToastUtils.show(getLifecycleActivity(), "评论成功");
        } else {
            ToastUtils.show(getLifecycleActivity(), response.msg);
        }
        if (mPosition >= 0 && mPosition < adapter.getData().size()) {
            mPresenter.getDynamicFragment(mPosition, adapter.getData().get(mPosition).dynamicID());
        }
    }

    @Override
    public void getDynamicDetail(int position, MyBaseResponse<DynamicBeam> response) {
        // Replaces the row in place with the fresh copy, only while that index still holds the
        // same moment: the list may have been reloaded or shortened since the request.
        if (response.data == null || position >= adapter.getData().size()
                || !adapter.getData().get(position).dynamicID().equals(response.data.getId())) {
            return;
        }
        // Removing and re-adding at the same index keeps the row order. notifyItemChanged then
        // redraws only that row.
        adapter.getData().remove(position);
        adapter.getData().add(position, response.data);
        adapter.notifyItemChanged(position);
    }

    @Override
    protected int onLayoutId() {

        return R.layout.frag_home_friend;
    }

    /**
     * Besides the base handling, crv is told that loading failed.
     */
    @Override
    public void onError() {
        super.onError();
        mBinding.crv.addDataError();
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Type 4 marks the user as published and restarts the friend-data chain. Types 8 and 7 remove
     * or refetch a row by index. Type 18 clears the list and marks the user unpublished. Type 9
     * shares a row's picture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        switch (event.getType()) {
            case 4:
                if (null != adapter) {
                    adapter.setPublish(true);
                    mBinding.crv.initRefresh(1);
                    mPresenter.getFriendData(1);
                }
                break;
            case 8:
                if (isVisibleToUser) {
                    // The event object must be an Integer row index. The bounds check skips stale
                    // indexes from a list that has since changed.
                    int position = (int) event.getObject();
                    if (position >= 0
                            && position < adapter.getData().size()) {
                        adapter.removeAt(position);
                        // After a row is removed, the friend chain runs again, and that ends in a
                        // page-1 reload.
                        mPresenter.getFriendData(1);
                    }
                }

                break;
            case 7:
                if (isVisibleToUser) {
                    int position = (int) event.getObject();
                    if (position >= 0
                            && position < adapter.getData().size()) {
                        mPresenter.getDynamicFragment(position, adapter.getData().get(position).dynamicID());
                    }
                }
                break;
            case 18:
                if (null != adapter) {
                    adapter.setPublish(false);
                    // The rows are cleared and redrawn right away, so nothing old stays visible
                    // until the friend chain reloads.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    mBinding.crv.initRefresh(1);
                    mPresenter.getFriendData(1);
                }
                break;
            case 9:
                if (isVisibleToUser) {
                    int sharePosition = (int) event.getObject();

                    ShareUtils.share(getContext(), new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // The row's view is looked up when a share option is picked, not when
                            // the event arrived. sharePosition is the row index captured from the event.
                            CustomShowView showView = (CustomShowView) DynamicFriendFragment.this.adapter.getViewByPosition(sharePosition, R.id.showview);

                            // Share option 0 sends with last argument 0, and option 1 sends with
                            // 1. Any other option does nothing.
                            switch (position) {
                                case 0:
                                    WXHelper.shareInstance().sendImgMessage(getContext(), showView.getSharePicture(), 0);
                                    break;
                                case 1:
                                    WXHelper.shareInstance().sendImgMessage(getContext(), showView.getSharePicture(), 1);
                                    break;
                            }
                        }
                    });
                }
                break;
        }

    }

    private void refreshView() {
        // The layout manager must be a LinearLayoutManager for this cast to succeed.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.crv.getRecyclerView().getLayoutManager();

        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        adapter.notifyItemRangeChanged(firstVisiblePosition, lastVisiblePosition);
    }

}
