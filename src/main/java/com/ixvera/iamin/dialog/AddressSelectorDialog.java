/*
 * Bottom sheet with two actions, close and setting. Each click forwards to the optional
 * ClickListener and then dismisses the sheet.
 */
package com.ixvera.iamin.dialog;

import android.content.Context;

import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.databinding.DialogAddressSelectorBinding;

public class AddressSelectorDialog extends BaseCommonBottomDialog<DialogAddressSelectorBinding> {

    public AddressSelectorDialog(Context context) {
        super(context);
    }

    /**
     * May stay null, in which case both buttons only dismiss the sheet.
     */
    ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void initView() {
        // The listener is called before dismiss, so it runs while the sheet is still showing.
        binding.tvClose.setOnClickListener(v -> {
            if (clickListener != null) clickListener.close();
            dismiss();
        });
        binding.tvSetting.setOnClickListener(v -> {
            if (clickListener != null) clickListener.setting();
            dismiss();
        });
    }

    public interface ClickListener{
        void setting();
        void close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_address_selector;
    }
}
