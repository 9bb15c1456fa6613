/*
 * Shows a popup with a dynamic's comments and an input box for posting new top-level comments or
 * replies. The constructor asks DynamicDetailPresenter for the dynamic's detail and wires the
 * list, whose refresh and load both fetch comment pages. The presenter answers through the
 * DynamicDetailView callbacks below, which fill the list, store the detail in data, or react to a
 * posted or deleted comment. commentType and replyTo together hold the reply state: tapping a
 * row's rl_layout sets both, and only a successful post resets commentType to "1". Each successful
 * post or delete posts a MessageEvent with code 7 carrying mPosition, so the opener can update
 * that item.
 */
package com.ixvera.iamin.ui.home.popu;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dialog.CommonDialog2;
import com.ixvera.dialog.OperatingHintsDialogConfig;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BasePopup;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.ui.home.adapter.CommListAdapter;
import com.ixvera.iamin.ui.home.presenter.DynamicDetailPresenter;
import com.ixvera.iamin.ui.home.presenter.DynamicDetailView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentListPopu extends BasePopup implements DynamicDetailView {
    @BindView(R.id.rv_content)
    CustomRecyclerView rv_content;
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private String dynamicId;
    /**
     * Position given by the opener; it is never used to index this popup's list, only sent in the
     * MessageEvent after a post or delete.
     */
    private int mPosition;
    private DynamicDetailPresenter detailPresenter;
    private CommListAdapter commentAdapter;
    /**
     * Dynamic detail; null until getDynamicDetail arrives. Top-level sends and the issuer check in
     * showDelete depend on it.
     */
    private DynamicBeam data;
    private String commentType = "1"; // "1是1级评论，2是2级评论",
    /**
     * The comment being replied to. It is read only while commentType is "2".
     */
    private DynamicBeam.CommentRecords replyTo;

    public CommentListPopu(Activity activity, String dynamicId, int position) {
        // The @BindView fields must already be set once super returns, because the rest of the
        // constructor uses them directly.
        super(activity, 1);
        this.dynamicId = dynamicId;
        this.mPosition = position;
        detailPresenter = new DynamicDetailPresenter(mActivity, this);
        // The detail request is asynchronous, so data can still be null when the user first taps
        // send or long-presses a row.
        detailPresenter.getDynamicDetail(dynamicId, "2");
        commentAdapter = new CommListAdapter(mActivity, "");
        rv_content.setAdapter(commentAdapter);
        // Refresh and load both request the page number the list passes in, so the page count is
        // kept by rv_content, not here.
        rv_content.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                detailPresenter.commentList(dynamicId, page);
            }

            @Override
            public void load(int page) {
                detailPresenter.commentList(dynamicId, page);
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The record is fetched before the id check, so any child click registered by
                // CommListAdapter looks it up, but only rl_layout changes state.
                DynamicBeam.CommentRecords commentRecords = commentAdapter.getData().get(position);
                if (view.getId() == R.id. rl_layout) {
                    // For example, tapping a row whose nickname is X sets the hint to 回复 X, and
                    // every send goes to that comment until a post succeeds.
                    commentType= "2";
                    replyTo = commentRecords;
                    edit_comment.setHint("回复 "+commentRecords.getNickName());
                    KeyboardUtils.showSoftInput(edit_comment);
                }
            }
        });
        commentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showDelete(position);
                return false;
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so text made only of spaces counts as empty and nothing is
                // sent.
                KeyboardUtils.hideSoftInput(edit_comment);
                String content = edit_comment.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                if (commentType.equals("2")){ // 二级评论
                    // replyTo is non-null here because commentType becomes "2" only in the row
                    // click that also sets it; the reply carries the target's author, user and
                    // comment ids.
                    DynamicBeam.CommentRecords comment = replyTo;
                    detailPresenter.putCommentDynamic(comment.getAuthorId(),"4",dynamicId,content
                            ,comment.getUserId(),comment.getId()); // 评论
                }else if (data == null){ // 详情未到
                    ToastUtils.showShort("正在加载，请稍后");
                }else
               detailPresenter.putCommentDynamic(data.getIssuerId(),"4",dynamicId,content,"",""); // 评论
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only the dynamic's issuer or the comment's own writer gets the delete dialog; for anyone
     * else the long press does nothing (before the detail has come, only the writer). The row
     * index goes to the presenter so the success callback removes that same row.
     */
    private void showDelete(int position) {
        DynamicBeam.CommentRecords commentRecords = commentAdapter.getData().get(position);
        String id = AccountManger.getInstance().getUserInfo().getId();
        // Example: viewer u1, issuer u2, writer u3 makes both sides true and returns; if the
        // writer were u1 the right side is false and the dialog opens.
        if ((data == null || !data.getIssuerId().equals(id))&& !commentRecords.getUserId().equals(id))return;
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.content = new SpannableString("您确定要删除该条评论吗？");
        config.textLeft = "取消";
        config.textRight = "确认";
        CommonDialog2 commonDialog2 = new CommonDialog2(mActivity, config);
        commonDialog2.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void leftOnClick() {

            }

            @Override
            public void rightOnClick() {
                // position is captured when the dialog opens; the presenter hands it back to
                // deleteComment, which removes that same row.
                detailPresenter.deleteComment(commentRecords.getId(),position);
            }
        });
        commonDialog2.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_list_popu;
    }

    @Override
    public void getDynamicDetail(MyBaseResponse<DynamicBeam> data) {
        // Only the payload is kept; the issuer id is read from it later when sending or checking
        // delete rights.
        this.data = data.data;
    }

    @Override
    public void putCommentDynamic(MyBaseResponse data) {
        // Reset happens only after success, so a failed send keeps the reply target and the typed
        // text.
        edit_comment.setText("");
        commentType = "1";
        edit_comment.setHint("请输入评论"); // 设置提示
        KeyboardUtils.hideSoftInput(edit_comment);
        // The list is reset to page 1 and reloaded so the new comment appears; the event then lets
        // the opener refresh item mPosition.
        rv_content.initRefresh(1);
        detailPresenter.commentList(dynamicId, 1);
        // 发送更改的通知
        MessageEvent<Integer> messageEvent = new MessageEvent<>(7);
        messageEvent.setObject(mPosition);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void deleteComment(int position) { // 删除评论
        // The parameter is the adapter row returned by the presenter. this.mPosition below is the
        // opener's position sent with the event.
        commentAdapter.removeAt(position);
        ToastUtils.showShort("删除成功");
        // The same code 7 event as after a post, so the opener updates item mPosition for both
        // kinds of change; the list itself is not reloaded here.
        MessageEvent<Integer> messageEvent = new MessageEvent<>(7);
        messageEvent.setObject(this.mPosition);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void setComment(List<DynamicBeam.CommentRecords> record) {
        // Results of both refresh and load arrive here; the records are handed to the list widget
        // without any page number.
        rv_content.finishRefresh(record);
    }

    @Override
    public void setError() {
        // Errors reported by the presenter show only through the list widget; reply state and
        // typed text are left as they are.
        rv_content.addDataError();
    }
}
