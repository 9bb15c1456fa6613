/*
 * Builds the publish-selector binding from an inflated view. mapBindings walks the tree once and
 * fills a four-slot array: slot 0 gets the root LinearLayout, and slots 1 to 3 get the views whose
 * ids sViewsWithIds maps there. The private constructor passes those slots to the parent's fields,
 * then tags the root with this binding and invalidates it.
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
 * Binds layout/dialog_selector_publish.xml (root tagged "layout/dialog_selector_publish_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class DialogSelectorPublishBindingImpl extends DialogSelectorPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor, and the 4
        // given to mapBindings is the highest slot plus one.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ll_pictrue, 2);
        sViewsWithIds.put(R.id.ll_video, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSelectorPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogSelectorPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
