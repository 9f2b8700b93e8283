/*
 * Declares the typed view holder for the fragment_dashboard layout. It holds a menu ImageButton, a
 * RecyclerView, a SwipeRefreshLayout, three TextViews (tvName, tvPhone and tvUserName) and a
 * NameInitialsCircleImageView named usrImage. The static inflate overloads build the tree from
 * R.layout.fragment_dashboard through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores the seven views, found
 * by a subclass, in final fields that callers use instead of findViewById.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ramiz.nameinitialscircleimageview.NameInitialsCircleImageView;
import com.renbetix.trackQilk.R;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBtnMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final NameInitialsCircleImageView usrImage;

  /**
   * The seven views arrive in the alphabetical order of the field names, so a subclass must cast
   * each of its array slots to the type at the matching position.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgBtnMenu, RecyclerView recyclerView, SwipeRefreshLayout swipeContainer,
      TextView tvName, TextView tvPhone, TextView tvUserName,
      NameInitialsCircleImageView usrImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnMenu = imgBtnMenu;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.usrImage = usrImage;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
