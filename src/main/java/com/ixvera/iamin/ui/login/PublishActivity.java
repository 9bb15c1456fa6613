/*
 * Runs a timed two-camera capture for a post: a countdown starts from the presenter's data, and
 * pressing start takes ten rear-camera snapshots and then ten front-camera ones, each saved as its
 * own file. Each camera callback saves the frame and takes the next snapshot, so capture runs as a
 * chain of callbacks. When the front camera is reached, a blur overlay and a 3-second countdown
 * run, and a handler then resumes the chain one second later. After the tenth front frame the
 * confirm screen opens with the same type. The remaining countdown is saved to shared preferences
 * on each tick so a restarted session (type 2) can resume it.
 */
package com.ixvera.iamin.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvera.Base.BaseBindingActivity;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.AppConfig;
import com.ixvera.iamin.bean.PublishBean;
import com.ixvera.iamin.databinding.ActivityPublishBinding;
import com.ixvera.iamin.intercept.IPublishView;
import com.ixvera.iamin.presenter.PublishPresenter;
import com.ixvera.utils.BigDecimalUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

/**
 * 发布页面
 */
public class PublishActivity extends BaseBindingActivity<PublishPresenter, ActivityPublishBinding> implements IPublishView {
    /**
     * True when opened with type 2; setData then resumes the stored countdown instead of reading
     * seconds from the bean.
     */
    private boolean isRestart;
    private boolean isFlash; //闪光灯
    /**
     * 1-based count of frames saved for the current camera; it is checked against 10 before being
     * incremented, so each camera saves exactly ten frames.
     */
    private int num = 1;
    /**
     * False while the rear camera is capturing and true once capture has switched to the front
     * camera; it picks the save directory.
     */
    private boolean isPre;
    private int  type;
    int zoom = 1;

    @Override
    public PublishPresenter setPresenter() {
        return new PublishPresenter();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void onInitView() {
        type = getIntent().getIntExtra("type", 1);
        isRestart = type == 2;
        mBinding.surface.setLifecycleOwner(this);
        mBinding.surface.setUseDeviceOrientation(false);
        mBinding.surface.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // Names each frame by the current time in milliseconds, so files sort in capture
                // order and a new frame does not overwrite an earlier one.
                String path = TimeUtils.getNowMills() + ".tmp";
                if (isPre) {
                    //前置摄像头,开始计算
                    //保存文件
                    path = AppConfig.GIF_CRASH_BEFORE + "/" + path;
                    FileUtils.createFileByDeleteOldFile(path);
                    FileIOUtils.writeFileFromBytesByChannel(path, result.getData(), true);
                    // The tenth front frame ends capture: for example, with num at 10 the file is
                    // saved, PublishSureActivity opens and no further snapshot is requested.
                    if (num == 10) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        openActivity(PublishSureActivity.class, bundle);
                        finish();
                        return;
                    }
                    num++;
                    mBinding.surface.takePictureSnapshot();
                } else {
                    path = AppConfig.GIF_CRASH_AFTER + "/" + path;
                    FileUtils.createFileByDeleteOldFile(path);
                    FileIOUtils.writeFileFromBytesByChannel(path, result.getData(), true);
                    //切换前置摄像头
                    if (num == 10) {
                        isPre = true;
                        num = 1;
                        mBinding.blur.setVisibility(View.VISIBLE);
                        mBinding.surface.setFacing(Facing.FRONT);
                        // Sets the first digit by hand so "3" shows before the timer's first tick.
                        mBinding.tvContent.setText("3");
                        mBinding.ivFlash.setVisibility(View.GONE);
                        mBinding.tvFocalLength.setVisibility(View.GONE);
                        showDownTime2(3000);
                        return;
                    }
                    num++;
                    mBinding.surface.takePictureSnapshot();
                }
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
            }
        });
        mPresenter.getPublicInfo();
    }

    CountDownTimer timer;
    CountDownTimer timer2;

    /**
     * Left empty so the back button cannot interrupt a capture or the countdown.
     */
    public void onBackPressed() {
    }

    /**
     * 显示倒计时
     *
     * @param time
     */
    private void showDownTime(long time) {
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saves the remaining milliseconds on each tick, so a later type 2 launch resumes
                // from about this value.
                SPUtils.getInstance().put("publishTime", millisUntilFinished);
                mBinding.tvTime.setText(com.ixvera.utils.TimeUtils.millis2FitTimeSpan2(millisUntilFinished, 2));
            }

            @Override
            public void onFinish() {
                // The publish window has run out, so the screen closes even in the middle of a
                // capture.
                finish();
            }
        };
        timer.start();
    }

    private void showDownTime2(long time) {
        timer2 = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long number = millisUntilFinished / 1000;
                // Rounds the remaining time up to whole seconds: 2980 ms gives 2 + 1 = 3, so the
                // label counts 3, 2, 1 and not 2, 1, 0.
                if (millisUntilFinished % 1000 > 0) {
                    number = number + 1;
                }
                mBinding.tvContent.setText("" + number);
            }

            @Override
            public void onFinish() {
                mBinding.blur.setVisibility(View.GONE);
                mBinding.tvContent.setText("");
                // Waits one more second after the countdown before the first front snapshot; the
                // handler ignores the message code.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        };
        timer2.start();
    }

    Handler handler = new Handler(
            Looper.getMainLooper()
    ) {
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            mBinding.surface.takePictureSnapshot();
            // Only true before the first front frame, which makes sure the blur is hidden when
            // front capture starts.
            if (isPre && num == 1) {
                mBinding.blur.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.surface.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.surface.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.surface.destroy();
        if (timer != null) {
            timer.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        // Drops any delayed snapshot request so it cannot reach the destroyed camera surface.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onEvent() {
        click(mBinding.ivStart, view -> {
            // Clears both frame directories first, so only this session's twenty frames are
            // present when the confirm screen reads them.
            FileUtils.deleteAllInDir(AppConfig.GIF_CRASH_AFTER);
            FileUtils.deleteAllInDir(AppConfig.GIF_CRASH_BEFORE);
            // Hides the start button so a second press cannot begin a second snapshot chain.
            mBinding.ivStart.setVisibility(View.INVISIBLE);
            //开始抓拍
            mBinding.surface.takePictureSnapshot();
        });
        click(mBinding.ivFlash, view -> {
            isFlash = !isFlash;
            mBinding.ivFlash.setImageResource(!isFlash ? R.mipmap.ic_flash_off : R.mipmap.ic_flash_on);
            // TORCH keeps the light on all the time, so it also lights snapshots, which do not
            // fire a flash.
            mBinding.surface.setFlash(isFlash ? Flash.TORCH : Flash.OFF);
        });
        click(mBinding.tvFocalLength, view -> {
            //焦距切换
            if (zoom == 1) {
                zoom = 2;
            } else {
                zoom = 1;
            }
            mBinding.tvFocalLength.setText(zoom + "x");
            // The label toggles between 1x and 2x, while the surface zoom is set to 0 or 0.2.
            mBinding.surface.setZoom(zoom == 1 ? 0 : 0.2f);
        });
    }

    @Override
    public void setData(PublishBean bean) {
        long time;
        if (isRestart) {
            time = SPUtils.getInstance().getLong("publishTime");
        } else {
            // Converts the bean's seconds to milliseconds, for example "90" × 1000 = 90000.
            time = BigDecimalUtils.multiplys(bean.getSec(), "1000").longValue();
        }
        // A stored or server time of zero or less starts no countdown.
        if (time > 0) {
            showDownTime(time);
        }
    }
}
