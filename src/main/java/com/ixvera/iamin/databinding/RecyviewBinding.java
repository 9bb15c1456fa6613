/*
 * Typed handle on the recyview layout that binds no view but its root. The class declares no view
 * fields, so callers reach the view through getRoot. The inflate overloads create it from
 * R.layout.recyview, and the bind overloads wrap one already inflated. The forms without a
 * component pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class RecyviewBinding extends NoVariablesBinding {
  /**
   * _localFieldCount is the number of observed fields; RecyviewBindingImpl passes 0.
   */
  protected RecyviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RecyviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyviewBinding>inflateInternal(inflater, R.layout.recyview, root, attachToRoot, component);
  }

  @NonNull
  public static RecyviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back unattached, without layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyviewBinding>inflateInternal(inflater, R.layout.recyview, null, false, component);
  }

  public static RecyviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyviewBinding)bind(component, view, R.layout.recyview);
  }
}
