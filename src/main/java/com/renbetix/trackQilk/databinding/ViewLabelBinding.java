/*
 * Gives typed access to the two views of the R.layout.view_label layout, an ImageView and a
 * TextView. The two-argument inflate and the one-argument bind add
 * DataBindingUtil.getDefaultComponent() and delegate to overloads that take a component. Those
 * overloads call ViewDataBinding.inflateInternal or bind with the same layout id, so every entry
 * point yields this binding type for this layout.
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

public abstract class ViewLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImv;

  @NonNull
  public final TextView labelField;

  /**
   * Both view references are stored once here and never reassigned, so callers may keep them for
   * the life of the binding.
   */
  protected ViewLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImv, TextView labelField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImv = addImv;
    this.labelField = labelField;
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as a child.
    return ViewDataBinding.<ViewLabelBinding>inflateInternal(inflater, R.layout.view_label, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLabelBinding>inflateInternal(inflater, R.layout.view_label, null, false, component);
  }

  @NonNull
  public static ViewLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Every bind path ends here with the view_label layout id, and the cast narrows the result to
    // this type.
    return (ViewLabelBinding)bind(component, view, R.layout.view_label);
  }
}
