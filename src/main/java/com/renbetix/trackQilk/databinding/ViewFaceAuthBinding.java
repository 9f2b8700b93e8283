/*
 * Holds typed references to the four views of the view_face_auth layout, which are two ImageViews,
 * a TextView and a LinearLayout. It also offers the static inflate and bind entry points for it.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.view_face_auth. The concrete subclass supplied by the framework hands the views to the
 * protected constructor.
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

public abstract class ViewFaceAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgForward;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView labelField;

  /**
   * A field of this binding, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both ImageView parameters share a type, so the subclass must pass them in this order.
   */
  protected ViewFaceAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgForward, ImageView imgVerified, TextView labelField, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgForward = imgForward;
    this.imgVerified = imgVerified;
    this.labelField = labelField;
    this.rootView = rootView;
  }

  @NonNull
  public static ViewFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so this call behaves like the four-argument
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ViewFaceAuthBinding>inflateInternal(inflater, R.layout.view_face_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned view to a hierarchy.
    return ViewDataBinding.<ViewFaceAuthBinding>inflateInternal(inflater, R.layout.view_face_auth, null, false, component);
  }

  public static ViewFaceAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewFaceAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a root inflated from view_face_auth.
    return (ViewFaceAuthBinding)bind(component, view, R.layout.view_face_auth);
  }
}
