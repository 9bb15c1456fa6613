/*
 * Lists the users who liked an item, each with a selfie, the emoji they reacted with, and their
 * nickname.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.bean.DynamicBeam;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LikesAdapter extends CommonQuickAdapter<DynamicBeam.LikesBean> {
    public LikesAdapter() {
        super(R.layout.item_likes);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBeam.LikesBean item) {
        ImageLoader.loadNetImage(getContext(),item.getSelfie(),(ImageView) helper.getView(R.id.iv_head));
        ImageLoader.loadNetImage(getContext(),item.getPhizImg(),(ImageView) helper.getView(R.id.iv_praise));
        // The border is hidden when isWorks is 1 and shown for any other value.
        helper.setGone(R.id.iv_border,item.getIsWorks() == 1);
        helper.setText(R.id.tv_name,item.getNickName());

    }
}
