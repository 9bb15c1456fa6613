/*
 * Binds the friend-picker activity's five views (the list, title, picked-names label, commit
 * button and back icon) from its layout into the activity's fields, and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. Each lookup is required and fails on a missing or wrongly typed view.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class SelectFriendsActivity_ViewBinding implements Unbinder {
  private SelectFriendsActivity target;

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_select_friends_name = Utils.findRequiredViewAsType(source, R.id.tv_select_friends_name, "field 'tv_select_friends_name'", TextView.class);
    target.bnt_commit = Utils.findRequiredViewAsType(source, R.id.bnt_commit, "field 'bnt_commit'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.tv_title = null;
    target.tv_select_friends_name = null;
    target.bnt_commit = null;
    target.img_back = null;
  }
}
