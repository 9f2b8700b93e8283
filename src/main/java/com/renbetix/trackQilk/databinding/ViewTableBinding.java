/*
 * Binds the view_table layout, exposing two TextViews, a LinearLayout and an ImageView as final
 * fields. The inflate and bind factories come in pairs, and the pair member without a component
 * supplies DataBindingUtil.getDefaultComponent(). Every path reaches
 * ViewDataBinding.inflateInternal or the static bind with the view_table layout id.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ViewTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView TablelabelField;

  @NonNull
  public final TextView editTableCodeFocus;

  @NonNull
  public final LinearLayout tableHeaderView;

  @NonNull
  public final ImageView tableNextArrow;

  /**
   * TablelabelField and editTableCodeFocus are both TextViews, so swapping them in a subclass call
   * would compile but bind the wrong views.
   */
  protected ViewTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TablelabelField, TextView editTableCodeFocus, LinearLayout tableHeaderView,
      ImageView tableNextArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TablelabelField = TablelabelField;
    this.editTableCodeFocus = editTableCodeFocus;
    this.tableHeaderView = tableHeaderView;
    this.tableNextArrow = tableNextArrow;
  }

  @NonNull
  public static ViewTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<ViewTableBinding>inflateInternal(inflater, R.layout.view_table, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ViewTableBinding>inflateInternal(inflater, R.layout.view_table, null, false, component);
  }

  public static ViewTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the given binding component.
   */
  @Deprecated
  public static ViewTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view_table layout id makes the library create the binding that matches this class, so
    // the cast succeeds.
    return (ViewTableBinding)bind(component, view, R.layout.view_table);
  }
}
