/*
 * Scans QR codes with the camera, or decodes one from a gallery image, and opens a details screen
 * for the user id carried in a web link. Camera scanning starts in onStart once the camera
 * permission is held, or otherwise after the permission result comes back, and stops in onStop.
 * Camera frames and a picked image both end in the same scan delegate. It accepts only text that
 * matches isHttpUrl and has a userId query parameter. Anything else shows a toast and restarts
 * spotting, so scanning goes on until a usable code is read or the user leaves.
 */
package com.ixvera.iamin.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dialog.BottomListBean;
import com.ixvera.dialog.CommonBottomListDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Function: 二维码
 */

public class QrCoderActivity extends BaseActivity {

    @BindView(R.id.zbarview)
    ZBarView zbarview;
    @BindView(R.id.img_more)
    ImageView iv_more;
    @BindView(R.id.img_back)
    ImageView img_back;


    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_qr_coder;
    }

    @Override
    protected void initViewsAndEvents() {
        // The more button opens a menu whose only entry picks a photo to decode.
        iv_more.setVisibility(View.VISIBLE);
        zbarview.setDelegate(new QRCodeView.Delegate() {

            @Override
            public void onScanQRCodeSuccess(String result) {

                // A matching link that ends in ?userId=42 sends 42 to the details screen. The same
                // link without userId, or text that fails the pattern, is rejected.
                if (isHttpUrl(result)) {
                    Uri uri = Uri.parse(result);
                    String id = uri.getQueryParameter("userId");
                    if (!TextUtils.isEmpty(id)) {
                        // Vibrates as feedback, then opens the details screen and closes this one
                        // so scanning does not continue behind it.
                        vibrate();
                        Intent intent = new Intent(mActivity, SweepCodeDetailsActivity.class);
                        intent.putExtra("user_id", id);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.show(mActivity, "无法识别该二维码");
                        // Spotting is restarted so the camera keeps looking for another code.
                        zbarview.startSpot();
                    }
                } else {
                    ToastUtils.show(mActivity, "无法识别该二维码");
                    zbarview.startSpot();
                }
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                // The dark-light hint is appended to the tip text at most once and cut off again
                // when light returns. For example, tip T becomes T plus the hint when dark, and
                // back to T afterwards.
                String tipText = zbarview.getScanBoxView().getTipText();
                String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
                if (isDark) {
                    if (!tipText.contains(ambientBrightnessTip)) {
                        zbarview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
                    }
                } else {
                    if (tipText.contains(ambientBrightnessTip)) {
                        // Keeps only the text before the hint.
                        tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                        zbarview.getScanBoxView().setTipText(tipText);
                    }
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                // Only a toast is shown, and nothing tries to open the camera again.
                toast("错误");
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonBottomListDialog bottomListDialog = new CommonBottomListDialog(mActivity, showBottom());
                bottomListDialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        getPhotoQR();
                    }
                });
                bottomListDialog.show();
            }
        });
        img_back.setOnClickListener(v -> finish());
    }

    /**
     * Matches the whole trimmed string against a loose web address pattern. The pattern allows an
     * optional http or https scheme, a host with a dot, and an optional path without spaces,
     * commas, semicolons or CJK characters. A null argument throws from trim.
     */
    public static boolean isHttpUrl(String urls) {
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))" + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式
        Pattern pat = Pattern.compile(regex.trim());//比对
        Matcher mat = pat.matcher(urls.trim());
        return mat.matches();//判断是否匹配
    }

    /**
     * Opens the image picker for a single photo, with the camera entry shown and compression on.
     * 110 is the request code that onActivityResult checks.
     */
    public void getPhotoQR() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 4:3 1:1(可自定义)
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)  true or false
                .scaleEnabled(true)//是否可缩放裁剪框
                .rotateEnabled(true) //裁剪是否可旋转图片 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .isCamera(true) // 是否显示相机按钮
                .forResult(110);//结果回调
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a completed pick with request code 110, so a cancel does nothing.
        if (requestCode == 110 && resultCode == RESULT_OK) {

            try {
                // Selection is single, so the first item is the picked image.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                // Decodes the compressed copy when one was made, otherwise the original file. The
                // bitmap then goes to the same scan delegate as a camera frame.
                Bitmap bitmap = BitmapFactory.decodeFile(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
                zbarview.decodeQRCode(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Looks up the path with no selection filter.
     */
    private String getImagePath2(Uri externalContentUri) {
        return getImagePath(externalContentUri, null);
    }

    /**
     * Resolves a content Uri to a file path through the DATA column. It returns null when the
     * query gives no cursor, no rows or no DATA column.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                //用来获取图片的真实路径
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * The list has a single entry, so the dialog's item listener treats any position as picking a
     * photo.
     */
    public ArrayList<BottomListBean> showBottom() {
        ArrayList<BottomListBean> list = new ArrayList<>();
        BottomListBean bottomListBean = new BottomListBean();
        bottomListBean.setName("从手机相册选择");
        list.add(bottomListBean);

        return list;
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without camera permission, the request below runs instead, and scanning starts from
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            zbarview.startCamera();
            zbarview.startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
            zbarview.startSpotAndShowRect();
            // Limits decoding to the scan box area.
            zbarview.getScanBoxView().setOnlyDecodeScanBoxArea(true);
        } else {
            // Request code 100 ties this request to the handler below.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    @Override
    protected void onStop() {
        // Releasing the camera here pairs with onStart, which starts it again each time the screen
        // comes back into view.
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the scan view's resources before the activity is torn down.
        zbarview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 must match the request code used in onStart.
        // An interrupted request comes back with no results and changes nothing.
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                zbarview.startCamera();
                // Shows the scan rect and starts spotting, as onStart does when permission is
                // already held.
                zbarview.showScanRect();
                zbarview.startSpot();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // A denial asks again straight away with the same code, unless the user chose
                // not to be asked again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            }
        }
    }


}
