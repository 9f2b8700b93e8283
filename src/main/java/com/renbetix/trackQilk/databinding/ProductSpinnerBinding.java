/*
 * Abstract binding for R.layout.product_spinner that exposes four views: a cancel ImageView, a
 * ListView, a search EditText and a title TextView. Each inflate overload either inflates the
 * layout through ViewDataBinding.inflateInternal or forwards to one that does. The bind overloads
 * wrap a view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies the view references
 * through the protected constructor.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ProductSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ListView listItem;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the views located in the inflated tree. _localFieldCount goes to ViewDataBinding, which
   * sizes its tracking of observable fields with it.
   */
  protected ProductSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, ListView listItem, EditText search, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.listItem = listItem;
    this.search = search;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ProductSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the component currently registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ProductSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root right away or only takes its
    // layout params from it.
    return ViewDataBinding.<ProductSpinnerBinding>inflateInternal(inflater, R.layout.product_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ProductSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // from a parent.
    return ViewDataBinding.<ProductSpinnerBinding>inflateInternal(inflater, R.layout.product_spinner, null, false, component);
  }

  public static ProductSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ProductSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind chooses the binding class registered for
    // R.layout.product_spinner; a view from another layout would not yield this type.
    return (ProductSpinnerBinding)bind(component, view, R.layout.product_spinner);
  }
}
