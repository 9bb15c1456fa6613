/*
 * Typed handle on the publish-selector dialog layout. It holds the close icon and the picture and
 * video rows as final fields, and offers static factories that either inflate
 * R.layout.dialog_selector_publish or bind a view already inflated from it. The short inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated ones, which call into
 * ViewDataBinding. DialogSelectorPublishBindingImpl fills the fields through the protected
 * constructor, and rebinding comes from NoVariablesBinding.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogSelectorPublishBinding extends NoVariablesBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPictrue;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * _localFieldCount is how many observable fields the binding watches; the layout's
   * implementation passes 0.
   */
  protected DialogSelectorPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llPictrue, LinearLayout llVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llPictrue = llPictrue;
    this.llVideo = llVideo;
  }

  @NonNull
  public static DialogSelectorPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout params and, when attachToRoot is true, also
    // becomes the inflated view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogSelectorPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectorPublishBinding>inflateInternal(inflater, R.layout.dialog_selector_publish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectorPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectorPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectorPublishBinding>inflateInternal(inflater, R.layout.dialog_selector_publish, null, false, component);
  }

  public static DialogSelectorPublishBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectorPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectorPublishBinding)bind(component, view, R.layout.dialog_selector_publish);
  }
}
