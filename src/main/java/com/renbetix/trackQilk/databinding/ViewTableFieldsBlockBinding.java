/*
 * Binds the view_table_fields_block layout, holding two LinearLayouts and a plain View. Static
 * factories either inflate the layout or bind to an existing view. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent(), and all calls end with the
 * view_table_fields_block layout id.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ViewTableFieldsBlockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View separator;

  /**
   * Here _root is the View given to ViewDataBinding, while root is the LinearLayout stored in the
   * field of that name. The static factories' root parameter is a different value: the ViewGroup
   * parent.
   */
  protected ViewTableFieldsBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout root, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.root = root;
    this.separator = separator;
  }

  @NonNull
  public static ViewTableFieldsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In this method root is the ViewGroup parent, not the root field; static code cannot read
    // that field.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewTableFieldsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay view_table_fields_block, or the cast to this class would not hold.
    return ViewDataBinding.<ViewTableFieldsBlockBinding>inflateInternal(inflater, R.layout.view_table_fields_block, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTableFieldsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewTableFieldsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give a detached view for the caller to place.
    return ViewDataBinding.<ViewTableFieldsBlockBinding>inflateInternal(inflater, R.layout.view_table_fields_block, null, false, component);
  }

  public static ViewTableFieldsBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the given binding component.
   */
  @Deprecated
  public static ViewTableFieldsBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated view_table_fields_block layout.
    return (ViewTableFieldsBlockBinding)bind(component, view, R.layout.view_table_fields_block);
  }
}
