/*
 * Finds the list, title and back views of FriendRequestActivity under a root view and sends
 * back-button clicks to target.onClick. The back view is kept in view7f0901c7 so unbind can take
 * its listener off again. Required lookups throw when an id is missing or its view has another
 * type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class FriendRequestActivity_ViewBinding implements Unbinder {
  private FriendRequestActivity target;

  private View view7f0901c7;

  @UiThread
  public FriendRequestActivity_ViewBinding(FriendRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendRequestActivity_ViewBinding(final FriendRequestActivity target, View source) {
    this.target = target;

    View view;
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0901c7 = view;
    // The debouncing listener filters rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.tvTitle = null;
    target.img_back = null;

    // Removing the listener drops the anonymous class, and with it the reference to the activity
    // it holds.
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}
