/*
 * Declares typed handles to the capture screen's views, including a CameraView and a plain View,
 * plus static factories for activity_publish. Each inflate or bind overload reaches
 * inflateInternal or bind with that layout id. Overloads without a component use DataBindingUtil's
 * default component. The generated subclass finds the views and passes them to this constructor.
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
import com.otaliastudios.cameraview.CameraView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityPublishBinding extends NoVariablesBinding {
  /**
   * Typed as plain View, so any widget with the blur id fits the cast.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivStart;

  /**
   * Camera preview widget from the CameraView library, stored under the id surface.
   */
  @NonNull
  public final CameraView surface;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFocalLength;

  @NonNull
  public final TextView tvTime;

  /**
   * Each field is assigned once from subclass slots 1 to 7, in parameter order.
   */
  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, View blur, ImageView ivFlash, ImageView ivStart, CameraView surface, TextView tvContent, TextView tvFocalLength, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.ivFlash = ivFlash;
    this.ivStart = ivStart;
    this.surface = surface;
    this.tvContent = tvContent;
    this.tvFocalLength = tvFocalLength;
    this.tvTime = tvTime;
  }

  /**
   * Delegates with the default component.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  /**
   * Component-free form of the bind below.
   */
  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_publish tree.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
