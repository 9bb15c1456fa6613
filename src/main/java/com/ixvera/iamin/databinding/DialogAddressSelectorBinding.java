/*
 * Declares typed handles to the address-selector dialog's two TextViews and static factories for
 * dialog_address_selector. Each overload reaches inflateInternal or bind with that layout id.
 * Overloads without a component argument use DataBindingUtil's default component, and the
 * generated subclass passes the two views in order.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogAddressSelectorBinding extends NoVariablesBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSetting;

  /**
   * Both fields are set once here, tvClose from slot 1 and tvSetting from slot 2.
   */
  protected DialogAddressSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated dialog tree is added to root or only borrows its
    // layout params.
    return ViewDataBinding.<DialogAddressSelectorBinding>inflateInternal(inflater, R.layout.dialog_address_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the tree with no parent, which suits a view handed to a dialog.
    return ViewDataBinding.<DialogAddressSelectorBinding>inflateInternal(inflater, R.layout.dialog_address_selector, null, false, component);
  }

  /**
   * Component-free form of the bind below.
   */
  public static DialogAddressSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddressSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root of a dialog_address_selector tree.
    return (DialogAddressSelectorBinding)bind(component, view, R.layout.dialog_address_selector);
  }
}
