/*
 * Declares typed handles to the main screen's views and the static entry points that create them.
 * Each inflate and bind overload ends in one of two library calls, keyed by
 * R.layout.activity_main: inflateInternal for a fresh tree or bind for an existing one. The
 * generated subclass does the actual view lookup. Overloads without a component argument take
 * DataBindingUtil's default component.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityMainBinding extends NoVariablesBinding {
  @NonNull
  public final ConstraintLayout clFriend;

  /**
   * A ViewPager, not a list view, even though another layout uses the same field name for a
   * recycler view.
   */
  @NonNull
  public final ViewPager crv;

  @NonNull
  public final RoundedImageView rivHeader;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvMineNum;

  @NonNull
  public final TextView tvMyNum;

  /**
   * Each field is set once from the subclass's bindings array and never changes; the parameter
   * order must match the order in which the subclass passes the views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clFriend, ViewPager crv, RoundedImageView rivHeader, TextView tvAll, TextView tvFriend, TextView tvMineNum, TextView tvMyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFriend = clFriend;
    this.crv = crv;
    this.rivHeader = rivHeader;
    this.tvAll = tvAll;
    this.tvFriend = tvFriend;
    this.tvMineNum = tvMineNum;
    this.tvMyNum = tvMyNum;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component fallback as the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the returned root has no parent and no layout params taken from
    // one.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Component-free form of the bind below.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from activity_main; the cast relies on the
    // layout id matching that root.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
