/*
 * Base activity that runs a fixed setup sequence in onCreate and undoes it in onDestroy, keeping
 * the instance in the AppManager stack for as long as it lives. Subclasses fill in the abstract
 * hooks and may opt into EventBus or a transparent status bar. It holds at most one prompt dialog
 * built by QuickDialogs, replacing the previous one on each show.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's activities. onCreate reads the bundle and intent data, sets the content view,
 * binds the views with ButterKnife and registers with EventBus, all before initViewsAndEvents().
 */
public abstract class QuickActivity extends AppCompatActivity {
    /**
     * Same object as this, kept for use inside inner classes and lambdas.
     */
    protected Activity mActivity;
    private Dialog quickDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Added to the stack before any subclass hook runs, and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBundleData is called only when extras exist, but getIntentData always runs, so it
            // must cope with an intent that has no extras.
            getBundleData(extras);
        }
        getIntentData(getIntent());
        initPUserInfo();
        if (setStatusBarTrans()) {
            StatusBarUtils.translucentStatusBar(this, true, false);
        }
        setContentView(getContentViewLayoutID());
        // ButterKnife binds only after setContentView, because the fields are looked up in the
        // view hierarchy. initViewsAndEvents, which runs last, can therefore use the bound views.
        ButterKnife.bind(this);
        // The isRegistered check avoids the exception EventBus throws on a second register of the
        // same object.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes, so it cannot outlive its activity.
        dismissQuickDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removing the activity here keeps AppManager from holding a destroyed activity.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void getIntentData(Intent intent);

    protected abstract void initPUserInfo();

    /**
     * The extras of the starting intent, when it has any.
     */
    protected void getBundleData(Bundle bundle) {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * True lays the screen under a transparent status bar.
     */
    protected boolean setStatusBarTrans() {
        // The default of false leaves the status bar as the theme sets it.
        return false;
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void dismissQuickDialog() {
        if (quickDialog != null && quickDialog.isShowing()) {
            quickDialog.dismiss();
        }
        // The field is nulled even when the dialog was not showing, so it never points at an old
        // dialog.
        quickDialog = null;
    }

    /**
     * Colours are colour resources and sizes are sp; 0 keeps the default.
     */
    protected void showTwoBtnDialog(String title, String content, String leftStr, String rightStr,
                                    int titleColor, int contentColor, int titleSize, int contentSize,
                                    int leftColor, int rightColor, boolean showTitle,
                                    IDialogListener listener, DialogInterface.OnDismissListener onDismissListener) {
        // Only one prompt is tracked: the previous one is closed before the new one replaces it in
        // quickDialog.
        dismissQuickDialog();
        quickDialog = QuickDialogs.twoBtn(this, title, content, leftStr, rightStr, titleColor, contentColor,
                titleSize, contentSize, leftColor, rightColor, showTitle, listener, onDismissListener);
    }

    protected void showOneBtnDialog(String title, String content, String btnStr,
                                    int titleColor, int titleSize, int contentColor, int btnColor,
                                    boolean showTitle, boolean cancelable, IOneDialogListener listener) {
        dismissQuickDialog();
        quickDialog = QuickDialogs.oneBtn(this, title, content, btnStr, titleColor, titleSize, contentColor,
                btnColor, showTitle, cancelable, listener);
    }

    /**
     * Callbacks for the two buttons; each runs after the dialog has been dismissed.
     */
    public interface IDialogListener {
        void rightClick();

        void leftClick();
    }

    /**
     * Callback for the single button; it also runs after dismissal.
     */
    public interface IOneDialogListener {
        void onClick();
    }
}
