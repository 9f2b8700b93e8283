/*
 * Binds the six views of the view_date layout, including an EditText, two ImageViews and a
 * LinearLayout, to final fields for direct access. It also offers static methods to create the
 * binding by inflating or to wrap an existing root. The no-component overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.view_date. Whatever subclass the framework
 * builds supplies all six views to the constructor in its declared order.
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

public abstract class ViewDateBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, each view field stays bound to the same view for the binding's
   * lifetime.
   */
  @NonNull
  public final ImageView calendar;

  @NonNull
  public final TextView dateCodeFocus;

  @NonNull
  public final LinearLayout datepicker;

  @NonNull
  public final ImageView editDate;

  @NonNull
  public final EditText editFieldDate;

  @NonNull
  public final TextView labelDate;

  /**
   * The parameter order must match what the subclass passes, since two ImageViews and two
   * TextViews sit among the arguments and a swapped pair would still compile.
   */
  protected ViewDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendar, TextView dateCodeFocus, LinearLayout datepicker, ImageView editDate,
      EditText editFieldDate, TextView labelDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.dateCodeFocus = dateCodeFocus;
    this.datepicker = datepicker;
    this.editDate = editDate;
    this.editFieldDate = editFieldDate;
    this.labelDate = labelDate;
  }

  @NonNull
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers without a custom component see the same
    // result as the four-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root right away; false uses root only for layout
    // params.
    return ViewDataBinding.<ViewDateBinding>inflateInternal(inflater, R.layout.view_date, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must attach the returned root.
    return ViewDataBinding.<ViewDateBinding>inflateInternal(inflater, R.layout.view_date, null, false, component);
  }

  public static ViewDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ViewDateBinding requires a root that was inflated from view_date.
    return (ViewDateBinding)bind(component, view, R.layout.view_date);
  }
}
