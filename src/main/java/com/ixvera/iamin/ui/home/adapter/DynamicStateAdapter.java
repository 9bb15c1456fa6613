/*
 * Binds each feed item to a row showing the author, text, time, address, a before/after image
 * view, a strip of like avatars and up to three comments. The showType given to the constructor
 * and the isPublish flag are read on every bind to decide which controls appear. setPublish does
 * not notify the list, so rows already on screen keep their old state until they are bound again.
 * Each bind builds two nested adapters, PraiseAdapter for likes and CommentAdapter for comments.
 * Taps leave through the registered child click ids, the commentClick callback, the forwarded
 * onTouchListener, or by starting activities and an emoji dialog directly.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.AppConfig;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.BaseDynamicBean;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.dialog.EmojiDialog;
import com.ixvera.iamin.ui.home.activity.LikesActivity;
import com.ixvera.iamin.ui.home.activity.UserHomePageActivity;
import com.ixvera.iamin.utils.CustomShowView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicStateAdapter extends CommonQuickAdapter<BaseDynamicBean> {

    /**
     * Optional; while null, touch start and end on a row's image view are ignored.
     */
    OnTouchListener onTouchListener;

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * Must not be null because convert calls equals on it. The values "1" to "4" select a case in
     * convert's switch. Any other value skips the switch, so those controls keep whatever the
     * layout or a recycled row left.
     */
    private String showType;
    /**
     * When true, no_publish, iv_imag and the divider view are hidden and img_more is shown. When
     * false it is the reverse, and the after image is also loaded into iv_imag.
     */
    private boolean isPublish;

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    public boolean isPublish() {
        return isPublish;
    }

    private Activity mActivity;

    /**
     * mActivity is the Intent source for like-avatar taps. Taps on the ids registered here go to
     * the base adapter's child click listener, which the host sets.
     */
    public DynamicStateAdapter(Activity mActivity, String showType) {
        super(R.layout.dynamic_state_item);
        this.showType = showType;
        this.mActivity = mActivity;
        addChildClickViewIds(R.id.img_more,R.id.img_comment,R.id.tv_comment_counts, R.id.img_eit,R.id.img_header,R.id.input_context,R.id.iv_share);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BaseDynamicBean bean) {
        holder.setText(R.id.tv_user_name, bean.dynamicUserName());
        holder.setText(R.id.tv_context,bean.dynamicTitle());
        holder.setText(R.id.tv_time,bean.dynamicPublicTime());
        holder.setText(R.id.tv_address,bean.dynamicAddress());
        // The label before the address and the address text hide together when the address is null
        // or empty, because TextUtils.isEmpty treats both as empty.
        holder.setGone(R.id.tv_mizai, TextUtils.isEmpty(bean.dynamicAddress()));
        holder.setGone(R.id.tv_address,TextUtils.isEmpty(bean.dynamicAddress()));
        // The count label shows only above three comments, which matches the cap of three applied
        // to rv_content below. For example, 5 comments show 3 rows plus this label.
        holder.setGone(R.id.tv_comment_counts, bean.dynamicCommentsNum() <=3);

        holder.setText(R.id.tv_comment_counts, "共"+bean.dynamicCommentsNum()+"条评论");
        final ImageView imageView = holder.getView(R.id.img_header);
        ImageLoader.loadNetImage(getContext(), bean.dynamicUserHeader(), imageView);
        CustomShowView showView = holder.getView(R.id.showview);
        showView.init(bean.dynamicBeforeImage(), bean.dynamicAfterImage(), true, true);

        holder.setGone(R.id.view, isPublish);

        // Under showType "4" the share icon is always hidden. Otherwise it shows only on the
        // current user's own items. Both branches set it, so a recycled row never keeps a stale
        // state.
        if (!showType.equals("4")){
            holder.setGone(R.id.iv_share, !bean.dynamicIsSelf());
        }else {
            holder.setGone(R.id.iv_share, true);
        }

        holder.setGone(R.id.no_publish, isPublish);
        holder.setGone(R.id.iv_imag, isPublish);
        holder.setGone(R.id.img_more, !isPublish);

        holder.setGone(R.id.riv_border, !bean.dynamicIsOnTime());
        // dynamicComments must not be null, and an empty list hides the comment list.
        holder.setGone(R.id.rv_content, bean.dynamicComments().size() == 0);
        final ImageView img_eit = holder.getView(R.id.img_eit);
        final ImageView img_comment = holder.getView(R.id.img_comment);
        final TextView input_context = holder.getView(R.id.input_context);
        input_context.setText(bean.dynamicTitle());
        // Every case sets img_eit, img_comment and input_context, so a recycled row never carries
        // these over from another case.
        switch (showType){
            case "1":
                img_eit.setVisibility(View.VISIBLE);
                img_comment.setVisibility(View.VISIBLE);
                input_context.setVisibility(bean.dynamicIsSelf() ? View.VISIBLE : View.GONE);
                break;
            case "2":
                holder.setText(R.id.tv_lable, "朋友们在隐身");
                img_eit.setVisibility(bean.dynamicIsSelf() ? View.VISIBLE : View.GONE);
                img_comment.setVisibility(View.VISIBLE);
                input_context.setVisibility(View.GONE);
                break;
            case "3":
                holder.setText(R.id.tv_lable, "大家在隐身");
                img_eit.setVisibility(View.GONE);
                img_comment.setVisibility(View.GONE);
                input_context.setVisibility(View.GONE);
                break;
            case "4":
                img_eit.setVisibility(View.GONE);
                img_comment.setVisibility(View.GONE);
                input_context.setVisibility(View.GONE);
                holder.setGone(R.id.img_more,true);
                holder.setGone(R.id.img_face,true);
                // Also hides img_more and img_face, which overrides the isPublish-based img_more
                // set above. tv_type shows only when dynamicType is 1.
                holder.setGone(R.id.tv_type, bean.dynamicType() != 1);
                break;
        }

        final TextView tv_context = holder.getView(R.id.tv_context);
        final LinearLayout li_address = holder.getView(R.id.li_address);
        // Under showType "1" the title goes to input_context, and only for own items, so
        // tv_context is always hidden there. Elsewhere it hides only for an empty title.
        if (showType.equals("1") || TextUtils.isEmpty(bean.dynamicTitle())) {
            tv_context.setVisibility(View.GONE);
        } else {
            tv_context.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.dynamicAddress()))
            li_address.setVisibility(View.GONE);
        else
            li_address.setVisibility(View.VISIBLE);
        holder.getView(R.id.no_publish).setOnClickListener(v -> {

        });
        if (!isPublish){
            ImageLoader.loadNetImage(getContext(), bean.dynamicAfterImage(),holder.getView(R.id.iv_imag));
        }

        // swtich writes the view's current before and after URLs back into the bean. A later
        // rebind then passes the swapped order to init instead of reverting it.
        showView.setClickListener(new CustomShowView.ClickListener() {
            @Override
            public void swtich() {
                bean.setDynamicBeforeImage(showView.getBeforeUrl());
                bean.setDynamicAfterImage(showView.getAfterUrl());
            }

            @Override
            public void touchStart() {
                if (onTouchListener != null)
                    onTouchListener.onTouchStart();
            }

            @Override
            public void touchEnd() {
                if (onTouchListener != null)
                    onTouchListener.onTouchEnd();
            }
        });

        RecyclerView rlAvatar = holder.getView(R.id.rl_avatar);
        // A reverse layout draws adapter position 0 at the far end. Together with the list
        // reversal below, the likes read in the bean's order with the count entry last.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        rlAvatar.setLayoutManager(linearLayoutManager);

        // A new PraiseAdapter is created on every bind, so nothing from a recycled row's strip
        // carries over.
        PraiseAdapter praiseAdapter = new PraiseAdapter();
        rlAvatar.setAdapter(praiseAdapter);
        praiseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // position indexes the praise adapter's own reversed and capped list, not
                // bean.dynamicLikes().
                DynamicBeam.LikesBean likesBean = (DynamicBeam.LikesBean) baseQuickAdapter.getData().get(position);
                // Type 0 is a real like and opens that user's home page, with user_type "1" when
                // it is the logged-in user. Any other type, such as the count entry built below,
                // opens the full likes list for this item.
                if (likesBean.getType() == 0){
                    Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                    intent.putExtra("user_id",likesBean.getUserId());
                    intent.putExtra("user_type",likesBean.getUserId().equals(AccountManger.getInstance().getUserId()) ? "1" : "0");
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(mActivity, LikesActivity.class);
                    intent.putExtra("id",bean.dynamicID());
                    intent.putExtra("type",showType);
                    getContext().startActivity(intent);
                }

            }
        });
        // Work on a copy so the bean's own likes list is not modified on every bind
        List<DynamicBeam.LikesBean> likesBeanList;
        // At most five likes are shown. For example, 8 likes keep the first 5 and add one type-1
        // entry whose text is 8 - 5 = 3.
        if (bean.dynamicLikes().size() <= 5){
            likesBeanList = new ArrayList<>(bean.dynamicLikes());
        }else {
            likesBeanList = new ArrayList<>(bean.dynamicLikes().subList(0, 5));
        }

        if (bean.dynamicLikes().size() > 5){
            DynamicBeam.LikesBean likesBean = new DynamicBeam.LikesBean();
            likesBean.setType(1);
            likesBean.setText(bean.dynamicLikes().size() - 5);
            likesBeanList.add(likesBean);
        }

        // Reversed after the count entry is appended, so that entry becomes index 0.
        Collections.reverse(likesBeanList);
        praiseAdapter.addNewData(likesBeanList);
        holder.getView(R.id.img_face).setOnClickListener(v -> {
            // getItemPosition looks the bean up at tap time, so the position stays correct after
            // items above it are inserted or removed.
            showEmoji(bean.dynamicID(),getItemPosition(bean));
        });

        holder.getView(R.id.tvPublish).setOnClickListener(view -> {
            toPublish();
        });

        RecyclerView rv_content = holder.getView(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));

        List<DynamicBeam.CommentRecords> comments = bean.dynamicComments();


        CommentAdapter commentAdapter = new CommentAdapter(showType);
        rv_content.setAdapter(commentAdapter);
        // Only the first three comments are bound. subList is a view over the bean's list, not a
        // copy.
        commentAdapter.addNewData(comments.size()>3?comments.subList(0,3):comments);

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Reports the item's current position and the tapped comment index, which is below
                // 3 because only three comments are bound.
                if (commentClick != null)
                    commentClick.onClick(getItemPosition(bean),position);
            }
        });
    }

    /**
     * getContext() must be an Activity here, or the cast throws.
     */
    private void toPublish() {
        com.ixvera.iamin.base.AppConfig.toPublish((Activity) getContext());
    }

    /**
     * A new dialog is created on every tap and carries the item id and its current adapter
     * position.
     */
    private void showEmoji(String id,int position) {
        EmojiDialog emojiDialog = new EmojiDialog(getContext());
        emojiDialog.setId(id);
        emojiDialog.setClickPosition(position);
        emojiDialog.show();
    }

    /**
     * Optional; while null, taps on comment rows do nothing.
     */
    public CommentClick commentClick;

    public void setCommentClick(CommentClick commentClick) {
        this.commentClick = commentClick;
    }

    /**
     * dynamicPosition is the item's position in this adapter. commentPosition indexes its first
     * three comments.
     */
    public interface CommentClick{
        void onClick(int dynamicPosition,int commentPosition);
    }

    /**
     * Receives touch start and end events from each row's before/after image view.
     */
    public interface OnTouchListener {
        void onTouchStart();
        void onTouchEnd();
    }
}
