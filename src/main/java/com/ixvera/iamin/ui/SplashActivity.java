/*
 * Startup screen that decides where the app goes next. If the user treaty was never accepted
 * (status -1), a treaty dialog is shown. Accepting it stores the status, starts the SDKs, and
 * leads to the guide or onward depending on "index_first". Otherwise MyHandler waits three
 * seconds, then goFinish sends the user to login or the main screen.
 */
package com.ixvera.iamin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.iamin.AppApplication;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.base.utils.CacheUtil;
import com.ixvera.iamin.dialog.UserTreatyDialog;
import com.ixvera.iamin.ui.guide.GuideActivity;
import com.ixvera.iamin.ui.login.MyLoginActivity;
import com.blankj.utilcode.util.SPUtils;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_start)
    ImageView ivStart;
    private MyHandler mHandler = new MyHandler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // A launcher MAIN intent arriving while this is not the task root means the app is already
        // running, so the splash closes and the existing task is shown.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }
        initStatusBar(false);

        initView();
    }

    private void initView() {
        showGuidelines();
    }

    /**
     * Any message runs goFinish, so only the delay matters and not the message content.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goFinish();
        }
    }

    public void showGuidelines() {
        if (!isUserStatus()) {
            UserTreatyDialog userTreatyDialog = new UserTreatyDialog(SplashActivity.this, new UserTreatyDialog.setOnClick() {
                @Override
                public void onClick() {
                    //第一次登陆 记录当前进来了
                    new CacheUtil().saveUserStatus(1);
                    // The SDKs are started only after the treaty is accepted.
                    AppApplication.instance.initSdk();
                    boolean index_first = SPUtils.getInstance().getBoolean("index_first");
                    if (index_first) {
                        goFinish();
                    } else {
                        openActivity(GuideActivity.class);
                        finish();
                    }
                }
            });
            userTreatyDialog.show();
        } else {
            // Users who already accepted the treaty see the splash for 3000 ms before routing.
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * The wait is dropped while the splash is out of sight and starts again, in full, on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The wait restarts only after the treaty status is saved. Before that, the dialog's own
        // click does the routing.
        if (isUserStatus()) {
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    private boolean isUserStatus() {
        return new CacheUtil().getUserStatus() != -1;
    }

    /**
     * Logged in with a completed profile (IsPerfectInformation not 0) goes to the main screen.
     * Logged out or incomplete goes to login. The splash then finishes so it is not kept in the
     * back stack.
     */
    private void goFinish() {
        if (AccountManger.getInstance().isLogin()) {
            if (AccountManger.getInstance().getUserInfo().getIsPerfectInformation() == 0) {
                openActivity(MyLoginActivity.class);
            } else {
                openActivity(MainActivity.class);
            }
        } else {
            openActivity(MyLoginActivity.class);
        }
        finish();
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
}
