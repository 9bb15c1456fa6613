/*
 * Binds SweepCodeDetailsActivity's layout views into its fields through ButterKnife and sends
 * clicks on the back image and the add-friend button to the activity's onClick. The constructor
 * looks up each id under the given root and stores the two clickable views, so unbind can later
 * detach their listeners. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SweepCodeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SweepCodeDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View imgBackView;

  private View bntAddFriendView;

  public SweepCodeDetailsActivity_ViewBinding(SweepCodeDetailsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SweepCodeDetailsActivity_ViewBinding(final SweepCodeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", RoundedImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    // Both clickable views share target.onClick, which has to tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.bnt_add_friend, "field 'bnt_add_friend' and method 'onClick'");
    target.bnt_add_friend = Utils.castView(view, R.id.bnt_add_friend, "field 'bnt_add_friend'", TextView.class);
    bntAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SweepCodeDetailsActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.img_user_photo = null;
    target.tv_context = null;
    target.bnt_add_friend = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, and with them
    // the activity, reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    bntAddFriendView.setOnClickListener(null);
    bntAddFriendView = null;
  }
}
