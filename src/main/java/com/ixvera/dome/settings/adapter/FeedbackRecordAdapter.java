/*
 * Binds each feedback record to a list row: contact, type and time labels, the reply block, the
 * body text, the signed-in user's avatar and a grid of attached images. A body longer than two
 * lines is cut after layout and ends with a feedback icon; tapping the icon restores the full
 * body. The thumb list is shown as given, and tapping a grid cell opens EnlargePhotoActivity at
 * that index with the whole list.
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
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.NineGridTestLayout;
import com.ixvera.dome.settings.EnlargePhotoActivity;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.FeedbackRecordBean;
import com.ixvera.iamin.base.manager.AccountManger;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {
    /**
     * Used to load the icon drawable and the avatar, and to start the photo viewer.
     */
    private Context mContext;

    public FeedbackRecordAdapter(Context mContext) {
        super(R.layout.item_feedback_record);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean item) {
        NineGridTestLayout ngvView = helper.findView(R.id.ngv_view);

        // The contact and type rows are hidden when their value is null or empty. The reply block
        // shows only when is_replay equals 1; any other value hides it.
        helper.setText(R.id.tv_phone, "联系方式：" + item.getContact()).setGone(R.id.tv_phone, item.getContact() == null || item.getContact().isEmpty())
                .setText(R.id.tv_type, "反馈类型：" + item.getType()).setGone(R.id.tv_type, item.getType() == null || item.getType().isEmpty())
                .setText(R.id.tv_time, "反馈时间：" + item.getCreate_time())
                .setText(R.id.tv_reply_connet, String.valueOf(item.getReplay()))
                .setGone(R.id.ll_reply, !(item.getIs_replay() == 1));
        TextView tvContent = helper.getView(R.id.tv_connet);
        tvContent.setText(item.getBody());
        // Line counts and widths are known only after layout, so the cutting runs in a one-shot
        // global layout listener.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvContent.getLineCount() > 2) {
                    // Average width per character on the first line is its pixel width divided by
                    // its end offset plus one. For example, 300 px over a line ending at offset 14
                    // gives 20 px.
                    float singleLineWidth = tvContent.getLayout().getLineWidth(0) / (tvContent.getLayout().getLineEnd(0) + 1);
                    // Counts how many such characters fit across the view's full width. For
                    // example, a 400 px wide view at 20 px each gives 20.
                    int lineWordNum = (int) Math.floor(tvContent.getWidth() / singleLineWidth);
                    // Keeps (lineWordNum − 2) × 2 characters, e.g. (20 − 2) × 2 = 36, roughly two
                    // lines, bounded by the body's length.
                    String content = item.getBody().substring(0, Math.max(0, Math.min(item.getBody().length(), (lineWordNum - 2) * 2)));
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
                            // Either branch puts back the full body. The layout listener is
                            // already removed by then, so the body is not cut again.
                            if (tvContent.getLineCount() > 2) {
                                tvContent.setText(item.getBody());
                            } else {
                                tvContent.setText(item.getBody());
                            }
                        }
                    };
                    textString.setSpan(clickSpan, textString.length() - 1, textString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvContent.setText(textString);
                    // LinkMovementMethod routes touches to the ClickableSpan; without it the icon
                    // would not respond to taps.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Removed on the first layout pass whether or not it cut the text, so measuring
                // happens once per bind.
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        ImageView ivHead = helper.getView(R.id.iv_head);
        // The avatar comes from the signed-in account, not from the record. When no one is signed
        // in, no image is set here.
        if (AccountManger.getInstance().isLogin()) {
            ImageLoader.displayCircle(mContext, ivHead, AccountManger.getInstance().getUserInfo().userHeader(), R.mipmap.ic_logo);
        }
        // The instanceof check rejects null.
        if (item.getThumb() instanceof List) {
            ArrayList<String> thumb = item.getThumb();
            // An empty list hides the grid, the same as a missing list.
            if (thumb.isEmpty()) {
                ngvView.setVisibility(View.GONE);
            } else {
                ngvView.setUrlList(thumb);
                ngvView.setVisibility(View.VISIBLE);
                ngvView.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                    @Override
                    public void onLoadImgList(int index, List<String> shareList) {
                        Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
                        intent.putExtra(EnlargePhotoActivity.EXTRA_ENLARGE_INDEX, index);
                        // Passes the whole thumb list, not shareList, starting at the tapped
                        // index.
                        intent.putStringArrayListExtra(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO, thumb);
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
