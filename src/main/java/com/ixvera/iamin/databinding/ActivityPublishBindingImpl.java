/*
 * Creates the capture screen's concrete binding. mapBindings fills an eight-slot array with a
 * RelativeLayout root and seven id-bearing views. The private constructor casts each slot,
 * including a CameraView, before tagging the root and requesting the first pass.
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
 * Binds layout/activity_publish.xml (root tagged "layout/activity_publish_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class ActivityPublishBindingImpl extends ActivityPublishBinding {

    /**
     * Null: nothing is included into this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids take slots 1 to 7, leaving 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur, 1);
        sViewsWithIds.put(R.id.iv_flash, 2);
        sViewsWithIds.put(R.id.iv_start, 3);
        sViewsWithIds.put(R.id.surface, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_focal_length, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }

    /**
     * Unlike most of these screens, the root here is a RelativeLayout; the cast must follow the
     * layout.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 1 is cast only to View, so its concrete widget type can
        // change freely.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.otaliastudios.cameraview.CameraView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag mapBindings relied on.
        this.mboundView0.setTag(null);
        // Registers this binding on the root for later bind calls.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }
}
