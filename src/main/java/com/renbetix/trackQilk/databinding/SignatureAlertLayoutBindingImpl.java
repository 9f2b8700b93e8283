/*
 * Binds the signature alert layout, whose root is a FrameLayout, to SignatureAlertLayoutBinding. A
 * single mapBindings walk in the public constructor fills six slots: the root at 0 and five
 * id-tagged views at 1 to 5. The private constructor then passes those views to the parent. The
 * layout has no variables or observed fields, so the dirty-flag methods only track whether a pass
 * is pending.
 */
package com.renbetix.trackQilk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbetix.trackQilk.R;

public class SignatureAlertLayoutBindingImpl extends SignatureAlertLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 through 5 in this order, and slot 0 is the root. The array size of 6
        // passed to mapBindings covers both.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.hideStatus, 2);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.customerImage, 3);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.btnPositive, 4);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.btnNegative, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SignatureAlertLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SignatureAlertLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in the parent's parameter order: 5 (btnNegative), 4 (btnPositive), 3
        // (customerImage), 2 (hideStatus), 1 (tvTitle), which reverses the table. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules a rebind.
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
            // Reports a pending pass whenever any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, yet true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
