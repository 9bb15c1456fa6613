/*
 * Finds the views of the dialog_emoji_add layout and hands them to DialogEmojiAddBinding. The
 * public constructor runs mapBindings over the root using sViewsWithIds, which fills one array
 * slot per view. The private constructor casts the slots, passes them up, then registers the
 * binding on the root.
 */
package com.ixvera.iamin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binds layout/dialog_emoji_add.xml (root tagged "layout/dialog_emoji_add_0"). The layout has no variables or
 * expressions, so there is nothing to execute.
 */
public class DialogEmojiAddBindingImpl extends DialogEmojiAddBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ten ids take slots 1 to 10, in the same order as the
        // superclass constructor's view parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.emoji_logo, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.riv_photo, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.tv_alarm, 7);
        sViewsWithIds.put(R.id.tv_restart, 8);
        sViewsWithIds.put(R.id.tv_user, 9);
        sViewsWithIds.put(R.id.view, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogEmojiAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus ten ids; a slot stays null when no view in the tree carries its
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogEmojiAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast, including the root cast to LinearLayout below, must match the view class used
        // in the layout or a ClassCastException is thrown; 0 local fields are passed because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CameraView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RoundedImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root so
        // DataBindingUtil.getBinding can return it; invalidateAll runs last, once every field is
        // set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
