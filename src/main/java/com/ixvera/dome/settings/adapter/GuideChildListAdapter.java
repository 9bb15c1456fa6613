/*
 * A list adapter for the child guides of one group, built on CommonQuickAdapter with a fixed row
 * layout. The item's content field is never bound here.
 */
package com.ixvera.dome.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.GuideListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Lists one group's child guides, showing only each title.
 */
public class GuideChildListAdapter extends CommonQuickAdapter<GuideListBean.ChildGuideBean> {

    public GuideChildListAdapter() {
        super(R.layout.guide_chlid_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideListBean.ChildGuideBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
