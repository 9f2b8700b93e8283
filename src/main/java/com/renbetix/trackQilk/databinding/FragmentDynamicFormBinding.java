/*
 * Holds typed references to the views of the fragment_dynamic_form layout, so callers reach them
 * without looking views up by ID. Most fields are plain widgets; actionView is a nested binding
 * for an included layout. The inflate overloads build the view tree from
 * R.layout.fragment_dynamic_form through the data binding library. The bind overloads wrap a view
 * already inflated from that layout. Either way an instance of a concrete subclass fills every
 * final field once through the protected constructor, and overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

@SuppressWarnings("unchecked")
public abstract class FragmentDynamicFormBinding extends ViewDataBinding {
  @NonNull
  public final Button actionBtn;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a plain
   * view, so its own views are reached through it and it runs its own rebind cycle.
   */
  @NonNull
  public final BottomActionDragViewBinding actionView;

  @NonNull
  public final AppCompatButton btnPause;

  @NonNull
  public final AppCompatButton btnReschedule;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTimePickup;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView descIcon;

  @NonNull
  public final LinearLayout descriptionView;

  @NonNull
  public final ImageView goToMap;

  @NonNull
  public final ImageView goToMapPickupAddress;

  @NonNull
  public final TextView grandTitleLabel;

  @NonNull
  public final TextView grandTitleTv;

  @NonNull
  public final RelativeLayout grandTotalView;

  @NonNull
  public final TextView orderIdTitle;

  @NonNull
  public final Button pause;

  @NonNull
  public final LinearLayout pauseBtnContainer;

  @NonNull
  public final ImageView phoneDailer;

  @NonNull
  public final LinearLayout pickupAddressView;

  @NonNull
  public final LinearLayout pickupTimeView;

  @NonNull
  public final ImageView sms;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView taskIdTitle;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final TextView tvAssignedDate;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductTableName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final LinearLayout viewProducts;

  /**
   * Only subclasses call this; each view argument is assigned once to a final field, so the
   * references stay fixed for the binding's lifetime.
   */
  protected FragmentDynamicFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionBtn, BottomActionDragViewBinding actionView, AppCompatButton btnPause,
      AppCompatButton btnReschedule, LinearLayout containerView, TextView customerAddress,
      TextView customerName, TextView dateTime, TextView dateTimePickup, TextView desc,
      ImageView descIcon, LinearLayout descriptionView, ImageView goToMap,
      ImageView goToMapPickupAddress, TextView grandTitleLabel, TextView grandTitleTv,
      RelativeLayout grandTotalView, TextView orderIdTitle, Button pause,
      LinearLayout pauseBtnContainer, ImageView phoneDailer, LinearLayout pickupAddressView,
      LinearLayout pickupTimeView, ImageView sms, TextView status, TextView taskIdTitle,
      LinearLayout taskLayout, TextView tvAssignedDate, TextView tvCreatedDate,
      TextView tvPickupAddress, TextView tvPrice, TextView tvProductName, TextView tvProductTableName,
      TextView tvQuantity, LinearLayout viewProducts) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation for this layout passes 1, for the included actionView.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.actionView = actionView;
    this.btnPause = btnPause;
    this.btnReschedule = btnReschedule;
    this.containerView = containerView;
    this.customerAddress = customerAddress;
    this.customerName = customerName;
    this.dateTime = dateTime;
    this.dateTimePickup = dateTimePickup;
    this.desc = desc;
    this.descIcon = descIcon;
    this.descriptionView = descriptionView;
    this.goToMap = goToMap;
    this.goToMapPickupAddress = goToMapPickupAddress;
    this.grandTitleLabel = grandTitleLabel;
    this.grandTitleTv = grandTitleTv;
    this.grandTotalView = grandTotalView;
    this.orderIdTitle = orderIdTitle;
    this.pause = pause;
    this.pauseBtnContainer = pauseBtnContainer;
    this.phoneDailer = phoneDailer;
    this.pickupAddressView = pickupAddressView;
    this.pickupTimeView = pickupTimeView;
    this.sms = sms;
    this.status = status;
    this.taskIdTitle = taskIdTitle;
    this.taskLayout = taskLayout;
    this.tvAssignedDate = tvAssignedDate;
    this.tvCreatedDate = tvCreatedDate;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductTableName = tvProductTableName;
    this.tvQuantity = tvQuantity;
    this.viewProducts = viewProducts;
  }

  @NonNull
  public static FragmentDynamicFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the component set as default on DataBindingUtil, which may be null, to the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<FragmentDynamicFormBinding>inflateInternal(inflater, R.layout.fragment_dynamic_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given on this path, so the inflated root gets no layout parameters from a
    // container until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicFormBinding>inflateInternal(inflater, R.layout.fragment_dynamic_form, null, false, component);
  }

  public static FragmentDynamicFormBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by layout ID; the cast relies on view having been
    // inflated from fragment_dynamic_form.
    return (FragmentDynamicFormBinding)bind(component, view, R.layout.fragment_dynamic_form);
  }
}
