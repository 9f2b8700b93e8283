/*
 * Finds the views of activity_slide_up_view in one pass over the tree and wires in the included
 * drawer_activity binding. It keeps a dirty-flag word that decides whether a rebind is pending.
 * The static tables map layout ids to slots in a ten-element array that mapBindings fills, and the
 * private constructor casts each slot into a superclass field. Invalidation, the lifecycle owner
 * and pending checks are all passed on to the drawer binding, and a change it reports sets a flag
 * bit. executeBindings only clears the flags and runs the drawer, because no variables are
 * declared.
 */
package com.renbetix.trackQilk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySlideUpViewBindingImpl extends ActivitySlideUpViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the included drawer, and 2 to 9 are the views with ids
        // listed below. setIncludes on slot 0 records that the root holds an include whose binding
        // goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"drawer_activity"},
            new int[] {1},
            new int[] {com.renbetix.trackQilk.R.layout.drawer_activity});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.slideView, 2);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.imageView, 3);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.textView, 4);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.swipeContainer, 5);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.recycler_view_ongoingTask, 6);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.noTaskLayout, 7);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.sun, 8);
        sViewsWithIds.put(com.renbetix.trackQilk.R.id.allclear, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySlideUpViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySlideUpViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the drawer binding, which onFieldChange sees as local field 0.
        // Each slot index must match the table above: for example, allclear was put at 9 and is
        // read from bindings[9], while drawerLayout is read from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.renbetix.trackQilk.databinding.DrawerActivityBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the drawer as a child binding so that its bindings run together with this
        // one's.
        setContainedBinding(this.drawerLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag links the root view to this binding so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which the mapping labels null. It asks for a full rebind without
                // naming a field, and that is enough to make hasPendingBindings return true.
                mDirtyFlags = 0x2l;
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
        // A pending change in the included drawer also counts as pending for this binding.
        if (drawerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, ignored and reported as set.
        return true;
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
                return onChangeDrawerLayout((com.renbetix.trackQilk.databinding.DrawerActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawerLayout(com.renbetix.trackQilk.databinding.DrawerActivityBinding DrawerLayout, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock before the drawer runs, so a change that arrives
            // during the drawer's pass sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(drawerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
