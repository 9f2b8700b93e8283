/*
 * Exposes the views of the activity_slide_up_view layout as public final fields, including a
 * nested binding for an included drawer layout, and supplies static factories to create the whole
 * binding. The inflate overloads build a new view tree, while the bind overloads wrap an existing
 * one. All of them resolve through ViewDataBinding with the activity_slide_up_view id and fall
 * back to the default component. The constructor only stores references: a subclass must look up
 * the views and pass them in.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbetix.trackQilk.R;

public abstract class ActivitySlideUpViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView allclear;

  /**
   * This is a binding object, not a View, so the drawer's own views, invalidation and lifecycle
   * are reached through it.
   */
  @NonNull
  public final DrawerActivityBinding drawerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout noTaskLayout;

  @NonNull
  public final RecyclerView recyclerViewOngoingTask;

  @NonNull
  public final RelativeLayout slideView;

  @NonNull
  public final ImageView sun;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textView;

  /**
   * Subclasses pass in views they have already found in the tree. _localFieldCount tells the
   * superclass how many observed fields to track; ActivitySlideUpViewBindingImpl passes 1, for the
   * drawer binding.
   */
  protected ActivitySlideUpViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allclear, DrawerActivityBinding drawerLayout, ImageView imageView,
      LinearLayout noTaskLayout, RecyclerView recyclerViewOngoingTask, RelativeLayout slideView,
      ImageView sun, SwipeRefreshLayout swipeContainer, TextView textView) {
    // The superclass must be set up before the fields are assigned, because Java requires super to
    // run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.allclear = allclear;
    this.drawerLayout = drawerLayout;
    this.imageView = imageView;
    this.noTaskLayout = noTaskLayout;
    this.recyclerViewOngoingTask = recyclerViewOngoingTask;
    this.slideView = slideView;
    this.sun = sun;
    this.swipeContainer = swipeContainer;
    this.textView = textView;
  }

  @NonNull
  public static ActivitySlideUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that ordinary callers never handle a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySlideUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySlideUpViewBinding>inflateInternal(inflater, R.layout.activity_slide_up_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySlideUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySlideUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivitySlideUpViewBinding>inflateInternal(inflater, R.layout.activity_slide_up_view, null, false, component);
  }

  public static ActivitySlideUpViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySlideUpViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree without inflating anything, so the view must come from
    // activity_slide_up_view.
    return (ActivitySlideUpViewBinding)bind(component, view, R.layout.activity_slide_up_view);
  }
}
