package com.ixvera.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvera.widget.R;

/**
 * Plain toasts, and a custom one: white text on a dark rounded box in the middle of the screen.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void showCustom(Context context, String msg, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_base_toast, null);
        TextView tvMsg = view.findViewById(R.id.tv_lib_toast_msg);
        tvMsg.setText(msg);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCustom(Context context, String msg) {
        showCustom(context, msg, Toast.LENGTH_SHORT);
    }
}
