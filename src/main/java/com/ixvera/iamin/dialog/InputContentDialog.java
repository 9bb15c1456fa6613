/*
 * Bottom sheet with one text field and a save button. It refuses empty input; otherwise it hands
 * the text to the optional OnClickListener and closes.
 */
package com.ixvera.iamin.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;

import com.ixvera.dialog.BaseCommonBottomDialog;
import com.ixvera.iamin.R;
import com.ixvera.iamin.databinding.DialogInputContentBinding;
import com.blankj.utilcode.util.ToastUtils;

public class InputContentDialog extends BaseCommonBottomDialog<DialogInputContentBinding> {
    private String hint;
    /**
     * Zero, which the one-argument constructor leaves in place, means no length limit.
     */
    private int limitCount;

    public InputContentDialog(Context context, String hint, int limitCount) {
        super(context);
        this.hint = hint;
        this.limitCount = limitCount;
    }

    public InputContentDialog(Context context) {
        super(context);
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initView() {
        // A non-zero limit installs a LengthFilter. For example, a limit of 30 keeps at most 30
        // characters, whether typed or pasted.
        if (limitCount != 0) {
            binding.content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitCount)});
        }
        if (!TextUtils.isEmpty(hint)) {
            binding.content.setHint(hint);
        }
        binding.sava.setOnClickListener(v -> {
            // Empty text shows a toast and keeps the sheet open. Whitespace-only text passes this
            // check and is saved.
            if (TextUtils.isEmpty(binding.content.getText().toString())) {
                ToastUtils.showShort("请输入配文");
                return;
            }
            if (onClickListener != null)
                onClickListener.save(binding.content.getText().toString());
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_content;
    }

    public interface OnClickListener {
        void save(String content);
    }

}
