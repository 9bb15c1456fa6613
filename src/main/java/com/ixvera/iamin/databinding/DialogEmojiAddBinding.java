/*
 * Gives typed access to the ten id-carrying views of the dialog_emoji_add layout and creates
 * bindings for it. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a tree that is already inflated.
 * Each overload that lacks a component argument forwards DataBindingUtil.getDefaultComponent() to
 * its sibling. DialogEmojiAddBindingImpl locates the views and passes them to the constructor,
 * which fixes them in final fields.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Views of layout/dialog_emoji_add.xml.
 */
public abstract class DialogEmojiAddBinding extends NoVariablesBinding {
  @NonNull
  public final ImageView camera;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView emojiLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View view;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the
   * binding's lifetime; the root and _localFieldCount go to the superclass unchanged.
   */
  protected DialogEmojiAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView camera, CameraView cameraView, ImageView emojiLogo, ImageView ivClose, RoundedImageView rivPhoto, LinearLayout scrollView, TextView tvAlarm, TextView tvRestart, TextView tvUser, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cameraView = cameraView;
    this.emojiLogo = emojiLogo;
    this.ivClose = ivClose;
    this.rivPhoto = rivPhoto;
    this.scrollView = scrollView;
    this.tvAlarm = tvAlarm;
    this.tvRestart = tvRestart;
    this.tvUser = tvUser;
    this.view = view;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static DialogEmojiAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmojiAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmojiAddBinding>inflateInternal(inflater, R.layout.dialog_emoji_add, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmojiAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the returned root
   * is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static DialogEmojiAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogEmojiAddBinding>inflateInternal(inflater, R.layout.dialog_emoji_add, null, false, component);
  }

  public static DialogEmojiAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_emoji_add layout, because bind looks up a
   * binder by that layout id and the result is cast to this type.
   */
  @Deprecated
  public static DialogEmojiAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEmojiAddBinding)bind(component, view, R.layout.dialog_emoji_add);
  }
}
