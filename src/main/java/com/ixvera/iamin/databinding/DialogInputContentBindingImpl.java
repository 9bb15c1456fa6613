/*
 * Locates the dialog_input_content views. mapBindings fills a three-slot array from sViewsWithIds,
 * and the private constructor casts the slots and passes them to DialogInputContentBinding.
 */
package com.ixvera.iamin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixvera.iamin.R;

/**
 * Binds layout/dialog_input_content.xml (root tagged "layout/dialog_input_content_0"). The layout has no variables or
 * expressions, so there is nothing to execute.
 */
public class DialogInputContentBindingImpl extends DialogInputContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // content takes slot 1 and sava takes slot 2, matching the superclass constructor's
        // parameter order.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.sava, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogInputContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus two ids; an id absent from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogInputContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            );
        // The root must be a LinearLayout. After its mapping tag is cleared, setRootTag stores
        // this binding on it so DataBindingUtil.getBinding returns it, and invalidateAll follows.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
