/*
 * Confirmation popup showing a given title with OK and cancel buttons; each button calls the
 * matching method of the optional OnClike listener, then closes the popup.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BasePopup;

public class RemindPopu extends BasePopup {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bnt_cancel)
    TextView bnt_cancel;
    @BindView(R.id.bnt_ok)
    TextView bnt_ok;
    private String title;

    /**
     * tv_title is read right after super(activity, 0), so this relies on the views having been
     * bound by then.
     */
    public RemindPopu(Activity activity, String title) {
        super(activity, 0);
        this.title = title;
        tv_title.setText(title);
    }

    @OnClick({R.id.bnt_cancel, R.id.bnt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnt_ok:
                if (onClike != null) {
                    onClike.bntOk();
                }
                dismiss();
                break;
            case R.id.bnt_cancel:
                if (onClike != null) {
                    onClike.bntCancel();
                }
                dismiss();
                break;
        }
    }

    public interface OnClike {
        void bntOk();

        void bntCancel();

    }

    /**
     * Optional; with no listener set, both buttons only dismiss. When set, the callback runs
     * before dismiss().
     */
    private OnClike onClike;

    public void setOnClike(OnClike onClike) {
        this.onClike = onClike;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.remind_popu;
    }
}
