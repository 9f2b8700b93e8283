/*
 * Gives typed access to the five views of R.layout.view_number: an EditText, two ImageViews and
 * two TextViews. Each static factory either inflates that layout or binds an existing view to it.
 * Factories without a component argument add DataBindingUtil.getDefaultComponent() and forward to
 * a variant that takes one. As a result, only three methods hold the calls into ViewDataBinding.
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

public abstract class ViewNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cal;

  /**
   * editFieldNumber is the only EditText in this binding, so it is the one editable view reachable
   * from it.
   */
  @NonNull
  public final EditText editFieldNumber;

  @NonNull
  public final ImageView editNumber;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView numberCodeFocus;

  /**
   * The fields are assigned after the base constructor returns, so they are still unset while
   * ViewDataBinding is initialising.
   */
  protected ViewNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cal, EditText editFieldNumber, ImageView editNumber, TextView labelNumber,
      TextView numberCodeFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cal = cal;
    this.editFieldNumber = editFieldNumber;
    this.editNumber = editNumber;
    this.labelNumber = labelNumber;
    this.numberCodeFocus = numberCodeFocus;
  }

  @NonNull
  public static ViewNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNumberBinding>inflateInternal(inflater, R.layout.view_number, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument inflate called with a null root and attachToRoot false.
    return ViewDataBinding.<ViewNumberBinding>inflateInternal(inflater, R.layout.view_number, null, false, component);
  }

  @NonNull
  public static ViewNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNumberBinding)bind(component, view, R.layout.view_number);
  }
}
