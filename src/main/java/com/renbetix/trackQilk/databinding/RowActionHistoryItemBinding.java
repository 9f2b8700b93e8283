/*
 * Abstract binding for R.layout.row_action_history_item. It holds five views: two
 * AppCompatImageViews (goToMap and imvAction) and three TextViews for the agent name, the status
 * and the status update date. Callers obtain an instance either by inflating the layout or by
 * binding a view that was inflated earlier. Every overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RowActionHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView goToMap;

  @NonNull
  public final AppCompatImageView imvAction;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusUpdateDate;

  /**
   * A subclass passes in the views it found; the references are final and fixed for the life of
   * the binding.
   */
  protected RowActionHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView goToMap, AppCompatImageView imvAction, TextView tvAgentName,
      TextView tvStatus, TextView tvStatusUpdateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToMap = goToMap;
    this.imvAction = imvAction;
    this.tvAgentName = tvAgentName;
    this.tvStatus = tvStatus;
    this.tvStatusUpdateDate = tvStatusUpdateDate;
  }

  @NonNull
  public static RowActionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowActionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is given, the row receives layout params from root
    // without being added to it.
    return ViewDataBinding.<RowActionHistoryItemBinding>inflateInternal(inflater, R.layout.row_action_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowActionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller has to attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowActionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give a detached row with no parent layout params.
    return ViewDataBinding.<RowActionHistoryItemBinding>inflateInternal(inflater, R.layout.row_action_history_item, null, false, component);
  }

  public static RowActionHistoryItemBinding bind(@NonNull View view) {
    // Binds an already-inflated row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowActionHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding registered for R.layout.row_action_history_item,
    // and the cast assumes the view came from that layout.
    return (RowActionHistoryItemBinding)bind(component, view, R.layout.row_action_history_item);
  }
}
