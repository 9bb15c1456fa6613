package com.ixvera.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.ixvera.widget.R;

/**
 * A full-width dialog at the bottom of the screen whose content is a Data Binding layout; like
 * BaseBindingDialog, initView() runs when it is first shown.
 */
public abstract class BaseCommonBottomDialog<B extends ViewDataBinding> extends BaseBindingDialog<B> {

    public BaseCommonBottomDialog(Context context) {
        super(context, R.style.lib_base_bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toBottom(getWindow());
    }

    /**
     * Full width, content height, at the bottom.
     */
    static void toBottom(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
