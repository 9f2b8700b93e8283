/*
 * Abstract binding for R.layout.row_clockin_history_item. It exposes three AppCompatImageViews
 * (goToClockInMap, goToClockOutMap, imvAction) and two TextViews for the clock-in and clock-out
 * values. Inflate overloads create the row through ViewDataBinding.inflateInternal, and bind
 * overloads attach a binding to a row view that already exists. Overloads with no component
 * argument fill in DataBindingUtil.getDefaultComponent(). The protected constructor is the single
 * place the view fields are assigned.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class RowClockinHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView goToClockInMap;

  @NonNull
  public final AppCompatImageView goToClockOutMap;

  @NonNull
  public final AppCompatImageView imvAction;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockOut;

  /**
   * Parameters arrive in the same order as the fields are declared; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected RowClockinHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView goToClockInMap, AppCompatImageView goToClockOutMap,
      AppCompatImageView imvAction, TextView tvClockIn, TextView tvClockOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToClockInMap = goToClockInMap;
    this.goToClockOutMap = goToClockOutMap;
    this.imvAction = imvAction;
    this.tvClockIn = tvClockIn;
    this.tvClockOut = tvClockOut;
  }

  @NonNull
  public static RowClockinHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves parent handling to the caller's arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowClockinHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. root and attachToRoot control attachment as
    // they do for LayoutInflater.
    return ViewDataBinding.<RowClockinHistoryItemBinding>inflateInternal(inflater, R.layout.row_clockin_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowClockinHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned row must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowClockinHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the row detached.
    return ViewDataBinding.<RowClockinHistoryItemBinding>inflateInternal(inflater, R.layout.row_clockin_history_item, null, false, component);
  }

  public static RowClockinHistoryItemBinding bind(@NonNull View view) {
    // Wraps an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowClockinHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from R.layout.row_clockin_history_item; the
    // cast only succeeds for views inflated from that layout.
    return (RowClockinHistoryItemBinding)bind(component, view, R.layout.row_clockin_history_item);
  }
}
