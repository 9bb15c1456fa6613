/*
 * Shows comments as a name and a text, colouring the replied-to nickname when there is one. With
 * showType "1" every comment is shown and its text colour depends on the comment type. With any
 * other showType, comments whose type is not "1" have both name and text hidden. Taps on the name
 * go to the child-click listener.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.iamin.R;
import com.ixvera.iamin.bean.DynamicBeam;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentAdapter extends CommonQuickAdapter<DynamicBeam.CommentRecords> {

    private String showType;

    public CommentAdapter(String showType) {
        super(R.layout.comment_item);
        this.showType = showType;
        addChildClickViewIds(R.id.tv_comment_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBeam.CommentRecords item) {
        SpannableString spannableString;
        if (TextUtils.isEmpty(item.getIssuerNickName())) {
            spannableString = new SpannableString(item.getContent());
        } else {
            // Example: nickname nick and content hi give " 回复 nick hi". The leading space, the
            // two-character word and its space take offsets 0 to 3, so a span from 4 for the
            // nickname's length covers exactly the nickname.
            String fromStr = " 回复 " + item.getIssuerNickName() + " " + item.getContent();
            spannableString = new SpannableString(fromStr);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.picture_color_fa)), 4
                    , 4 + item.getIssuerNickName().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        helper.setText(R.id.tv_comment_name, item.getNickName()).setText(R.id.tv_comment, spannableString);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        // showType must not be null, and getCommentType must not return null on either branch.
        if (showType.equals("1")) {

            // Type "1" comments get grey text; every other type gets the accent colour.
            if (!item.getCommentType().equals("1")) {
                tv_comment.setTextColor(getContext().getResources().getColor(R.color.color_0fcfb4));

            } else {

                tv_comment.setTextColor(getContext().getResources().getColor(R.color.gray_99));
            }
        } else {

            if (!item.getCommentType().equals("1")) {
                tv_comment.setVisibility(View.GONE);
                // Hides the name as well, so the comment shows neither its text nor its author.
                helper.setGone(R.id.tv_comment_name, true);
            } else {
                // recycled rows may have been hidden above
                tv_comment.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_comment_name, false);
                tv_comment.setTextColor(getContext().getResources().getColor(R.color.gray_99));

            }
        }

    }
}
