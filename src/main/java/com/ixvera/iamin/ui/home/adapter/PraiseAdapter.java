/*
 * Renders the compact like strip. A real like (type 0) shows a selfie, an emoji and an optional
 * border, while any other type shows only a "+N" count. Each row also sets its left margin so
 * neighbouring avatars overlap.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.bean.DynamicBeam;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PraiseAdapter extends CommonQuickAdapter<DynamicBeam.LikesBean> {

    public PraiseAdapter() {
        super(R.layout.adapter_praise);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBeam.LikesBean item) {

        // Both branches set rl_no and tv_more, so a recycled row switches cleanly between avatar
        // and count.
        if (item.getType() == 0){
            helper.setGone(R.id.rl_no,false);
            helper.setGone(R.id.tv_more,true);
            ImageLoader.loadNetImage(getContext(),item.getSelfie(),(ImageView) helper.getView(R.id.iv_head));
            ImageLoader.loadNetImage(getContext(),item.getPhizImg(),(ImageView) helper.getView(R.id.iv_praise));
            helper.setGone(R.id.iv_border,item.getIsWorks() == 1);
        }else {
            helper.setGone(R.id.rl_no,true);
            helper.setGone(R.id.tv_more,false);
            helper.setText(R.id.tv_more,"+"+item.getText());
        }

        // Every row except the last gets a -5dp left margin so the avatars overlap. For example, 6
        // rows give 5 overlaps. The last gets none, also when its view was recycled from another row.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((RelativeLayout)helper.getView(R.id.rl_bg)).getLayoutParams();
        // getItemPosition looks the item up in the data, and size() - 1 is the last index. With a
        // single row, that row is the last one and gets no margin.
        if (getItemPosition(item) != getData().size() - 1){
            layoutParams.setMargins(SizeUtils.dp2px(-5),0,0,0);
        } else {
            layoutParams.setMargins(0,0,0,0);
        }
    }
}
