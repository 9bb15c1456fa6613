/*
 * Lists interaction notifications, each with the sender's avatar, a related image, the nickname,
 * the time and the text. Each image has its own bundled fallback: a header image for the avatar
 * and a wide placeholder for the related image.
 */
package com.ixvera.iamin.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.TheInteractiveMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TheInteractiveMessageAdapter extends CommonQuickAdapter<TheInteractiveMessageBean.RecordsBean> {
    public TheInteractiveMessageAdapter() {
        super(R.layout.message_tixing_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, TheInteractiveMessageBean.RecordsBean item) {
        RoundedImageView imageUser = holder.getView(R.id.img_user_photo);
        RoundedImageView imageGoods = holder.getView(R.id.img_photo);
        ImageLoader.loadNetImage(getContext(),item.getAvatar(),R.mipmap.ic_defalt_header,imageUser);
        ImageLoader.loadNetImage(getContext(),item.getImgUrl(),R.mipmap.ic_default_wide,imageGoods);
        // setText returns the holder, so the three texts are chained in one statement.
        holder.setText(R.id.tv_name,item.getNickName())
                .setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_comment,item.getContent());
    }
}
