/*
 * Builds the login-info screen's binding by finding its eleven id-bearing views and its root in
 * one pass over the inflated tree. The public constructor has mapBindings fill a twelve-slot
 * array. The private constructor casts each slot to the widget type the parent expects, then
 * registers the root and asks for a first binding pass.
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
 * Binds layout/activity_login_info.xml (root tagged "layout/activity_login_info_0").
 * The layout has no variables or expressions, so there is nothing to execute.
 */
public class ActivityLoginInfoBindingImpl extends ActivityLoginInfoBinding {

    /**
     * Null because this layout pulls in no other binding layouts through include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * are numbered from 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_title, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.ll_birthday, 4);
        sViewsWithIds.put(R.id.rl_back, 5);
        sViewsWithIds.put(R.id.rl_man, 6);
        sViewsWithIds.put(R.id.rl_status_bar, 7);
        sViewsWithIds.put(R.id.rl_woman, 8);
        sViewsWithIds.put(R.id.tv_birthday, 9);
        sViewsWithIds.put(R.id.tv_into, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The count 12 is one root slot plus the eleven ids registered above; a smaller count would
     * leave the top slots out of the array.
     */
    public ActivityLoginInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0; each cast must match the widget type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, so no marker stays on
        // the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it without
        // mapping again.
        setRootTag(root);
        // Marks every binding dirty and requests the first pass.
        invalidateAll();
    }
}
