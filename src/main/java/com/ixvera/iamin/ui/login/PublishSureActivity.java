/*
 * Confirm screen shown after capture: it plays the saved frames, shows the stored remaining time
 * and lets the user choose who can see the post and where it is tagged, then publishes through the
 * presenter. Location comes from a one-shot AMap fix after a consent dialog and permissions, or
 * from an address picked on another screen and delivered over EventBus as type 6. The fields city,
 * address and look collect these choices until the publish button sends them. "Restart" goes back
 * to PublishActivity in resume mode so its countdown continues from the saved value.
 */
package com.ixvera.iamin.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.Base.BaseBindingActivity;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dialog.CommonDialog2;
import com.ixvera.dialog.OperatingHintsDialogConfig;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.AppConfig;
import com.ixvera.iamin.bean.PublishBean;
import com.ixvera.iamin.databinding.ActivityPublishSureBinding;
import com.ixvera.iamin.dialog.AddressSelectorDialog;
import com.ixvera.iamin.intercept.IPublishView;
import com.ixvera.iamin.presenter.PublishPresenter;
import com.ixvera.iamin.ui.home.activity.ReleaseChoseAddressActivity;
import com.ixvera.iamin.ui.home.bean.AddBean;
import com.ixvera.utils.TimeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布页面
 */
public class PublishSureActivity extends BaseBindingActivity<PublishPresenter, ActivityPublishSureBinding> implements IPublishView {


    @Override
    public PublishPresenter setPresenter() {
        return new PublishPresenter();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_publish_sure;
    }

    /**
     * Capture type received from PublishActivity; it stays 0 when the intent has no extras.
     */
    int type;

