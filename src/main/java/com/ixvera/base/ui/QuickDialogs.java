/*
 * Builds both prompt kinds on a Dialog in the library style. Each method inflates its layout,
 * fills every text view through style(), attaches the click handlers, shows the dialog and returns
 * it so the caller can track and close it later.
 */
package com.ixvera.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.widget.R;

/**
 * The one- and two-button prompts of QuickActivity and QuickFragment. A colour or size of 0 keeps
 * the layout's own. Either button closes the dialog, then reports the tap.
 */
final class QuickDialogs {

    /**
     * The constructor is private because the class offers only static factories.
     */
    private QuickDialogs() {
    }

    static Dialog twoBtn(Context context, String title, String content, String left, String right,
                         int titleColor, int contentColor, int titleSize, int contentSize, int leftColor, int rightColor,
                         boolean showTitle, QuickActivity.IDialogListener listener, DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialog = new Dialog(context, R.style.lib_base_dialog);
        dialog.setContentView(R.layout.lib_base_dialog_two_btn);
        TextView tvTitle = dialog.findViewById(R.id.tv_lib_dialog_title);
        TextView tvContent = dialog.findViewById(R.id.tv_lib_dialog_content);
        TextView tvLeft = dialog.findViewById(R.id.tv_lib_dialog_left);
        TextView tvRight = dialog.findViewById(R.id.tv_lib_dialog_right);
        style(context, tvTitle, title, titleColor, titleSize);
        // The title text is set even when hidden. showTitle only switches it between VISIBLE and
        // GONE, and GONE also frees its space.
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        style(context, tvContent, content, contentColor, contentSize);
        // Buttons pass size 0, so their text size always comes from the layout.
        style(context, tvLeft, left, leftColor, 0);
        style(context, tvRight, right, rightColor, 0);
        tvLeft.setOnClickListener(v -> {
            // dismiss comes first, so a listener that opens another prompt does not find this one
            // still showing.
            dialog.dismiss();
            // With a null listener the button just closes the dialog.
            if (listener != null) {
                listener.leftClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightClick();
            }
        });
        // This listener runs on every close, whether from a button tap or a cancel.
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }

    static Dialog oneBtn(Context context, String title, String content, String btn,
                         int titleColor, int titleSize, int contentColor, int btnColor,
                         boolean showTitle, boolean cancelable, QuickActivity.IOneDialogListener listener) {
        Dialog dialog = new Dialog(context, R.style.lib_base_dialog);
        dialog.setContentView(R.layout.lib_base_dialog_one_btn);
        TextView tvTitle = dialog.findViewById(R.id.tv_lib_dialog_title);
        TextView tvContent = dialog.findViewById(R.id.tv_lib_dialog_content);
        TextView tvBtn = dialog.findViewById(R.id.tv_lib_dialog_btn);
        style(context, tvTitle, title, titleColor, titleSize);
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        style(context, tvContent, content, contentColor, 0);
        style(context, tvBtn, btn, btnColor, 0);
        tvBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
        // Only this prompt sets cancelable. With false, back and outside taps do not close it,
        // leaving the button as the only way out; the two-button prompt keeps the Dialog default.
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    private static void style(Context context, TextView textView, String text, int colorRes, int sizeSp) {
        textView.setText(text);
        // Resource ids are never 0, so 0 can safely mean "no colour".
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        if (sizeSp != 0) {
            // COMPLEX_UNIT_SP scales with the user's font-size setting; a value of 16 gives 16sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }
}
