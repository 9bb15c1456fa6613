/*
 * Profile screen that a signed-in user fills in before entering the main screen. Taps on the
 * header, birthday row, gender rows and confirm button fill the activity's fields: headImg from an
 * image-picker result, the birthday text from a date picker, and sex from the gender rows. submit
 * checks name, birthday and gender, then hands everything to LoginInfoPresenter, and a successful
 * update leads to MainActivity through showSuccess. An EventBus subscription can also show an
 * expired-login dialog that leads back to MyLoginActivity.
 */
package com.ixvera.iamin.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.Base.BaseBindingActivity;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.dialog.OperatingHintsDialogConfig;
import com.ixvera.iamin.R;
import com.ixvera.iamin.databinding.ActivityLoginInfoBinding;
import com.ixvera.iamin.dialog.SelectorHeaderDialog;
import com.ixvera.iamin.intercept.ILoginInfoView;
import com.ixvera.iamin.presenter.LoginInfoPresenter;
import com.ixvera.iamin.ui.MainActivity;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginInfoActivity extends BaseBindingActivity<LoginInfoPresenter, ActivityLoginInfoBinding>
        implements ILoginInfoView {
    private TimePickerView mPvTime;

    /**
     * -1 means no gender has been chosen yet and blocks submit; selectorSex sets 1 for the man row
     * and 0 for the woman row.
     */
    int sex = -1;
    /**
     * Local path of the last accepted picked image. It stays null if no image was picked and is
     * passed to updateInfo as it is.
     */
    private String headImg;
    /**
     * Non-null only while the expired-login dialog is on screen; showUserSigDialog uses it so that
     * a second copy is not shown.
     */
    private CommonDialog dialog;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    @Override
    protected int onLayoutId() {
        return R.layout.activity_login_info;
    }

    @Override
    public LoginInfoPresenter setPresenter() {
        return new LoginInfoPresenter();
    }

    @Override
    protected void onInitView() {
        // mPvTime is built here, and the birthday click calls mPvTime.show(), which needs it to
        // exist.
        initTime();
        initTitle("");
    }

    @Override
    protected void onEvent() {
        click(mBinding.header, unused -> {
            showPicture();
        });

        click(mBinding.llBirthday, unused -> mPvTime.show());

        click(mBinding.rlMan, unused -> {//男
            selectorSex(1);
        });

        click(mBinding.rlWoman, unused -> {//女
            selectorSex(0);
        });

        click(mBinding.tvInto, unused -> {
            submit();
        });
    }

    private void showPicture() {
        new SelectorHeaderDialog(this).show();
    }

    /***
     * 提交内容
     */
    private void submit() {
        String name = mBinding.etName.getText().toString(); //名字
        String birthday = mBinding.tvBirthday.getText().toString();// 生日
        String content = mBinding.tvRemark.getText().toString(); //个性签名

        // Checks run in a fixed order and stop at the first failure, so only one toast appears.
        // The signature may be empty and the head image may be unset.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入名字");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.showShort("请选择生日");
            return;
        }
        if (sex == -1) {
            ToastUtils.showShort("请选择性别");
            return;
        }

        mPresenter.updateInfo(headImg, name, birthday, content, sex);//更新资料
    }

    /**
     * 初始化时间选择器
     */
    private void initTime() {
        // The selectable range runs from 1 January 1950 to the current moment, and the picker
        // opens on today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1950);
        startDate.set(Calendar.MONTH, Calendar.JANUARY);
        startDate.set(Calendar.DAY_OF_MONTH, 1);

        Calendar endDate = Calendar.getInstance();
        // Only the year, month and day wheels are shown, because the boolean array enables just
        // the first three. Those three get labels and the hidden ones get blanks.
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Stores the chosen date as text such as 1990-05-17; submit later sends this text
                // as the birthday.
                mBinding.tvBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate,endDate)
                .setDate(endDate)

                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年","月","日","","","") //设置空字符串以隐藏单位提示
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示

                //自定义布局
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish =  v.findViewById(R.id.tv_finish);
                        final TextView tvCancel =  v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel position to the
                                // OnTimeSelectListener, which fills tvBirthday, and the picker is
                                // then closed.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes without returning data, so tvBirthday keeps its
                                // previous text.
                                mPvTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .build();
    }


    private void selectorSex(int sex) {
        this.sex = sex;
        // Exactly one row gets the highlighted border: sex 1 highlights rlMan and sex 0 highlights
        // rlWoman.
        mBinding.rlMan.setBackgroundResource(sex == 1 ? R.drawable.shape_border_4086ff : R.drawable.shape_border_444);
        mBinding.rlWoman.setBackgroundResource(sex == 0 ? R.drawable.shape_border_4086ff : R.drawable.shape_border_444);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only request code 110 is handled, and only when the result is RESULT_OK.
                case 110:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector
                            .obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    // Each picked item is checked and loaded in turn, so with several images the
                    // last valid one ends up in headImg.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        UpdatePhotoInfo info = new UpdatePhotoInfo();
                        // A compressed copy is used first. Otherwise Android 11 and later use the
                        // real path, Android 10 prefers the Android Q copy path and falls back to
                        // the real path, and older versions use the plain path.
                        if (media.isCompressed()) {
                            info.localPath = media.getCompressPath();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11
                                info.localPath = media.getRealPath();
                            } else {
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) { //Android 10
                                    if (!StringUtils.isEmpty(media.getAndroidQToPath())) {
                                        info.localPath = media.getAndroidQToPath();
                                    } else {
                                        info.localPath = media.getRealPath();
                                    }
                                } else {
                                    info.localPath = media.getPath();
                                }
                            }
                        }

                        // 如果本地文件不存在或则文件大小为0则返回
                        info.photoSize = (int) (FileUtil.getInstance().getFileSizeL(this, info.localPath) / 1024);
                        // The size is in whole kilobytes, truncated: an 800-byte file gives 0 and
                        // is rejected, while a 5000-byte file gives 4. Rejection returns from the
                        // method, so later items are not processed.
                        if (info.photoSize == 0){
                            ToastUtils.showShort("所选图片已损坏");
                            return;
                        }
                        headImg = info.localPath;
                        ImageLoader.loadLocalImage(this, headImg ,mBinding.header);
                    }

                    break;
            }
        }
    }

    /***
     * 跳转首页
     **/
    @Override
    public void showSuccess() {
        // MainActivity is opened first, and then every other activity, this one included, is
        // finished, so Back does not return to the profile screen.
        openActivity(MainActivity.class);
        ActivityUtils.finishOtherActivities(MainActivity.class);
    }


    /**
     * 监听消息
     * 1 登录弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        if (event.getType() == 1) {
            showUserSigDialog();
        }
    }

    /***
     * 登录提示
     **/
    public void showUserSigDialog() {
        OperatingHintsDialogConfig config = new OperatingHintsDialogConfig();
        config.title = new SpannableString("提示");
        config.content = new SpannableString("您的登录已过期!");
        config.isInput = false;
        config.textRight = "登录";
        config.textLeft = "取消";
        config.isLeftButtonShow = true;
        // The dialog is built on the top activity rather than on this one, so it appears over
        // whatever screen is in front.
        config.rightTextColor = ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.main_color);
        // While a dialog is showing, further calls do nothing. The dismiss listener clears the
        // field so that the next expired-login event can show a new one.
        if (dialog == null) {
            dialog = new CommonDialog(ActivityUtils.getTopActivity(), config);
            //监听dialog回调
            dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void leftOnClick() {
                }

                @Override
                public void rightOnClick() {
                    // Opens the login screen and finishes every other activity, so the user starts
                    // again from login.
                    openActivity(MyLoginActivity.class);
                    ActivityUtils.finishOtherActivities(MyLoginActivity.class);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LoginInfoActivity.this.dialog = null;
                }

            });
            dialog.show();
        }
    }

}
