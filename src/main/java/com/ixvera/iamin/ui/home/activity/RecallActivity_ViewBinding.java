/*
 * Fills RecallActivity's annotated view fields by looking up each id in a view tree and casting
 * the result to the field's type, and clears them again on unbind. The one-argument constructor
 * uses the activity window's decor view as that tree, so it needs the content view to be set
 * already.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.necer.calendar.Miui10Calendar;

public class RecallActivity_ViewBinding implements Unbinder {
  private RecallActivity target;

  public RecallActivity_ViewBinding(RecallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecallActivity_ViewBinding(RecallActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws instead of leaving
    // the field null, and the description string names the field in that error.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", Miui10Calendar.class);
    target.iv_last_month = Utils.findRequiredViewAsType(source, R.id.iv_last_month, "field 'iv_last_month'", ImageView.class);
    target.iv_later_month = Utils.findRequiredViewAsType(source, R.id.iv_later_month, "field 'iv_later_month'", ImageView.class);
    target.tv_time_month = Utils.findRequiredViewAsType(source, R.id.tv_time_month, "field 'tv_time_month'", TextView.class);
    target.iv_last_year = Utils.findRequiredViewAsType(source, R.id.iv_last_year, "field 'iv_last_year'", ImageView.class);
    target.iv_later_year = Utils.findRequiredViewAsType(source, R.id.iv_later_year, "field 'iv_later_year'", ImageView.class);
    target.tv_time_year = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'tv_time_year'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecallActivity target = this.target;
    // unbind works once; a second call finds target already null and throws. Nulling the fields
    // leaves the activity holding no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.iv_last_month = null;
    target.iv_later_month = null;
    target.tv_time_month = null;
    target.iv_last_year = null;
    target.iv_later_year = null;
    target.tv_time_year = null;
    target.tvTitle = null;
    target.img_back = null;
  }
}
