/*
 * Butter Knife view binding for PersonalActivity. The constructor finds every required view under
 * the root and stores each one in the activity's field. For the clickable views it also keeps the
 * view in this binding and attaches a debouncing listener. unbind reverses this: it nulls the
 * activity's fields, then uses the kept views to detach the listeners. Every handler calls the
 * same method with the clicked view, so onViewClicked must tell the views apart by id.
 */
package com.ixvera.iamin.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

/**
 * Binds PersonalActivity's views and routes the six clickable views to onViewClicked.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is what makes a second unbind throw.
   */
  private PersonalActivity target;
  /**
   * The clickable views are kept here, apart from the activity's fields, because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View imgBackView;
  private View rightTitleView;
  private View ivHeaderView;
  private View tvSexView;
  private View tvBirthdayView;
  private View tvSubmitView;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and the method, if the id is
    // missing from the layout. A removed view therefore fails at bind time rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, again reporting the field
    // description.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops any click on any debounced view until the main thread has run
    // the task posted by the last accepted click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one step.
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    target.llInfoHeader = Utils.findRequiredViewAsType(source, R.id.ll_info_header, "field 'llInfoHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInfoSex = Utils.findRequiredViewAsType(source, R.id.ll_info_sex, "field 'llInfoSex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edtProfile = Utils.findRequiredViewAsType(source, R.id.edt_profile, "field 'edtProfile'", EditText.class);
    // input_nick_name is bound separately from edtNickName, and both are EditTexts, so code that
    // reads the nickname must use the intended one.
    target.input_nick_name = Utils.findRequiredViewAsType(source, R.id.input_nick_name, "field 'input_nick_name'", EditText.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.centerTitle, "field 'centerTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    // viewLine is bound as a plain View, so no type check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // Unbinding twice throws here instead of going on to touch already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these steps, every bound field in the activity reads as null.
    target.imgBack = null;
    target.rightTitle = null;
    target.ivHeader = null;
    target.edtNickName = null;
    target.llInfoHeader = null;
    target.tvSex = null;
    target.llInfoSex = null;
    target.tvBirthday = null;
    target.tvNum = null;
    target.edtProfile = null;
    target.input_nick_name = null;
    target.centerTitle = null;
    target.ivRight = null;
    target.rlBack = null;
    target.rlStatusBar = null;
    target.viewLine = null;
    target.ivShare = null;
    target.llytTitle = null;
    target.tvSubmit = null;

    // Detaching each listener drops its reference to the activity, which the anonymous listener
    // captured through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
