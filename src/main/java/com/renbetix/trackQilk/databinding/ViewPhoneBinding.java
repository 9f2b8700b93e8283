/*
 * Gives typed access to the five views of R.layout.view_phone: an EditText, two ImageViews and two
 * TextViews. ViewPhoneBindingImpl extends this class and supplies those views from the inflated
 * tree. The inflate overloads call ViewDataBinding.inflateInternal with the layout id, and the
 * bind overloads call ViewDataBinding.bind. Overloads that lack a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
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

public abstract class ViewPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText editFieldPhone;

  @NonNull
  public final ImageView editPhone;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView phoneCodeFocus;

  /**
   * ViewPhoneBindingImpl passes these from its mapped bindings array in this parameter order. For
   * example, bindings[4] becomes editFieldPhone and bindings[2] becomes phoneCodeFocus.
   */
  protected ViewPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editFieldPhone, ImageView editPhone, TextView labelPhone, ImageView phone,
      TextView phoneCodeFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFieldPhone = editFieldPhone;
    this.editPhone = editPhone;
    this.labelPhone = labelPhone;
    this.phone = phone;
    this.phoneCodeFocus = phoneCodeFocus;
  }

  @NonNull
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<ViewPhoneBinding>inflateInternal(inflater, R.layout.view_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout params until it is added to a container.
    return ViewDataBinding.<ViewPhoneBinding>inflateInternal(inflater, R.layout.view_phone, null, false, component);
  }

  @NonNull
  public static ViewPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPhoneBinding)bind(component, view, R.layout.view_phone);
  }
}
