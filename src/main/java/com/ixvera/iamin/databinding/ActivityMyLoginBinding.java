/*
 * Declares typed handles to the phone-login screen's views, including a PasswordView and an
 * EditText, plus static factories that inflate or bind activity_my_login. Every factory funnels
 * into inflateInternal or bind with that layout id. Overloads that omit the component use
 * DataBindingUtil's default component. The generated subclass supplies the concrete view lookup
 * through this constructor.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.tablayout.PasswordView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityMyLoginBinding extends NoVariablesBinding {
  @NonNull
  public final ImageView cbTreaty;

  /**
   * Custom widget type from the app's own package; the subclass cast must match the view declared
   * in the layout.
   */
  @NonNull
  public final PasswordView code;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvRegistrationProtocol;

  /**
   * The field name follows the view id tv_rivacy_protocol exactly; renaming the id renames this
   * field.
   */
  @NonNull
  public final TextView tvRivacyProtocol;

  @NonNull
  public final TextView tvSend;

  /**
   * Fields are final and set only here, in the same order as the subclass's bindings slots 1 to 8.
   */
  protected ActivityMyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cbTreaty, PasswordView code, EditText edtPhone, LinearLayout llAgree, TextView tvName2, TextView tvRegistrationProtocol, TextView tvRivacyProtocol, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTreaty = cbTreaty;
    this.code = code;
    this.edtPhone = edtPhone;
    this.llAgree = llAgree;
    this.tvName2 = tvName2;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
    this.tvRivacyProtocol = tvRivacyProtocol;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityMyLoginBinding>inflateInternal(inflater, R.layout.activity_my_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view is returned detached and without parent layout params.
    return ViewDataBinding.<ActivityMyLoginBinding>inflateInternal(inflater, R.layout.activity_my_login, null, false, component);
  }

  /**
   * Component-free form of the bind below.
   */
  public static ActivityMyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of an activity_my_login tree; another layout's root does not yield
    // this binding type.
    return (ActivityMyLoginBinding)bind(component, view, R.layout.activity_my_login);
  }
}
