/*
 * Lists suggested users with nickname and avatar, using a default header image as the fallback.
 * Taps on the add-friend and delete buttons go through child click ids to the listener the host
 * sets on the base adapter.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.app.Activity;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class FriendAdapter extends CommonQuickAdapter<SuggestBean> {

    private Activity mActivity;

    public FriendAdapter(Activity mActivity) {
        super(R.layout.friend_item);
        addChildClickViewIds(R.id.bnt_add_friend, R.id.img_delete);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, SuggestBean friendDTO) {
        holder.setText(R.id.tv_user_name, friendDTO.getNickName());
        RoundedImageView imageView = holder.getView(R.id.img_user_photo);
        // Loads through the Activity passed to the constructor, not through getContext().
        ImageLoader.loadNetImage(mActivity, friendDTO.getAvatar(), R.mipmap.ic_defalt_header, imageView);
    }
}
