/*
 * Creates the publish-confirmation screen's concrete binding. A ten-slot mapBindings pass collects
 * a LinearLayout root and nine id-bearing views. The private constructor casts them for the
 * parent, including a CustomShowView at slot 3, then clears the root's marker, registers the
 * binding and requests the first pass.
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
 * Binds layout/activity_publish_sure.xml (root tagged "layout/activity_publish_sure_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class ActivityPublishSureBindingImpl extends ActivityPublishSureBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 1 to 9; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_publish, 1);
        sViewsWithIds.put(R.id.iv_right, 2);
        sViewsWithIds.put(R.id.surface, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_all, 5);
        sViewsWithIds.put(R.id.tv_friend, 6);
        sViewsWithIds.put(R.id.tv_label, 7);
        sViewsWithIds.put(R.id.tv_restart, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
    }

    /**
     * The root of this layout is a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPublishSureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = root slot plus nine ids; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPublishSureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; every cast must match the layout's widget types or construction
        // throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixvera.iamin.utils.CustomShowView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag after mapping.
        this.mboundView0.setTag(null);
        // Makes this instance the one bind returns for this root.
        setRootTag(root);
        // Requests the initial binding pass.
        invalidateAll();
    }
}
