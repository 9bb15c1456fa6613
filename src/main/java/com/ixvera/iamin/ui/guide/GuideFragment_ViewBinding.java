/*
 * Looks up the fragment's ImageView in the inflated page view and sets it to null on unbind. A
 * missing view, or a second unbind, throws.
 */
package com.ixvera.iamin.ui.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgPic, "field 'imgPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // Clearing target first makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
  }
}
