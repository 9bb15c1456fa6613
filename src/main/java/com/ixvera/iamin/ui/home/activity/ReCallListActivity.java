/*
 * Shows the posts recorded under one key, which arrives as the "key" extra and is also used as the
 * screen title. A pull-to-refresh asks the presenter for that key. The presenter answers through
 * setData, which ends the refresh with the list, or through onError, which marks the load as
 * failed. Tapping an item's header opens its issuer's home page.
 */
package com.ixvera.iamin.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.ixvera.Base.BaseBindingActivity;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.databinding.AtivityRecallListBinding;
import com.ixvera.iamin.intercept.IReCallListView;
import com.ixvera.iamin.ui.home.adapter.DynamicStateAdapter;
import com.ixvera.iamin.ui.home.presenter.ReCallListPresenter;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class ReCallListActivity extends BaseBindingActivity<ReCallListPresenter, AtivityRecallListBinding> implements IReCallListView {
    String key;
    DynamicStateAdapter adapter;

    @Override
    public ReCallListPresenter setPresenter() {
        return new ReCallListPresenter();
    }

    @Override
    protected void onInitView() {
        key = getIntent().getStringExtra("key");
        initTitle(key);
        // onEvent attaches its child-click listener to this adapter, so it relies on onInitView
        // having run first.
        adapter = new DynamicStateAdapter(this, "4");
        adapter.setPublish(true);
        mBinding.crv.setAdapter(adapter);
    }

    @Override
    protected void onEvent() {
        mBinding.crv.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                mPresenter.getData(key);
            }

            // Only refresh requests data, always for the same key, and it ignores the page number;
            // load does nothing.
            @Override
            public void load(int page) {

            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DynamicBeam item = (DynamicBeam) ReCallListActivity.this.adapter.getData().get(position);
                int id = view.getId();

                if (id == R.id.img_header) {
                    Intent intent = new Intent(ReCallListActivity.this, UserHomePageActivity.class);
                    intent.putExtra("user_id", item.getIssuerId());
                    // user_type is "1" when the issuer is the logged-in user and "0" otherwise;
                    // equals is called on the issuer id, so that id must not be null.
                    intent.putExtra("user_type", item.getIssuerId().equals(AccountManger.getInstance().getUserInfo().getId()) ? "1" : "0");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setData(List<DynamicBeam> data) {
        mBinding.crv.finishRefresh(data);
    }

    @Override
    public void onError() {
        super.onError();
        mBinding.crv.addDataError();


    }

    @Override
    protected int onLayoutId() {
        return R.layout.ativity_recall_list;
    }


}
