/*
 * Finds the guide screen's recycler view in the layout and stores it in the activity's field;
 * unbind clears it and throws if called twice.
 */
package com.ixvera.dome.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class OperatingGuideActivity_ViewBinding implements Unbinder {
  private OperatingGuideActivity target;

  public OperatingGuideActivity_ViewBinding(OperatingGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperatingGuideActivity_ViewBinding(OperatingGuideActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a CustomRecyclerView.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    OperatingGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
  }
}
