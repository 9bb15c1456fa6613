/*
 * Locates the dialog_selector_header views. mapBindings fills a five-slot array, with the root at
 * 0 and rcv, tvCamera, tvCancel and tvPhoto at 1 to 4, and the private constructor casts and
 * forwards them.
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
 * Binds layout/dialog_selector_header.xml (root tagged "layout/dialog_selector_header_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class DialogSelectorHeaderBindingImpl extends DialogSelectorHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the superclass parameter order; swapping two TextView numbers would still
        // compile but bind the wrong views.
        sViewsWithIds.put(R.id.rcv, 1);
        sViewsWithIds.put(R.id.tv_camera, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_photo, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSelectorHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four ids; any id absent from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSelectorHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root must be a LinearLayout. Its mapping tag is cleared, setRootTag stores this
        // binding on it, and invalidateAll runs after all fields are set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
