/*
 * Shows suggested users in book_item rows with a name, a network avatar that falls back to a
 * default header, and an action button. The button's label depends on the list type fixed at
 * construction and, for type "2", on the item's friend and request flags. Taps on the button and
 * on the row go to the adapter's child-click listener.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class BookAdapter extends CommonQuickAdapter<SuggestBean> {


    private Activity mActivity;
    private String type;
    /**
     * Reassigned on each convert, so it holds the button of the row bound last.
     */
    private TextView bntAdd;

    public BookAdapter(Activity activity, String type) {
        super(R.layout.book_item);
        mActivity = activity;
        this.type = type;
        addChildClickViewIds(R.id.bnt_add_friend, R.id.rl_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestBean item) {
        helper.setText(R.id.tv_user_name, item.getNickName());
        RoundedImageView userPhoto = helper.getView(R.id.img_user_photo);
        ImageLoader.loadNetImage(mActivity, item.getAvatar(), R.mipmap.ic_defalt_header, userPhoto);
        bntAdd = helper.getView(R.id.bnt_add_friend);
        // Types "1" and "3" give fixed labels whatever the item; any other type leaves the
        // recycled button's previous text.
        switch (type) {
            case "1":
                bntAdd.setText("邀请");
                break;
            case "2":
                // For type "2": isFriend "0" with isAdd "0" shows 添加, isFriend "0" with any other
                // isAdd shows 已申请, and any isFriend other than "0" shows 已添加.
                if (item.getIsFriend().equals("0")) {
                    if (item.getIsAdd().equals("0")) {
                        bntAdd.setText("添加");
                    } else {
                        bntAdd.setText("已申请");
                    }

                } else {
                    bntAdd.setText("已添加");
                }
                break;
            case "3":
                bntAdd.setText("撤销");
                break;
        }
    }


}
