/*
 * Exposes the single id-carrying view of the dialog_first_login layout, a LinearLayout, and
 * creates bindings for that layout either by inflating it or by wrapping an inflated tree.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * The concrete instance is DialogFirstLoginBindingImpl, which locates llPublish and passes it to
 * the constructor; callers obtain it through the static inflate and bind methods.
 */
public abstract class DialogFirstLoginBinding extends NoVariablesBinding {
  @NonNull
  public final LinearLayout llPublish;

  protected DialogFirstLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPublish = llPublish;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null when no default component has been
   * set.
   */
  @NonNull
  public static DialogFirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogFirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_first_login under root, attaching the tree when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<DialogFirstLoginBinding>inflateInternal(inflater, R.layout.dialog_first_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static DialogFirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstLoginBinding>inflateInternal(inflater, R.layout.dialog_first_login, null, false, component);
  }

  public static DialogFirstLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated dialog_first_login layout; the binding looked up by that
   * layout id is cast to this type.
   */
  @Deprecated
  public static DialogFirstLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFirstLoginBinding)bind(component, view, R.layout.dialog_first_login);
  }
}
