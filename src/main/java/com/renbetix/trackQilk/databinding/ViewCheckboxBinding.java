/*
 * Exposes typed handles to the four views of the view_checkbox layout, such as its CheckBox and
 * two TextViews. It also supplies factory methods that either inflate that layout or wrap an
 * existing root. The short overloads add DataBindingUtil's default component and delegate, and the
 * component-taking overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.view_checkbox. The concrete object returned is built by the binding framework from the
 * layout id, and its constructor feeds the views into this class's fields.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ViewCheckboxBinding extends ViewDataBinding {
  /**
   * These references are fixed at construction, so code holding the binding can reach the views
   * without calling findViewById.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxCodeFocus;

  @NonNull
  public final ImageView checkBoxLock;

  @NonNull
  public final TextView labelCheckBox;

  /**
   * The superclass constructor must run before the fields are set; the views arrive already looked
   * up, in the order the subclass maps them.
   */
  protected ViewCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView checkBoxCodeFocus, ImageView checkBoxLock,
      TextView labelCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkBoxCodeFocus = checkBoxCodeFocus;
    this.checkBoxLock = checkBoxLock;
    this.labelCheckBox = labelCheckBox;
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both inflate paths behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root immediately or only uses root for
    // its layout params.
    return ViewDataBinding.<ViewCheckboxBinding>inflateInternal(inflater, R.layout.view_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and has no parent-derived layout params
    // until the caller attaches it.
    return ViewDataBinding.<ViewCheckboxBinding>inflateInternal(inflater, R.layout.view_checkbox, null, false, component);
  }

  public static ViewCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the framework's result, which only holds if the view is a view_checkbox root.
    return (ViewCheckboxBinding)bind(component, view, R.layout.view_checkbox);
  }
}
