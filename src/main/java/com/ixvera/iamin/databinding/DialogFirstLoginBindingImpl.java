/*
 * Locates the dialog_first_login views and builds the binding. mapBindings fills a two-slot array,
 * with the root in slot 0 and llPublish in slot 1, and the private constructor casts them and
 * registers on the root.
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
 * Binds layout/dialog_first_login.xml (root tagged "layout/dialog_first_login_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class DialogFirstLoginBindingImpl extends DialogFirstLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches the single view parameter of DialogFirstLoginBinding's constructor.
        sViewsWithIds.put(R.id.ll_publish, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFirstLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root slot plus one mapped id; the slot stays null if the tree lacks ll_publish.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogFirstLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root must be a LinearLayout. Its mapping tag is cleared, setRootTag stores this
        // binding on it, and invalidateAll comes after all fields are set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
