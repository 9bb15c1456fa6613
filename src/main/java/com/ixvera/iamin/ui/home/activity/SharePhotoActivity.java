/*
 * Shows the signed-in user's avatar and nickname beside a QR code of their share link, and saves
 * that card as an image. The link is fetched with the user's invitation code, and the QR bitmap is
 * drawn only when the reply code is 1. Any other reply, or a failed request, leaves the code image
 * empty. The share button checks the write-storage permission: if it is granted, the card layout
 * is drawn to a bitmap and saved at once. Otherwise both storage permissions are requested, and
 * the save runs from the permission result.
 */
package com.ixvera.iamin.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ViewSaveImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class SharePhotoActivity extends BaseActivity {

    @BindView(R.id.share_phooto_layout)
    RelativeLayout share_phooto_layout;
    @BindView(R.id.img_user_qr_code)
    ImageView img_user_qr_code;
    @BindView(R.id.img_user_photo)
    RoundedImageView img_user_photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    /**
     * The last link returned by the server; it is only set on a successful reply.
     */
    private String shareUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        // Avatar and name come straight from the stored account, and the invitation code then
        // starts the link request.
        UserInfo info = AccountManger.getInstance().getUserInfo();
        //加载头像
        ImageLoader.loadNetImage(mActivity, info.getAvatar(), R.mipmap.ic_defalt_header, img_user_photo);
        //加载名字
        tv_user_name.setText(info.getNickName());
        //加载链接，二维码在链接返回后生成
        getShareApp(info.getInvitationCode());

    }

    /**
     * 获取分享链接
     */
    public void getShareApp(String invitationCode) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("user/appShare"))
                .addParam("invitationCode", invitationCode)
                .build()
                .getAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        if (data.code == 1) {
                            shareUrl = data.data;
                            // The link text itself is encoded, and 61 is passed to the QR helper
                            // as given.
                            Bitmap image = ZXingUtils.createQRCode(shareUrl, 61);
                            img_user_qr_code.setImageBitmap(image);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @OnClick({R.id.img_close, R.id.bnt_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.bnt_share:
                // The card layout, not the whole screen, is what gets saved.
                verifyStoragePermissions(mActivity,share_phooto_layout);
                break;

        }

    }

    /* 相册读写权限 */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write storage are asked for together, but only the write permission is checked
     * before asking. The request code 1 declared above is what onRequestPermissionsResult matches.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * 检测存储器读写权限
     */
    public static void verifyStoragePermissions(Activity activity, RelativeLayout relativeLayout) {
        // Any exception from the permission check or the save is printed and told as a failed save.
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // If the permission is granted, the card is saved now. Otherwise the request call
            // returns immediately and the save waits for the permission result.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }else {
                ViewSaveImageUtils.saveScreenShot(activity,ViewSaveImageUtils.loadBitmapFromView(relativeLayout));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, "保存失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request's code triggers the save; other codes are passed to the superclass
        // alone.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            ViewSaveImageUtils.saveScreenShot(mActivity,ViewSaveImageUtils.loadBitmapFromView(share_phooto_layout));
        }
    }
}
