/*
 * Binds InviteFriendsActivity's annotated fields and click handler to views in its layout, and
 * undoes that binding later. The constructor looks up each required view by id and assigns the
 * typed fields. It routes clicks on the two invite buttons, the back button and the copy button
 * through debouncing listeners into the activity's single onClick. The four clickable views are
 * kept so that unbind can detach their listeners after clearing the activity's fields. A missing
 * view makes the lookup throw while binding, rather than leaving a null field.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Unbind sets it to null, which marks the binding as cleared.
     */
    private InviteFriendsActivity target;
    /**
     * Clickable views are held only so that unbind can remove their listeners.
     */
    private View view7f0a0175;
    private View view7f0a018a;
    private View view7f0a018b;
    private View view7f0a0177;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        // One view supplies both the field and the click target, and the description string names
        // both in the lookup failure message.
        view = Utils.findRequiredView(source, R.id.bnt_invite_app, "field 'bnt_invite_app' and method 'onClick'");
        target.bnt_invite_app = Utils.castView(view, R.id.bnt_invite_app, "field 'bnt_invite_app'", TextView.class);
        view7f0a018b = view;
        // Debouncing blocks further debounced clicks until the main thread runs its posted
        // re-enable, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_invite_friend, "field 'bnt_invite_friend' and method 'onClick'");
        target.bnt_invite_friend = Utils.castView(view, R.id.bnt_invite_friend, "field 'bnt_invite_friend'", TextView.class);
        view7f0a018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and cast in one step, with no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'",
                TextView.class);
        target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'",
                TextView.class);
        target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'",
                RoundedImageView.class);
        // Back and copy have no field, so only their click is bound.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f0a0175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_copy_code, "method 'onClick'");
        view7f0a0177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second unbind throws instead of repeating the work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.bnt_invite_app = null;
        target.bnt_invite_friend = null;
        target.tvTitle = null;
        target.tv_user_name = null;
        target.tv_invite_code = null;
        target.img_user_photo = null;

        // Listeners are removed so the views no longer reach the activity through the callback.
        view7f0a018b.setOnClickListener(null);
        view7f0a018b = null;
        view7f0a018a.setOnClickListener(null);
        view7f0a018a = null;
        view7f0a0175.setOnClickListener(null);
        view7f0a0175 = null;
        view7f0a0177.setOnClickListener(null);
        view7f0a0177 = null;
    }
}
