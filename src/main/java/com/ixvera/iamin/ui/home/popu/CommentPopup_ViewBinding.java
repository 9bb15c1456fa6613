/*
 * Binds CommentPopup's edit field and routes clicks on tv_send to CommentPopup.onClick through a
 * debouncing listener. The send view is kept in tvSendView so that unbind can remove its listener
 * as well as clearing the field.
 */
package com.ixvera.iamin.ui.home.popu;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class CommentPopup_ViewBinding implements Unbinder {
  private CommentPopup target;

  private View tvSendView;

  public CommentPopup_ViewBinding(final CommentPopup target, View source) {
    this.target = target;

    View view;
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editComment = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
