/*
 * Holds the recall-list screen's single typed view, a CustomRecyclerView, and static factories for
 * ativity_recall_list. The inflate overloads reach inflateInternal and the bind overloads reach
 * bind, both keyed by that layout id. The forms without a component use DataBindingUtil's default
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
 * Views of layout/ativity_recall_list.xml.
 */
public abstract class AtivityRecallListBinding extends NoVariablesBinding {
  /**
   * A CustomRecyclerView here, although the main screen binds a ViewPager under the same id crv.
   */
  @NonNull
  public final CustomRecyclerView crv;

  /**
   * Set once from subclass slot 1.
   */
  protected AtivityRecallListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView crv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crv = crv;
  }

  @NonNull
  public static AtivityRecallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component arrives as Object and is passed on to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static AtivityRecallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root for layout params.
    return ViewDataBinding.<AtivityRecallListBinding>inflateInternal(inflater, R.layout.ativity_recall_list, root, attachToRoot, component);
  }

  @NonNull
  public static AtivityRecallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtivityRecallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, so the tree comes back detached.
    return ViewDataBinding.<AtivityRecallListBinding>inflateInternal(inflater, R.layout.ativity_recall_list, null, false, component);
  }

  /**
   * Component-free form of the bind below.
   */
  public static AtivityRecallListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtivityRecallListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an ativity_recall_list tree.
    return (AtivityRecallListBinding)bind(component, view, R.layout.ativity_recall_list);
  }
}
