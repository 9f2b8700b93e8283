/*
 * Gives typed access to six views of R.layout.view_multiselection_layout: two ImageViews, a
 * Material ChipGroup, a LinearLayout and two TextViews. Callers get an instance either by
 * inflating the layout or by binding a view that is already inflated. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal
 * or bind with the same layout id. The fields are fixed at construction, so the view references
 * stay the same for as long as the binding lives.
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
import com.google.android.material.chip.ChipGroup;

public abstract class ViewMultiselectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionicon;

  @NonNull
  public final ImageView addValue;

  /**
   * ChipGroup comes from the Material Components library, so this binding needs that library on
   * the classpath.
   */
  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView labelSectionText;

  @NonNull
  public final TextView requiredTv;

  /**
   * The arguments follow the field assignments below. A subclass must pass each view in its
   * matching slot, because the two ImageView and two TextView parameters could be swapped without
   * any type error.
   */
  protected ViewMultiselectionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionicon, ImageView addValue, ChipGroup chipGroup2,
      LinearLayout headerView, TextView labelSectionText, TextView requiredTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionicon = actionicon;
    this.addValue = addValue;
    this.chipGroup2 = chipGroup2;
    this.headerView = headerView;
    this.labelSectionText = labelSectionText;
    this.requiredTv = requiredTv;
  }

  @NonNull
  public static ViewMultiselectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewMultiselectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMultiselectionLayoutBinding>inflateInternal(inflater, R.layout.view_multiselection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMultiselectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewMultiselectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a container.
    return ViewDataBinding.<ViewMultiselectionLayoutBinding>inflateInternal(inflater, R.layout.view_multiselection_layout, null, false, component);
  }

  @NonNull
  public static ViewMultiselectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewMultiselectionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewMultiselectionLayoutBinding)bind(component, view, R.layout.view_multiselection_layout);
  }
}
