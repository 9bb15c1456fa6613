/*
 * Binds TheInteractiveMessageActivity's list, title text and back image into its fields through
 * ButterKnife, with no click listeners, since the activity wires the back image itself. unbind
 * nulls the three fields and may run only once.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class TheInteractiveMessageActivity_ViewBinding implements Unbinder {
  private TheInteractiveMessageActivity target;

  public TheInteractiveMessageActivity_ViewBinding(TheInteractiveMessageActivity target) {
    // The decor view is the search root, so the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TheInteractiveMessageActivity_ViewBinding(TheInteractiveMessageActivity target,
      View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    TheInteractiveMessageActivity target = this.target;
    // A second unbind on the same binding throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.tvTitle = null;
    target.img_back = null;
  }
}
