/*
 * Gives typed access to the ImageView, EditText and FloatingActionButton of the
 * fragment_image_capture layout. The inflate overloads build the tree from
 * R.layout.fragment_image_capture through the data binding library, and the bind overloads wrap a
 * view already inflated from it. The implementation subclass fills the three final fields once
 * through the protected constructor.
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

import com.renbetix.trackQilk.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("unchecked")
public abstract class FragmentImageCaptureBinding extends ViewDataBinding {
  @NonNull
  public final EditText addTextEditText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageView;

  /**
   * The implementation passes 0 for _localFieldCount, since this layout observes nothing.
   */
  protected FragmentImageCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addTextEditText, FloatingActionButton fab, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextEditText = addTextEditText;
    this.fab = fab;
    this.imageView = imageView;
  }

  @NonNull
  public static FragmentImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return ViewDataBinding.<FragmentImageCaptureBinding>inflateInternal(inflater, R.layout.fragment_image_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout parameters apply to the root.
    return ViewDataBinding.<FragmentImageCaptureBinding>inflateInternal(inflater, R.layout.fragment_image_capture, null, false, component);
  }

  public static FragmentImageCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_image_capture.
    return (FragmentImageCaptureBinding)bind(component, view, R.layout.fragment_image_capture);
  }
}
