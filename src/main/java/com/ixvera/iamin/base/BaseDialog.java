/*
 * Base for centered dialogs whose content comes from a subclass layout. Each constructor inflates
 * getLayoutId(), binds ButterKnife views to it, sets it as content, calls initView(), then
 * stretches the window to full width at the center.
 */
package com.ixvera.iamin.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {
    protected View view;
    public Activity mActivity;

    public BaseDialog(Activity activity) {
        super(activity, R.style.NormalDialogStyle);
        this.mActivity = activity;
        // getLayoutId and initView run inside this superclass constructor, before a subclass's own
        // field initializers and constructor body, so they must not rely on subclass state.
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setWindow(Gravity.CENTER);
    }

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.mActivity = activity;
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setWindow(Gravity.CENTER);
    }

    public void setWindow(int gravity) {
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            //获取对话框当前的参数值
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is forced; the height keeps what the theme and layout give it.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

}
