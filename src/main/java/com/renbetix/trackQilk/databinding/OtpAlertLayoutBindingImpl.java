/*
 * Binds the view tree of a layout whose root FrameLayout holds a title TextView, an EditText and
 * two MaterialButtons. The public constructor walks the inflated tree once with mapBindings, which
 * fills a five-slot array using the id-to-slot table below. The private constructor hands those
 * slots to the parent and keeps the root. The layout declares no variables or observed fields, so
 * the dirty-flag cycle only marks the binding pending and then clears it.
 */
package com.renbetix.trackQilk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbetix.trackQilk.R;

public class OtpAlertLayoutBindingImpl extends OtpAlertLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets its own slot in the bindings array, and slot 0 is kept for the root. That
        // is why mapBindings is asked for 5 slots when the highest slot here is 4.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.editOTP, 2);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.btnPositive, 3);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.btnNegative, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OtpAlertLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OtpAlertLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's parameter order, not slot order: slot 4
        // (btnNegative) comes first and slot 1 (tvTitle) last. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout left on the root. setRootTag then records this binding on the
        // root so later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Before this call the field initializer has left mDirtyFlags as all ones. invalidateAll
        // narrows it to 0x1 and schedules a rebind.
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
            // Stores nothing and reports true for whatever variable id is passed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only zeroes the flags, so hasPendingBindings
            // returns false from then on.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
