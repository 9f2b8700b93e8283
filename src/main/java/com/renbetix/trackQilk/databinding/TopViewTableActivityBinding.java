/*
 * Abstract binding for R.layout.top_view_table_activity, exposing an ImageView (addImv) and a
 * TextView (titleTv). Inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and bind overloads attach a binding to a view that already
 * exists. Overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor assigns both view fields for a subclass.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class TopViewTableActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImv;

  @NonNull
  public final TextView titleTv;

  /**
   * Keeps the two views as final references and passes _localFieldCount to ViewDataBinding.
   */
  protected TopViewTableActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImv = addImv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static TopViewTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and leaves parent handling to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TopViewTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; with attachToRoot true, root gets the new tree as a child.
    return ViewDataBinding.<TopViewTableActivityBinding>inflateInternal(inflater, R.layout.top_view_table_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TopViewTableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TopViewTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit null parent and false attach flag.
    return ViewDataBinding.<TopViewTableActivityBinding>inflateInternal(inflater, R.layout.top_view_table_activity, null, false, component);
  }

  public static TopViewTableActivityBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TopViewTableActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind matching R.layout.top_view_table_activity to this
    // binding type.
    return (TopViewTableActivityBinding)bind(component, view, R.layout.top_view_table_activity);
  }
}
