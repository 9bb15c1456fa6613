/*
 * Finds the title, share button, back button, avatar, name and QR views of InviteFriendH5Activity
 * under a root view, and sends clicks on the share and back buttons to target.onClick. Both
 * clickable views are kept in fields so unbind can take their listeners off. Required lookups
 * throw when an id is missing or its view has another type. unbind may run only once; a second
 * call throws IllegalStateException.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class InviteFriendH5Activity_ViewBinding implements Unbinder {
  private InviteFriendH5Activity target;

  private View view7f09009b;

  private View view7f0901c7;

  @UiThread
  public InviteFriendH5Activity_ViewBinding(InviteFriendH5Activity target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendH5Activity_ViewBinding(final InviteFriendH5Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.bnt_share, "field 'bnt_share' and method 'onClick'");
    target.bnt_share = Utils.castView(view, R.id.bnt_share, "field 'bnt_share'", TextView.class);
    // Kept so unbind can remove this listener; the field itself is cleared separately on the
    // target.
    view7f09009b = view;
    // Both buttons call the same onClick, which tells them apart by view id; the debouncing
    // listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar, name and QR views only display data, so they get no listener and no extra field.
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", RoundedImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.img_user_qr_code = Utils.findRequiredViewAsType(source, R.id.img_user_qr_code, "field 'img_user_qr_code'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteFriendH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.bnt_share = null;
    target.img_back = null;
    target.img_user_photo = null;
    target.tv_user_name = null;
    target.img_user_qr_code = null;

    // Removing both listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}
