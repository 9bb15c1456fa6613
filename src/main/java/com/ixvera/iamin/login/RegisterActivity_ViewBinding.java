/*
 * Wires RegisterActivity to its layout. The constructor finds each required view under source,
 * casts eight of them into the target's fields, and gives six a DebouncingOnClickListener that
 * forwards the clicked view to target.onViewClicked. Two of the clickable views, tv_agreement and
 * ll_register_go_login, have no field on the target and are kept only here. unbind clears the
 * target's fields, detaches all six listeners and drops its own references, and it may run only
 * once per binding.
 */
package com.ixvera.iamin.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds RegisterActivity's views and routes their clicks to onViewClicked. unbind undoes both.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held so unbind can remove the listeners; for the two views without a target field, this is the
   * only reference.
   */
  private View llytAgreeView;
  private View tvRegisterView;
  private View ivShowPasswordView;
  private View tvLoginGetCodeView;
  private View tvAgreementView;
  private View llRegisterGoLoginView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // An id absent from source fails right here with an exception quoting this description.
    view = Utils.findRequiredView(source, R.id.llyt_agree, "field 'llytAgree' and method 'onViewClicked'");
    // castView fails the same way if the view is not a LinearLayout.
    target.llytAgree = Utils.castView(view, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
    llytAgreeView = view;
    // Debouncing ignores clicks on any bound view until the main thread runs the re-enable step
    // posted after the last accepted click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which must tell the views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAgreeCheck = Utils.findRequiredViewAsType(source, R.id.iv_agree_check, "field 'ivAgreeCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    tvLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here; RegisterActivity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_go_login, "method 'onViewClicked'");
    llRegisterGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of failing later on the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the target's view fields are null, so any RegisterActivity code that runs after
    // unbind must not use them.
    target.llytAgree = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.tvRegister = null;
    target.ivAgreeCheck = null;
    target.ivShowPassword = null;
    target.edtCode = null;
    target.tvLoginGetCode = null;

    // Each listener captures target, so removing it stops the views from holding the activity.
    llytAgreeView.setOnClickListener(null);
    llytAgreeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llRegisterGoLoginView.setOnClickListener(null);
    llRegisterGoLoginView = null;
  }
}
