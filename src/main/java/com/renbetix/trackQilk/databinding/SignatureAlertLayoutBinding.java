/*
 * Abstract binding for R.layout.signature_alert_layout. It exposes two MaterialButtons
 * (btnNegative, btnPositive), an ImageView (customerImage) and two TextViews (hideStatus,
 * tvTitle). Inflate overloads build the view tree through ViewDataBinding.inflateInternal, and
 * bind overloads wrap one that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). SignatureAlertLayoutBindingImpl supplies the views,
 * mapped from its slot table into this constructor's parameter order.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;
import com.google.android.material.button.MaterialButton;

public abstract class SignatureAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageView customerImage;

  @NonNull
  public final TextView hideStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are ordered alphabetically by field name, and the subclass passes its slots in that
   * order.
   */
  protected SignatureAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNegative, MaterialButton btnPositive, ImageView customerImage,
      TextView hideStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.customerImage = customerImage;
    this.hideStatus = hideStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SignatureAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and the caller's parent choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SignatureAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide whether the inflated tree is added to a parent at once.
    return ViewDataBinding.<SignatureAlertLayoutBinding>inflateInternal(inflater, R.layout.signature_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignatureAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SignatureAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach yields a detached tree.
    return ViewDataBinding.<SignatureAlertLayoutBinding>inflateInternal(inflater, R.layout.signature_alert_layout, null, false, component);
  }

  public static SignatureAlertLayoutBinding bind(@NonNull View view) {
    // Binds an existing signature layout view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SignatureAlertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by R.layout.signature_alert_layout; the cast fails
    // for views from other layouts.
    return (SignatureAlertLayoutBinding)bind(component, view, R.layout.signature_alert_layout);
  }
}
