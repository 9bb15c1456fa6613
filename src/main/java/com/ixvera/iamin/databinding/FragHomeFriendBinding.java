/*
 * Typed handle on the frag_home_friend layout, which holds a CustomRecyclerView, the noFriend and
 * noPublish LinearLayouts, and four TextViews (tvAlarm, tvAlarm2, tvFriend, tvPublish). The
 * inflate overloads create these views from R.layout.frag_home_friend, and the bind overloads wrap
 * a tree already inflated from it. Those without a component pass DataBindingUtil's default
 * component to the deprecated ones, which delegate to ViewDataBinding. FragHomeFriendBindingImpl
 * passes all seven views to the protected constructor, and NoVariablesBinding supplies the rebind
 * behaviour.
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
 * Views of layout/frag_home_friend.xml.
 */
public abstract class FragHomeFriendBinding extends NoVariablesBinding {
  @NonNull
  public final CustomRecyclerView crv;

  @NonNull
  public final LinearLayout noFriend;

  @NonNull
  public final LinearLayout noPublish;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAlarm2;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvPublish;

  /**
   * Parameter order is the slot order 1 to 7 in the implementation; swapping two views of the same
   * type here would still compile but store the wrong view in each field.
   */
  protected FragHomeFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView crv, LinearLayout noFriend, LinearLayout noPublish, TextView tvAlarm, TextView tvAlarm2, TextView tvFriend, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crv = crv;
    this.noFriend = noFriend;
    this.noPublish = noPublish;
    this.tvAlarm = tvAlarm;
    this.tvAlarm2 = tvAlarm2;
    this.tvFriend = tvFriend;
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static FragHomeFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout params; attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragHomeFriendBinding>inflateInternal(inflater, R.layout.frag_home_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragHomeFriendBinding>inflateInternal(inflater, R.layout.frag_home_friend, null, false, component);
  }

  public static FragHomeFriendBinding bind(@NonNull View view) {
    // Works on an existing tree; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragHomeFriendBinding)bind(component, view, R.layout.frag_home_friend);
  }
}
