/*
 * Assigns PrivacySettingActivity's five view fields from its layout and clears them in unbind. No
 * click listeners are attached here because the activity sets its own in initViewsAndEvents, so
 * unbind has no listeners to remove.
 */
package com.ixvera.iamin.ui.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class.
    target.bnt_open = Utils.findRequiredViewAsType(source, R.id.bnt_open, "field 'bnt_open'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.bnt_address_book = Utils.findRequiredViewAsType(source, R.id.bnt_address_book, "field 'bnt_address_book'", ImageView.class);
    target.rl_address_book = Utils.findRequiredViewAsType(source, R.id.rl_address_book, "field 'rl_address_book'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnt_open = null;
    target.tvTitle = null;
    target.img_back = null;
    target.bnt_address_book = null;
    target.rl_address_book = null;
  }
}
