/*
 * Shows a dialog at the bottom of the screen. Picking a sex dismisses the dialog first and then
 * passes "男" or "女" to the setClick callback, while cancel only dismisses it.
 */
package com.ixvera.iamin.user.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.ixvera.iamin.base.BaseDialog;
import com.ixvera.iamin.user.R;

/**
 * 选择性别，回调 "男" / "女"
 */
public class SexDialog extends BaseDialog {
    private setClick mClick;

    public SexDialog(Activity activity, setClick click) {
        super(activity);
        this.mClick = click;
        setWindow(Gravity.BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sex;
    }

    @Override
    protected void initView() {
        view.findViewById(R.id.tv_man).setOnClickListener(v -> select("男"));
        view.findViewById(R.id.tv_woman).setOnClickListener(v -> select("女"));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void select(String sex) {
        dismiss();
        // A null callback is allowed, and the pick then only closes the dialog. The value passed
        // is display text, not the "0"/"1" sex code of the user package's SweepCodeBean.
        if (mClick != null) {
            mClick.onClickListener(sex);
        }
    }

    public interface setClick {
        void onClickListener(String sex);
    }
}
