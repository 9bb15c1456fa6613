/*
 * Connects CloseAccountActivity's annotated fields and its click handler to views in its layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id under source, assigns the view to the matching field,
 * and routes clicks on bnt_ok and img_back to onViewClicked. The two clickable views are kept in
 * fields so unbind can remove their listeners after the activity's references are cleared.
 */
package com.ixvera.iamin.ui.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  private CloseAccountActivity target;

  private View bntOkView;

  private View imgBackView;

  /**
   * Uses the whole window as the search root, so it must run after the content view is set, or the
   * required lookups fail.
   */
  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message,
    // so a layout without bnt_ok fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.bnt_ok, "field 'bnt_ok' and method 'onViewClicked'");
    target.bnt_ok = Utils.castView(view, R.id.bnt_ok, "field 'bnt_ok'", TextView.class);
    bntOkView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap reaches onViewClicked once and opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bnt_back is bound only as a field here; its click listener comes from the activity itself.
    target.bnt_back = Utils.findRequiredViewAsType(source, R.id.bnt_back, "field 'bnt_back'", TextView.class);
    target.close_layout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'close_layout'", LinearLayout.class);
    target.type_layout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", LinearLayout.class);
    target.tv_commit_coentext = Utils.findRequiredViewAsType(source, R.id.tv_commit_coentext, "field 'tv_commit_coentext'", TextView.class);
    target.tv_commit_title = Utils.findRequiredViewAsType(source, R.id.tv_commit_title, "field 'tv_commit_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloseAccountActivity target = this.target;
    // A second unbind call throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bnt_ok = null;
    target.bnt_back = null;
    target.close_layout = null;
    target.type_layout = null;
    target.tv_commit_coentext = null;
    target.tv_commit_title = null;
    target.img_back = null;

    // Listeners are removed through the views saved in this binding, because the activity's fields
    // were already set to null above.
    bntOkView.setOnClickListener(null);
    bntOkView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
