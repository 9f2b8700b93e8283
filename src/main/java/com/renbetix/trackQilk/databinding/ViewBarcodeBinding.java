/*
 * Holds typed references to the five child views of the view_barcode layout and offers static ways
 * to create or attach such a binding. Each inflate overload without a component fills in
 * DataBindingUtil's default component and forwards to a deprecated overload. Those overloads pass
 * R.layout.view_barcode to ViewDataBinding.inflateInternal, while bind wraps a view that is
 * already inflated. The protected constructor runs the superclass setup first, then stores the
 * view references a subclass supplies.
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

public abstract class ViewBarcodeBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * instance for the whole life of the binding.
   */
  @NonNull
  public final TextView barCodeFocus;

  @NonNull
  public final ImageView editBarcode;

  @NonNull
  public final EditText editFieldBarcode;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView scan;

  /**
   * Protected so only a subclass can supply the views; _localFieldCount tells the superclass how
   * many observable fields it must track.
   */
  protected ViewBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barCodeFocus, ImageView editBarcode, EditText editFieldBarcode,
      TextView labelText, ImageView scan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeFocus = barCodeFocus;
    this.editBarcode = editBarcode;
    this.editFieldBarcode = editFieldBarcode;
    this.labelText = labelText;
    this.scan = scan;
  }

  @NonNull
  public static ViewBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload equivalent to the four-argument form for
    // callers without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBarcodeBinding>inflateInternal(inflater, R.layout.view_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root has no parent layout params,
    // and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ViewBarcodeBinding>inflateInternal(inflater, R.layout.view_barcode, null, false, component);
  }

  public static ViewBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view given must be the root of a view_barcode
    // layout.
    return (ViewBarcodeBinding)bind(component, view, R.layout.view_barcode);
  }
}
