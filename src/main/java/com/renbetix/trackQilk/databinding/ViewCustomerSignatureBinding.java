/*
 * Gives typed access to the four views in the view_customer_signature layout: two TextViews and
 * two ImageViews. It also provides static entry points to inflate that layout or bind an existing
 * root. Overloads without a component argument look up DataBindingUtil's default component and
 * forward to the deprecated component-taking overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.view_customer_signature. The instance
 * returned comes from the binding framework, whose subclass passes the mapped views into the
 * protected constructor.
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

public abstract class ViewCustomerSignatureBinding extends ViewDataBinding {
  /**
   * The field name keeps its leading capital, so code must reference it exactly as ImageCodeFocus.
   */
  @NonNull
  public final TextView ImageCodeFocus;

  @NonNull
  public final ImageView customerSignature;

  @NonNull
  public final TextView labelImage;

  @NonNull
  public final ImageView viewCustomerSignature;

  /**
   * The superclass call comes first so the binding is registered with its root before the view
   * fields are filled.
   */
  protected ViewCustomerSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ImageCodeFocus, ImageView customerSignature, TextView labelImage,
      ImageView viewCustomerSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageCodeFocus = ImageCodeFocus;
    this.customerSignature = customerSignature;
    this.labelImage = labelImage;
    this.viewCustomerSignature = viewCustomerSignature;
  }

  @NonNull
  public static ViewCustomerSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this call matches the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCustomerSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels through this call, which ties the binding to
    // R.layout.view_customer_signature.
    return ViewDataBinding.<ViewCustomerSignatureBinding>inflateInternal(inflater, R.layout.view_customer_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomerSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCustomerSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller receives a detached view and is responsible for
    // adding it.
    return ViewDataBinding.<ViewCustomerSignatureBinding>inflateInternal(inflater, R.layout.view_customer_signature, null, false, component);
  }

  public static ViewCustomerSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewCustomerSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_customer_signature; the cast holds only for a root
    // of that layout.
    return (ViewCustomerSignatureBinding)bind(component, view, R.layout.view_customer_signature);
  }
}
