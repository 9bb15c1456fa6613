package com.ixvera.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.widget.R;

/**
 * One loading dialog for the whole app: showDialog replaces any dialog still open, dismissDialog
 * closes it.
 */
public class ProgressUtils {

    private static Dialog dialog;

    private ProgressUtils() {
    }

    /** Shows the loading dialog over the activity, with msg under the spinner when it is not empty. */
    public static void showDialog(Activity activity, String msg) {
        dismissDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lib_widget_progress_dialog, null);
        TextView tvMsg = view.findViewById(R.id.lib_widget_progress_msg);
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
        dialog = new Dialog(activity, R.style.lib_widget_progress_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOwnerActivity(activity);
        dialog.show();
    }

    /** Closes the loading dialog, if one is open and its activity is still alive. */
    public static void dismissDialog() {
        if (dialog == null) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
