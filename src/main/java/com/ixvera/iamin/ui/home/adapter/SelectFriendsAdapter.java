/*
 * Shows friends in a pick list with name, avatar and a tick drawn from each bean's isSelect flag.
 * This adapter never changes the flag, so the caller updates it and rebinds the row.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.FriendsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class SelectFriendsAdapter extends CommonQuickAdapter<FriendsBean.RecordsBean> {
    public SelectFriendsAdapter() {
        super(R.layout.select_friends_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendsBean.RecordsBean bean) {
        holder.setText(R.id.tv_name,bean.getNickName());
        RoundedImageView imageView = holder.getView(R.id.iv_header);
        ImageLoader.loadNetImage(getContext(),bean.getAvatar(),R.mipmap.ic_defalt_header,imageView);
        ImageView selectIcon = holder.getView(R.id.iv_select);
        // Only the string "0" counts as unselected, and any other value shows the tick.
        // getIsSelect() must not return null, since equals is called on it.
        if (bean.getIsSelect().equals("0")){
            selectIcon.setImageResource(R.mipmap.icon_select_no);
        }else {
            selectIcon.setImageResource(R.mipmap.icon_select_ok);
        }

    }
}
