/*
 * Binds SuggestFragment's nine view fields from the inflated layout and clears them on unbind. The
 * constructor looks up each view by id and expected type. Binding fails if any view is missing or
 * has the wrong type. unbind sets every field to null and refuses to run a second time.
 */
package com.ixvera.iamin.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class SuggestFragment_ViewBinding implements Unbinder {
  private SuggestFragment target;

  public SuggestFragment_ViewBinding(SuggestFragment target, View source) {
    this.target = target;

    // Each lookup must find its id with the stated type. The quoted string names the field in the
    // error raised when the lookup fails.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
    target.rv_content_book = Utils.findRequiredViewAsType(source, R.id.rv_content_book, "field 'rv_content_book'", CustomRecyclerView.class);
    target.tv_invite_friends = Utils.findRequiredViewAsType(source, R.id.tv_invite_friends, "field 'tv_invite_friends'", TextView.class);
    target.rl_sent = Utils.findRequiredViewAsType(source, R.id.rl_sent, "field 'rl_sent'", RelativeLayout.class);
    target.et_input_search = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'et_input_search'", EditText.class);
    target.layout_view = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layout_view'", LinearLayout.class);
    target.rv_content_search = Utils.findRequiredViewAsType(source, R.id.rv_content_search, "field 'rv_content_search'", CustomRecyclerView.class);
    target.open_Book = Utils.findRequiredViewAsType(source, R.id.open_Book, "field 'open_Book'", TextView.class);
    target.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestFragment target = this.target;
    // A second unbind call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later unbind call fails at the check above.
    this.target = null;

    // Setting the fields to null lets the views be released while the fragment object itself lives
    // on.
    target.rv_content = null;
    target.rv_content_book = null;
    target.tv_invite_friends = null;
    target.rl_sent = null;
    target.et_input_search = null;
    target.layout_view = null;
    target.rv_content_search = null;
    target.open_Book = null;
    target.tv_book = null;
  }
}
