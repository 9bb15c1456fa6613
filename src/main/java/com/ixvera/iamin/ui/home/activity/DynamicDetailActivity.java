/*
 * Shows the detail screen for one dynamic. It loads the dynamic through DynamicDetailPresenter
 * using the id and type from the launching intent, and the presenter answers through the
 * DynamicDetailView methods here. A successful detail response fills the author header, text,
 * city, before/after image view, like avatars and the comment list, which then pages further
 * through the presenter. The field data stays null until that first success; the comment-input,
 * header and more handlers return early while it is null. Posting or deleting a comment posts a
 * type-7 MessageEvent carrying clickPosition, and posting also reloads the detail.
 */
package com.ixvera.iamin.ui.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dialog.CommonDialog2;
import com.ixvera.dialog.OperatingHintsDialogConfig;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.dialog.EmojiDialog;
import com.ixvera.iamin.dialog.MoreDynamicPopu;
import com.ixvera.iamin.ui.home.adapter.CommListAdapter;
import com.ixvera.iamin.ui.home.adapter.PraiseAdapter;
import com.ixvera.iamin.ui.home.popu.CommentPopup;
import com.ixvera.iamin.ui.home.presenter.DynamicDetailPresenter;
import com.ixvera.iamin.ui.home.presenter.DynamicDetailView;
import com.ixvera.iamin.utils.CustomShowView;
import com.ixvera.utils.ProgressUtils;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailActivity extends BaseActivity implements DynamicDetailView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;@BindView(R.id.tv_time)
    TextView tv_time;@BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.img_face)
    ImageView img_face;

    @BindView(R.id.dynamic_bg)
    CustomShowView dynamic_bg;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;
    @BindView(R.id.et_input_comment)
    TextView et_input_comment;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    @BindView(R.id.rl_avatar)
    RecyclerView rl_avatar;
    PraiseAdapter adapter;

    private String dynamicId;
    private CommListAdapter commentAdapter;
    private DynamicDetailPresenter detailPresenter;
    /**
     * Comes from the intent extra "clickPosition" (default 0). It is used here only to forward to
     * EmojiDialog and as the object of the type-7 events.
     */
    private int clickPosition;
    /**
     * Comes from the intent extra "type" (default 0). It is sent to the presenter as a string on
     * every detail load.
     */
    private int type ;
    /**
     * Holds the latest detail response with code 1. It is null before the first one and is
     * replaced on each successful reload.
     */
    private DynamicBeam data;
    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        // The extra key is spelled "dyanmic_id", and the launching screen must use exactly this
        // key.
        dynamicId = intent.getStringExtra("dyanmic_id");
        clickPosition= intent.getIntExtra("clickPosition", 0);
        type= intent.getIntExtra("type", 0);
        detailPresenter=new DynamicDetailPresenter(mActivity,this);
        // Requests the detail at once; the result is delivered through getDynamicDetail.
        detailPresenter.getDynamicDetail(dynamicId,type+"");
        tvTitle.setText("详情");

        commentAdapter = new CommListAdapter(mActivity,"");
        rv_content.setAdapter(commentAdapter);

        LinearLayoutManager manager =  new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        rl_avatar.setLayoutManager(manager);
        adapter = new PraiseAdapter();
        rl_avatar.setAdapter(adapter);

        // Overlap the like avatars, except for the last one
        rl_avatar.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With 4 likes, adapter.getData().size()-1 is 3. So positions 0, 1 and 2 get
                // outRect.left of dp2px(-5), and position 3 gets no offset.
                if (parent.getChildAdapterPosition(view)!=adapter.getData().size()-1) {
                    outRect.left = SizeUtils.dp2px(-5);
                }
            }
        });
        // Pull-to-refresh and load-more both request the given page of comments. Results come back
        // through setComment, or through setError.
        rv_content.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                detailPresenter.commentList(dynamicId,page);
            }
            @Override
            public void load(int page) {
                detailPresenter.commentList(dynamicId,page);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DynamicBeam.LikesBean likesBean = (DynamicBeam.LikesBean) adapter.getData().get(position);
                Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                intent.putExtra("user_id", likesBean.getUserId());
                // user_type is "1" when the liker is the current user, compared against
                // AccountManger's getUserId(), and "0" otherwise.
                intent.putExtra("user_type", likesBean.getUserId().equals(AccountManger.getInstance().getUserId()) ? "1" : "0");
                startActivity(intent);
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DynamicBeam.CommentRecords item = commentAdapter.getData().get(position);
                item.getChildren();
                // Only a tap on the row's rl_layout child opens a reply; other child ids fall
                // through.
                switch (view.getId()){
                    case R.id.rl_layout:
                        isReply = true;
                        // Passes the tapped comment's author id, the dynamic's id, the comment
                        // writer as reply user, the comment id, and the writer's nickname as the
                        // popup hint. Reading data.getId() requires that a detail response with
                        // code 1 has already arrived.
                        showCommentPopup(item.getAuthorId(),data.getId(),item.getUserId(),item.getId(),item.getNickName());
                        break;
                    default:break;
                }
            }
        });
        commentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns false, so the long press is not reported as consumed. showDelete decides
                // by itself whether a dialog appears.
                showDelete(position);
                return false;
            }
        });
        et_input_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A top-level comment on the dynamic itself: reply user and comment id are empty
                // strings. Its author is known only once the detail has loaded.
                if (data == null) {
                    return;
                }
                showCommentPopup(data.getIssuerId(),data.getId(),"","","");
            }
        });
        // Opens the emoji picker with the dynamic id and the launcher's clickPosition; this path
        // does not read data.
        img_face.setOnClickListener(v->showEmoji(dynamicId,clickPosition));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                intent .putExtra("user_id",data.getIssuerId());
                // Compares the issuer with the id from getUserInfo(), giving "1" when viewing
                // oneself and "0" otherwise.
                boolean isSelf = data.getIssuerId().equals(AccountManger.getInstance().getUserInfo().getId());
                intent.putExtra("user_type", isSelf?"1":"0");
                startActivity(intent);
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // Passes the issuer, the dynamic id, the back image URL resolved through
                // ImageLoader.getUrl and the dynamicAtMe() flag. The remaining numbers are
                // positional and offset arguments, taken as they stand.
                new MoreDynamicPopu(mActivity,data.getIssuerId(),data.dynamicID(), ImageLoader.getUrl(data.getVersoImgUrl()),-1, data.dynamicAtMe()).showAsDropDown(iv_more, -90, -20, 5);
            }
        });
    }
    // Only the dynamic's issuer or the comment's author may delete a comment
    private void showDelete(int position) {
        // Reads the row before the dialog opens, so confirming acts on the comment that was
        // long-pressed.
        DynamicBeam.CommentRecords item = commentAdapter.getData().get(position);
        String id = AccountManger.getInstance().getUserInfo().getId();
        // Reads data without a null check, so a detail response must already have been applied.
        // For a user with id "5" on a dynamic by "1" and a comment by "2", both tests are true and
        // the method returns without a dialog.
        if (!data.getIssuerId().equals(id)&&!item.getUserId().equals(id)){
            return;
        }
        OperatingHintsDialogConfig operatingHintsDialogConfig = new OperatingHintsDialogConfig();
        operatingHintsDialogConfig.content = new SpannableString("您确定要删除该条评论吗？");
        operatingHintsDialogConfig.textLeft = "取消";
        operatingHintsDialogConfig.textRight = "确认";
        CommonDialog2 commonDialog2 = new CommonDialog2(this, operatingHintsDialogConfig);
        commonDialog2.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void rightOnClick() {
                // The position captured when the dialog opened is handed to the presenter and
                // comes back to deleteComment to remove that row.
                detailPresenter.deleteComment(item.getId(),position);
            }

            @Override
            public void leftOnClick() {
            }
        });
        commonDialog2.show();
    }

    /**
     * Runs on the main thread and reloads the detail on a type-7 event; other types are ignored.
     * This screen posts type 7 itself after commenting or deleting, so each delivered copy leads
     * to one more detail reload here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        switch (event.getType()) {
            case 7:
                detailPresenter.getDynamicDetail(dynamicId,type+"");
                break;
            default:
        }
    }

    /**
     * Shows a CommentPopup with hintText as its hint. On ok, it shows a progress dialog, hides the
     * keyboard and sends the comment. That dialog is closed in putCommentDynamic, whatever the
     * result code.
     */
    private void showCommentPopup(String authorId, String worksId, String replyUserId, String commentId, String hintText){
        CommentPopup commentPopup = new CommentPopup(mActivity, hintText, new CommentPopup.AlertListener() {
            @Override
            public void ok(String text) {
                ProgressUtils.showDialog(mActivity,"");
                KeyboardUtils.hideSoftInput(DynamicDetailActivity.this);
                // The constant "4" and all five ids are handed to the presenter unchanged.
                detailPresenter.putCommentDynamic(authorId,"4",worksId,text,replyUserId,commentId);
            }
        });
        commentPopup.show();
    }
    private boolean isReply = false;
    @Override
    public void getDynamicDetail(MyBaseResponse<DynamicBeam> response) {
        // Only code 1 is applied; any other code leaves data and every view as they were.
        if (response.code==1) {
            data = response.data;
            ImageLoader.loadNetImage(mActivity, response.data.getAvatar(),R.mipmap.ic_defalt_header, imgHeader);
            tv_user_name.setText(response.data.getNickName());
            tv_time.setText(response.data.getTimeDiff());
            List<DynamicBeam.CommentRecords> records = data.getCommentRecords();
            tv_context.setText(data.getTitle());
            tv_address.setText(data.getCity());
            // The comment records embedded in the detail go through the same finishRefresh call as
            // the paged results in setComment.
            rv_content.finishRefresh(records);
            // Gives dynamic_bg the before and after images; the two flags are passed as they
            // stand.
            dynamic_bg.init(data.dynamicBeforeImage(),data.dynamicAfterImage(),true,false);
            Collections.reverse(data.dynamicLikes());
            adapter.addNewData(data.dynamicLikes());
            adapter.addNewData(data.dynamicLikes());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * EmojiDialog receives the dynamic id and the click position before show().
     */
    private void showEmoji(String id, int position) {
        EmojiDialog emojiDialog = new EmojiDialog(this);
        emojiDialog.setId(id);
        emojiDialog.setClickPosition(position);
        emojiDialog.show();
    }

    @Override
    public void putCommentDynamic(MyBaseResponse response) {
        // Shows a confirmation toast on success and the server's msg otherwise. In both cases it
        // then closes the progress dialog, reloads the detail and posts the type-7 event with
        // clickPosition as its object.
        if (response.code == 1) {
            ToastUtils.show(mActivity, "评论成功");
        }else {
            ToastUtils.show(mActivity, response.msg);
        }
        ProgressUtils.dismissDialog();
        detailPresenter.getDynamicDetail(dynamicId,type+"");

        MessageEvent messageEvent = new MessageEvent(7);
        messageEvent.setObject(clickPosition);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void deleteComment(int position) {
        commentAdapter.removeAt(position);
        com.blankj.utilcode.util.ToastUtils.showShort("删除成功");
        MessageEvent messageEvent = new MessageEvent(7);
        messageEvent.setObject(clickPosition);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void setComment(List<DynamicBeam.CommentRecords> list) {
        rv_content.finishRefresh(list);
    }

    @Override
    public void setError() {
        rv_content.addDataError();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dynamic_detail;
    }
}
