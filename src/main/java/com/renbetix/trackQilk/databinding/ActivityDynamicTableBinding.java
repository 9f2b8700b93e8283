/*
 * Typed binding for the dynamic table layout, made up of two included bindings (a title bar and
 * the table content) plus a Toolbar view. Callers reach the included layouts' views through
 * titleBar and tableView rather than directly. Every inflate and bind overload uses
 * R.layout.activity_dynamic_table. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ActivityDynamicTableBinding extends ViewDataBinding {
  @NonNull
  public final ContentDynamicTableBinding tableView;

  @NonNull
  public final TopViewTableActivityBinding titleBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass builds both included bindings while mapping the view tree and passes them here
   * with the Toolbar; all three are final and NonNull.
   */
  protected ActivityDynamicTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentDynamicTableBinding tableView, TopViewTableActivityBinding titleBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableView = tableView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDynamicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicTableBinding>inflateInternal(inflater, R.layout.activity_dynamic_table, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, and attachToRoot is false.
    return ViewDataBinding.<ActivityDynamicTableBinding>inflateInternal(inflater, R.layout.activity_dynamic_table, null, false, component);
  }

  /**
   * Takes a view already inflated from activity_dynamic_table and returns its binding through the
   * overload below.
   */
  public static ActivityDynamicTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDynamicTableBinding)bind(component, view, R.layout.activity_dynamic_table);
  }
}
