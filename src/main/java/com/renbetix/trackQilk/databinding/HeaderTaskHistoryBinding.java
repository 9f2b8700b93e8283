/*
 * Exposes four views of the header_task_history layout as final fields: two images, a text view
 * and a container. Static factories build the binding either by inflating the layout or by
 * wrapping a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The overloads without a component first supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HeaderTaskHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backNav;

  @NonNull
  public final TextView datePicker;

  @NonNull
  public final LinearLayout downArrowHistory;

  @NonNull
  public final ImageView search;

  /**
   * Each view is assigned once. The fields are final, so a binding never switches to other views
   * after construction.
   */
  protected HeaderTaskHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backNav, TextView datePicker, LinearLayout downArrowHistory, ImageView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backNav = backNav;
    this.datePicker = datePicker;
    this.downArrowHistory = downArrowHistory;
    this.search = search;
  }

  @NonNull
  public static HeaderTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set app-wide through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False only uses root to resolve layout
    // parameters.
    return ViewDataBinding.<HeaderTaskHistoryBinding>inflateInternal(inflater, R.layout.header_task_history, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout attributes on the layout's root view are not resolved against any
    // container.
    return ViewDataBinding.<HeaderTaskHistoryBinding>inflateInternal(inflater, R.layout.header_task_history, null, false, component);
  }

  public static HeaderTaskHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderTaskHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is header_task_history. The cast assumes the binding built for
    // that layout.
    return (HeaderTaskHistoryBinding)bind(component, view, R.layout.header_task_history);
  }
}
