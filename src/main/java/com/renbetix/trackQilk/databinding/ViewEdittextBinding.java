/*
 * Maps the five views of the view_edittext layout, among them an EditText, an ImageView and a
 * LinearLayout, to final fields for use without lookups. It also exposes static methods to inflate
 * the layout into a new binding or to bind an existing root. Overloads lacking a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.view_edittext. The concrete subclass the
 * framework creates supplies the views to the constructor.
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

public abstract class ViewEdittextBinding extends ViewDataBinding {
  /**
   * These references are fixed for the binding's lifetime once the constructor assigns them.
   */
  @NonNull
  public final ImageView actionicon;

  @NonNull
  public final EditText editFieldText;

  @NonNull
  public final TextView editTextCodeFocus;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView labelEditText;

  /**
   * Both TextView parameters share a type, so a swapped pair would compile but wire the wrong
   * views; the order must match the subclass.
   */
  protected ViewEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionicon, EditText editFieldText, TextView editTextCodeFocus,
      LinearLayout headerView, TextView labelEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionicon = actionicon;
    this.editFieldText = editFieldText;
    this.editTextCodeFocus = editTextCodeFocus;
    this.headerView = headerView;
    this.labelEditText = labelEditText;
  }

  @NonNull
  public static ViewEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so it behaves like the four-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, tying the binding to R.layout.view_edittext.
    return ViewDataBinding.<ViewEdittextBinding>inflateInternal(inflater, R.layout.view_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give back a detached view for the caller to place.
    return ViewDataBinding.<ViewEdittextBinding>inflateInternal(inflater, R.layout.view_edittext, null, false, component);
  }

  public static ViewEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a view_edittext layout.
    return (ViewEdittextBinding)bind(component, view, R.layout.view_edittext);
  }
}
