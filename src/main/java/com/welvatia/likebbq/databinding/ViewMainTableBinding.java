/*
 * Wraps the view_main_table layout, whose root is a LinearLayout, and exposes only that root
 * through getRoot; no child ids are required.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;

public final class ViewMainTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMainTableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; attaching is left to addView below, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_main_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTableBinding bind(@NonNull View rootView) {
    // Explicit null guard with message rootView; after it, a root of a class other than
    // LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMainTableBinding((LinearLayout) rootView);
  }
}
