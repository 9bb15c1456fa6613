/*
 * Lets the user home page activity use its layout's views through fields and receive their clicks.
 * The constructor runs once, when the activity is created, and looks up every required id under a
 * source view. Twelve of those views get a listener that calls the activity's single onClick with
 * the tapped view, so onClick has to tell them apart by view id. unbind undoes both the fields and
 * the listeners, and it may be called only once per binding.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the layout's views into UserHomePageActivity fields and sends clicks on twelve of them to
 * target.onClick. It keeps its own reference to each clickable view so unbind can detach the
 * listeners after the target fields are cleared.
 */
public class UserHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on null here to detect a second call.
   */
  private UserHomePageActivity target;

  private View imgBackView;

  private View imgMoreView;

  private View imgMessageView;

  private View tvUserSignatureView;

  private View my_qr_codeView;

  private View img_riliView;

  private View bnt_add_friendView;

  private View bnt_cancel_applyView;

  private View bnt_refusedView;

  private View bnt_agreeView;

  private View iv_bgView;

  /**
   * The only clickable view with no matching activity field, so this reference is the one handle
   * unbind has on it.
   */
  private View tvPublishView;

  public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
    // Searches from the window's decor view, so an id is found anywhere in the activity's content.
    // setContentView must already have run, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of the wrong class, makes Utils throw
   * IllegalStateException naming the field, leaving earlier fields bound. The listeners capture
   * the final target parameter rather than the field.
   */
  public UserHomePageActivity_ViewBinding(final UserHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView, not the typed lookup, because the untyped view is
    // also needed for the listener and the unbind reference. The quoted description only feeds the
    // exception message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap reaches onClick once. Every listener passes the clicked view
    // through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views the activity only displays or fills in get the typed lookup alone and no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.liUserBg = Utils.findRequiredViewAsType(source, R.id.li_user_bg, "field 'liUserBg'", LinearLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_signature, "field 'tvUserSignature' and method 'onClick'");
    target.tvUserSignature = Utils.castView(view, R.id.tv_user_signature, "field 'tvUserSignature'", TextView.class);
    tvUserSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_qr_code, "field 'my_qr_code' and method 'onClick'");
    target.my_qr_code = Utils.castView(view, R.id.my_qr_code, "field 'my_qr_code'", ImageView.class);
    my_qr_codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rili, "field 'img_rili' and method 'onClick'");
    target.img_rili = Utils.castView(view, R.id.img_rili, "field 'img_rili'", ImageView.class);
    img_riliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_add_friend, "field 'bnt_add_friend' and method 'onClick'");
    target.bnt_add_friend = Utils.castView(view, R.id.bnt_add_friend, "field 'bnt_add_friend'", TextView.class);
    bnt_add_friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'messageNum'", TextView.class);
    // The activity field is cancelApply while the id and the local reference use bnt_cancel_apply;
    // the quoted name follows the field.
    view = Utils.findRequiredView(source, R.id.bnt_cancel_apply, "field 'cancelApply' and method 'onClick'");
    target.cancelApply = Utils.castView(view, R.id.bnt_cancel_apply, "field 'cancelApply'", TextView.class);
    bnt_cancel_applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_refused, "field 'bntRefused' and method 'onClick'");
    target.bntRefused = Utils.castView(view, R.id.bnt_refused, "field 'bntRefused'", TextView.class);
    bnt_refusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_agree, "field 'bntAgree' and method 'onClick'");
    target.bntAgree = Utils.castView(view, R.id.bnt_agree, "field 'bntAgree'", TextView.class);
    bnt_agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", RoundedImageView.class);
    iv_bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.no_publish = Utils.findRequiredViewAsType(source, R.id.no_publish, "field 'no_publish'", LinearLayout.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    // The description names only the method because tvPublish has no activity field: the view is
    // found and given a listener but never stored on the target.
    view = Utils.findRequiredView(source, R.id.tvPublish, "method 'onClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the check and the clearing below act on one value after
    // this.target is nulled.
    UserHomePageActivity target = this.target;
    // A second unbind throws rather than returning quietly, because every view field below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch any of these twenty fields.
    target.imgBack = null;
    target.imgMore = null;
    target.imgMessage = null;
    target.tvTitle = null;
    target.liUserBg = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.tvUserSignature = null;
    target.rv_content = null;
    target.my_qr_code = null;
    target.img_rili = null;
    target.bnt_add_friend = null;
    target.messageNum = null;
    target.cancelApply = null;
    target.bntRefused = null;
    target.bntAgree = null;
    target.ivBg = null;
    target.noData = null;
    target.no_publish = null;
    target.llApply = null;

    // Removing each listener releases that listener's captured reference to the activity. The view
    // reference is nulled right after, so this binding keeps nothing from the layout.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    tvUserSignatureView.setOnClickListener(null);
    tvUserSignatureView = null;
    my_qr_codeView.setOnClickListener(null);
    my_qr_codeView = null;
    img_riliView.setOnClickListener(null);
    img_riliView = null;
    bnt_add_friendView.setOnClickListener(null);
    bnt_add_friendView = null;
    bnt_cancel_applyView.setOnClickListener(null);
    bnt_cancel_applyView = null;
    bnt_refusedView.setOnClickListener(null);
    bnt_refusedView = null;
    bnt_agreeView.setOnClickListener(null);
    bnt_agreeView = null;
    iv_bgView.setOnClickListener(null);
    iv_bgView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
