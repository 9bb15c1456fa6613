/*
 * Camera sheet that takes a front-camera selfie for one emoji and submits it through
 * EmojiPresenter. Camera permission is asked when the view is built, and again on a shutter press
 * if it was refused. A snapshot is written to the AppConfig.PICTURE_EMOJI file and previewed, and
 * the controls switch to retake and use. Use sends that file with the emoji id; on success,
 * setPraiseSuccess posts an event with code 7 carrying the position and the bean with its new
 * selfie. Closing reopens EmojiDialog or EmojiMoreDialog according to type, and dismissal closes
 * the camera.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.AppConfig;
import com.ixvera.iamin.bean.EmojiBean;
import com.ixvera.iamin.databinding.DialogEmojiAddBinding;
import com.ixvera.iamin.intercept.IEmojiView;
import com.ixvera.iamin.presenter.EmojiPresenter;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;

import org.greenrobot.eventbus.EventBus;

public class EmojiAddDialog extends BaseCommonBottomDialog<DialogEmojiAddBinding> implements IEmojiView {
    /**
     * id and position are handed back to the reopened parent sheet and used in the posted event.
     * type picks the parent: 1 reopens EmojiDialog, and any other value reopens EmojiMoreDialog.
     */
    public EmojiAddDialog(Context context, String id, int position, EmojiBean emojiBean, int type) {
        super(context);
        this.position = position;
        this.emojiBean = emojiBean;
        this.id = id;
        this.type = type;
    }

    public int type;

    int position;
    EmojiBean emojiBean;
    String id;

    @Override
    protected void initView() {
        // A drag whose dValue exceeds 200 dismisses the sheet. onDown returns true so that the
        // move events keep arriving.
        TouchUtils.setOnTouchListener(binding.scrollView, new TouchUtils.OnTouchUtilsListener() {

            @Override
            public boolean onDown(View view, int x, int y, MotionEvent motionEvent) {
                return true;
            }

            @Override
            public boolean onMove(View view, int moveX, int moveY, int lastMoveX, int lastMoveY, int totalMoveX, int totalMoveY,
                                  int dValue, MotionEvent event) {
                if (dValue > 200) {
                    dismiss();
                }
                return true;
            }

            @Override
            public boolean onStop(View view, int x, int y, int lastX, int lastY, int totalGoX, int totalGoY, int dValue,
                                  MotionEvent motionEvent) {//结束滑动
                return false;
            }
        });
        setCancelable(true);
        this.presenter = new EmojiPresenter();
        this.presenter.setBaseView(this);
        this.presenter.setContext((Activity) context);
        binding.cameraView.setUseDeviceOrientation(false);
        binding.cameraView.setFacing(Facing.FRONT);

        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // The old file is deleted and recreated before each write, because the write below
                // appends; without this, a retake would add its bytes after the previous photo.
                FileUtils.createFileByDeleteOldFile(AppConfig.PICTURE_EMOJI);

                binding.rivPhoto.setVisibility(View.VISIBLE);
                FileIOUtils.writeFileFromBytesByChannel(AppConfig.PICTURE_EMOJI, result.getData(), true);
                ImageLoader.loadLocalImage(getContext(), AppConfig.PICTURE_EMOJI, binding.rivPhoto);

                // Hides the hint, the shutter and binding.view, and shows retake and use, until
                // tvRestart switches back.
                changeCameraState(false);


            }

        });
        if (emojiBean != null) {
            ImageLoader.loadNetImage(getContext(), emojiBean.getPhizImg(), binding.emojiLogo);


        }


        // The camera opens only from the permission callback. isPer keeps the result, so a shutter
        // press without permission asks again instead of taking a picture.
        checkPermission();

        binding.tvRestart.setOnClickListener(v -> {
            binding.rivPhoto.setVisibility(View.GONE);
            changeCameraState(true);
        });

        binding.camera.setOnClickListener(v -> {
            if (isPer) {
                binding.cameraView.takePictureSnapshot();
            } else {
                checkPermission();
            }
        });
        binding.ivClose.setOnClickListener(v -> {
            // Closing reopens the dialog that launched this one, with the same click position.
            if (type == 1) {
                EmojiDialog dialog = new EmojiDialog(context);
                dialog.setClickPosition(position);
                dialog.setId(id);
                dialog.show();
            } else {
                EmojiMoreDialog dialog = new EmojiMoreDialog(context);
                dialog.setId(id);
                dialog.setPosition(position);
                dialog.show();
            }
            dismiss();
        });
        // The camera is closed on every kind of dismissal (swipe, close, or after a successful
        // submit), so it does not stay open behind a closed sheet. binding is checked first.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (binding != null) binding.cameraView.close();
            }
        });
        // Sends the saved file path with this emoji's id; the server's answer comes back in
        // setPraiseSuccess.
        binding.tvUser.setOnClickListener(v -> presenter.addEmoji(id, emojiBean.getPhizId(), AppConfig.PICTURE_EMOJI));
    }


    public boolean isPer;

    private void checkPermission() {
        PermissionUtil.getInstance().requestPermission((Activity) context, new PermissionUtil.IPermissionsCallBck() {
            @Override
            public void permissionsCallback(boolean isGranted) {
                isPer = isGranted;
                if (isGranted) {
                    binding.cameraView.open();
                }
            }
        }, PermissionUtil.camera);
    }


    EmojiPresenter presenter;

    /**
     * true shows the capture controls (hint, shutter, binding.view); false hides them and shows
     * retake and use.
     */
    private void changeCameraState(boolean isCapture) {
        binding.tvAlarm.setVisibility(isCapture ? View.VISIBLE : View.GONE);
        binding.camera.setVisibility(isCapture ? View.VISIBLE : View.GONE);
        binding.tvRestart.setVisibility(!isCapture ? View.VISIBLE : View.GONE);
        binding.tvUser.setVisibility(!isCapture ? View.VISIBLE : View.GONE);
        binding.view.setVisibility(!isCapture ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_emoji_add;
    }

    @Override
    public void setPraiseSuccess(String data) {
        // The returned string is stored as the bean's selfie before posting, so receivers get the
        // updated bean as data and the position as the event object.
        MessageEvent messageEvent = new MessageEvent<>(7);
        messageEvent.setObject(position);
        emojiBean.setSelfie(data);
        messageEvent.setData(this.emojiBean);
        EventBus.getDefault().post(messageEvent);
        dismiss();
    }

    @Override
    public void release() {

    }
}
