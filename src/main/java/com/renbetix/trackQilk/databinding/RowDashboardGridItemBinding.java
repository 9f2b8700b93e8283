/*
 * Abstract binding for R.layout.row_dashboard_grid_item. It exposes a FloatingActionButton
 * (btnLink), a CardView, a plain View (emptyView) and two AppCompatTextViews (tvSub, tvTitle).
 * Inflate and bind overloads produce instances through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). RowDashboardGridItemBindingImpl calls the protected
 * constructor, passing views in parameter order taken from its own slot table.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RowDashboardGridItemBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnLink;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView tvSub;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order is alphabetical by field name (btnLink, cardView, emptyView, tvSub, tvTitle),
   * and a subclass has to match it.
   */
  protected RowDashboardGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnLink, CardView cardView, View emptyView,
      AppCompatTextView tvSub, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLink = btnLink;
    this.cardView = cardView;
    this.emptyView = emptyView;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowDashboardGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and the caller's parent settings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowDashboardGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the grid item layout. With attachToRoot true the row is added to root right away.
    return ViewDataBinding.<RowDashboardGridItemBinding>inflateInternal(inflater, R.layout.row_dashboard_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowDashboardGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowDashboardGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and false attach flag.
    return ViewDataBinding.<RowDashboardGridItemBinding>inflateInternal(inflater, R.layout.row_dashboard_grid_item, null, false, component);
  }

  public static RowDashboardGridItemBinding bind(@NonNull View view) {
    // Binds an existing grid item view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowDashboardGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind having found the binding registered for
    // R.layout.row_dashboard_grid_item.
    return (RowDashboardGridItemBinding)bind(component, view, R.layout.row_dashboard_grid_item);
  }
}
