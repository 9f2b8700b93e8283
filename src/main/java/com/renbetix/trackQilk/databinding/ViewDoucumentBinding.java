/*
 * Keeps typed handles to the four views of the view_doucument layout, one of which is a
 * RecyclerView, and supplies the static inflate and bind entry points for it. Calls without a
 * component use DataBindingUtil's default component and forward to the deprecated variants. Those
 * variants call ViewDataBinding.inflateInternal or bind with R.layout.view_doucument. A subclass
 * built by the framework supplies the mapped views to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renbetix.trackQilk.R;

public abstract class ViewDoucumentBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter and must be referenced exactly as written.
   */
  @NonNull
  public final TextView ImageCodeFocus;

  @NonNull
  public final ImageView addDocument;

  /**
   * Only a view reference is held here; setting an adapter and layout manager on it is left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView filesRecyclerview;

  @NonNull
  public final TextView labelDocument;

  /**
   * Runs superclass setup before assigning the views, with _localFieldCount set by the subclass.
   */
  protected ViewDoucumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ImageCodeFocus, ImageView addDocument, RecyclerView filesRecyclerview,
      TextView labelDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageCodeFocus = ImageCodeFocus;
    this.addDocument = addDocument;
    this.filesRecyclerview = filesRecyclerview;
    this.labelDocument = labelDocument;
  }

  @NonNull
  public static ViewDoucumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so this overload behaves the same as the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewDoucumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, which fixes the layout to R.layout.view_doucument.
    return ViewDataBinding.<ViewDoucumentBinding>inflateInternal(inflater, R.layout.view_doucument, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDoucumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewDoucumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and without parent layout params.
    return ViewDataBinding.<ViewDoucumentBinding>inflateInternal(inflater, R.layout.view_doucument, null, false, component);
  }

  public static ViewDoucumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewDoucumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root inflated from view_doucument, since the result is cast to this class.
    return (ViewDoucumentBinding)bind(component, view, R.layout.view_doucument);
  }
}
