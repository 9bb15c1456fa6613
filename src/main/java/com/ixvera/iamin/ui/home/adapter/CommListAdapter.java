/*
 * Lists top-level comments in rly_comment_item rows, each with a nested list of its replies drawn
 * by CommentChildAdapter. A row shows the content, prefixed with the replied-to nickname when
 * there is one, plus the name, time, avatar and an author tag. Taps on a reply's tv_huifu go up
 * through GetData as the parent row's position and the reply's position. Taps on the row and on
 * the avatar go to this adapter's own child-click listener.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.bean.DynamicBeam;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommListAdapter extends CommonQuickAdapter<DynamicBeam.CommentRecords> {

    private Activity mActivity;
    private String user_id;
    private RecyclerView rlyChildComment;
    private GetData getData;
    private int childPosition;

    public CommListAdapter(Activity activity, String user_id) {
        super(R.layout.rly_comment_item);
        mActivity = activity;
        this.user_id = user_id;
        addChildClickViewIds(R.id.rl_layout, R.id.img_user_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBeam.CommentRecords item) {
        List<DynamicBeam.ChildrenBean> childrenBeans = item.getChildren();
        // Example: issuer nickname nick and content hi show "回复 nick:  hi". A null or empty
        // nickname shows the content alone.
        helper.setText(R.id.tv_comment, TextUtils.isEmpty(item.getIssuerNickName()) ? item.getContent() : "回复 " + item.getIssuerNickName() + ":  " + item.getContent()) .setText(R.id.tv_user_name, item.getNickName()).setText(R.id.tv_comment_time, item.getReleaseTime());
       rlyChildComment = helper.findView(R.id.rly_child_comment);
        RoundedImageView userPhoto = helper.findView(R.id.img_user_photo);
        ImageLoader.loadNetImage(getContext(), item.getAvatar(), R.mipmap.ic_defalt_header, userPhoto);
        // Shows the author tag when the commenter's id matches the post author's id. getUserId
        // must not return null.
        if (item.getUserId().equals(item.getAuthorId())) {
            helper.getView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_author).setVisibility(View.GONE);

        }
        // getChildren must return a list, possibly empty, because its size is read here.
        if(childrenBeans.size()>0){
            helper.getView(R.id.rly_child_comment).setVisibility(View.VISIBLE);
        }
        // A new child adapter and layout manager are made on every bind, so a recycled row never
        // shows the previous item's replies. The nested list gets the same user_id as this
        // adapter.
        CommentChildAdapter commentChildAdapter = new CommentChildAdapter(mActivity, user_id);
        // Vertical scrolling is turned off so the nested replies leave scrolling to the outer
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlyChildComment.setLayoutManager(layoutManager);
        rlyChildComment.setAdapter(commentChildAdapter);
        commentChildAdapter.addNewData(childrenBeans);
        commentChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()){

                    case R.id.tv_huifu:
                        if(getData!=null){
                            // getItemPosition looks the comment up in this adapter's data at click
                            // time rather than at bind time. Nothing is reported until setGetData
                            // has supplied a receiver.
                            getData.getChildPosition(getItemPosition(item),position);
                        }
                        break;
                }

            }
        });
    }
    public void setGetData(GetData getData) {
        this.getData = getData;
    }
    /**
     * Receives reply-button taps: position is the comment's index in this adapter, and
     * childPosition is the reply's index in that comment's nested list.
     */
    public  interface  GetData{
        void getChildPosition(int position,int childPosition);
    }
}
