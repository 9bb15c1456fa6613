/*
 * Shows four notification switches and keeps them in step with the server through
 * MessagePresenter. On start it shows a progress dialog and asks for the current flags. The
 * getMessageOpenType callback caches the returned UserInfo, sets each switch icon and closes the
 * dialog. A tap sends putMessageOpen with a switch code and the flipped flag, and a code 1 reply
 * triggers the same reload. Icons are therefore set only from the server's answer, never directly
 * by the tap.
 */
package com.ixvera.iamin.ui.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.setting.presenter.MessagePresenter;
import com.ixvera.iamin.ui.setting.presenter.MessageView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.utils.ProgressUtils;

public class MessageRemindingActivity extends BaseActivity implements MessageView {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_reminding;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnt_comment)
    ImageView bnt_comment;
    @BindView(R.id.bnt_push)
    ImageView bnt_push;
    @BindView(R.id.bnt_friend)
    ImageView bnt_friend;
    @BindView(R.id.bnt_publish)
    ImageView bnt_publish;

    private MessagePresenter messagePresenter;
    /**
     * Null until the first getMessageOpenType reply with code 1. The switch taps read it, so they
     * do nothing before that load.
     */
    private UserInfo data;

    @Override
    protected void initViewsAndEvents() {

        tvTitle.setText("消息提醒");
        messagePresenter = new MessagePresenter(mActivity, this);
        ProgressUtils.showDialog(mActivity, "");
        // The dialog shown just before this call is closed by getMessageOpenType, whatever code
        // comes back.
        messagePresenter.getMessageOpenType();
    }

    @OnClick({R.id.bnt_comment, R.id.bnt_push, R.id.bnt_friend, R.id.img_back,R.id.bnt_publish})
    public void onViewClicked(View view) {
        // img_back is exempt from the guard, so the screen can still be closed before the flags
        // have loaded.
        if (data == null && view.getId() != R.id.img_back) return;
        switch (view.getId()) {
            case R.id.bnt_comment:
                // Each switch sends its own code (bnt_comment "1", bnt_push "2", bnt_friend "3",
                // bnt_publish "6") and the opposite of its cached flag. A flag of 0 sends "1"; any
                // other value sends "0".
                messagePresenter.putMessageOpen("1", data.getCommentFlag() == 0 ? "1" : "0");
                break;
            case R.id.bnt_push:
                messagePresenter.putMessageOpen("2", data.getPushFlag() == 0 ? "1" : "0");
                // The local push service is switched from the cached flag at tap time, before the
                // server replies. With pushFlag 0, push is resumed and "1" is sent; with pushFlag
                // 1, push is stopped and "0" is sent.
                if (data.getPushFlag() == 0) {
                    JPushInterface.resumePush(this);
                } else {
                    JPushInterface.stopPush(this);
                }
                break;
            case R.id.bnt_friend:
                messagePresenter.putMessageOpen("3", data.getInviteFlag() == 0 ? "1" : "0");
                break;
            case R.id.bnt_publish:
                messagePresenter.putMessageOpen("6", data.getFriendMessageFlag() == 0 ? "1" : "0");
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void putMessageOpen(BaseResponse data) {
        // Only a code 1 reply reloads the flags. Any other code leaves the cached flags and the
        // icons as they were, so the switch looks unchanged.
        if (data.code == 1) {
            ProgressUtils.showDialog(mActivity, "");
            messagePresenter.getMessageOpenType();
        }
    }

    @Override
    public void getMessageOpenType(MyBaseResponse<UserInfo> data) {
        if (data.code == 1) {
            this.data = data.data;
            // For all four switches, a flag of 0 shows the off icon and any other value shows the
            // on icon.
            if (this.data.getCommentFlag() == 0) {
                bnt_comment.setImageResource(R.mipmap.icon_open_no);
            } else {
                bnt_comment.setImageResource(R.mipmap.icon_open_ok);
            }

            if (this.data.getPushFlag() == 0) {
                bnt_push.setImageResource(R.mipmap.icon_open_no);
            } else {
                bnt_push.setImageResource(R.mipmap.icon_open_ok);
            }

            if (this.data.getInviteFlag() == 0) {
                bnt_friend.setImageResource(R.mipmap.icon_open_no);
            } else {
                bnt_friend.setImageResource(R.mipmap.icon_open_ok);
            }

            if (this.data.getFriendMessageFlag() == 0) {
                bnt_publish.setImageResource(R.mipmap.icon_open_no);
            } else {
                bnt_publish.setImageResource(R.mipmap.icon_open_ok);
            }
        }
        // Runs for every reply, so the dialog opened by initViewsAndEvents or putMessageOpen
        // closes even when the load returns a code other than 1.
        ProgressUtils.dismissDialog();
    }
}
