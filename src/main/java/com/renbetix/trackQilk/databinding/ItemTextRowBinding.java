/*
 * Wraps the single TextView of the item_text_row layout. Static factories either inflate that
 * layout or bind an existing view made from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.item_text_row to ViewDataBinding.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ItemTextRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTv;

  /**
   * Keeps the one view in a final field, so it is fixed for the life of the binding.
   */
  protected ItemTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTv = itemTv;
  }

  @NonNull
  public static ItemTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. False only applies root's layout parameters.
    return ViewDataBinding.<ItemTextRowBinding>inflateInternal(inflater, R.layout.item_text_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the row is returned detached and without parent layout parameters.
    return ViewDataBinding.<ItemTextRowBinding>inflateInternal(inflater, R.layout.item_text_row, null, false, component);
  }

  public static ItemTextRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_text_row.
    return (ItemTextRowBinding)bind(component, view, R.layout.item_text_row);
  }
}
