/*
 * Binds each feedback history record to a list row: type and time labels, the staff reply block,
 * the feedback text, the signed-in user's avatar and a grid of attached images. Text longer than
 * two lines is cut after layout and ends with a feedback icon; tapping the icon restores the full
 * text. Image names are turned into full addresses under the file host. Tapping a grid cell opens
 * EnlargePhotoActivity at that index with the whole list.
 */
package com.ixvera.dome.settings.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.baseapp.BaseAppConfig;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.NineGridTestLayout;
import com.ixvera.dome.settings.EnlargePhotoActivity;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.FeedbackHistoryBean;
import com.ixvera.iamin.base.manager.AccountManger;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryAdapter extends CommonQuickAdapter<FeedbackHistoryBean.RecordsBean> {
    /**
     * Used to load the icon drawable and the avatar, and to start the photo viewer.
     */
    private Context mContext;

    public FeedbackHistoryAdapter(Context mContext) {
        super(R.layout.item_feedback_record);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackHistoryBean.RecordsBean item) {
        NineGridTestLayout ngvView = helper.findView(R.id.ngv_view);

        // The type row is hidden when the type is null or empty. The reply block is hidden when
        // handleFlag is "0" or missing.
        helper.setText(R.id.tv_type, "反馈类型：" + item.getFeedbackType()).setGone(R.id.tv_type, item.getFeedbackType() == null || item.getFeedbackType().isEmpty())
                .setText(R.id.tv_time, "反馈时间：" + item.getCreateTime())
                .setText(R.id.tv_reply_connet, item.getHandleContent() == null ? "" : String.valueOf(item.getHandleContent()))
                .setGone(R.id.ll_reply, item.getHandleFlag() == null || item.getHandleFlag().equals("0"));
        TextView tvContent = helper.getView(R.id.tv_connet);
        tvContent.setText(item.getContent());
        // Line counts and widths are known only after layout, so the cutting runs in a one-shot
        // global layout listener rather than straight after setText.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvContent.getLineCount() > 2) {
                    // Average width per character on the first line is its pixel width divided by
                    // its end offset plus one. For example, 300 px over a line ending at offset 14
                    // gives 300 / 15 = 20 px.
                    float singleLineWidth = tvContent.getLayout().getLineWidth(0) / (tvContent.getLayout().getLineEnd(0) + 1);
                    // Counts how many such characters fit across the view's full width. For
                    // example, a 400 px wide view at 20 px each gives 20.
                    int lineWordNum = (int) Math.floor(tvContent.getWidth() / singleLineWidth);
                    // Keeps (lineWordNum − 2) × 2 characters, e.g. (20 − 2) × 2 = 36, which is
                    // roughly two lines, bounded by the end of the second line (line breaks).
                    String content = item.getContent().substring(0, Math.max(0, Math.min(tvContent.getLayout().getLineVisibleEnd(1), (lineWordNum - 2) * 2)));
                    // Two spaces are appended so the last one can carry the icon and click spans
                    // while the first separates the icon from the text.
                    SpannableString textString = new SpannableString(content + "  ");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_feed_back);
                    // ImageSpan draws the drawable within its bounds, so without setBounds the
                    // icon would have zero size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                    // Both spans cover only the final appended space, so only the icon is
                    // tappable.
                    textString.setSpan(span, textString.length() - 1, textString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Log.e("tag", "onClick: ");
                            // Either branch puts back the full, uncut content. The layout listener
                            // has already been removed by then, so the text is not cut again.
                            if (tvContent.getLineCount() > 2) {
                                tvContent.setText(item.getContent());
                            } else {
                                tvContent.setText(item.getContent());
                            }
                        }
                    };
                    textString.setSpan(clickSpan, textString.length() - 1, textString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvContent.setText(textString);
                    // LinkMovementMethod routes touches to the ClickableSpan; without it the icon
                    // would not respond to taps.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Removed on the first layout pass whether or not it cut the text, so the text is
                // measured once per bind.
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        ImageView ivHead = helper.getView(R.id.iv_head);
        // The avatar comes from the signed-in account, not from the record. When no one is signed
        // in, no image is set here.
        if (AccountManger.getInstance().isLogin()) {
            ImageLoader.displayCircle(mContext, ivHead, AccountManger.getInstance().getUserInfo().userHeader(), R.mipmap.ic_logo);
        }
        // The instanceof check also rejects null.
        if (item.getImageList() instanceof List) {
            ArrayList<String> thumb = item.getImageList();
            ArrayList<String> thumbUrls = new ArrayList<>();
            for (String s : thumb) {
                // Stored names are relative, so each one gets the file host in front.
                thumbUrls.add(BaseAppConfig.FILE_HOST + s);
            }
            // An empty list hides the grid, the same as a missing list.
            if (thumbUrls.isEmpty()) {
                ngvView.setVisibility(View.GONE);
            } else {
                ngvView.setUrlList(thumbUrls);
                ngvView.setVisibility(View.VISIBLE);
                ngvView.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                    @Override
                    public void onLoadImgList(int index, List<String> shareList) {
                        Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
                        intent.putExtra(EnlargePhotoActivity.EXTRA_ENLARGE_INDEX, index);
                        // Passes the full host-prefixed list, not shareList, so the viewer can
                        // page through every image, starting at the tapped index.
                        intent.putStringArrayListExtra(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO, thumbUrls);
                        // Needed for startActivity to work when mContext is not an Activity
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            ngvView.setVisibility(View.GONE);
        }
    }
}
