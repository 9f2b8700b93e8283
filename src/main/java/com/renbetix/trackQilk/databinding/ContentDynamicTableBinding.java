/*
 * Binds the content_dynamic_table layout, exposing its ScrollView and the LinearLayout inside it
 * that serves as the table container. Nothing here adds rows or cells, so the caller fills the
 * container itself. All inflate and bind overloads pass the same layout id to ViewDataBinding, and
 * the shorter forms supply DataBindingUtil's default component.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ContentDynamicTableBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  /**
   * Left empty by this binding; whatever rows appear are added to this container by the caller.
   */
  @NonNull
  public final LinearLayout tableContainer;

  /**
   * Both views are stored once, in the order the subclass passes them.
   */
  protected ContentDynamicTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, LinearLayout tableContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.tableContainer = tableContainer;
  }

  @NonNull
  public static ContentDynamicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component to the four-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentDynamicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentDynamicTableBinding>inflateInternal(inflater, R.layout.content_dynamic_table, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDynamicTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentDynamicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached until the caller places it.
    return ViewDataBinding.<ContentDynamicTableBinding>inflateInternal(inflater, R.layout.content_dynamic_table, null, false, component);
  }

  public static ContentDynamicTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDynamicTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from content_dynamic_table instead of creating a new one.
    return (ContentDynamicTableBinding)bind(component, view, R.layout.content_dynamic_table);
  }
}
