/*
 * Wraps the view_signature layout, holding its two TextViews, an ImageView and a RecyclerView as
 * final references set once by a subclass constructor. Callers get an instance from inflate, which
 * creates the views, or from bind, which works on a view tree that already exists. The
 * component-less overloads look up DataBindingUtil.getDefaultComponent() and forward it. All paths
 * pass the view_signature layout id, which is what makes the final cast valid.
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

public abstract class ViewSignatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView ImageCodeFocus;

  @NonNull
  public final ImageView addsignature;

  @NonNull
  public final RecyclerView imagesRecyclerview;

  @NonNull
  public final TextView labelImage;

  /**
   * The four views arrive in this order: ImageCodeFocus, addsignature, imagesRecyclerview, then
   * labelImage. A subclass must pass them in this order, because the parameters of the same type
   * are not told apart by the compiler.
   */
  protected ViewSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ImageCodeFocus, ImageView addsignature, RecyclerView imagesRecyclerview,
      TextView labelImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageCodeFocus = ImageCodeFocus;
    this.addsignature = addsignature;
    this.imagesRecyclerview = imagesRecyclerview;
    this.labelImage = labelImage;
  }

  @NonNull
  public static ViewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload, which performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_signature under root; it is attached there only if attachToRoot is true.
    return ViewDataBinding.<ViewSignatureBinding>inflateInternal(inflater, R.layout.view_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root carries no layout parameters from a container.
    return ViewDataBinding.<ViewSignatureBinding>inflateInternal(inflater, R.layout.view_signature, null, false, component);
  }

  public static ViewSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view using the given binding component.
   */
  @Deprecated
  public static ViewSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root view of an inflated view_signature layout, since the library picks
    // the binding class from the layout id.
    return (ViewSignatureBinding)bind(component, view, R.layout.view_signature);
  }
}
