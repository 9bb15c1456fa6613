/*
 * Connects the bnt_i_now view in the popup's layout to InviteRulePopu.onClick through a debouncing
 * click listener, and keeps that view so unbind can detach the listener. Unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.ixvera.iamin.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class InviteRulePopu_ViewBinding implements Unbinder {
  private InviteRulePopu target;

  private View bntINowView;

  public InviteRulePopu_ViewBinding(InviteRulePopu target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no bnt_i_now view.
    view = Utils.findRequiredView(source, R.id.bnt_i_now, "method 'onClick'");
    bntINowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bntINowView.setOnClickListener(null);
    bntINowView = null;
  }
}
