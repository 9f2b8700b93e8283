/*
 * Provides typed references to the five views in the view_email layout: two ImageViews, an
 * EditText and two TextViews. It also provides static methods to create the binding by inflating
 * or to attach it to an existing root. The short overloads take DataBindingUtil's default
 * component and call the deprecated overloads. Those use ViewDataBinding.inflateInternal or bind
 * with R.layout.view_email. The framework builds the concrete subclass, which passes the mapped
 * views to the constructor.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ViewEmailBinding extends ViewDataBinding {
  /**
   * Final view fields, set once when the binding is constructed.
   */
  @NonNull
  public final ImageView editEmail;

  @NonNull
  public final EditText editFieldEmail;

  @NonNull
  public final ImageView email;

  @NonNull
  public final TextView emailCodeFocus;

  @NonNull
  public final TextView labelEmail;

  /**
   * Types repeat among the arguments (two ImageViews, two TextViews), so the subclass must keep
   * this exact order or views end up in the wrong fields.
   */
  protected ViewEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editEmail, EditText editFieldEmail, ImageView email, TextView emailCodeFocus,
      TextView labelEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.editFieldEmail = editFieldEmail;
    this.email = email;
    this.emailCodeFocus = emailCodeFocus;
    this.labelEmail = labelEmail;
  }

  @NonNull
  public static ViewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload matches the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route reaches this call, which names R.layout.view_email.
    return ViewDataBinding.<ViewEmailBinding>inflateInternal(inflater, R.layout.view_email, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach the resulting root.
    return ViewDataBinding.<ViewEmailBinding>inflateInternal(inflater, R.layout.view_email, null, false, component);
  }

  public static ViewEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root inflated from view_email, because the result is cast to this class.
    return (ViewEmailBinding)bind(component, view, R.layout.view_email);
  }
}
