/*
 * Declares the typed view holder for the dialog_product_list layout. It holds a title, a close
 * ImageButton, product name, quantity and price TextViews, a LinearLayout named viewProducts, and
 * the TextViews grandTitleLabel and grandTitleTv. Callers reach these views through the final
 * fields instead of findViewById. The static inflate overloads create the views through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * this layout; the short forms fill in DataBindingUtil.getDefaultComponent().
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class DialogProductListBinding extends ViewDataBinding {
  @NonNull
  public final TextView grandTitleLabel;

  @NonNull
  public final TextView grandTitleTv;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewProducts;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass's array slots
   * arrive out of sequence and must be cast to the matching position.
   */
  protected DialogProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grandTitleLabel, TextView grandTitleTv, ImageButton imgBtnClose, TextView tvPrice,
      TextView tvProductName, TextView tvQuantity, TextView tvTitle, LinearLayout viewProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grandTitleLabel = grandTitleLabel;
    this.grandTitleTv = grandTitleTv;
    this.imgBtnClose = imgBtnClose;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.viewProducts = viewProducts;
  }

  @NonNull
  public static DialogProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProductListBinding>inflateInternal(inflater, R.layout.dialog_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout inflates without a parent, so the caller must add the returned root to a dialog
    // or container itself.
    return ViewDataBinding.<DialogProductListBinding>inflateInternal(inflater, R.layout.dialog_product_list, null, false, component);
  }

  public static DialogProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProductListBinding)bind(component, view, R.layout.dialog_product_list);
  }
}
