/*
 * Locates the dialog_invitation views. mapBindings fills a three-slot array, with the root at 0,
 * tvCancel at 1 and tvSure at 2, and the private constructor casts and forwards them.
 */
package com.ixvera.iamin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvera.iamin.R;

/**
 * Binds layout/dialog_invitation.xml (root tagged "layout/dialog_invitation_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class DialogInvitationBindingImpl extends DialogInvitationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which TextView becomes tvCancel and which becomes tvSure in
        // the constructor below.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_sure, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus two mapped ids; missing ids leave null slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root must be a LinearLayout. Its mapping tag is cleared before setRootTag records
        // this binding on it, and invalidateAll runs only after all fields are set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
