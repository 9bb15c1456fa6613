/*
 * Binds the fourteen view fields of DynamicDetailActivity by id in one pass and clears all of them
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is not
 * found or the view is not of the given type. The quoted field name appears in that error message.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.ixvera.iamin.utils.CustomShowView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by the first unbind, which
   * is how a second unbind is detected.
   */
  private DynamicDetailActivity target;

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    // Lookups run in field order. The first one that fails throws out of the constructor, and the
    // fields after it are left unassigned.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup uses the field's declared type. So the layout must hold a RoundedImageView at
    // img_header, a CustomShowView at dynamic_bg and a CustomRecyclerView at rv_content.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.img_face = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'img_face'", ImageView.class);
    target.dynamic_bg = Utils.findRequiredViewAsType(source, R.id.dynamic_bg, "field 'dynamic_bg'", CustomShowView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
    target.et_input_comment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'et_input_comment'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    target.rl_avatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rl_avatar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second call finds target null and throws, rather than clearing fields of an activity it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so activity code that still runs must not
    // touch them.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgHeader = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.iv_more = null;
    target.img_face = null;
    target.dynamic_bg = null;
    target.tv_context = null;
    target.tv_address = null;
    target.rv_content = null;
    target.et_input_comment = null;
    target.btn_commit = null;
    target.rl_avatar = null;
  }
}
