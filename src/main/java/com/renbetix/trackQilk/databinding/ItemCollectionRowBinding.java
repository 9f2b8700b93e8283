/*
 * Holds the LinearLayout and five value TextViews of the item_collection_row layout. Static
 * factories either inflate the layout or bind a view that already came from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which
 * call ViewDataBinding with R.layout.item_collection_row. Field names pair with the label fields
 * of ItemCollectionHeaderBinding, minus the Label suffix.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ItemCollectionRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountCollected;

  @NonNull
  public final TextView tvCodeAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTaskId;

  /**
   * The five TextView parameters share one type, so their order alone decides which field each
   * view fills. Callers must keep the order rootView, amount collected, code amount, date, order
   * id, task id.
   */
  protected ItemCollectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, TextView tvAmountCollected, TextView tvCodeAmount, TextView tvDate,
      TextView tvOrderId, TextView tvTaskId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvAmountCollected = tvAmountCollected;
    this.tvCodeAmount = tvCodeAmount;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvTaskId = tvTaskId;
  }

  @NonNull
  public static ItemCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the row to root. False leaves it detached but sized for root.
    return ViewDataBinding.<ItemCollectionRowBinding>inflateInternal(inflater, R.layout.item_collection_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the row is built on its own, without parent layout
    // parameters.
    return ViewDataBinding.<ItemCollectionRowBinding>inflateInternal(inflater, R.layout.item_collection_row, null, false, component);
  }

  public static ItemCollectionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_collection_row for the cast to hold.
    return (ItemCollectionRowBinding)bind(component, view, R.layout.item_collection_row);
  }
}
