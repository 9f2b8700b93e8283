/*
 * Exposes the title, message and two action buttons of the custom_alert_layout layout as public
 * final fields. No text or click handlers are set here, so the caller fills them in after getting
 * the binding. Static inflate overloads create a new tree and bind overloads wrap an existing one;
 * both resolve through ViewDataBinding with the layout id, and the short forms add the default
 * component.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;
import com.google.android.material.button.MaterialButton;

public abstract class CustomAlertLayoutBinding extends ViewDataBinding {
  /**
   * A Material button; its label and click listener are supplied by whoever shows the dialog.
   */
  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two MaterialButtons share a type, and so do the two TextViews, so swapping a pair still
   * compiles but assigns the wrong view to a field.
   */
  protected CustomAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNegative, MaterialButton btnPositive, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers only need an inflater and a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAlertLayoutBinding>inflateInternal(inflater, R.layout.custom_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root for the caller to place.
    return ViewDataBinding.<CustomAlertLayoutBinding>inflateInternal(inflater, R.layout.custom_alert_layout, null, false, component);
  }

  public static CustomAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAlertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree inflated from custom_alert_layout instead of creating a new one.
    return (CustomAlertLayoutBinding)bind(component, view, R.layout.custom_alert_layout);
  }
}
