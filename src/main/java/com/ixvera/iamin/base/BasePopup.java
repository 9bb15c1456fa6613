/*
 * Base for popup windows inflated from a subclass layout, sized by a fill type, that dim the
 * activity while they are shown. The constructor stores the activity and fill type, applies
 * animation, focus and size, then inflates and binds the layout. show() anchors the popup at the
 * bottom of the decor view. The overridden showAtLocation lowers the alpha of the activity window
 * and dismiss restores it.
 */
package com.ixvera.iamin.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopup extends PopupWindow {
    protected View view;
    public Activity mActivity;
    /**
     * 0：都是full填满；1：宽是填满，高度是包裹内容；2：宽度是80%，高是包裹内容
     * 3：宽是80%，高度是70%；4：宽、高都是包裹内容
     */
    private int fillType = 0;

    /**
     * @param activity
     * @param fillType 弹窗填充类型
     */
    public BasePopup(Activity activity, int fillType) {
        this.mActivity = activity;
        // fillType must be stored before initView(), because its switch reads the field to choose
        // the size.
        this.fillType = fillType;
        initView();
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    private void initView() {
        setAnimationStyle(R.style.popwindow_anim_style);//设置动画
        setFocusable(true);
        switch (fillType) {
            case 0:
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                break;
            case 1:
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                // Integer arithmetic truncates: a 1080-pixel display width gives 864, and in type
                // 3 a 1920-pixel height gives 1344.
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case 3:
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10);
                break;
            case 4:
                setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            // Any value outside 0 to 4 is sized like type 1.
            default:
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setOutsideTouchable(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //背景变灰
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // The alpha applies to the whole activity window, so it stays at 0.7 until dismiss() sets
        // it back to 1.
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //背景恢复
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * 底部弹出
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    protected abstract int getLayoutId();


}
