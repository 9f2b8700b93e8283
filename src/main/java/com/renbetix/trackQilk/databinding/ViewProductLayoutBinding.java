/*
 * Gives typed access to seven views of R.layout.view_product_layout, among them an EditText, a
 * Material ChipGroup and a LinearLayout header. Instances come from the inflate overloads, which
 * create the layout through ViewDataBinding.inflateInternal, or from the bind overloads, which
 * wrap an existing tree. The forms without a component supply
 * DataBindingUtil.getDefaultComponent(). ViewProductLayoutBindingImpl extends this class and
 * passes the views it finds in the tree to the constructor.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;
import com.google.android.material.chip.ChipGroup;

public abstract class ViewProductLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionicon;

  @NonNull
  public final ImageView addProduct;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final EditText editFieldText;

  @NonNull
  public final TextView editTextCodeFocus;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView labelEditText;

  /**
   * ViewProductLayoutBindingImpl fills these from its bindings array, for example bindings[7] as
   * actionicon and bindings[1] as headerView. The order of the parameters, not the order of the
   * ids, decides which view lands in which field.
   */
  protected ViewProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionicon, ImageView addProduct, ChipGroup chipGroup2, EditText editFieldText,
      TextView editTextCodeFocus, LinearLayout headerView, TextView labelEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionicon = actionicon;
    this.addProduct = addProduct;
    this.chipGroup2 = chipGroup2;
    this.editFieldText = editFieldText;
    this.editTextCodeFocus = editTextCodeFocus;
    this.headerView = headerView;
    this.labelEditText = labelEditText;
  }

  @NonNull
  public static ViewProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, which may be null, is passed through to the library along with this layout's
    // id.
    return ViewDataBinding.<ViewProductLayoutBinding>inflateInternal(inflater, R.layout.view_product_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<ViewProductLayoutBinding>inflateInternal(inflater, R.layout.view_product_layout, null, false, component);
  }

  @NonNull
  public static ViewProductLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewProductLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Every bind path ends here with the view_product_layout layout id.
    return (ViewProductLayoutBinding)bind(component, view, R.layout.view_product_layout);
  }
}
