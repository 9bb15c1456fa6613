/*
 * Connects SubmitAccountActivity's three status views and its back-row click to views found under
 * a root view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as that root. Unbind may run only once per binding.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.dome.settings.R;

public class SubmitAccountActivity_ViewBinding implements Unbinder {
  private SubmitAccountActivity target;

  private View rlBack;

  @UiThread
  public SubmitAccountActivity_ViewBinding(SubmitAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitAccountActivity_ViewBinding(SubmitAccountActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has another type.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
    rlBack = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so rapid
    // taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitAccountActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvDescribe = null;

    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
