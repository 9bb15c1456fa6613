/*
 * Gives typed access to the views of activity_likes. crv is the recycler view, and the static
 * inflate and bind methods either create a binding for that layout or attach one to an already
 * inflated view. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

/**
 * Views of layout/activity_likes.xml.
 */
public abstract class ActivityLikesBinding extends NoVariablesBinding {
  @NonNull
  public final CustomRecyclerView crv;

  /**
   * Instances are created only by a subclass, which passes the crv view it found in the inflated
   * tree.
   */
  protected ActivityLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView crv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crv = crv;
  }

  @NonNull
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component through to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLikesBinding>inflateInternal(inflater, R.layout.activity_likes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityLikesBinding>inflateInternal(inflater, R.layout.activity_likes, null, false, component);
  }

  public static ActivityLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is found for the view to this type.
    return (ActivityLikesBinding)bind(component, view, R.layout.activity_likes);
  }
}
