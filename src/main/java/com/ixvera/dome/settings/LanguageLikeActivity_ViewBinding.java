/*
 * Wires LanguageLikeActivity's recycler view and right-title fields. Clicks on the right title and
 * the back row are both routed to onViewClicked, which tells them apart by view id. The clicked
 * views are kept in fields so unbind can detach their listeners after nulling the activity's
 * fields.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageLikeActivity_ViewBinding implements Unbinder {
  private LanguageLikeActivity target;

  private View rightTitleView;

  private View rlBackView;

  public LanguageLikeActivity_ViewBinding(LanguageLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageLikeActivity_ViewBinding(final LanguageLikeActivity target, View source) {
    this.target = target;

    View view;
    target.rcvLanguage = Utils.findRequiredViewAsType(source, R.id.rcv_language, "field 'rcvLanguage'", RecyclerView.class);
    // right_title both fills a field and gets a click listener, so it is looked up once and then
    // cast for the field. rl_back only gets a listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been processed. This keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageLikeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLanguage = null;
    target.rightTitle = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
