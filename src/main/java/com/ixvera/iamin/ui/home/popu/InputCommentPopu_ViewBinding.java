/*
 * Connects InputCommentPopu's four view fields to views found by id in the inflated layout, and
 * clears them again in unbind. Each lookup requires the view to exist with the expected type, and
 * unbind nulls target first, so a repeated call throws rather than running twice.
 */
package com.ixvera.iamin.ui.home.popu;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class InputCommentPopu_ViewBinding implements Unbinder {
  private InputCommentPopu target;

  public InputCommentPopu_ViewBinding(InputCommentPopu target, View source) {
    this.target = target;

    target.et_input_comment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'et_input_comment'", EditText.class);
    target.tv_counts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tv_counts'", TextView.class);
    target.bnt_commit = Utils.findRequiredViewAsType(source, R.id.bnt_commit, "field 'bnt_commit'", TextView.class);
    // rl_layout is bound as a RelativeLayout, so the view with this id in the layout must be one.
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InputCommentPopu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_comment = null;
    target.tv_counts = null;
    target.bnt_commit = null;
    target.rl_layout = null;
  }
}
