/*
 * Binds RequestFragment's list view from the inflated layout and clears it on unbind; a second
 * unbind call throws.
 */
package com.ixvera.iamin.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class RequestFragment_ViewBinding implements Unbinder {
  private RequestFragment target;

  public RequestFragment_ViewBinding(RequestFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no rv_content of type CustomRecyclerView.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    RequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
  }
}
