/*
 * Shows replies in the same rly_comment_item layout as top-level comments, with content, name,
 * time and avatar. It registers the tv_huifu reply button as a child-click target, which
 * CommListAdapter listens to and passes upward.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.app.Activity;
import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.bean.DynamicBeam;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentChildAdapter extends CommonQuickAdapter<DynamicBeam.ChildrenBean> {

    private Activity mActivity;
    private String user_id;

    public CommentChildAdapter(Activity activity, String user_id) {
        super(R.layout.rly_comment_item);
        addChildClickViewIds(R.id.tv_huifu);
        mActivity = activity;
        this.user_id = user_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBeam.ChildrenBean item) {
        // Reply text is shown as it is, without the nickname prefix that the parent list adds.
        helper.setText(R.id.tv_comment, item.getContent());
        helper.setText(R.id.tv_user_name, item.getNickName()).setText(R.id.tv_comment_time, item.getReleaseTime());
        RoundedImageView userPhoto = helper.findView(R.id.img_user_photo);
        ImageLoader.loadNetImage(mActivity, item.getAvatar(), R.mipmap.ic_defalt_header, userPhoto);
        // Compares the reply's user id with the user_id given at construction, so the tag marks
        // replies written by that user. A null user_id would throw here.
        if (user_id.equals(item.getUserId())) {
            helper.getView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_author).setVisibility(View.GONE);
        }

    }
}
