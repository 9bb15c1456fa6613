/*
 * Connects CommentListPopu's four view fields to the views in an inflated layout and disconnects
 * them again. The constructor looks each one up by id in source and assigns it to target; unbind
 * nulls the same fields and clears target, so unbind may be called only once per binding.
 */
package com.ixvera.iamin.ui.home.popu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class CommentListPopu_ViewBinding implements Unbinder {
  private CommentListPopu target;

  public CommentListPopu_ViewBinding(CommentListPopu target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentListPopu target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.edit_comment = null;
    target.tv_send = null;
    target.iv_close = null;
  }
}
