package com.ixvera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.widget.R;

/**
 * A centred dialog whose content is the Data Binding layout getLayoutId(). The binding is made
 * and initView() runs when the dialog is first shown, after the subclass constructor has set its
 * fields.
 */
public abstract class BaseBindingDialog<B extends ViewDataBinding> extends Dialog {
    protected B binding;
    protected Context context;

    public BaseBindingDialog(Context context) {
        this(context, R.style.lib_base_dialog);
    }

    BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against the window's content frame so that the layout's root size is kept.
        ViewGroup parent = getWindow().getDecorView().findViewById(android.R.id.content);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), parent, false);
        setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
        initView();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();
}
