/*
 * Gives typed access to the view_url layout, which holds an EditText, two ImageViews and two
 * TextViews. Callers obtain an instance through inflate or bind, and the component-less forms
 * forward DataBindingUtil.getDefaultComponent(). Every path uses the view_url layout id, and
 * ViewUrlBindingImpl is the subclass that looks up the five views and passes them to the
 * constructor.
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

public abstract class ViewUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText editFieldUrl;

  @NonNull
  public final ImageView editUrl;

  @NonNull
  public final ImageView http;

  @NonNull
  public final TextView labelUrl;

  @NonNull
  public final TextView urlCodeFocus;

  /**
   * The two ImageViews, editUrl and http, and the two TextViews, labelUrl and urlCodeFocus, share
   * types. The parameter order alone keeps each one in the right field.
   */
  protected ViewUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editFieldUrl, ImageView editUrl, ImageView http, TextView labelUrl,
      TextView urlCodeFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFieldUrl = editFieldUrl;
    this.editUrl = editUrl;
    this.http = http;
    this.labelUrl = labelUrl;
    this.urlCodeFocus = urlCodeFocus;
  }

  @NonNull
  public static ViewUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; root supplies layout parameters whether or not the view
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view_url id is what lets the cast return a ViewUrlBinding.
    return ViewDataBinding.<ViewUrlBinding>inflateInternal(inflater, R.layout.view_url, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view stays detached until the caller adds it.
    return ViewDataBinding.<ViewUrlBinding>inflateInternal(inflater, R.layout.view_url, null, false, component);
  }

  public static ViewUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the given binding component.
   */
  @Deprecated
  public static ViewUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_url layout.
    return (ViewUrlBinding)bind(component, view, R.layout.view_url);
  }
}
