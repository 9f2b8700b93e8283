/*
 * Builds the ViewProductLayoutBinding fields from an inflated view_product_layout tree and keeps
 * one dirty flag for pending rebinds. mapBindings walks the tree and returns eight slots: the root
 * at index 0 and the seven id-tagged views at the indexes set in sViewsWithIds. The private
 * constructor casts each slot to its field type. invalidateAll marks the binding dirty and
 * requests a rebind, executeBindings clears the mark, and hasPendingBindings reads it, each while
 * holding the object's lock.
 */
package com.renbetix.trackQilk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public class ViewProductLayoutBindingImpl extends ViewProductLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // header_view maps to 1, so the LinearLayout in bindings[1] becomes headerView.
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.labelEditText, 2);
        sViewsWithIds.put(R.id.editTextCodeFocus, 3);
        sViewsWithIds.put(R.id.addProduct, 4);
        sViewsWithIds.put(R.id.chipGroup2, 5);
        sViewsWithIds.put(R.id.editField_text, 6);
        sViewsWithIds.put(R.id.actionicon, 7);
    }
    /**
     * A starting value of -1 has every bit set, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewProductLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is cast to LinearLayout, so the layout's root must be a LinearLayout. Its tag
        // is cleared before setRootTag stores this binding on it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
