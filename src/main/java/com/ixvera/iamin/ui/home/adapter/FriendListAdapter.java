/*
 * Shows friends as swipeable rows with avatar and nickname. The delete item and the row body
 * report taps through child click ids.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.FriendsBean;
import com.ixvera.iamin.view.SwipeMenuLayout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FriendListAdapter extends CommonQuickAdapter<FriendsBean.RecordsBean> {

    public FriendListAdapter() {
        super(R.layout.friends_list_item);
        addChildClickViewIds(R.id.item_delete,R.id.item_Layout);
    }

    private SwipeMenuLayout swipe_layout;
    @Override
    protected void convert(BaseViewHolder holder, FriendsBean.RecordsBean friend) {
        // The field is overwritten on every bind, so it refers only to the most recently bound
        // row. The swipe settings are reapplied each time because rows are recycled.
        swipe_layout = holder.getView(R.id.swipe_layout);
        swipe_layout.setIos(false);
        swipe_layout.setLeftSwipe(true);
        swipe_layout.setSwipeEnable(true);
        swipe_layout.setEnabled(true);
        ImageLoader.loadNetImage(getContext(),friend.getAvatar(),(ImageView) holder.getView(R.id.img_user_photo));
        holder.setText(R.id.tv_user_name,friend.getNickName());
    }
}
