/*
 * Exposes the two id-carrying views of the dialog_input_content layout, an EditText and a
 * TextView, and creates bindings for it. inflate builds a fresh tree via
 * ViewDataBinding.inflateInternal, and bind wraps an inflated one. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). DialogInputContentBindingImpl supplies the views to
 * the constructor.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;

/**
 * Views of layout/dialog_input_content.xml.
 */
public abstract class DialogInputContentBinding extends NoVariablesBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView sava;

  /**
   * content and sava are stored in final fields and never reassigned.
   */
  protected DialogInputContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content, TextView sava) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.sava = sava;
  }

  /**
   * root, if given, supplies layout parameters; the tree is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputContentBinding>inflateInternal(inflater, R.layout.dialog_input_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, returning a detached root.
   */
  @NonNull
  @Deprecated
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInputContentBinding>inflateInternal(inflater, R.layout.dialog_input_content, null, false, component);
  }

  public static DialogInputContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated dialog_input_content layout; the binding found for that
   * layout id is cast to this type.
   */
  @Deprecated
  public static DialogInputContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputContentBinding)bind(component, view, R.layout.dialog_input_content);
  }
}
