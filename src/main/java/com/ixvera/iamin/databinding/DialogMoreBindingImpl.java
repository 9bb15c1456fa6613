/*
 * Locates the dialog_more views. mapBindings fills a three-slot array from sViewsWithIds, and the
 * private constructor casts ivClose and rcv out of it and registers the binding on the root.
 */
package com.ixvera.iamin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvera.iamin.R;

/**
 * Binds layout/dialog_more.xml (root tagged "layout/dialog_more_0"). The layout has no variables or
 * expressions, so there is nothing to execute.
 */
public class DialogMoreBindingImpl extends DialogMoreBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order matches the superclass constructor: the ImageView first, the RecyclerView
        // second.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus two ids; a missing id leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root must be a LinearLayout. Its mapping tag is cleared, then setRootTag and
        // invalidateAll run once all fields are assigned.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
