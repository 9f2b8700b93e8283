/*
 * Finds the eleven views of bottom_action_drag_view in one mapBindings pass and stores them in the
 * superclass fields. There are no included layouts, variables or observed fields, so the dirty
 * flag only records whether a binding pass is still due. executeBindings clears that flag and sets
 * nothing on the views.
 */
package com.renbetix.trackQilk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomActionDragViewBindingImpl extends BottomActionDragViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no include table.
        sIncludes = null;
        // Each number is a slot in the array that mapBindings returns; slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.bottom_layout, 1);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.llSlider, 2);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.tvNegativeSlider, 3);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.rlShimmerSlider, 4);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.shimmer_view_container, 5);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.tvPositiveSlider, 6);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.slider, 7);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.tvChangingStatus, 8);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.status_bottom_layout, 9);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.statusTitle, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BottomActionDragViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomActionDragViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false. The slot order differs from the field order: statusTitle comes from bindings[10],
        // while tvChangingStatus comes from bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only flag 0, so 0x1 is a full invalidation and makes hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and reported as set without being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because no expressions update the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
