package com.ixvera.share.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixvera.widget.R;

/**
 * A popup whose content is inflated from {@link #getLayoutId()} in the constructor, so subclasses
 * can look up {@link #view}'s children right after {@code super(...)}. While it is shown with
 * {@link #show()} / showAtLocation the activity behind is dimmed.
 */
public abstract class BasePopup extends PopupWindow {
    protected View view;
    public Activity mActivity;
    /**
     * 0: width and height fill; 1: width fills, height wraps; 2: width 80%, height wraps;
     * 3: width 80%, height 70%; 4: both wrap.
     */
    private int fillType;

    public BasePopup(Activity activity, int fillType) {
        this.mActivity = activity;
        this.fillType = fillType;
        initView();
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        setContentView(view);
    }

    private void initView() {
        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
        switch (fillType) {
            case 0:
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                break;
            case 2:
                setWidth(screenWidth * 8 / 10);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case 3:
                setWidth(screenWidth * 8 / 10);
                setHeight(screenHeight * 7 / 10);
                break;
            case 4:
                setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            default:
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setOutsideTouchable(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(0.7f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1f);
    }

    /** Shows the popup at the bottom of the screen. */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    protected abstract int getLayoutId();
}
