/*
 * Binds the recycler view field of FeedbackRecordActicity by looking up rv_content in a source
 * view. The source defaults to the window's decor view. unbind clears the field again.
 */
package com.ixvera.dome.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class FeedbackRecordActicity_ViewBinding implements Unbinder {
  private FeedbackRecordActicity target;

  public FeedbackRecordActicity_ViewBinding(FeedbackRecordActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackRecordActicity_ViewBinding(FeedbackRecordActicity target, View source) {
    this.target = target;

    target.rcvCommentView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rcvCommentView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackRecordActicity target = this.target;
    // unbind may run only once. A second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommentView = null;
  }
}
