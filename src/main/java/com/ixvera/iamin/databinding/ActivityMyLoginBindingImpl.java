/*
 * Creates the phone-login screen's concrete binding. A nine-slot mapBindings pass collects the
 * root and eight id-bearing views. The private constructor casts each slot for the parent, then
 * clears the root's marker tag, registers the binding on the root and requests a first pass.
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
 * Binds layout/activity_my_login.xml (root tagged "layout/activity_my_login_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class ActivityMyLoginBindingImpl extends ActivityMyLoginBinding {

    /**
     * No included binding layouts, hence null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers 1 to 8 for the ids; 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_treaty, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.edt_phone, 3);
        sViewsWithIds.put(R.id.ll_agree, 4);
        sViewsWithIds.put(R.id.tv_name2, 5);
        sViewsWithIds.put(R.id.tv_registration_protocol, 6);
        sViewsWithIds.put(R.id.tv_rivacy_protocol, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
    }

    /**
     * The layout's root is a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root slot plus eight ids; each id's slot number must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 2 must really be a PasswordView, or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ixvera.iamin.base.tablayout.PasswordView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker now that mapping is done.
        this.mboundView0.setTag(null);
        // Lets a later bind on this root reuse this instance.
        setRootTag(root);
        // Requests the initial binding pass.
        invalidateAll();
    }
}
