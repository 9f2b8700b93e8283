/*
 * Concrete binding for the collections layout, which nests the header_task_history binding and
 * observes it as local field 0. Changes reported by the header set dirty flag 0x1, while
 * invalidateAll sets 0x2 and invalidates the header too. executeBindings clears the flags and then
 * runs the header's own pending bindings. hasPendingBindings and setLifecycleOwner also reach into
 * the header, so parent and child stay in step.
 */
package com.renbetix.trackQilk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.BR;
import com.renbetix.trackQilk.R;

public class ActivityCollectionsBindingImpl extends ActivityCollectionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include inside the root (slot 0) is placed in slot 1 and inflated as
        // header_task_history. The two id views take slots 2 and 3, giving 4 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header_task_history"},
            new int[] {1},
            new int[] {R.layout.header_task_history});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 2);
        sViewsWithIds.put(R.id.noTaskLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCollectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the header binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (com.renbetix.trackQilk.databinding.HeaderTaskHistoryBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Registers the header as a contained child, so that it is bound along with this one.
        setContainedBinding(this.drawerLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        drawerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the header counts as pending here too.
        if (drawerLayout.hasPendingBindings()) {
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
        drawerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerLayout((com.renbetix.trackQilk.databinding.HeaderTaskHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawerLayout(com.renbetix.trackQilk.databinding.HeaderTaskHistoryBinding DrawerLayout, int fieldId) {
        // Only a whole-binding change from the header is handled; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the header's bindings execute in the same pass. For
        // example, flags of 0x3 (invalidated plus a header change) become 0, and then the header
        // rebinds.
        executeBindingsOn(drawerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
