/*
 * Declares the typed view holder for the drawer_activity layout, holding a datePicker TextView, a
 * downArrow LinearLayout, and nav and search ImageViews as final fields. The protected constructor
 * stores views that a subclass has already found in the inflated tree. The static inflate methods
 * create a fresh tree through ViewDataBinding.inflateInternal with R.layout.drawer_activity, and
 * bind wraps an existing view from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class DrawerActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView datePicker;

  @NonNull
  public final LinearLayout downArrow;

  @NonNull
  public final ImageView nav;

  @NonNull
  public final ImageView search;

  protected DrawerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView datePicker, LinearLayout downArrow, ImageView nav, ImageView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.downArrow = downArrow;
    this.nav = nav;
    this.search = search;
  }

  /**
   * With attachToRoot false the parent only supplies layout params; with true the inflated tree is
   * also added to it.
   */
  @NonNull
  public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerActivityBinding>inflateInternal(inflater, R.layout.drawer_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerActivityBinding>inflateInternal(inflater, R.layout.drawer_activity, null, false, component);
  }

  public static DrawerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerActivityBinding)bind(component, view, R.layout.drawer_activity);
  }
}
