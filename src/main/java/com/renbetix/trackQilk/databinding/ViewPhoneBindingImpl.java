/*
 * Fills the ViewPhoneBinding fields from an inflated view_phone tree and tracks whether a rebind
 * is pending. The public constructor walks the tree once with mapBindings, which returns an array
 * with the root at index 0 and each id-tagged view at the index given in sViewsWithIds. The
 * constructor then hands those views to the superclass. mDirtyFlags is the mutable state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, all while holding this object's lock.
 */
package com.renbetix.trackQilk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public class ViewPhoneBindingImpl extends ViewPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.edit_phone maps to 5, so mapBindings puts that view in bindings[5], which the
        // constructor casts to ImageView for editPhone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelPhone, 1);
        sViewsWithIds.put(R.id.phoneCodeFocus, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.editField_phone, 4);
        sViewsWithIds.put(R.id.edit_phone, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPhoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has used it. setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change schedules a rebind; the base class was
        // given 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
