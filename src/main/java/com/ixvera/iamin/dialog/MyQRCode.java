/*
 * Popup that shows the signed-in user's avatar, nickname and an invite QR code, and lets the user
 * save or share a snapshot of the card. The constructor fills in the avatar and name, then
 * requests "user/appShare" with the invitation code; when the response has code 1, the returned
 * url is encoded at size 200 with a logo and set on img_qr_code. Save and invite both snapshot
 * view_lin: save writes the snapshot through ViewSaveImageUtils, while invite posts it as
 * MessageEvent code 5 and closes the popup.
 */
package com.ixvera.iamin.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BasePopup;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.ui.home.bean.InviteUserInfo;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ScreenShotsUtils;
import com.ixvera.utils.ViewSaveImageUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：邀请码弹框
 */

public class MyQRCode extends BasePopup {
    @BindView(R.id.img_qr_code)
    ImageView img_qr_code;
    @BindView(R.id.img_user_photo)
    RoundedImageView img_user_photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.layout_view)
    RelativeLayout layout_view;
    @BindView(R.id.view_lin)
    LinearLayout view_lin;
    private InviteUserInfo data;
    /**
     * Last generated QR bitmap; it stays null until a request succeeds with code 1 and encoding
     * works.
     */
    private Bitmap qrCode;
    //动态权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Url returned by "user/appShare"; it is the content encoded into the QR code.
     */
    private String shareUrl;

    @OnClick({R.id.img_close, R.id.bnt_save, R.id.bnt_invite, R.id.layout_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_item:
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.bnt_save:
                // 保存手机
                Bitmap snapshot = ScreenShotsUtils.getViewSnapshot(view_lin);
                ViewSaveImageUtils.saveScreenShot(mActivity, snapshot);
                break;
            case R.id.bnt_invite:
                //选择分享
                Bitmap shareSnapshot = ScreenShotsUtils.getViewSnapshot(view_lin);
                MessageEvent<Bitmap> messageEvent = new MessageEvent<>(5);
                messageEvent.setObject(shareSnapshot);
                EventBus.getDefault().post(messageEvent);
                dismiss();
                break;
        }

    }


    public MyQRCode(Activity activity) {
        super(activity, 0);
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        ImageLoader.loadNetImage(mActivity, userInfo.getAvatar(), R.mipmap.ic_defalt_header, img_user_photo);
        tv_user_name.setText(userInfo.getNickName());
        //根据invitationCode生成url
        getShareApp(userInfo.getInvitationCode());
        Log.e("用户id", userInfo.getId());
    }

    //根据邀请码生成二维码
    public void getShareApp(String inviteCode) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("user/appShare"))
                .addParam("invitationCode", inviteCode)
                .build()
                .getAsync(new ICallback<MyBaseResponse<String>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        if (data.code == 1) {
                            shareUrl = data.data;
                            try {
                                // If encoding throws WriterException, qrCode keeps its previous
                                // value, which is null on the first call, and that value is still
                                // set on the image.
                                qrCode = ZXingUtils.createQRCodeLogo(shareUrl, 200, ImageUtils.getBitmap(R.mipmap.ic_logo3));
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                            img_qr_code.setImageBitmap(qrCode);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_qr_code_popu;
    }

}
