/*
 * Concrete binding for fragment_dynamic_form. The static tables record where the included
 * bottom_action_drag_view layout and each view with an ID sit. The public constructor walks the
 * inflated tree once to fill a 36-slot array, and the private one hands those slots to the
 * parent's fields. The layout binds no variables, so the only dynamic work is keeping the included
 * actionView in step. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to it, and a change it reports sets a dirty bit that triggers a rebind here.
 */
package com.renbetix.trackQilk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

@SuppressWarnings("unchecked")
public class FragmentDynamicFormBindingImpl extends FragmentDynamicFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 slots: index 0 is the root RelativeLayout, index 1 the included binding, and 2 to 35
        // the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Declares that the view in slot 0 contains an include of bottom_action_drag_view whose
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_action_drag_view"},
            new int[] {1},
            new int[] {R.layout.bottom_action_drag_view});
        // Maps each view ID to its slot, and every slot must match the cast at the same index in
        // the private constructor. For example, R.id.actionBtn goes to 35 and is read back as
        // bindings[35] for actionBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskLayout, 2);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.taskIdTitle, 3);
        sViewsWithIds.put(R.id.orderIdTitle, 4);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.status, 5);
        sViewsWithIds.put(R.id.pauseBtnContainer, 6);
        sViewsWithIds.put(R.id.btnReschedule, 7);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.btnPause, 8);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.customerName, 9);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.phoneDailer, 10);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.sms, 11);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.customerAddress, 12);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.goToMap, 13);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.dateTime, 14);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.descriptionView, 15);
        sViewsWithIds.put(R.id.descIcon, 16);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.desc, 17);
        sViewsWithIds.put(R.id.pickupAddressView, 18);
        sViewsWithIds.put(R.id.tvPickupAddress, 19);
        sViewsWithIds.put(R.id.goToMapPickupAddress, 20);
        sViewsWithIds.put(R.id.pickupTimeView, 21);
        sViewsWithIds.put(R.id.dateTimePickup, 22);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.tvCreatedDate, 23);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.tvAssignedDate, 24);
        sViewsWithIds.put(R.id.tvProductTableName, 25);
        sViewsWithIds.put(R.id.viewProducts, 26);
        sViewsWithIds.put(R.id.tvProductName, 27);
        sViewsWithIds.put(R.id.tvQuantity, 28);
        sViewsWithIds.put(R.id.tvPrice, 29);
        sViewsWithIds.put(R.id.grandTotalView, 30);
        sViewsWithIds.put(R.id.grandTitleLabel, 31);
        sViewsWithIds.put(R.id.grandTitleTv, 32);
        sViewsWithIds.put(R.id.pause, 33);
        sViewsWithIds.put(R.id.containerView, 34);
        sViewsWithIds.put(R.id.actionBtn, 35);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDynamicFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array that the private constructor
        // consumes; the count 36 must equal the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included actionView, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[35]
            , (com.renbetix.trackQilk.databinding.BottomActionDragViewBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            );
        // Registers actionView as a child, so its changes reach onFieldChange and its rebinding is
        // driven from executeBindings here.
        setContainedBinding(this.actionView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the library can return it later for that view.
        setRootTag(root);
        // Schedules the first bind, so the included binding is executed once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 (flag 1) marks a full rebind with no variable behind it. Assigning
                // rather than OR-ing drops a pending 0x1, which is harmless because the child is
                // invalidated on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        actionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any variableId is accepted, nothing is stored and true
        // is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as this one.
        actionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included actionView, is observed; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActionView((com.renbetix.trackQilk.databinding.BottomActionDragViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionView(com.renbetix.trackQilk.databinding.BottomActionDragViewBinding ActionView, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 and returns true so the base class schedules executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child is executed, so a change reported during
            // execution sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionView
        flag 1 (0x2L): null
    flag mapping end*/
}
