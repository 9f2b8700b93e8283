/*
 * Holds the LinearLayout and the five label TextViews of the item_collection_header layout. Static
 * factories build a binding by inflating that layout or by binding an existing view of it. Calls
 * go from the convenience overloads, which fetch DataBindingUtil.getDefaultComponent(), into the
 * deprecated overloads that pass the layout id to ViewDataBinding. Each label field here has a
 * counterpart of the same name without the Label suffix in ItemCollectionRowBinding.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class ItemCollectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountCollectedLabel;

  @NonNull
  public final TextView tvCodeAmountLabel;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvOrderIdLabel;

  @NonNull
  public final TextView tvTaskIdLabel;

  /**
   * Stores the six views handed in, in parameter order. Mixing up two TextView arguments of the
   * same type would not be caught when compiling, so their order must match the field they fill.
   */
  protected ItemCollectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, TextView tvAmountCollectedLabel, TextView tvCodeAmountLabel,
      TextView tvDateLabel, TextView tvOrderIdLabel, TextView tvTaskIdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvAmountCollectedLabel = tvAmountCollectedLabel;
    this.tvCodeAmountLabel = tvCodeAmountLabel;
    this.tvDateLabel = tvDateLabel;
    this.tvOrderIdLabel = tvOrderIdLabel;
    this.tvTaskIdLabel = tvTaskIdLabel;
  }

  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated header is added to root or only
    // sized against it.
    return ViewDataBinding.<ItemCollectionHeaderBinding>inflateInternal(inflater, R.layout.item_collection_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places the returned view.
    return ViewDataBinding.<ItemCollectionHeaderBinding>inflateInternal(inflater, R.layout.item_collection_header, null, false, component);
  }

  public static ItemCollectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_collection_header, as the cast requires the matching
    // binding type.
    return (ItemCollectionHeaderBinding)bind(component, view, R.layout.item_collection_header);
  }
}
