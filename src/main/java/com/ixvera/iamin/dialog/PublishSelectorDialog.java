/*
 * Dialog offering picture and video publishing; either choice asks for the camera permission
 * through PermissionUtil and, only when it is granted, opens PublishActivity and closes the
 * dialog. Close just dismisses.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.dialog.BaseBindingDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.databinding.DialogSelectorPublishBinding;
import com.ixvera.iamin.ui.login.PublishActivity;

public class PublishSelectorDialog extends BaseBindingDialog<DialogSelectorPublishBinding> {
    public PublishSelectorDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.llPictrue.setOnClickListener(v -> {
            toPublish(1);
        });
        binding.llVideo.setOnClickListener(v -> {
            toPublish(2);
        });
    }

    /**
     * Casts context to Activity, so the dialog must be built with an Activity context or this
     * throws ClassCastException. If permission is denied, the dialog stays open and nothing
     * starts.
     */
    private void toPublish(int type) {
        PermissionUtil.getInstance().requestPermission((Activity) context, new PermissionUtil.IPermissionsCallBck() {
            @Override
            public void permissionsCallback(boolean isGranted) {
                if (isGranted){
                    getContext().startActivity(new Intent(context, PublishActivity.class));
                    dismiss();
                }
            }
        },PermissionUtil.camera);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_selector_publish;
    }
}
