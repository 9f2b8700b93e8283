/*
 * Gives typed access to four views of R.layout.view_qr_field: two ImageViews, a TextView and a
 * LinearLayout. The static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an inflated view through ViewDataBinding.bind. Variants
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the ones that take
 * it, so every path uses the same layout id.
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

public abstract class ViewQrFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgForward;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView labelField;

  /**
   * rootView is the LinearLayout handed in by a subclass; its name does not make it the binding's
   * root, which the base class holds from _root.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view is stored once in a final field, after the base constructor has taken the component,
   * the root and the observed-field count.
   */
  protected ViewQrFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgForward, ImageView imgVerified, TextView labelField, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgForward = imgForward;
    this.imgVerified = imgVerified;
    this.labelField = labelField;
    this.rootView = rootView;
  }

  @NonNull
  public static ViewQrFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewQrFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewQrFieldBinding>inflateInternal(inflater, R.layout.view_qr_field, root, attachToRoot, component);
  }

  @NonNull
  public static ViewQrFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewQrFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached tree that has no parent layout params.
    return ViewDataBinding.<ViewQrFieldBinding>inflateInternal(inflater, R.layout.view_qr_field, null, false, component);
  }

  @NonNull
  public static ViewQrFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewQrFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewQrFieldBinding)bind(component, view, R.layout.view_qr_field);
  }
}
