/*
 * Abstract binding for R.layout.row_user_list_item with two TextViews, tvUserId and tvUserName.
 * Callers inflate the row or bind a view inflated earlier, and each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for this layout id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The protected constructor assigns both view
 * fields once.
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

public abstract class RowUserListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount goes to ViewDataBinding, and the two views are kept as final references.
   */
  protected RowUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUserId, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static RowUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes the parent and attach flag through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the user row; if root is null, attachToRoot has no parent to attach to.
    return ViewDataBinding.<RowUserListItemBinding>inflateInternal(inflater, R.layout.row_user_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller places the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit null parent and false attach flag.
    return ViewDataBinding.<RowUserListItemBinding>inflateInternal(inflater, R.layout.row_user_list_item, null, false, component);
  }

  public static RowUserListItemBinding bind(@NonNull View view) {
    // Wraps an already-inflated user row with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowUserListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views whose layout resolves to R.layout.row_user_list_item.
    return (RowUserListItemBinding)bind(component, view, R.layout.row_user_list_item);
  }
}
