/*
 * Binds QrCoderActivity's scan view, more button and back button fields to its layout, and clears
 * them on unbind. No click listeners are set here because the activity wires its own, so unbind
 * only nulls the fields. A second unbind throws.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ixvera.iamin.R;

public class QrCoderActivity_ViewBinding implements Unbinder {
    private QrCoderActivity target;

    public QrCoderActivity_ViewBinding(QrCoderActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QrCoderActivity_ViewBinding(QrCoderActivity target, View source) {
        this.target = target;

        target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'",
                ZBarView.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'iv_more'",
                ImageView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        QrCoderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.zbarview = null;
        target.iv_more = null;
        target.img_back = null;
    }
}
