/*
 * Builds the frag_home_friend binding from an inflated tree. mapBindings fills eight slots: the
 * root FrameLayout at 0, and the seven id-mapped views at 1 to 7. The private constructor casts
 * those slots into the parent's fields in that order, clears the root's tag, stores this binding
 * on the root and invalidates.
 */
package com.ixvera.iamin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ixvera.iamin.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

/**
 * Binds layout/frag_home_friend.xml (root tagged "layout/frag_home_friend_0"). The layout has no variables or
 * expressions, so there is nothing to execute.
 */
public class FragHomeFriendBindingImpl extends FragHomeFriendBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crv, 1);
        sViewsWithIds.put(R.id.no_friend, 2);
        sViewsWithIds.put(R.id.no_publish, 3);
        sViewsWithIds.put(R.id.tv_alarm, 4);
        sViewsWithIds.put(R.id.tv_alarm2, 5);
        sViewsWithIds.put(R.id.tv_friend, 6);
        // Slots 1 to 7 must stay in step with the casts in the private constructor; the 8 passed
        // to mapBindings is the last slot plus one for the root.
        sViewsWithIds.put(R.id.tvPublish, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragHomeFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragHomeFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomRecyclerView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag before setRootTag leaves this binding as the root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
