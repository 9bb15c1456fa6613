/*
 * Bottom sheet with an optional title, a cancel button that dismisses it, and a confirm button.
 * The title is read when the view is built.
 */
package com.ixvera.iamin.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.databinding.DialogWheelviewBinding;

public class BottomWheelViewDialog extends BaseCommonBottomDialog<DialogWheelviewBinding> {

    public BottomWheelViewDialog(Context context) {
        super(context);
    }

    private String title;

    /**
     * Null is stored as an empty string, and initView skips an empty title, so the layout's own
     * title text stays in that case.
     */
    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wheelview;
    }
}
