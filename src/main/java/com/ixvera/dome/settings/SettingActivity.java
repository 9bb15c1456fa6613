/*
 * Drives the settings home screen. It shows the cache size and app version, shows the log-out
 * button only to a signed-in user, and sends each row tap to another screen, a dialog or a server
 * call. Rows in this module open by class through openActivity; others open by path through
 * routeActivity. Closing the account first fetches the current cancel status and passes it on.
 * Logging out only posts an event after confirmation.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.baseapp.BaseAppConfig;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CacheUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.bean.CloseAccountTypeBean;
import com.ixvera.dome.settings.bean.TreatyBean;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R2.id.tv_to_update)
    TextView tvToUpdate;
    @BindView(R2.id.bt_out_login)
    TextView btOutLogin;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");

        // The same login check is repeated when bt_out_login is tapped.
        if (AccountManger.getInstance().isLogin()){
            btOutLogin.setVisibility(View.VISIBLE);
        }else{
            btOutLogin.setVisibility(View.GONE);
        }
        // Each lookup has its own try, so a failure computing the cache size still lets the
        // version label be filled, and the other way round. A failure only prints a stack trace
        // and leaves that label's layout text.
        try {
            tvClearCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The label shows the package's versionName with a leading "v".
            tvToUpdate.setText("v" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void outLogin() {
        showTwoDialog("提示", "确定退出当前账号？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                showToast("退出成功");
                // This does not clear the account itself. It shows the toast and posts a
                // MessageEvent with code 2 on the default EventBus, leaving any sign-out to that
                // event's subscribers.
                EventBus.getDefault().post(new MessageEvent<>(2));
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });

    }

    @OnClick({R2.id.rl_back, R2.id.tv_account_security, R2.id.tv_feedback,
            R2.id.tv_about, R2.id.tv_registration, R2.id.tv_privacy_policy, R2.id.ll_clear_cache,
            R2.id.ll_updates, R2.id.tv_contact_us, R2.id.bt_out_login,R2.id.tv_personal_data,
            R2.id.tv_privacy_setting,R2.id.tv_message_reminding,R2.id.tv_updata_or_binding_phone,
            R2.id.tv_close_account,R2.id.tv_operating_guide})
    public void onViewClicked(View view) {
        int id = view.getId();
        // This is an if/else chain for the same reason as elsewhere: library-module R.id values
        // cannot be switch cases.
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_account_security) {
            openActivity(AccountSafeActivity.class);
        } else if (id == R.id.tv_feedback) {
            openActivity(FeedBackActivity.class);
        } else if (id == R.id.tv_about) {
            openActivity(AboutUsActivity.class);
        } else if (id == R.id.tv_registration) {
            // Both agreement rows go through getConfig, which hands a BaseAppConfig key to
            // openWebActivity as its second argument.
            getConfig("用户协议", BaseAppConfig.USER_AGREE);
        } else if (id == R.id.tv_privacy_policy) {
            getConfig("隐私政策", BaseAppConfig.PRIVATE_AGREE);
        } else if (id == R.id.ll_clear_cache) {

            showTwoDialog("提示", "确定清理本地缓存？", "取消", "确定",
                    new QuickActivity.IDialogListener() {
                        @Override
                        public void rightClick() {
                            CacheUtils.clearAllCache(SettingActivity.this);
                            toast("清理成功");
                            // The label is set to "0KB" directly instead of recomputing the size
                            // after clearing.
                            tvClearCache.setText("0KB");
                        }

                        @Override
                        public void leftClick() {
                        }
                    });
        } else if (id == R.id.ll_updates) {
            // No check is made; this row always reports the app as up to date.
            toast("已是最新版本~");
        } else if (id == R.id.tv_contact_us) {
            routeActivity("/settings/contact");
        } else if (id == R.id.bt_out_login) {
            // A signed-in user gets the log-out confirmation; otherwise the same button opens the
            // login route.
            if (AccountManger.getInstance().isLogin()){
                outLogin();
            }else{
                routeActivity("/mylogin/MyLoginActivity");
            }
        } else if (id == R.id.tv_personal_data) {
            routeActivity("/user/user");
        } else if (id == R.id.tv_message_reminding) {
            routeActivity("/message/MessageRemindingActivity");
        } else if (id == R.id.tv_privacy_setting) {
            routeActivity("/PrivacySetting/PrivacySettingActivity");
        } else if (id == R.id.tv_updata_or_binding_phone) {
            // The modifyPwd route is reused with ModifyType set to ModifyActivity.TYPE_PHONE.
            Bundle bundle = new Bundle();
            bundle.putInt("ModifyType",  ModifyActivity.TYPE_PHONE);
            routeActivity("/settings/modifyPwd" ,bundle);
        } else if (id == R.id.tv_close_account) {
            getCloseAccountType();
        } else if (id == R.id.tv_operating_guide) {
            openActivity(OperatingGuideActivity.class);
        }

    }

    /**
     * Shows a progress dialog, then opens the guide content as a web page. Not called: the guide
     * row opens OperatingGuideActivity, which reads this endpoint as a list of groups.
     */
    public void showOperation() {
        ProgressUtils.showDialog(this, "");
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl2("config/config/queryByOperatingGuide"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> result) {
                        // The dialog is dismissed before the data check, so it closes on every
                        // reply. A null payload shows the server message instead of opening a
                        // page.
                        ProgressUtils.dismissDialog();
                        if (result.data == null) {
                            ToastUtils.showShort(result.msg);
                            return;
                        }
                        openWebActivity("操作指南", result.data.content);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showShort(msg);
                        ProgressUtils.dismissDialog();
                    }
                });
    }

    public void getCloseAccountType() {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl2("user/userCancel/queryCancelStatus"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<CloseAccountTypeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CloseAccountTypeBean> result) {
                        Bundle bundle = new Bundle();
                        // ModifyType carries the server's cancel status, or -1 when the reply has
                        // no data. The screen opens for any reply that reaches onSuccess, and a
                        // failed request opens nothing.
                        if (result.data != null) {
                            bundle.putInt("ModifyType", result.data.getCancelStatus());
                        }else{
                            bundle.putInt("ModifyType",  -1);
                        }
                        routeActivity("/CloseAccount/CloseAccountActivity",bundle);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * getPackageInfo declares a checked NameNotFoundException, which is why this method throws and
     * its caller wraps it in a try.
     */
    private String getVersionName() throws Exception {
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

    }


    public void getConfig(String title, String keyName) {
        openWebActivity(title,keyName);
    }
}
