/*
 * Gives fragments that extend it the same dialog, toast, routing and activity-launch helpers as
 * the activity base, plus margins that push a view below the status bar. Every launch helper works
 * through getLifecycleActivity(): it does nothing while that activity is finishing, sets
 * FLAG_ACTIVITY_SINGLE_TOP and copies any Bundle. onDestroy cancels network requests signed with
 * the fragment itself, after the base teardown.
 */
package com.ixvera.iamin.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends QuickFragment {
    protected void showTwoDialog(String title, String content, String leftStr, String rightStr, QuickActivity.IDialogListener dialogListener) {
        showTwoBtnDialog(title, content, leftStr, rightStr, R.color.black, R.color.main_color, 0, 0, R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), dialogListener, null);
    }

    public void showToast(String msg) {
        ToastUtils.showCustom(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sign here is the fragment, not its activity, so only requests tagged with this
        // fragment are cancelled; the activity base cancels its own requests by mActivity.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    /**
     * 沉浸式到布局顶部
     * @param linearLayout
     */
    public void addTopMargin(LinearLayout linearLayout) {
        // Replaces the view's layout params with a full-width, wrap-content set whose top margin
        // is the reported status-bar height plus 10; for a height of 72 the margin becomes 82.
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParam.topMargin = StatusBarUtils.getStatusBarHeight(getLifecycleActivity()) + 10;
        linearLayout.setLayoutParams(linearParam);
    }
    public void addTopMargin(RelativeLayout relativeLayout) {
        // Same params and margin as the LinearLayout overload, applied to a RelativeLayout.
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParam.topMargin = StatusBarUtils.getStatusBarHeight(getLifecycleActivity()) + 10;
        relativeLayout.setLayoutParams(linearParam);
    }

    public void routeActivity(String path) {
        // The path must be a registered ARouter route, such as those in RoutePathCommon.
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    protected void openActivity(Class<?> pClass) {
        // getLifecycleActivity() is dereferenced here, so these helpers are meant to be called
        // while the fragment is attached to an activity.
        if (!getLifecycleActivity().isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!getLifecycleActivity().isFinishing()) {
            // The flag set next replaces any earlier flags on the Intent; SINGLE_TOP reuses an
            // instance only when it is already at the top of the task.
            Intent intent = new Intent(getLifecycleActivity(), pClass);
            // 堆栈中若存在该activity 则不再重复创建一个新的
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!getLifecycleActivity().isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!getLifecycleActivity().isFinishing()) {
            Intent intent = new Intent(getLifecycleActivity(), pClass);
            // 堆栈中若存在该activity 则不再重复创建一个新的
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            // Started through the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String action) {
        if (!getLifecycleActivity().isFinishing()) {
            openActivity(action, null);
        }
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!getLifecycleActivity().isFinishing()) {
            Intent intent = new Intent(action);
            // 堆栈中若存在该activity 则不再重复创建一个新的
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected boolean isUseEventBus() {
        // Subclasses inherit true. The no-op @Subscribe String handler below gives each subclass a
        // subscriber method, and a subclass overrides it to handle messages.
        return true;
    }

    /**
     * @param msg 通知信息
     */
    @Subscribe
    public void onEventMainThread(String msg) {

    }
}
