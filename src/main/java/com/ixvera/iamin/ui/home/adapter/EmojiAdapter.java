/*
 * Shows each emoji entry as a main image with an optional small overlay. When a selfie URL exists,
 * the selfie fills the main image with center-crop and the small view is shown. Otherwise the
 * emoji image is shown center-inside and the small view is hidden.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.bean.EmojiBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class EmojiAdapter extends CommonQuickAdapter<EmojiBean> {
    public EmojiAdapter() {
        super(R.layout.adapter_emoji);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        ImageLoader.loadNetImage(getContext(),TextUtils.isEmpty(item.getSelfie()) ?item.getPhizImg():item.getSelfie(),(ImageView) helper.getView(R.id.iv_img));
        helper.setGone(R.id.iv_small,TextUtils.isEmpty(item.getSelfie()));
        if (!TextUtils.isEmpty(item.getSelfie())){
            // Falls back to the selfie when there is no emoji image, so both views then show the
            // same picture.
            ImageLoader.loadNetImage(getContext(),TextUtils.isEmpty(item.getPhizImg()) ?item.getSelfie():item.getPhizImg(),(ImageView) helper.getView(R.id.iv_small));
        }
        ((RoundedImageView)helper.getView(R.id.iv_img)).setScaleType(TextUtils.isEmpty(item.getSelfie())?ImageView.ScaleType.CENTER_INSIDE:ImageView.ScaleType.CENTER_CROP);
    }
}
