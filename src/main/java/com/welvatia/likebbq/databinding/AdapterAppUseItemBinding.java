/*
 * Binds the adapter_app_use_item layout. bind finds four child views under a LinearLayout root in
 * a fixed order and either builds the instance or throws, naming the first missing id. Both
 * inflate overloads create the root and pass it to bind.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;

/**
 * Views of one row of R.layout.adapter_app_use_item: icon, name, used time and its bar.
 */
public final class AdapterAppUseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appUseTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar pb;

  private AdapterAppUseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView appName, @NonNull TextView appUseTime, @NonNull ImageView icon, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.appName = appName;
    this.appUseTime = appUseTime;
    this.icon = icon;
    this.pb = pb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppUseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root LayoutParams built from that parent
   * without adding it, leaving attachment to the caller.
   */
  @NonNull
  public static AdapterAppUseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_app_use_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppUseItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is app_name, app_use_time, icon, pb. A row missing both icon and pb reports icon, the
    // first one to fail.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_use_time;
      TextView appUseTime = rootView.findViewById(id);
      if (appUseTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // R.id.pb is also used by another layout in this document, but lookup is limited to the tree
      // under rootView, so the two never meet in one binding.
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a wrong root type
      // throws ClassCastException rather than the missing-view exception.
      return new AdapterAppUseItemBinding((LinearLayout) rootView, appName, appUseTime, icon, pb);
    }
    // Reached only by break missingId, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
