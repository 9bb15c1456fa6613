/*
 * Shows the current user's avatar, nickname and a QR code of the app share link, and opens a share
 * dialog. initViewsAndEvents starts two async requests: user/getUser fills the profile and, on
 * success, asks for the share link again with the returned invitation code, while user/appShare is
 * also called at once with the account's cached code. Each successful user/appShare reply stores
 * the link in shareUrl and redraws the QR code, so whichever reply arrives last is shown. The
 * dialog's link options wait until shareUrl is set; the poster option opens SharePhotoActivity.
 */
package com.ixvera.iamin.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.dialog.ShareBean;
import com.ixvera.dialog.ShareDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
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

public class InviteFriendH5Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnt_share)
    TextView bnt_share;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_user_photo)
    RoundedImageView img_user_photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.img_user_qr_code)
    ImageView img_user_qr_code;
    /**
     * Profile from the last successful user/getUser reply.
     */
    private InviteUserInfo data;
    private String invitationCode;
    /**
     * Null until a user/appShare reply succeeds; the first two share options refuse to run while
     * it is null.
     */
    private String shareUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_friend_h5;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("邀请好友");
        getUserInfo();
        // The cached code lets the link and QR code load without waiting for user/getUser.
        invitationCode = AccountManger.getInstance().getUserInfo().getInvitationCode();
        getShareApp(invitationCode);
    }

    public void getUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("user/getUser"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<InviteUserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<InviteUserInfo> data) {
                        // Only code 1 updates the views; other codes and onFail leave the screen
                        // unchanged.
                        if (data.code == 1) {
                            InviteFriendH5Activity.this.data =data.data;
                            ImageLoader.loadNetImage(mActivity, data.data.getAvatar(), R.mipmap.ic_defalt_header, img_user_photo);
                            tv_user_name.setText(data.data.getNickName());
                            // Requests the link again with the server's invitation code, which
                            // overwrites the earlier link if it arrives later.
                            getShareApp(data.data.getInvitationCode());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                });
    }

    public void getShareApp(String invitationCode) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("user/appShare"))
                .addParam("invitationCode", invitationCode)
                .build()
                .getAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        if (data.code == 1) {
                            // The same string is kept for sharing and drawn as the QR code, so
                            // both always show the same link.
                            shareUrl = data.data;
                            Bitmap qrCode = ZXingUtils.createQRCode(shareUrl, 61);
                            img_user_qr_code.setImageBitmap(qrCode);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                });
    }

    @OnClick({R.id.bnt_share, R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bnt_share:
                //                 分享好友
                getSharedPreferences("type", Context.MODE_PRIVATE).getBoolean("type", false);
                // The order of these adds fixes the positions the dialog listener receives: 0, 1
                // and 2.
                ArrayList<ShareBean> list = new ArrayList<>();
                list.add(new ShareBean("微信好友", R.mipmap.ic_wx));
                list.add(new ShareBean("朋友圈", R.mipmap.ic_pengyouquan));
                list.add(new ShareBean("分享海报", R.mipmap.ic_haibao));
                ShareDialog dialog = new ShareDialog(mActivity, list);
                dialog.setListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Positions follow the order of the list above: 0 WeChat friend, 1
                        // Moments, 2 poster. Only the poster goes without the share link.
                        if (position != 2 && shareUrl == null) {
                            toast("正在获取分享链接，请稍后");
                            return;
                        }
                        switch (position) {
                            case 0:
                                // The final argument is the only difference between the friend
                                // and Moments calls.
                                WXHelper.shareInstance().sendWebMessage(mActivity, "我在app", "分享了一个下载链接", "", shareUrl, 0);
                                // The event is posted right after the send call; the result of the
                                // share is not checked here.
                                EventBus.getDefault().post(new ShareEvent());
                                break;
                            case 1:
                                WXHelper.shareInstance().sendWebMessage(mActivity, "我在app", "分享了一个下载链接", "", shareUrl, 1);
                                EventBus.getDefault().post(new ShareEvent());
                                break;
                            case 2:
                                // The poster option needs no link, so it runs even before shareUrl
                                // arrives.
                                mActivity.startActivity(new Intent(mActivity, SharePhotoActivity.class));
                                break;

                        }
                    }
                });
                dialog.show();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
