/*
 * Gives typed access to the fourteen id-carrying views of the dialog_emoji layout: two
 * LinearLayouts, two ImageViews and ten RoundedImageViews. Static factories either inflate the
 * layout anew through ViewDataBinding.inflateInternal or wrap an already inflated tree with bind.
 * The overloads without a component argument delegate with DataBindingUtil.getDefaultComponent().
 * DialogEmojiBindingImpl finds the views and supplies them to the constructor in parameter order.
 */
package com.ixvera.iamin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of layout/dialog_emoji.xml.
 */
public abstract class DialogEmojiBinding extends NoVariablesBinding {
  @NonNull
  public final LinearLayout clEmoji;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivFace;

  @NonNull
  public final RoundedImageView ivFaceSmall;

  @NonNull
  public final RoundedImageView ivLuckSmall;

  @NonNull
  public final RoundedImageView ivLunck;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RoundedImageView ivPraise;

  @NonNull
  public final RoundedImageView ivPraiseSmall;

  @NonNull
  public final RoundedImageView ivSmilingFace;

  @NonNull
  public final RoundedImageView ivSmilingSmall;

  @NonNull
  public final RoundedImageView ivYe;

  @NonNull
  public final RoundedImageView ivYeSmall;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Parameter order must match the argument order in DialogEmojiBindingImpl, since the ten
   * RoundedImageView parameters share one type and a swap would compile but point fields at the
   * wrong views.
   */
  protected DialogEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clEmoji, ImageView ivClose, RoundedImageView ivFace, RoundedImageView ivFaceSmall, RoundedImageView ivLuckSmall, RoundedImageView ivLunck, ImageView ivMore, RoundedImageView ivPraise, RoundedImageView ivPraiseSmall, RoundedImageView ivSmilingFace, RoundedImageView ivSmilingSmall, RoundedImageView ivYe, RoundedImageView ivYeSmall, LinearLayout llBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmoji = clEmoji;
    this.ivClose = ivClose;
    this.ivFace = ivFace;
    this.ivFaceSmall = ivFaceSmall;
    this.ivLuckSmall = ivLuckSmall;
    this.ivLunck = ivLunck;
    this.ivMore = ivMore;
    this.ivPraise = ivPraise;
    this.ivPraiseSmall = ivPraiseSmall;
    this.ivSmilingFace = ivSmilingFace;
    this.ivSmilingSmall = ivSmilingSmall;
    this.ivYe = ivYe;
    this.ivYeSmall = ivYeSmall;
    this.llBg = llBg;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false leaves it detached and uses root,
   * which may be null, only for layout parameters.
   */
  @NonNull
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_emoji and returns the binding created for it; the component object is
   * passed on without a type check here.
   */
  @NonNull
  @Deprecated
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmojiBinding>inflateInternal(inflater, R.layout.dialog_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogEmojiBinding>inflateInternal(inflater, R.layout.dialog_emoji, null, false, component);
  }

  public static DialogEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated dialog_emoji layout; the binding found by that layout
   * id is cast to this type.
   */
  @Deprecated
  public static DialogEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEmojiBinding)bind(component, view, R.layout.dialog_emoji);
  }
}
