/*
 * Gives typed access to twelve views of the fragment_listing_filter layout: a Toolbar, a
 * NestedScrollView, two AppCompatButtons, several AppCompatTextViews and three LinearLayouts. The
 * inflate overloads build the tree from R.layout.fragment_listing_filter through the data binding
 * library, and the bind overloads wrap a view already inflated from it. Either way an instance of
 * a concrete subclass fills the final fields once through the protected constructor. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

@SuppressWarnings("unchecked")
public abstract class FragmentListingFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatTextView labelEndDate;

  @NonNull
  public final AppCompatTextView labelStartDate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout viewDates;

  @NonNull
  public final LinearLayout viewEndDate;

  @NonNull
  public final LinearLayout viewStartDate;

  /**
   * Each argument is assigned once to a final field, so the view references stay fixed for the
   * binding's lifetime.
   */
  protected FragmentListingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnUpdate, AppCompatTextView labelEndDate,
      AppCompatTextView labelStartDate, NestedScrollView nestedScrollView, Toolbar toolbar,
      AppCompatTextView tvEndDate, AppCompatTextView tvStartDate, AppCompatTextView tvTitle,
      LinearLayout viewDates, LinearLayout viewEndDate, LinearLayout viewStartDate) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.labelEndDate = labelEndDate;
    this.labelStartDate = labelStartDate;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
    this.viewDates = viewDates;
    this.viewEndDate = viewEndDate;
    this.viewStartDate = viewStartDate;
  }

  @NonNull
  public static FragmentListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the component set as default on DataBindingUtil, which may be null, to the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentListingFilterBinding>inflateInternal(inflater, R.layout.fragment_listing_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentListingFilterBinding>inflateInternal(inflater, R.layout.fragment_listing_filter, null, false, component);
  }

  public static FragmentListingFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListingFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_listing_filter.
    return (FragmentListingFilterBinding)bind(component, view, R.layout.fragment_listing_filter);
  }
}
