/*
 * Typed handle on the frag_home_all layout, exposing its CustomRecyclerView, the noPublish
 * LinearLayout and the tvPublish TextView. inflate creates the views from R.layout.frag_home_all,
 * and bind wraps views already inflated from it. The overloads without a component pass
 * DataBindingUtil's default one to the deprecated overloads, which call ViewDataBinding.
 * FragHomeAllBindingImpl provides the views through the protected constructor, and
 * NoVariablesBinding supplies the rebind logic.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

/**
 * Views of layout/frag_home_all.xml.
 */
public abstract class FragHomeAllBinding extends NoVariablesBinding {
  @NonNull
  public final CustomRecyclerView crv;

  @NonNull
  public final LinearLayout noPublish;

  @NonNull
  public final TextView tvPublish;

  /**
   * The views arrive in the order the implementation casts its slots 1 to 3: crv, noPublish,
   * tvPublish.
   */
  protected FragHomeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView crv, LinearLayout noPublish, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crv = crv;
    this.noPublish = noPublish;
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static FragHomeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; either way root supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragHomeAllBinding>inflateInternal(inflater, R.layout.frag_home_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragHomeAllBinding>inflateInternal(inflater, R.layout.frag_home_all, null, false, component);
  }

  public static FragHomeAllBinding bind(@NonNull View view) {
    // Wraps existing views without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragHomeAllBinding)bind(component, view, R.layout.frag_home_all);
  }
}
