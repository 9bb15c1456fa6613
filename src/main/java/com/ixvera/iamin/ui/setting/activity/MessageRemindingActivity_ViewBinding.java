/*
 * Connects MessageRemindingActivity's fields and its single click handler to the layout. The four
 * switch images are bound both as fields and as click sources. img_back is only a click source,
 * since the activity declares no field for it. Each clickable view is stored here so that unbind
 * can strip its listener, and unbind throws if it is called twice.
 */
package com.ixvera.iamin.ui.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class MessageRemindingActivity_ViewBinding implements Unbinder {
  private MessageRemindingActivity target;

  private View bntCommentView;

  private View bntPushView;

  private View bntFriendView;

  private View bntPublishView;

  private View imgBackView;

  /**
   * Searches the window's decor view, so the content view has to be set before this runs.
   */
  public MessageRemindingActivity_ViewBinding(MessageRemindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageRemindingActivity_ViewBinding(final MessageRemindingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bnt_comment, "field 'bnt_comment' and method 'onViewClicked'");
    target.bnt_comment = Utils.castView(view, R.id.bnt_comment, "field 'bnt_comment'", ImageView.class);
    bntCommentView = view;
    // Every listener forwards to the same onViewClicked, which tells the switches apart by view
    // id. The debounce ignores a repeat tap until the main thread re-enables clicks, so a quick
    // double tap sends one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_push, "field 'bnt_push' and method 'onViewClicked'");
    target.bnt_push = Utils.castView(view, R.id.bnt_push, "field 'bnt_push'", ImageView.class);
    bntPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_friend, "field 'bnt_friend' and method 'onViewClicked'");
    target.bnt_friend = Utils.castView(view, R.id.bnt_friend, "field 'bnt_friend'", ImageView.class);
    bntFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_publish, "field 'bnt_publish' and method 'onViewClicked'");
    target.bnt_publish = Utils.castView(view, R.id.bnt_publish, "field 'bnt_publish'", ImageView.class);
    bntPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The message names only the method because no field receives this view; it is kept in
    // imgBackView only so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageRemindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first. The listener views are reached through this binding's own copies,
    // not through the activity's fields.
    target.bnt_comment = null;
    target.bnt_push = null;
    target.bnt_friend = null;
    target.bnt_publish = null;
    target.tvTitle = null;

    bntCommentView.setOnClickListener(null);
    bntCommentView = null;
    bntPushView.setOnClickListener(null);
    bntPushView = null;
    bntFriendView.setOnClickListener(null);
    bntFriendView = null;
    bntPublishView.setOnClickListener(null);
    bntPublishView = null;
    // img_back's listener is removed like the others, even though the activity never held that
    // view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
