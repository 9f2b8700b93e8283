/*
 * Typed binding for the collections layout: an included header binding, an empty-state
 * LinearLayout and a SwipeRefreshLayout. The header is held as its own HeaderTaskHistoryBinding,
 * so callers reach the header's views through drawerLayout. Inflation and binding use
 * R.layout.activity_collections, and DataBindingUtil's default component is filled in when none is
 * given.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbetix.trackQilk.R;

public abstract class ActivityCollectionsBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included header layout rather than a plain view.
   */
  @NonNull
  public final HeaderTaskHistoryBinding drawerLayout;

  @NonNull
  public final LinearLayout noTaskLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The subclass creates the header binding while mapping the view tree and hands it here,
   * together with the two views.
   */
  protected ActivityCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderTaskHistoryBinding drawerLayout, LinearLayout noTaskLayout,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.noTaskLayout = noTaskLayout;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the layout is added to root before the binding
    // is returned.
    return ViewDataBinding.<ActivityCollectionsBinding>inflateInternal(inflater, R.layout.activity_collections, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionsBinding>inflateInternal(inflater, R.layout.activity_collections, null, false, component);
  }

  /**
   * Expects a view from activity_collections; the component overload below casts the result to
   * this type.
   */
  public static ActivityCollectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollectionsBinding)bind(component, view, R.layout.activity_collections);
  }
}
