/*
 * Concrete binding for the dynamic table layout that nests two included bindings: titleBar as
 * observed field 0 and tableView as field 1. Flag 0x1 marks a titleBar change, 0x2 a tableView
 * change and 0x4 the whole layout. invalidateAll sets 0x4 and also invalidates both children.
 * executeBindings clears the flags, then runs titleBar's pending bindings before tableView's. The
 * lifecycle owner and pending-binding checks are passed through to both children.
 */
package com.renbetix.trackQilk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.BR;
import com.renbetix.trackQilk.R;

public class ActivityDynamicTableBindingImpl extends ActivityDynamicTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // There are two includes inside the root. top_view_table_activity goes to slot 1 and
        // content_dynamic_table to slot 2, in the same order as the names, and the toolbar takes
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"top_view_table_activity", "content_dynamic_table"},
            new int[] {1, 2},
            new int[] {R.layout.top_view_table_activity, R.layout.content_dynamic_table});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDynamicTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. The slot casts follow the include map, so slot 2 becomes tableView
        // and slot 1 becomes titleBar.
        super(bindingComponent, root, 2
            , (com.renbetix.trackQilk.databinding.ContentDynamicTableBinding) bindings[2]
            , (com.renbetix.trackQilk.databinding.TopViewTableActivityBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Links each included binding to this one as its container.
        setContainedBinding(this.titleBar);
        setContainedBinding(this.tableView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, so a full rebind covers the included layouts.
        titleBar.invalidateAll();
        tableView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks in order: its own flags, then titleBar, then tableView. The first one that is
        // pending returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (tableView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        tableView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is titleBar and 1 is tableView, matching the flag mapping below; other
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.renbetix.trackQilk.databinding.TopViewTableActivityBinding) object, fieldId);
            case 1 :
                return onChangeTableView((com.renbetix.trackQilk.databinding.ContentDynamicTableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.renbetix.trackQilk.databinding.TopViewTableActivityBinding TitleBar, int fieldId) {
        // Only a whole-binding change counts. For example, with the flags at 0x4, a titleBar
        // change makes them 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTableView(com.renbetix.trackQilk.databinding.ContentDynamicTableBinding TableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change reported while they execute is kept as
            // a new flag rather than lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(tableView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): tableView
        flag 2 (0x4L): null
    flag mapping end*/
}
