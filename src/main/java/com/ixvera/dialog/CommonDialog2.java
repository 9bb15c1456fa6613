package com.ixvera.dialog;

import android.content.Context;

import com.ixvera.widget.R;

/**
 * CommonDialog in the second look: the buttons are filled pills side by side.
 */
public class CommonDialog2 extends CommonDialog {

    public CommonDialog2(Context context, OperatingHintsDialogConfig config) {
        super(context, config);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_dialog_common2;
    }
}
