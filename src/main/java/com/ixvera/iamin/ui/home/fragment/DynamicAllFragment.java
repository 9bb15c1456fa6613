/*
 * Shows a paged feed of moments (DynamicBeam) in a refreshable list, requesting pages through
 * DynamicAllPresenter and taking results back through the IDynamicAllView callbacks. The isPublish
 * flag comes from the presenter's publish-state check on every onResume; while it is false, item
 * taps only show an alarm dialog, and an empty list shows the noPublish view. EventBus messages
 * refresh one item, delete an item, share, reload after a publish, or reset the feed; the per-item
 * cases act only while the fragment is visible. Visible positions recorded on scroll let a
 * publish-state change rebind just the on-screen rows.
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
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.databinding.FragHomeAllBinding;
import com.ixvera.iamin.dialog.MoreDynamicPopu;
import com.ixvera.iamin.intercept.IDynamicAllView;
import com.ixvera.iamin.presenter.DynamicAllPresenter;
import com.ixvera.iamin.ui.home.activity.SelectFriendsActivity;
import com.ixvera.iamin.ui.home.activity.UserHomePageActivity;
import com.ixvera.iamin.ui.home.adapter.DynamicStateAdapter;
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

public class DynamicAllFragment extends BaseBindingFragment<DynamicAllPresenter, FragHomeAllBinding> implements IDynamicAllView {


    /**
     * Index of the item last commented on; set when a comment is submitted and read in
     * putCommentDynamic to refetch that one item.
     */
    private int mPosition;
    DynamicStateAdapter adapter;
    /**
     * Starts false, so every interaction is locked until publishState reports otherwise.
     */
    boolean isPublish;

    public boolean isPublish() {
        return isPublish;
    }

    public static DynamicAllFragment getInstance() {
        return new DynamicAllFragment();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_home_all;
    }


    @Override
    protected void onInitView() {
        // The adapter gets the current flag before any data arrives; later changes go through
        // publishState and the event cases.
        adapter = new DynamicStateAdapter(getLifecycleActivity(),"3");
        adapter.setPublish(isPublish);
        mBinding.crv.setAdapter(adapter);

        // Vertical scrolling is disabled while a touch inside an item is in progress, so the list
        // stays put during the item's own gesture, and is re-enabled when the touch ends.
        adapter.setOnTouchListener(new DynamicStateAdapter.OnTouchListener() {
            @Override
            public void onTouchStart() {
                mBinding.crv.setCanScrollVertical(false);
            }

            @Override
            public void onTouchEnd() {
                mBinding.crv.setCanScrollVertical(true);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer field is qualified because the callback parameter named adapter
                // shadows it.
                DynamicBeam beam = (DynamicBeam) DynamicAllFragment.this.adapter.getData().get(position);
                // Every child click is gated here; without publishing, none of the cases below
                // runs.
                if (!isPublish) {
                    DialogUtils.showDynamicAlarm(getContext());
                    return;
                }
                switch (view.getId()) {

                    case R.id.img_header:
                        Intent intent = new Intent(getLifecycleActivity(), UserHomePageActivity.class);
                        intent.putExtra("user_id", beam.getIssuerId());
                        // user_type is "1" when the issuer is the logged-in user, otherwise "0".
                        intent.putExtra("user_type", beam.getIssuerId().equals(AccountManger.getInstance().getUserInfo().getId()) ? "1" : "0");
                        startActivity(intent);
                        break;

                    case R.id.img_more:

                        MoreDynamicPopu report = new MoreDynamicPopu(getLifecycleActivity(), beam.getIssuerId(), beam.dynamicID(), ImageLoader.getUrl(beam.getVersoImgUrl()), position,beam.dynamicAtMe());
                        report.showAsDropDown(view, -90, -20, 5);

                        break;


                    case R.id.img_comment:
                        InputCommentPopu commentPopu = new InputCommentPopu(getLifecycleActivity());
                        commentPopu.setCommentClick(new InputCommentPopu.CommentClick() {
                            @Override
                            public void onClick(String content) {
                                // The position is recorded only at submit time, so the reply in
                                // putCommentDynamic refreshes the item that was commented on.
                                mPosition = position;
                                mPresenter.putCommentDynamic(beam.getIssuerId(), "4", beam.getId(), content, "", "");
                                commentPopu.dismiss();
                            }
                        });
                        commentPopu.show();
                        break;


                    case R.id.iv_share:

                        // Sharing is not done here: the position travels as event type 9 and is
                        // handled in message(), which ignores it when the fragment is not visible.
                        MessageEvent shareEvent = new MessageEvent(9);
                        shareEvent.setObject(position);
                        EventBus.getDefault().post(shareEvent);
                        break;

                    case R.id.img_eit:
                        // The "atInfo" preference is overwritten in both branches, so a value left
                        // from another item never survives; an empty list stores "".
                        if (beam.getTwoRecords().size() > 0) {
                            SPUtils.getInstance().put("atInfo", GsonUtils.toJson(beam.getTwoRecords()));
                        } else {
                            SPUtils.getInstance().put("atInfo", "");

                        }
                        Intent intent2 = new Intent(getLifecycleActivity(), SelectFriendsActivity.class);
                        intent2.putExtra("topCommentId", beam.getId());
                        intent2.putExtra("mPostion", position);
                        startActivity(intent2);

                        break;
                }
            }
        });
        // Whole-row taps have no effect once published; they only raise the alarm.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!isPublish) {
                    DialogUtils.showDynamicAlarm(getContext());
                }
            }
        });
    }

    @Override
    protected void onEvent() {
        // Refresh and load-more both request the page number the list supplies.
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

        mBinding.crv.getRefreshView().setHeaderTriggerRate(0.5f);
        // The list is reset to page 1 before that page is requested.
        mBinding.crv.initRefresh(1);
        mPresenter.getData(1);
        mBinding.crv.setEmptyView(R.mipmap.ic_eew, "大家还没来得及分享");
        // Records the visible range whenever the scroll state changes; until the first scroll both
        // stay 0, so publishState rebinds only row 0.
        mBinding.crv.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = mBinding.crv.getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见item的位置
                    mFirstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                    //获取最后一个可见item的位置
                    mLastVisiblePosition = linearManager.findLastVisibleItemPosition();
                }
            }
        });
        mBinding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PublishActivity.class);
            }
        });

    }

    @Override
    protected DynamicAllPresenter setPresenter() {
        return new DynamicAllPresenter();
    }

    @Override
    public void setDynamic(ListBean<DynamicBeam> bean) {
        // After the records are handed to the list, noPublish is shown only when not published and
        // the adapter holds no items.
        mBinding.crv.finishRefresh(bean.getRecords());
        if (!isPublish) {
            if (adapter.getData().size() == 0){
                mBinding.noPublish.setVisibility(View.VISIBLE);
            }else {
                mBinding.noPublish.setVisibility(View.GONE);
            }
        } else {
            mBinding.noPublish.setVisibility(View.GONE);
        }
    }

    @Override
    public void putCommentDynamic(MyBaseResponse response) {
        // Code 1 shows a success toast, any other code shows the server message; in both cases the
        // item is refetched if its index is still in range.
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
    public void onResume() {
        super.onResume();
        // Publish state is rechecked on every resume, so returning from another screen updates the
        // gate.
        mPresenter.getCheckPublishState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private boolean isRecycleView;

    @Override
    public void publishState(boolean isPublish) {
        // With an empty adapter page 1 is reloaded; otherwise only the recorded visible rows are
        // rebound, e.g. first 2 and last 5 give notifyItemRangeChanged(2, 4).
        this.isPublish = isPublish;
        if (adapter != null) {
            adapter.setPublish(isPublish);
            if (adapter.getData().size() == 0) {
                mPresenter.getData(1);
            } else {

                adapter.notifyItemRangeChanged(mFirstVisiblePosition, mLastVisiblePosition - mFirstVisiblePosition + 1);
            }
        }
    }

    @Override
    public void getDynamicDetail(int position,MyBaseResponse<DynamicBeam> response) {
        // Swaps in the refetched item at the requested index and rebinds only that row. A reply
        // for an index that no longer holds that moment (list reloaded or shortened) is dropped.
        if (response.data == null || position >= adapter.getData().size()
                || !response.data.getId().equals(adapter.getData().get(position).dynamicID())) {
            return;
        }
        // Remove-then-add at the same index keeps the list size and order, and only that one row
        // is rebound.
        adapter.getData().remove(position);
        adapter.getData().add(position,response.data);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onError() {
        super.onError();
        // Tells the list that the load failed after the base class has handled the error.
        mBinding.crv.addDataError();
    }


    private int mFirstVisiblePosition;
    private int mLastVisiblePosition;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The stored value gates event cases 7, 8 and 9, so only the fragment on screen reacts to
        // them.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because every case touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        switch (event.getType()) {

            case 7://刷新单条动态
                if (!isVisibleToUser || adapter == null)
                    return;
                // The event object must be an Integer position, or the unboxing cast throws.
                int changedPosition = (int) event.getObject();
                if (changedPosition >= 0 && changedPosition < adapter.getData().size()) {

                    mPresenter.getDynamicFragment(changedPosition, adapter.getData().get(changedPosition).dynamicID());
                }

                break;

            case 8://删除动态

                if (!isVisibleToUser || adapter == null)
                    return;
                int position = (int) event.getObject();

                if (position >= 0 && position < adapter.getData().size()) {
                    // After removal the publish state is rechecked, and the visible rows are
                    // rebound so positions shown by the adapter match the shortened list.
                    adapter.removeAt(position);
                    mPresenter.getCheckPublishState();

                    refreshView();
                }


                break;

            case 9:
                if (!isVisibleToUser) return;
                int sharePosition = (int) event.getObject();
                ShareUtils.share(getContext(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The item view is looked up when a share target is picked, not when the
                        // dialog opens; the chosen index, 0 or 1, is passed straight to
                        // sendImgMessage.
                        CustomShowView showView = (CustomShowView) DynamicAllFragment.this.adapter.getViewByPosition(sharePosition, R.id.showview);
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
                break;

            case 4://发表动态成功
                if (adapter != null) {
                    // The adapter is marked published right away, without waiting for a state
                    // check, and the feed restarts from page 1.
                    adapter.setPublish(true);
                    mBinding.crv.initRefresh(1);
                    mPresenter.getData(1);
                }
                break;

            case 18://重置并重新加载
                if (adapter != null) {
                    adapter.setPublish(false);
                    // Clearing and notifying before the reload removes stale rows at once; publish
                    // stays false until getCheckPublishState replies.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    mBinding.crv.initRefresh(1);
                    mPresenter.getData(1);
                    mPresenter.getCheckPublishState();
                }

                break;
        }
    }

    /**
     * Reads the visible range afresh instead of using the stored fields, because a removal has
     * just shifted rows; e.g. first 3 and last 6 rebind 4 rows from 3. The cast assumes a
     * LinearLayoutManager.
     */
    private void refreshView() {
        RecyclerView.LayoutManager layoutManager = mBinding.crv.getRecyclerView().getLayoutManager();
        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        //获取第一个可见item的位置
        int firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
        //获取最后一个可见item的位置
        int lastVisiblePosition = linearManager.findLastVisibleItemPosition();

        adapter.notifyItemRangeChanged(firstVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1);
    }
}
