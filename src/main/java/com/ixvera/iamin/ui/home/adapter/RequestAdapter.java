/*
 * Lists incoming friend requests with nickname and avatar. The accept button and the second button
 * report taps through child click ids for the host to handle.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.app.Activity;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class RequestAdapter extends CommonQuickAdapter<SuggestBean> {
    private Activity mActivity;

    public RequestAdapter(Activity mActivity) {
        super(R.layout.request_item);
        addChildClickViewIds(R.id.bnt_ok,R.id.bnt_add_friend);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, SuggestBean friendDTO) {
        // The second button reuses the bnt_add_friend id, and its label is replaced with a fixed
        // string on every bind.
        holder.setText(R.id.tv_user_name,friendDTO.getNickName())
                .setText(R.id.bnt_add_friend,"拒绝");
        RoundedImageView imageView =  holder.getView(R.id.img_user_photo);
        ImageLoader.loadNetImage(mActivity,friendDTO.getAvatar(),R.mipmap.ic_defalt_header, imageView);
    }
}
