/*
 * Creates the recall-list binding. A two-slot mapBindings pass finds a LinearLayout root and the
 * list view, and the constructor then registers the binding on the root and requests a first pass.
 */
package com.ixvera.iamin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

/**
 * Binds layout/ativity_recall_list.xml (root tagged "layout/ativity_recall_list_0"). The layout has no variables or
 * expressions, so there is nothing to execute.
 */
public class AtivityRecallListBindingImpl extends AtivityRecallListBinding {

    /**
     * IncludedLayouts resolves to ViewDataBinding's nested type through inheritance; null means
     * nothing is included.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Only one id, mapped to slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crv, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public AtivityRecallListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 = root slot plus the single id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AtivityRecallListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 1 must be a CustomRecyclerView.
        super(bindingComponent, root, 0
            , (CustomRecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag used to find the root.
        this.mboundView0.setTag(null);
        // Lets bind on this root return this instance.
        setRootTag(root);
        // Starts the first binding pass.
        invalidateAll();
    }
}
