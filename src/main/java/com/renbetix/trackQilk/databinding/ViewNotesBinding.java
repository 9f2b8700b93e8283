/*
 * Gives typed access to the five views of R.layout.view_notes: an ImageView, two LinearLayouts and
 * two TextViews. The inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an existing view tree. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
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

public abstract class ViewNotesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView labelEditText;

  @NonNull
  public final TextView noteCodeFocus;

  /**
   * Two parameters share the LinearLayout type and two share the TextView type, so callers must
   * keep their order matched to the field assignments below.
   */
  protected ViewNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImv, LinearLayout container, LinearLayout headerView, TextView labelEditText,
      TextView noteCodeFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImv = addImv;
    this.container = container;
    this.headerView = headerView;
    this.labelEditText = labelEditText;
    this.noteCodeFocus = noteCodeFocus;
  }

  @NonNull
  public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no effect and the tree is returned
    // unattached.
    return ViewDataBinding.<ViewNotesBinding>inflateInternal(inflater, R.layout.view_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNotesBinding>inflateInternal(inflater, R.layout.view_notes, null, false, component);
  }

  @NonNull
  public static ViewNotesBinding bind(@NonNull View view) {
    // The default component may be null when none has been registered; the component-taking
    // overload accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's binding type.
    return (ViewNotesBinding)bind(component, view, R.layout.view_notes);
  }
}
