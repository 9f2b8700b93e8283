/*
 * Gives typed access to an EditText and an ImageView of the note_view layout. Static factories
 * inflate that layout or bind a view already built from it. Every path reaches ViewDataBinding
 * with R.layout.note_view; the overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent().
 */
package com.renbetix.trackQilk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.R;

public abstract class NoteViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText editFieldUrl;

  @NonNull
  public final ImageView editUrl;

  /**
   * Stores the text field and the image once in final fields. Their parameter types differ, so
   * they cannot be swapped when compiling.
   */
  protected NoteViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editFieldUrl, ImageView editUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFieldUrl = editFieldUrl;
    this.editUrl = editUrl;
  }

  @NonNull
  public static NoteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False only resolves its layout parameters
    // against root.
    return ViewDataBinding.<NoteViewBinding>inflateInternal(inflater, R.layout.note_view, root, attachToRoot, component);
  }

  @NonNull
  public static NoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving placement to the caller.
    return ViewDataBinding.<NoteViewBinding>inflateInternal(inflater, R.layout.note_view, null, false, component);
  }

  public static NoteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from note_view.
    return (NoteViewBinding)bind(component, view, R.layout.note_view);
  }
}
