/*
 * Typed binding for the clock-in history layout, exposing its RecyclerView and a cancel ImageView.
 * Inflation goes through ViewDataBinding.inflateInternal with R.layout.activity_clock_in_history,
 * either under a given parent or detached. Binding an existing view looks up the same layout id.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetix.trackQilk.R;

public abstract class ActivityClockInHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView clockInRv;

  @NonNull
  public final ImageView imvCancel;

  /**
   * The subclass passes both views from its bindings array, and they never change after
   * construction.
   */
  protected ActivityClockInHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView clockInRv, ImageView imvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockInRv = clockInRv;
    this.imvCancel = imvCancel;
  }

  @NonNull
  public static ActivityClockInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are deprecated, yet the shorter overloads still route through
   * them.
   */
  @Deprecated
  @NonNull
  public static ActivityClockInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInHistoryBinding>inflateInternal(inflater, R.layout.activity_clock_in_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClockInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClockInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInHistoryBinding>inflateInternal(inflater, R.layout.activity_clock_in_history, null, false, component);
  }

  /**
   * Expects a view inflated from activity_clock_in_history, because the cast in the overload below
   * depends on it.
   */
  public static ActivityClockInHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockInHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClockInHistoryBinding)bind(component, view, R.layout.activity_clock_in_history);
  }
}
