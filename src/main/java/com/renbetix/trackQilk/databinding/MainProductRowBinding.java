/*
 * Exposes the LinearLayout and three TextViews of the main_product_row layout as final fields.
 * Static factories build the binding by inflating the layout or by binding a view already inflated
 * from it. The overloads without a component first get DataBindingUtil.getDefaultComponent(), then
 * call the deprecated overloads that hand R.layout.main_product_row to ViewDataBinding.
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

public abstract class MainProductRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * The three TextView parameters share a type. Their order (price, product name, quantity) alone
   * decides which field each view fills.
   */
  protected MainProductRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, TextView tvPrice, TextView tvProductName, TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static MainProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. False keeps it detached but sized for root.
    return ViewDataBinding.<MainProductRowBinding>inflateInternal(inflater, R.layout.main_product_row, root, attachToRoot, component);
  }

  @NonNull
  public static MainProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout attributes on the row's root view are not resolved against any
    // container.
    return ViewDataBinding.<MainProductRowBinding>inflateInternal(inflater, R.layout.main_product_row, null, false, component);
  }

  public static MainProductRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainProductRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from main_product_row, because of the cast to this type.
    return (MainProductRowBinding)bind(component, view, R.layout.main_product_row);
  }
}
