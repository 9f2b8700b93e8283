/*
 * Gives typed access to the views of the activity_not_enrolled_users layout and offers static ways
 * to get one, either by inflating the layout fresh or by wrapping a view tree already inflated
 * from it. Each overload ends in ViewDataBinding's inflateInternal or bind with the same layout
 * id, and DataBindingUtil's default component fills in when the caller passes none.
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetix.trackQilk.R;

public abstract class ActivityNotEnrolledUsersBinding extends ViewDataBinding {
  /**
   * The layout's only exposed view. It is final and set once in the constructor, so callers read
   * it straight after inflate or bind returns.
   */
  @NonNull
  public final RecyclerView userList;

  protected ActivityNotEnrolledUsersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userList = userList;
  }

  @NonNull
  public static ActivityNotEnrolledUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, so this form and the four-argument form share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotEnrolledUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotEnrolledUsersBinding>inflateInternal(inflater, R.layout.activity_not_enrolled_users, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotEnrolledUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotEnrolledUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityNotEnrolledUsersBinding>inflateInternal(inflater, R.layout.activity_not_enrolled_users, null, false, component);
  }

  public static ActivityNotEnrolledUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotEnrolledUsersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reads views from an existing tree rather than inflating; the layout id tells the superclass
    // which layout the view must come from.
    return (ActivityNotEnrolledUsersBinding)bind(component, view, R.layout.activity_not_enrolled_users);
  }
}
