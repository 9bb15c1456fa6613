/*
 * Centred prompt dialog whose views are filled from an OperatingHintsDialogConfig when it is first
 * created, so changes to the config after the first show are not picked up. Subclasses can swap
 * the layout through getLayoutId as long as it keeps the same view ids. Both buttons dismiss
 * before calling the listener, if one is set.
 */
package com.ixvera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.widget.R;

/**
 * A centred prompt with an optional title, the content and one or two buttons, as the config
 * says. Either button closes the dialog and then reports the tap.
 */
public class CommonDialog extends Dialog {
    protected final OperatingHintsDialogConfig config;
    private OnClickListener onClickListener;

    public CommonDialog(Context context, OperatingHintsDialogConfig config) {
        super(context, R.style.lib_base_dialog);
        this.config = config;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Overridden by CommonDialog2; onCreate looks up every view id below in whichever layout this
     * returns.
     */
    protected int getLayoutId() {
        return R.layout.lib_dialog_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        TextView tvTitle = findViewById(R.id.tv_lib_common_title);
        TextView tvContent = findViewById(R.id.tv_lib_common_content);
        EditText etInput = findViewById(R.id.et_lib_common_input);
        TextView tvLeft = findViewById(R.id.tv_lib_common_left);
        TextView tvRight = findViewById(R.id.tv_lib_common_right);

        // A null title hides the title view; the content is set as given.
        tvTitle.setVisibility(config.title == null ? View.GONE : View.VISIBLE);
        tvTitle.setText(config.title);
        tvContent.setText(config.content);
        etInput.setVisibility(config.isInput ? View.VISIBLE : View.GONE);
        // Null button texts keep whatever the layout sets.
        if (config.textLeft != null) {
            tvLeft.setText(config.textLeft);
        }
        if (config.textRight != null) {
            tvRight.setText(config.textRight);
        }
        // Zero means no colour was chosen, so a fully transparent colour can't be set this way.
        if (config.rightTextColor != 0) {
            tvRight.setTextColor(config.rightTextColor);
        }
        // This code changes the visibility of the left button only.
        tvLeft.setVisibility(config.isLeftButtonShow ? View.VISIBLE : View.GONE);
        tvLeft.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.leftOnClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.rightOnClick();
            }
        });
    }

    public interface OnClickListener {
        void leftOnClick();

        void rightOnClick();
    }
}
