/*
 * Gives every screen that extends it a shared status-bar setup, toolbar wiring, dialog shortcuts,
 * toast and navigation helpers, and request cleanup. onCreate applies the translucent status bar,
 * pads rl_status_bar when the layout has one, and then lets ARouter inject route extras. onDestroy
 * cancels network requests tagged with mActivity before the base teardown. The open* helpers share
 * one pattern: do nothing while the activity is finishing, build the Intent, set
 * FLAG_ACTIVITY_SINGLE_TOP and copy any Bundle. Hooks from the base class get empty defaults, so
 * subclasses override only what they need.
 */
package com.ixvera.iamin.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends QuickActivity {
    /**
     * Read only in onCreate and false by default, so initStatusBar has an effect only if it runs
     * before that read.
     */
    private boolean isStatusBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucentStatusBar(this, true, isStatusBar);
        RelativeLayout rlToolbar = findViewById(R.id.rl_status_bar);
        if (rlToolbar != null) {
            StatusBarUtils.setTitleBarPadding(this, rlToolbar);
        }
        // Injection runs after super.onCreate and the status bar work, so any field ARouter fills
        // from the intent still holds its default during those earlier steps.
        ARouter.getInstance().inject(this);

    }

    /**
     * 自定义statusBar的背景
     *
     * @param isStatusBar 是否需要设置高度为statusBar的高度 true 设置
     */
    protected void initStatusBar(boolean isStatusBar) {
        this.isStatusBar = isStatusBar;
    }

    /**
     * 初始化布局的顶部title
     *
     * @param title
     */
    protected void initTitle(String title) {
        TextView tvTitle = findViewById(R.id.center_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        // Either view may be absent from a layout and is then skipped; the back area only calls
        // finish(), so a caller waiting for a result gets RESULT_CANCELED.
        RelativeLayout llBack = findViewById(R.id.rl_back);
        if (llBack != null) {
            llBack.setOnClickListener(v -> {
                finish();
            });
        }
    }

    /**
     * 初始化布局的顶部右方title
     *
     * @param title
     */
    protected void initRightTextTitle(String title) {
        TextView tvTitle = findViewById(R.id.right_title);
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // Only requests signed with this same mActivity object are cancelled, and this happens
        // before the base class runs its own teardown.
        CallServer.getRequestInstance().cancelBySign(mActivity);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 默认状态
     *
     * @param title
     * @param content
     * @param righttextColor
     * @param leftStr
     * @param rightStr
     * @param dialogListener
     */
    protected void showTwoDialog(String title, String content, int righttextColor, String leftStr, String rightStr, IDialogListener dialogListener) {
        // This overload differs from the next one only in the right-button text color, which is
        // the caller's instead of gray_98. A null or empty title turns the title flag off, which
        // gives a dialog with a body only.
        showTwoBtnDialog(title, content, leftStr, rightStr, R.color.black, R.color.main_color, 0, 0, R.color.black, righttextColor, !TextUtils.isEmpty(title), dialogListener, null);
    }

    /**
     * 默认状态
     *
     * @param title
     * @param content
     * @param leftStr
     * @param rightStr
     * @param dialogListener
     */
    protected void showTwoDialog(String title, String content, String leftStr, String rightStr, IDialogListener dialogListener) {
        showTwoBtnDialog(title, content, leftStr, rightStr, R.color.black, R.color.main_color, 0, 0, R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), dialogListener, null);
    }


    protected void showOneDialog(String title, String content, String btnStr, boolean isCancel, IOneDialogListener dialogListener) {
        showOneBtnDialog(title, content, btnStr, R.color.black, 0, R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), isCancel, dialogListener);
    }

    public void showToast(String msg) {
        ToastUtils.showCustom(this, msg, Toast.LENGTH_LONG);
    }

    protected void openActivity(Class<?> pClass) {
        // Delegates to the two-argument form, which repeats the isFinishing check, so no Intent is
        // started from a finishing activity.
        if (!isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            // The flag set next replaces any flags already on the Intent. SINGLE_TOP reuses an
            // existing instance only when it is at the top of the task, and that instance then
            // gets onNewIntent.
            Intent intent = new Intent(this, pClass);
            // 堆栈中若存在该activity 则不再重复创建一个新的
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            // 堆栈中若存在该activity 则不再重复创建一个新的
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String action) {
        if (!isFinishing()) {
            openActivity(action, null);
        }
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(action);
            // 堆栈中若存在该activity 则不再重复创建一个新的
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    public void openWebActivity(String title, String url) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // 堆栈中若存在该activity 则不再重复创建一个新的
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // These extras use the keys title and link, so WebViewActivity must read exactly those
            // names.
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("link", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void routeActivity(String path) {
        // The path must match a route registered with ARouter, such as the constants in
        // RoutePathCommon; the Bundle overload attaches its extras to that route.
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected boolean isUseEventBus() {
        // Subclasses inherit true. The no-op @Subscribe String handler below gives each subclass
        // the subscriber method that EventBus needs on registration, and a subclass overrides it
        // to react to messages.
        return true;
    }

    /**
     * @param msg 通知信息
     */
    @Subscribe
    public void onMainEvent(String msg) {

    }
}