    @Override
    protected void onInitView() {
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }
        showPosition();
        // Shows the remaining time last saved by PublishActivity's countdown; this label is set
        // once here and does not tick.
        mBinding.tvTime.setText(TimeUtils.millis2FitTimeSpan2(SPUtils.getInstance().getLong("publishTime"), 2));
        mBinding.surface.init(AppConfig.GIF_BEFORE, AppConfig.GIF_AFTER, false, false);
    }

    private void showPosition() {
        // A stored 1 means the user refused earlier, so the prompt is not shown again; choosing
        // authorize stores 0, so the prompt returns on later visits.
        if (SPUtils.getInstance().getInt("isPosition") == 1) {
            return;
        }
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.title = new SpannableString("温馨提示");
        config.content = new SpannableString("我们需要获取位置权限，如不授权将会导致一些功能无法正常使用");
        config.isInput = false;
        config.isLeftButtonShow = true;
        config.textRight = "授权";
        config.textLeft = "拒绝";
        CommonDialog2 commonDialog = new CommonDialog2(this, config);
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void leftOnClick() {
                SPUtils.getInstance().put("isPosition", 1);
            }

            @Override
            public void rightOnClick() {
                SPUtils.getInstance().put("isPosition", 0);
                requestLocation();
            }

        });

        commonDialog.show();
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
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Visibility sent with the post: 1 for friends, 0 for all, set only through changeLook.
     */
    private int look = 1;

    @Override
    protected void onEvent() {
        click(mBinding.tvFriend, view -> changeLook(1));
        click(mBinding.tvAll, view -> changeLook(0));
        click(mBinding.tvAddress, view -> showSelectorDialog());
        click(mBinding.tvRestart, view -> toPublish(type));
        // city stays an empty string if no location fix arrived; address may come from either the
        // fix or the picked address.
        click(mBinding.ivPublish, view -> {
            mPresenter.publish(AppConfig.GIF_AFTER, AppConfig.GIF_BEFORE, look, city, address);
        });
    }

    private void toPublish(int type) {
        Intent intent = new Intent(PublishSureActivity.this, PublishActivity.class);
        // Always sends type 2, so PublishActivity resumes the saved countdown instead of reading a
        // new time from the server.
        intent.putExtra("type", 2);
        startActivity(intent);
        finish();
    }

    /**
     * Highlights the chosen option and greys out the other, for example 0 makes tvAll black on the
     * main background and tvFriend grey.
     */
    private void changeLook(int type) {
        look = type;
        mBinding.tvFriend.setTextColor(type == 1 ?
                ContextCompat.getColor(this, R.color.black) :
                ContextCompat.getColor(this, R.color.color_999999));

        mBinding.tvAll.setTextColor(type == 0 ?
                ContextCompat.getColor(this, R.color.black) :
                ContextCompat.getColor(this, R.color.color_999999));


        mBinding.tvFriend.
                setBackgroundResource(type == 1 ?
                        R.drawable.shape_main_22radius :
                        R.drawable.shape_3b3c40_22radius);

        mBinding.tvAll.
                setBackgroundResource(type == 0 ?
                        R.drawable.shape_main_22radius :
                        R.drawable.shape_3b3c40_22radius);
    }

    private void showSelectorDialog() {
        AddressSelectorDialog dialog = new AddressSelectorDialog(this);
        dialog.setClickListener(new AddressSelectorDialog.ClickListener() {
            @Override
            public void close() {
                // Switching location off only changes the address row's look and text; city and
                // address keep any values set earlier.
                isCloseAddress = true;
                mBinding.tvLabel.setVisibility(View.GONE);
                mBinding.ivRight.setVisibility(View.GONE);
                mBinding.tvAddress.setGravity(Gravity.CENTER);
                mBinding.tvAddress.setText("定位已关闭");
            }

            @Override
            public void setting() {
                isCloseAddress = false;
                mBinding.tvLabel.setVisibility(View.VISIBLE);
                mBinding.ivRight.setVisibility(View.VISIBLE);
                mBinding.tvAddress.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                mBinding.tvAddress.setText("");
                // The picked address comes back through message() as an event of type 6.
                openActivity(ReleaseChoseAddressActivity.class);
            }
        });

        dialog.show();
    }

    private String city = "";
    private String address = "";
    private boolean isCloseAddress = false;

    private void requestLocation() {
        // The AMap SDK expects these privacy consent calls before an AMapLocationClient is
        // created.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        String[] strings = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        XXPermissions.with(this)
                .permission(strings)
                .request((permissions, all) -> {
                    // If any permission is refused, no location client is created, so onDestroy
                    // has nothing to release.
                    if (!all) {
                        ToastUtils.show(this, "拒绝该权限则功能不可用");
                        return;
                    }
                    // The AMapLocationClient constructor declares a checked exception, so the
                    // client setup is wrapped and failures are only printed.
                    try {
                        mLocationClient = new AMapLocationClient(this);
                        mLocationClient.setLocationListener(mLocationListener);
                        //声明mLocationOption对象
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位模式为高精度模式
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //获取一次定位结果
                        mLocationOption.setOnceLocation(true);
                        //获取最近精度最高的一次定位结果
                        mLocationOption.setOnceLocationLatest(true);
                        //设置是否返回地址信息
                        mLocationOption.setNeedAddress(true);

                        //设置网络请求超时时间
                        mLocationOption.setHttpTimeOut(20000);
                        //关闭缓存机制
                        mLocationOption.setLocationCacheEnable(false);

                        mLocationClient.setLocationOption(mLocationOption);

                        mLocationClient.startLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
    }

    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;

    // 声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // With single-location mode this listener is expected to fire once; both city and
            // address take the city name.
            if (aMapLocation != null) {
                city = aMapLocation.getCity();
                address = aMapLocation.getCity();
                mBinding.tvAddress.setText(aMapLocation.getCity());
            }
        }
    };

    /**
     * Registers this screen with EventBus so message() receives the chosen address.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        if (event.getType() == 6) {
            AddBean contentBean = (AddBean) event.getData();
            if (contentBean != null) {
                // Joins the city name and the place title with a dot, for example city "A" and
                // title "B" give "A.B".
                mBinding.tvAddress.setText(contentBean.getCityName() + "." + contentBean.getTitle());
                address = contentBean.getCityName() + "." + contentBean.getTitle();
            }
        }
    }

    /**
     * Required by IPublishView; this screen ignores the bean.
     */
    @Override
    public void setData(PublishBean bean) {
    }

    private void showDownTime(long time) {
        // Under one second left, the screen shows a notice and closes without starting a timer.
        if (time < 1000) {
            com.blankj.utilcode.util.ToastUtils.showShort("发布时间到。");
            finish();
            return;
        }
        new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvTime.setText(TimeUtils.millis2FitTimeSpan(millisUntilFinished, 5));
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }
}
