/*
 * Exposes the single TextView of the view_section_label layout and provides the usual inflate and
 * bind factories. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the component-taking overloads. Those overloads call ViewDataBinding.inflateInternal or the
 * static bind with the view_section_label layout id and cast the result.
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

public abstract class ViewSectionLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses supply tvTitle already looked up from the layout, and it is stored once here.
   */
  protected ViewSectionLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given, its layout parameters are used; the view is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and the generic type must match, or the returned binding would not be a
    // ViewSectionLabelBinding.
    return ViewDataBinding.<ViewSectionLabelBinding>inflateInternal(inflater, R.layout.view_section_label, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: null root and false attach, so the caller decides where the view goes.
    return ViewDataBinding.<ViewSectionLabelBinding>inflateInternal(inflater, R.layout.view_section_label, null, false, component);
  }

  public static ViewSectionLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the given binding component.
   */
  @Deprecated
  public static ViewSectionLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view before the cast.
    return (ViewSectionLabelBinding)bind(component, view, R.layout.view_section_label);
  }
}
