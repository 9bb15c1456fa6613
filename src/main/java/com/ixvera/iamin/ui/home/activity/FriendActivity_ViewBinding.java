/*
 * Binds FriendActivity's eight view fields to views found by id under a root view, and clears them
 * in unbind. The one-argument constructor uses the activity's window decor view as that root. Each
 * lookup is required, so a layout without one of the ids, or with a view of another type under it,
 * makes the constructor throw. No click listeners are set here, because the activity sets its own
 * in setOnClick.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // The decor view is the top of the window's view tree, so it contains every view of the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.bnt_page_one = Utils.findRequiredViewAsType(source, R.id.bnt_page_one, "field 'bnt_page_one'", TextView.class);
    target.bnt_page_two = Utils.findRequiredViewAsType(source, R.id.bnt_page_two, "field 'bnt_page_two'", TextView.class);
    target.bnt_page_three = Utils.findRequiredViewAsType(source, R.id.bnt_page_three, "field 'bnt_page_three'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_mine_num = Utils.findRequiredViewAsType(source, R.id.tv_mine_num, "field 'tv_mine_num'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_content = null;
    target.bnt_page_one = null;
    target.bnt_page_two = null;
    target.bnt_page_three = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tv_mine_num = null;
    target.imgMore = null;
  }
}
