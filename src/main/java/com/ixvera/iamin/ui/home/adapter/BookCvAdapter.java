/*
 * Shows MessageBean entries in the same book_item row layout as BookAdapter: name, avatar with a
 * default header, and an action button labelled by the item's flag. Taps on the button and on the
 * row go to the child-click listener.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.MessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class BookCvAdapter extends CommonQuickAdapter<MessageBean> {


    private Activity mActivity;
    private String type;
    private TextView bntAdd;

    public BookCvAdapter(Activity activity) {
        super(R.layout.book_item);
        mActivity = activity;
        addChildClickViewIds(R.id.bnt_add_friend, R.id.rl_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_user_name, item.getName());
        RoundedImageView userPhoto = helper.getView(R.id.img_user_photo);
        ImageLoader.loadNetImage(mActivity, item.getAvatar(), R.mipmap.ic_defalt_header, userPhoto);
        bntAdd = helper.getView(R.id.bnt_add_friend);

        // Flag 1 gives 添加; every other value, 0 included, gives 邀请.
        if(item.getFlag()==1){
            bntAdd.setText("添加");
        }else{
            bntAdd.setText("邀请");
        }

    }


}
