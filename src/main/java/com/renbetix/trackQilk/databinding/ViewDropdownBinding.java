/*
 * Collects the five views of the view_dropdown layout into typed final fields: two TextViews, an
 * ImageView, an EditText and a LinearLayout. It also offers static ways to obtain the binding by
 * inflating the layout or by wrapping an inflated root. The component-free overloads look up
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.view_dropdown. The concrete binding comes
 * from the framework, and its constructor passes the views here in order.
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

public abstract class ViewDropdownBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and then never changes.
   */
  @NonNull
  public final TextView dropdownCodeFocus;

  @NonNull
  public final ImageView dropdownlocked;

  @NonNull
  public final EditText etDropdown;

  @NonNull
  public final TextView labelDropDown;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * The two TextView parameters are interchangeable at compile time, so the subclass must pass
   * them in exactly this order.
   */
  protected ViewDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dropdownCodeFocus, ImageView dropdownlocked, EditText etDropdown,
      TextView labelDropDown, LinearLayout spinnerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownCodeFocus = dropdownCodeFocus;
    this.dropdownlocked = dropdownlocked;
    this.etDropdown = etDropdown;
    this.labelDropDown = labelDropDown;
    this.spinnerLayout = spinnerLayout;
  }

  @NonNull
  public static ViewDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, keeping this overload equivalent to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether root becomes the parent now or only provides layout params.
    return ViewDataBinding.<ViewDropdownBinding>inflateInternal(inflater, R.layout.view_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ViewDropdownBinding>inflateInternal(inflater, R.layout.view_dropdown, null, false, component);
  }

  public static ViewDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a root from view_dropdown, because the framework's result is cast to
    // ViewDropdownBinding.
    return (ViewDropdownBinding)bind(component, view, R.layout.view_dropdown);
  }
}
