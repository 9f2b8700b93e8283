/*
 * Holds the views of the bottom_action_drag_view layout: a slider row with a seek bar and negative
 * and positive labels, a shimmer container, and a status area with a title and a changing-status
 * text. The binding itself sets no text, progress or visibility; callers drive these views through
 * the public final fields. The static inflate and bind overloads hand the layout id to
 * ViewDataBinding, and the shorter forms supply the default component.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BottomActionDragViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout llSlider;

  @NonNull
  public final RelativeLayout rlShimmerSlider;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library. The binding only holds the reference,
   * so starting or stopping the effect is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Only the reference is held. Progress, range and change listeners for this seek bar are set by
   * the caller.
   */
  @NonNull
  public final AppCompatSeekBar slider;

  @NonNull
  public final RelativeLayout statusBottomLayout;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView tvChangingStatus;

  @NonNull
  public final TextView tvNegativeSlider;

  @NonNull
  public final TextView tvPositiveSlider;

  /**
   * The parameter order is the contract with subclasses. Three of the parameters are
   * RelativeLayouts and four are TextViews, so swapping two of the same type still compiles but
   * stores the wrong view in a field.
   */
  protected BottomActionDragViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomLayout, LinearLayout llSlider,
      RelativeLayout rlShimmerSlider, ShimmerFrameLayout shimmerViewContainer,
      AppCompatSeekBar slider, RelativeLayout statusBottomLayout, TextView statusTitle,
      TextView tvChangingStatus, TextView tvNegativeSlider, TextView tvPositiveSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.llSlider = llSlider;
    this.rlShimmerSlider = rlShimmerSlider;
    this.shimmerViewContainer = shimmerViewContainer;
    this.slider = slider;
    this.statusBottomLayout = statusBottomLayout;
    this.statusTitle = statusTitle;
    this.tvChangingStatus = tvChangingStatus;
    this.tvNegativeSlider = tvNegativeSlider;
    this.tvPositiveSlider = tvPositiveSlider;
  }

  @NonNull
  public static BottomActionDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component before taking the shared inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomActionDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomActionDragViewBinding>inflateInternal(inflater, R.layout.bottom_action_drag_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottomActionDragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomActionDragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root for the caller to place.
    return ViewDataBinding.<BottomActionDragViewBinding>inflateInternal(inflater, R.layout.bottom_action_drag_view, null, false, component);
  }

  public static BottomActionDragViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomActionDragViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree from bottom_action_drag_view without inflating.
    return (BottomActionDragViewBinding)bind(component, view, R.layout.bottom_action_drag_view);
  }
}
