/*
 * Binds RemindPopu's title, cancel and OK views and routes taps on the two buttons to its onClick
 * through debouncing listeners. The button views are kept so unbind can drop their listeners;
 * unbind also clears the three view fields and throws IllegalStateException if it is called again.
 */
package com.ixvera.iamin.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class RemindPopu_ViewBinding implements Unbinder {
  private RemindPopu target;

  private View bntCancelView;

  private View bntOkView;

  public RemindPopu_ViewBinding(RemindPopu target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Cancel and OK are each both a field and a click target, so the view is looked up once, cast
    // to TextView for the field, and kept for the listener; the cast throws if the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.bnt_cancel, "field 'bnt_cancel' and method 'onClick'");
    target.bnt_cancel = Utils.castView(view, R.id.bnt_cancel, "field 'bnt_cancel'", TextView.class);
    bntCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_ok, "field 'bnt_ok' and method 'onClick'");
    target.bnt_ok = Utils.castView(view, R.id.bnt_ok, "field 'bnt_ok'", TextView.class);
    bntOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindPopu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.bnt_cancel = null;
    target.bnt_ok = null;

    bntCancelView.setOnClickListener(null);
    bntCancelView = null;
    bntOkView.setOnClickListener(null);
    bntOkView = null;
  }
}
