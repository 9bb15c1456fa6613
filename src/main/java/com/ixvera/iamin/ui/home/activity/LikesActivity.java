/*
 * Lists the users who liked an item in a paged, refreshable list, and opens a user's home page on
 * tap. The item id and a feed type arrive in the intent as strings. Every refresh or load-more
 * passes its page number to getData, which picks the presenter call by type. The presenter answers
 * through setData or onError, which hand the page or the failure back to the list view.
 */
package com.ixvera.iamin.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.ixvera.Base.BaseBindingActivity;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.databinding.ActivityLikesBinding;
import com.ixvera.iamin.ui.home.adapter.LikesAdapter;
import com.ixvera.iamin.ui.home.presenter.ILikesView;
import com.ixvera.iamin.ui.home.presenter.LikesPresenter;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class LikesActivity extends BaseBindingActivity<LikesPresenter, ActivityLikesBinding> implements ILikesView {

    /**
     * Feed type from the intent. getData issues a request only for the values 1 to 4.
     */
    String type;

    /**
     * Id of the item whose likes are listed, passed unchanged to the presenter.
     */
    String id;
    LikesAdapter adapter;

    @Override
    public LikesPresenter setPresenter() {
        return new LikesPresenter();
    }

    @Override
    protected void onInitView() {

        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        initTitle("表情列表");
        adapter = new LikesAdapter();
        mBinding.crv.setAdapter(adapter);


    }

    @Override
    protected void onEvent() {
        // Refresh and load-more both go through getData. Only the page number, supplied by the
        // list view, differs.
        mBinding.crv.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageNum) {
                getData(pageNum);
            }

            @Override
            public void load(int pageNum) {
                getData(pageNum);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds only while the adapter contains LikesBean items, as setData
                // supplies.
                DynamicBeam.LikesBean likesBean = (DynamicBeam.LikesBean) adapter.getData().get(position);
                Intent intent = new Intent(LikesActivity.this, UserHomePageActivity.class);
                intent.putExtra("user_id", likesBean.getUserId());
                // user_type is "1" only for the logged-in user's own profile.
                intent.putExtra("user_type", likesBean.getUserId().equals(AccountManger.getInstance().getUserId()) ? "1" : "0");
                startActivity(intent);
            }
        });

    }

    private void getData(int pageNum) {
        // Type 2 (friend feed) loads friends' likes; the other feeds load all likes.
        switch (type) {
            case "2":
                mPresenter.getFriendLike(id, pageNum);
                break;
            case "1":
            case "4":
            case "3":
                mPresenter.getAllLike(id, pageNum);
                break;
        }
    }


    @Override
    public void setData(List<DynamicBeam.LikesBean> list) {
        // Every result goes through finishRefresh, for refresh pages and load-more pages alike.
        mBinding.crv.finishRefresh(list);
    }


    @Override
    public void onError() {
        super.onError();
        // The list view is told of the failure after the base class has handled it.
        mBinding.crv.addDataError();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_likes;
    }
}
