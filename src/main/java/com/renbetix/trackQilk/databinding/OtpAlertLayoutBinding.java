/*
 * Exposes the two MaterialButtons, the EditText and the title TextView of the otp_alert_layout
 * layout. Static factories either inflate the layout or bind a view already inflated from it. The
 * convenience overloads obtain DataBindingUtil.getDefaultComponent() and pass it to the deprecated
 * overloads, which give R.layout.otp_alert_layout to ViewDataBinding.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;
import com.google.android.material.button.MaterialButton;

public abstract class OtpAlertLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final EditText editOTP;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two MaterialButton parameters share a type, so their order alone decides which field each
   * button fills: negative first, then positive.
   */
  protected OtpAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNegative, MaterialButton btnPositive, EditText editOTP, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.editOTP = editOTP;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static OtpAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. False returns it detached but sized for root.
    return ViewDataBinding.<OtpAlertLayoutBinding>inflateInternal(inflater, R.layout.otp_alert_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OtpAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the caller must supply the container for the returned view.
    return ViewDataBinding.<OtpAlertLayoutBinding>inflateInternal(inflater, R.layout.otp_alert_layout, null, false, component);
  }

  public static OtpAlertLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpAlertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from otp_alert_layout yields a binding of this type for the cast.
    return (OtpAlertLayoutBinding)bind(component, view, R.layout.otp_alert_layout);
  }
}
