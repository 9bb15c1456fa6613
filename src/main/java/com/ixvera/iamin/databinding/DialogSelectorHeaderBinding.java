/*
 * Exposes a RecyclerView and three TextViews of the dialog_selector_header layout and creates
 * bindings for it. The inflate overloads build a new tree through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an inflated one. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvera.iamin.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * DialogSelectorHeaderBindingImpl supplies the views. The three TextView parameters share a type,
 * so their order here and in that constructor call must agree.
 */
public abstract class DialogSelectorHeaderBinding extends NoVariablesBinding {
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  protected DialogSelectorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcv, TextView tvCamera, TextView tvCancel, TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
  }

  /**
   * root, when non-null, supplies layout parameters, and the tree is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static DialogSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static DialogSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectorHeaderBinding>inflateInternal(inflater, R.layout.dialog_selector_header, root, attachToRoot, component);
  }

  /**
   * Detached inflation: no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static DialogSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectorHeaderBinding>inflateInternal(inflater, R.layout.dialog_selector_header, null, false, component);
  }

  public static DialogSelectorHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated dialog_selector_header layout; the binding looked up by
   * that layout id is cast to this type.
   */
  @Deprecated
  public static DialogSelectorHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectorHeaderBinding)bind(component, view, R.layout.dialog_selector_header);
  }
}
