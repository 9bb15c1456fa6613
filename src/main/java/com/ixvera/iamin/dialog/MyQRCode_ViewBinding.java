/*
 * Binds MyQRCode's five view fields from the popup layout and routes clicks on img_close,
 * bnt_invite, bnt_save and layout_item to its onClick. Each clickable view is kept in a field so
 * unbind can remove its listener; unbind also clears the target's view fields and can run only
 * once, throwing IllegalStateException on a second call.
 */
package com.ixvera.iamin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyQRCode_ViewBinding implements Unbinder {
  private MyQRCode target;

  private View imgCloseView;

  private View bntInviteView;

  private View bntSaveView;

  private View layoutItemView;

  public MyQRCode_ViewBinding(MyQRCode target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the text
    // names the field in that error.
    target.img_qr_code = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'img_qr_code'", ImageView.class);
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", RoundedImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.layout_view = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layout_view'", RelativeLayout.class);
    target.view_lin = Utils.findRequiredViewAsType(source, R.id.view_lin, "field 'view_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    // A debouncing listener ignores a tap that comes while an earlier tap is still being handled
    // in the same frame, so a quick double tap on save or invite runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_invite, "method 'onClick'");
    bntInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_save, "method 'onClick'");
    bntSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_item, "method 'onClick'");
    layoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the target's fields can still be cleared after this.target is
    // nulled; nulling it first makes a repeated call hit the check.
    MyQRCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_qr_code = null;
    target.img_user_photo = null;
    target.tv_user_name = null;
    target.layout_view = null;
    target.view_lin = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    bntInviteView.setOnClickListener(null);
    bntInviteView = null;
    bntSaveView.setOnClickListener(null);
    bntSaveView = null;
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
  }
}
