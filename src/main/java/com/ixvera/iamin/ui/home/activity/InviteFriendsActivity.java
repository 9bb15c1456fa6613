/*
 * Shows the user's avatar, name and invite code, and lets them copy the code or share a download
 * link. Setup starts a chain of two asynchronous requests. The profile response fills the views
 * and is kept in data, and only then is the code sent to fetch the link kept in shareUrl. Each
 * click action checks that the field it reads has arrived and shows a wait message otherwise. A
 * failed request leaves its field null, so the matching button keeps showing the wait message.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.CommonUtil;
import com.ixvera.dialog.ShareBean;
import com.ixvera.dialog.ShareDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.InviteUserInfo;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.utils.WXHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @Function: 邀请好友
 */

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.bnt_invite_app)
    TextView bnt_invite_app;
    @BindView(R.id.bnt_invite_friend)
    TextView bnt_invite_friend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.img_user_photo)
    RoundedImageView img_user_photo;

    /**
     * Profile from user/getUser. It is null until that request succeeds with code 1, and the copy
     * button checks it.
     */
    private InviteUserInfo data ;
    /**
     * Link from user/appShare. It stays null until the second request succeeds, and the share
     * button checks it.
     */
    private String shareUrl ;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("邀请好友");
        // Starts the request chain. The share link request is sent from inside this request's
        // success callback.
        getUserInfo();

    }
    public void getUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("user/getUser"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<InviteUserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<InviteUserInfo> data) {
                        // Only code 1 counts as success. Any other code leaves data null and skips
                        // the share link request, so shareUrl stays null too.
                        if (data.code == 1) {
                            // Qualified with the outer class because the callback parameter named
                            // data shadows the field.
                            InviteFriendsActivity.this.data = data.data ;
                            //头像
                            ImageLoader.loadNetImage(mActivity, data.data.getAvatar(), R.mipmap.ic_defalt_header, img_user_photo);
                            tv_user_name.setText(data.data.getNickName());
                            tv_invite_code.setText("邀请码："+data.data.getInvitationCode());
                            // Chained here because the share endpoint needs the invitation code,
                            // which only exists after this response.
                            getShareApp(data.data.getInvitationCode());
                        }
                    }

                    // Failures are ignored, so the buttons keep asking the user to wait.
                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }
    public void getShareApp(String invitationCode) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("user/appShare"))
                .addParam("invitationCode",invitationCode)
                .build()
                .getAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        if (data.code == 1) {
                            // The response body itself is the link string and is stored as is.
                            shareUrl = data.data ;
                        }
                    }
                    @Override
                    public void onFail(int code, String error) {
                    }
                });
    }
    /**
     * One handler serves all four views and dispatches on view id.
     */
    @OnClick({R.id.img_back,R.id.bnt_invite_app,R.id.bnt_invite_friend,R.id.bnt_copy_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnt_copy_code:
                if (data == null) {
                    toast("正在获取邀请码，请稍后");
                    break;
                }
                // The code is wrapped in ## markers before it goes to the clipboard. For example,
                // code AB12 is copied as ##AB12##.
                CommonUtil.copy(this,"##"+data.getInvitationCode()+"##");
                toast("已复制到剪切板");
               break;
            case R.id.img_back:
                finish();
                break;
            case R.id.bnt_invite_app:
                if (shareUrl == null) {
                    toast("正在获取分享链接，请稍后");
                    break;
                }
                // The labels in this list are also the keys the item listener switches on.
                ArrayList<ShareBean> list = new ArrayList<>();
                list.add(new ShareBean("微信好友", R.mipmap.ic_wx));
                list.add(new ShareBean("朋友圈", R.mipmap.ic_pengyouquan));
                ShareDialog dialog = new ShareDialog(mActivity, list);
                dialog.setListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // This dispatches on the label text, so these cases must match the names
                        // added to list above exactly.
                        switch (list.get(position).getShareName()) {
                            case "微信好友":
                                // Both targets get the same title, description and link. The last
                                // argument picks the target: 0 for this entry and 1 for the other.
                                WXHelper.shareInstance().sendWebMessage(mActivity, "我在app", "分享了一个下载链接", "", shareUrl, 0);
                                // The ShareEvent is posted as soon as the send call returns,
                                // without waiting on any result from the share itself.
                                EventBus.getDefault().post(new ShareEvent());
                                break;
                            case "朋友圈":
                                WXHelper.shareInstance().sendWebMessage(mActivity, "我在app", "分享了一个下载链接", "", shareUrl, 1);
                                EventBus.getDefault().post(new ShareEvent());
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.bnt_invite_friend:
                // Opens InviteFriendH5Activity with no extras.
                openActivity(InviteFriendH5Activity.class);
                break;
        }
    }


}
