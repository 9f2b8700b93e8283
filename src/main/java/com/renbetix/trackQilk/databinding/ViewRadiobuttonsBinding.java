/*
 * Gives typed access to the views of the view_radiobuttons layout through static factories that
 * either inflate that layout or bind an already inflated one. Each overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and delegates to its component-taking
 * twin. Those twins all end in ViewDataBinding.inflateInternal or the static bind, and both use
 * the same layout id. The subclass that actually fills the four view fields is whatever binding
 * the data binding library creates for that id, cast to this type.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ViewRadiobuttonsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView labelEditText;

  @NonNull
  public final TextView noteCodeFocus;

  /**
   * Only subclasses can call this; it hands _localFieldCount to ViewDataBinding and stores each
   * view in the field of the same name.
   */
  protected ViewRadiobuttonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout headerView, TextView labelEditText,
      TextView noteCodeFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerView = headerView;
    this.labelEditText = labelEditText;
    this.noteCodeFocus = noteCodeFocus;
  }

  @NonNull
  public static ViewRadiobuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewRadiobuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ViewRadiobuttonsBinding holds only because the layout id is view_radiobuttons;
    // changing the id here would break every caller.
    return ViewDataBinding.<ViewRadiobuttonsBinding>inflateInternal(inflater, R.layout.view_radiobuttons, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRadiobuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewRadiobuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new root view has no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ViewRadiobuttonsBinding>inflateInternal(inflater, R.layout.view_radiobuttons, null, false, component);
  }

  public static ViewRadiobuttonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the given binding component.
   */
  @Deprecated
  public static ViewRadiobuttonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_radiobuttons layout, because the layout id
    // decides which binding class is built for it.
    return (ViewRadiobuttonsBinding)bind(component, view, R.layout.view_radiobuttons);
  }
}
