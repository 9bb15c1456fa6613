/*
 * Fills each item_image_type cell from an ImageTypeBean, putting the icon resource in iv_icon and
 * the name in tv_name.
 */
package com.ixvera.iamin.ui.login.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.login.bean.ImageTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Grid of icon + name cells in SelectorHeaderDialog.
 */
public class ImageTypeAdapter extends CommonQuickAdapter<ImageTypeBean> {

    public ImageTypeAdapter() {
        super(R.layout.item_image_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageTypeBean item) {
        // getIcon must be a valid drawable resource id, because setImageResource loads it
        // directly.
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
    }
}
