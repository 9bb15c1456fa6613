/*
 * Binds an inflated recyview layout through its RecyclerView root alone. sViewsWithIds stays
 * empty, so mapBindings, sized 1, fills only slot 0 with that root. The constructor keeps the root
 * as mboundView0, clears its tag, stores this binding on it and invalidates.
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
 * Binds layout/recyview.xml (root tagged "layout/recyview_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class RecyviewBindingImpl extends RecyviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    public RecyviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 covers just the root slot; adding an id to sViewsWithIds needs a larger count
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
