/*
 * Builds the main screen's concrete binding. mapBindings collects the root and seven id-bearing
 * views into an eight-slot array. The private constructor casts each slot to its widget type for
 * the parent, then tags the root and requests the first binding pass.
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
 * Binds layout/activity_main.xml (root tagged "layout/activity_main_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 1 through 7; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_friend, 1);
        sViewsWithIds.put(R.id.crv, 2);
        sViewsWithIds.put(R.id.riv_header, 3);
        sViewsWithIds.put(R.id.tv_all, 4);
        sViewsWithIds.put(R.id.tv_friend, 5);
        sViewsWithIds.put(R.id.tv_mine_num, 6);
        sViewsWithIds.put(R.id.tv_my_num, 7);
    }

    /**
     * The root of activity_main is a LinearLayout; casting to any other type throws at
     * construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots = root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the view arguments follow the parent constructor's order exactly.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag once the root has been found.
        this.mboundView0.setTag(null);
        // Lets bind on this root return this instance later.
        setRootTag(root);
        // Starts the first binding pass.
        invalidateAll();
    }
}
