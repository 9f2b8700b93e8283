/*
 * Typed binding for the caption layout, holding its image, caption text field and floating action
 * button as final fields set once by the subclass constructor. Inflate overloads without a
 * component use DataBindingUtil's default component, then call ViewDataBinding.inflateInternal
 * with R.layout.activity_caption. The bind overloads go through the same layout id.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renbetix.trackQilk.R;

public abstract class ActivityCaptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText addTextEditText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageView;

  /**
   * Stores the three views the subclass took from its bindings array; they stay fixed for the life
   * of the binding.
   */
  protected ActivityCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addTextEditText, FloatingActionButton fab, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextEditText = addTextEditText;
    this.fab = fab;
    this.imageView = imageView;
  }

  @NonNull
  public static ActivityCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCaptionBinding>inflateInternal(inflater, R.layout.activity_caption, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller adds the root view where it is needed.
    return ViewDataBinding.<ActivityCaptionBinding>inflateInternal(inflater, R.layout.activity_caption, null, false, component);
  }

  public static ActivityCaptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCaptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCaptionBinding)bind(component, view, R.layout.activity_caption);
  }
}
