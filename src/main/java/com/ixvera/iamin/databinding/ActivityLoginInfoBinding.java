/*
 * Typed view holder for activity_login_info. The protected constructor fills eleven final view
 * fields, and the static inflate and bind overloads create the binding from an inflater or attach
 * it to a view that is already inflated. The overloads without a component argument supply
 * DataBindingUtil's default component, so they are the usual entry points.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * The type is abstract and the constructor protected, so instances come only from inflate or bind.
 */
public abstract class ActivityLoginInfoBinding extends NoVariablesBinding {
  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlMan;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final RelativeLayout rlWoman;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final EditText tvRemark;

  /**
   * Arguments are positional and follow the alphabetical order of the fields. Swapping two of the
   * same type, such as rlMan and rlWoman, would still compile but bind the wrong views.
   */
  protected ActivityLoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView centerTitle, EditText etName, ImageView header, LinearLayout llBirthday, RelativeLayout rlBack, RelativeLayout rlMan, RelativeLayout rlStatusBar, RelativeLayout rlWoman, TextView tvBirthday, TextView tvInto, EditText tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.etName = etName;
    this.header = header;
    this.llBirthday = llBirthday;
    this.rlBack = rlBack;
    this.rlMan = rlMan;
    this.rlStatusBar = rlStatusBar;
    this.rlWoman = rlWoman;
    this.tvBirthday = tvBirthday;
    this.tvInto = tvInto;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the root is attached to the parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginInfoBinding>inflateInternal(inflater, R.layout.activity_login_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means no parent layout params apply; the caller adds the root view itself.
    return ViewDataBinding.<ActivityLoginInfoBinding>inflateInternal(inflater, R.layout.activity_login_info, null, false, component);
  }

  public static ActivityLoginInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_login_info view and casts the result to this type.
    return (ActivityLoginInfoBinding)bind(component, view, R.layout.activity_login_info);
  }
}
