/*
 * Dialog with a single publish action: a click hands off to AppConfig.toPublish with the dialog's
 * context and then dismisses.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Context;

import com.ixvera.dialog.BaseBindingDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.AppConfig;
import com.ixvera.iamin.databinding.DialogFirstLoginBinding;

public class FirstLoginDialog extends BaseBindingDialog<DialogFirstLoginBinding> {
    public FirstLoginDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        binding.llPublish.setOnClickListener(v -> {
            toPublish();
            dismiss();
        });
    }

    /**
     * context must be an Activity, or the cast throws a ClassCastException.
     */
    private void toPublish() {
        AppConfig.toPublish((Activity) context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_first_login;
    }
}
