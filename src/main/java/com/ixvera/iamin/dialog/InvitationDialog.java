/*
 * Bottom dialog with cancel and confirm actions, laid out through DialogInvitationBinding; confirm
 * calls the optional listener's rightOnClick and then closes, while cancel only closes.
 */
package com.ixvera.iamin.dialog;

import android.content.Context;

import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.dialog.CommonDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.databinding.DialogInvitationBinding;

public class InvitationDialog extends BaseCommonBottomDialog<DialogInvitationBinding> {
    public InvitationDialog(Context context) {
        super(context);
    }

    /**
     * Optional; when it is null, confirming just closes the dialog. Only rightOnClick is ever
     * called on it, never leftOnClick.
     */
    CommonDialog.OnClickListener clickListener;

    public void setClickListener(CommonDialog.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void initView() {
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.rightOnClick();
            }
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invitation;
    }
}
