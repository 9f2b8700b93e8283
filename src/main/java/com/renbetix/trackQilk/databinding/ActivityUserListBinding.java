/*
 * Gives typed access to the header, cancel image and user list of the activity_user_list layout,
 * and provides static creators for it. Inflating and binding both go through ViewDataBinding with
 * that layout id; the shorter overloads only add DataBindingUtil's default component. The fields
 * are final and are set in the constructor by a subclass that has already found the views.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetix.trackQilk.R;

public abstract class ActivityUserListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  /**
   * Only the reference is held here; any click handling for this cancel image is attached by the
   * caller.
   */
  @NonNull
  public final AppCompatImageView imvCancel;

  @NonNull
  public final RecyclerView userList;

  protected ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, AppCompatImageView imvCancel, RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imvCancel = imvCancel;
    this.userList = userList;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the parent and attach flag unchanged and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root is added to the given parent. If it is false, the
    // parent is used only to work out layout params.
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, null, false, component);
  }

  public static ActivityUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_user_list instead of creating a new one.
    return (ActivityUserListBinding)bind(component, view, R.layout.activity_user_list);
  }
}
