/*
 * Holds typed references to the four views of the R.layout.view_imageview layout: two TextViews,
 * an ImageView and a RecyclerView. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, so every path uses the same layout id. The class is abstract, so the
 * concrete binding object returned at runtime is what fills the fields.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetix.trackQilk.R;

public abstract class ViewImageviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView ImageCodeFocus;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RecyclerView imagesRecyclerview;

  @NonNull
  public final TextView labelImage;

  /**
   * Subclasses pass in the views they found in the inflated tree. The fields are final and are set
   * once here, after the base constructor has stored the component, the root and the count of
   * observed fields.
   */
  protected ViewImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ImageCodeFocus, ImageView addImage, RecyclerView imagesRecyclerview,
      TextView labelImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageCodeFocus = ImageCodeFocus;
    this.addImage = addImage;
    this.imagesRecyclerview = imagesRecyclerview;
    this.labelImage = labelImage;
  }

  @NonNull
  public static ViewImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new tree is not added
    // to it.
    return ViewDataBinding.<ViewImageviewBinding>inflateInternal(inflater, R.layout.view_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that has no parent layout
    // params.
    return ViewDataBinding.<ViewImageviewBinding>inflateInternal(inflater, R.layout.view_imageview, null, false, component);
  }

  @NonNull
  public static ViewImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewImageviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's binding type.
    return (ViewImageviewBinding)bind(component, view, R.layout.view_imageview);
  }
}
