/*
 * Binds a feedback type label to a row. If the adapter is built with mIsShowCurrent false, each
 * row also reflects the item's select flag: selected rows get the rounded background and black
 * text, and the others get the alternate background and grey text. If it is true, only the text is
 * set.
 */
package com.ixvera.dome.settings.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.FeedbackTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackTypeBean> {
    /**
     * The constructor always overwrites this default.
     */
    private boolean mIsShowCurrent = true;

    public FeedbackTypeAdapter(int layoutResId, boolean mIsShowCurrent) {
        super(layoutResId);
        this.mIsShowCurrent = mIsShowCurrent;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getValue());
        if (!mIsShowCurrent) {
            if (item.isSelect()) {
                tvTitle.setBackgroundResource(R.drawable.shape_feedback_4radius);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.black));
            } else {
                tvTitle.setBackgroundResource(R.drawable.feedback_select_no_type_4dp);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_BFBFBF));
            }
        }
    }
}
