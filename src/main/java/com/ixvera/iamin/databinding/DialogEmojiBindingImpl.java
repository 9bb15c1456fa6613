/*
 * Finds the views of the dialog_emoji layout and passes them to DialogEmojiBinding. mapBindings
 * walks the root once, placing the root in slot 0 and each view whose id appears in sViewsWithIds
 * in that id's slot. The private constructor then casts the slots in parameter order and registers
 * the binding on the root.
 */
package com.ixvera.iamin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixvera.iamin.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds layout/dialog_emoji.xml (root tagged "layout/dialog_emoji_0"). The layout has no variables or
 * expressions, so there is nothing to execute.
 */
public class DialogEmojiBindingImpl extends DialogEmojiBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 follow the order of the superclass constructor's view parameters, so
        // changing a number here means changing the matching cast below.
        sViewsWithIds.put(R.id.cl_emoji, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_face, 3);
        sViewsWithIds.put(R.id.iv_face_small, 4);
        sViewsWithIds.put(R.id.iv_luck_small, 5);
        sViewsWithIds.put(R.id.iv_lunck, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.iv_praise, 8);
        sViewsWithIds.put(R.id.iv_praise_small, 9);
        sViewsWithIds.put(R.id.iv_smiling_face, 10);
        sViewsWithIds.put(R.id.iv_smiling_small, 11);
        sViewsWithIds.put(R.id.iv_ye, 12);
        sViewsWithIds.put(R.id.iv_ye_small, 13);
        sViewsWithIds.put(R.id.ll_bg, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogEmojiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: one for the root and fourteen for mapped ids; a view missing from
        // the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked; each cast must match the
        // layout's view class, including the root cast to LinearLayout below.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[4]
            , (RoundedImageView) bindings[5]
            , (RoundedImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RoundedImageView) bindings[8]
            , (RoundedImageView) bindings[9]
            , (RoundedImageView) bindings[10]
            , (RoundedImageView) bindings[11]
            , (RoundedImageView) bindings[12]
            , (RoundedImageView) bindings[13]
            , (LinearLayout) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag used for mapping, then setRootTag records this binding on the root;
        // invalidateAll is called only after all fields are assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
