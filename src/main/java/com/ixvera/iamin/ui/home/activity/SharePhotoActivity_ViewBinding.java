/*
 * Wires the share-card activity to its layout. Four views are stored into the activity's fields,
 * and the close icon and share button get click listeners that forward to the activity's onClick.
 * The clicked views are kept here because the activity holds no reference to them, and unbind
 * needs them to remove the listeners. Every lookup is required, so a missing view or a wrong type
 * fails when the binding is built.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SharePhotoActivity_ViewBinding implements Unbinder {
  private SharePhotoActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View imgCloseView;
  private View bntShareView;

  @UiThread
  public SharePhotoActivity_ViewBinding(SharePhotoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SharePhotoActivity_ViewBinding(SharePhotoActivity target, View source) {
    this.target = target;

    target.share_phooto_layout = Utils.findRequiredViewAsType(source, R.id.share_phooto_layout, "field 'share_phooto_layout'", RelativeLayout.class);
    target.img_user_qr_code = Utils.findRequiredViewAsType(source, R.id.img_user_qr_code, "field 'img_user_qr_code'", ImageView.class);
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", RoundedImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before its re-enable step
    // runs on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_share, "method 'onClick'");
    bntShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_phooto_layout = null;
    target.img_user_qr_code = null;
    target.img_user_photo = null;
    target.tv_user_name = null;

    // Listeners are removed after the fields are nulled, and the views are then dropped so the
    // binding keeps no view alive.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    bntShareView.setOnClickListener(null);
    bntShareView = null;
  }
}
