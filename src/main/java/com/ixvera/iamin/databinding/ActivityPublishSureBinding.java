/*
 * Declares typed handles to the publish-confirmation screen's views, including a CustomShowView
 * and several TextViews, plus static factories for activity_publish_sure. All overloads lead to
 * inflateInternal or bind with that layout id. Those without a component argument use
 * DataBindingUtil's default component. The generated subclass supplies the views in constructor
 * order.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import com.ixvera.iamin.utils.CustomShowView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityPublishSureBinding extends NoVariablesBinding {
  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivRight;

  /**
   * App-defined view type kept under the id surface; the publish screen uses the same id for a
   * CameraView, but this layout's type is different.
   */
  @NonNull
  public final CustomShowView surface;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvTime;

  /**
   * Fields are set once here, in the order of subclass slots 1 to 9.
   */
  protected ActivityPublishSureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPublish, ImageView ivRight, CustomShowView surface, TextView tvAddress, TextView tvAll, TextView tvFriend, TextView tvLabel, TextView tvRestart, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPublish = ivPublish;
    this.ivRight = ivRight;
    this.surface = surface;
    this.tvAddress = tvAddress;
    this.tvAll = tvAll;
    this.tvFriend = tvFriend;
    this.tvLabel = tvLabel;
    this.tvRestart = tvRestart;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityPublishSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ActivityPublishSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or only borrows its layout params.
    return ViewDataBinding.<ActivityPublishSureBinding>inflateInternal(inflater, R.layout.activity_publish_sure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the tree detached, without parent layout params.
    return ViewDataBinding.<ActivityPublishSureBinding>inflateInternal(inflater, R.layout.activity_publish_sure, null, false, component);
  }

  /**
   * Component-free form of the bind below.
   */
  public static ActivityPublishSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishSureBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root of an activity_publish_sure tree.
    return (ActivityPublishSureBinding)bind(component, view, R.layout.activity_publish_sure);
  }
}
