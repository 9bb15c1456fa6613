/*
 * Wires the settings layout to SettingActivity. Four views are stored in the activity's fields,
 * and sixteen views get click listeners that all forward to the single onViewClicked, which tells
 * them apart by id. Each clickable view is also kept in a private field here so unbind can detach
 * its listener, and unbind clears the activity's fields too.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind; a second unbind checks it and throws.
   */
  private SettingActivity target;

  /**
   * Each field holds one view that has a listener. It is needed only to clear that listener in
   * unbind and is never stored on the activity.
   */
  private View rlBackView;
  private View btOutLoginView;
  private View tvAccountSecurityView;
  private View tvFeedbackView;
  private View tvAboutView;
  private View tvRegistrationView;
  private View tvPrivacyPolicyView;
  private View llClearCacheView;
  private View llUpdatesView;
  private View tvContactUsView;
  private View tvPersonalDataView;
  private View tvMessageRemindingView;
  private View tvUpdataOrBindingPhoneView;
  private View tvPrivacySettingView;
  private View tvCloseAccountView;
  private View tvOperatingGuideView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // These three are display-only: the activity writes the cache size and version into the
    // labels, and the back image gets no listener here. A missing id or wrong view type throws at
    // bind time, with the field name in the message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.tvToUpdate = Utils.findRequiredViewAsType(source, R.id.tv_to_update, "field 'tvToUpdate'", TextView.class);
    // bt_out_login is both a field and a click target, so the view is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.bt_out_login, "field 'btOutLogin' and method 'onViewClicked'");
    target.btOutLogin = Utils.castView(view, R.id.bt_out_login, "field 'btOutLogin'", TextView.class);
    btOutLoginView = view;
    // The debouncing listener drops any click, on any view, that arrives before the re-enable
    // posted by the previous click has run on the main thread. Two taps in the same frame
    // therefore trigger one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows are click targets only. They are found without a cast and never stored on
    // the activity, and the description names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onViewClicked'");
    tvAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration, "method 'onViewClicked'");
    tvRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear-cache row is the container ll_clear_cache, while the size text lives in the
    // separate tv_clear_cache bound above.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updates, "method 'onViewClicked'");
    llUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_data, "method 'onViewClicked'");
    tvPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_reminding, "method 'onViewClicked'");
    tvMessageRemindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updata_or_binding_phone, "method 'onViewClicked'");
    tvUpdataOrBindingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_setting, "method 'onViewClicked'");
    tvPrivacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onViewClicked'");
    tvCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every row, this one included, must exist in the bound layout or the constructor throws.
    view = Utils.findRequiredView(source, R.id.tv_operating_guide, "method 'onViewClicked'");
    tvOperatingGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. Then each listener is removed and its reference dropped,
    // so no view keeps calling into the unbound activity.
    target.imgBack = null;
    target.tvClearCache = null;
    target.tvToUpdate = null;
    target.btOutLogin = null;

    btOutLoginView.setOnClickListener(null);
    btOutLoginView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAccountSecurityView.setOnClickListener(null);
    tvAccountSecurityView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvRegistrationView.setOnClickListener(null);
    tvRegistrationView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llUpdatesView.setOnClickListener(null);
    llUpdatesView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
    tvPersonalDataView.setOnClickListener(null);
    tvPersonalDataView = null;
    tvMessageRemindingView.setOnClickListener(null);
    tvMessageRemindingView = null;
    tvUpdataOrBindingPhoneView.setOnClickListener(null);
    tvUpdataOrBindingPhoneView = null;
    tvPrivacySettingView.setOnClickListener(null);
    tvPrivacySettingView = null;
    tvCloseAccountView.setOnClickListener(null);
    tvCloseAccountView = null;
    // This is the last of the sixteen listener views. Any listener view added in the constructor
    // needs a matching pair of lines here, or it keeps its listener after unbind.
    tvOperatingGuideView.setOnClickListener(null);
    tvOperatingGuideView = null;
  }
}
