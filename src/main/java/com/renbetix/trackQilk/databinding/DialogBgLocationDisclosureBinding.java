/*
 * Declares the typed view holder for the dialog_bg_location_disclosure layout, with a positive
 * Button and a description TextView reachable as final fields. Each static factory resolves to one
 * of two ViewDataBinding paths: inflateInternal inflates the layout fresh, and bind wraps a view
 * already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which take the component as a
 * plain Object.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class DialogBgLocationDisclosureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvDescription;

  /**
   * Subclasses pass views they have already located in the inflated tree, and the count of
   * observed local fields goes straight to ViewDataBinding.
   */
  protected DialogBgLocationDisclosureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPositive, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static DialogBgLocationDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBgLocationDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBgLocationDisclosureBinding>inflateInternal(inflater, R.layout.dialog_bg_location_disclosure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBgLocationDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBgLocationDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout is inflated detached, and its root
    // layout params are not resolved against any container.
    return ViewDataBinding.<DialogBgLocationDisclosureBinding>inflateInternal(inflater, R.layout.dialog_bg_location_disclosure, null, false, component);
  }

  public static DialogBgLocationDisclosureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBgLocationDisclosureBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the view under this layout id, and the cast narrows the result
    // to this type.
    return (DialogBgLocationDisclosureBinding)bind(component, view, R.layout.dialog_bg_location_disclosure);
  }
}
