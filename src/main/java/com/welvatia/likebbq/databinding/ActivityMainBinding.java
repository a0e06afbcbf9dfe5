/*
 * Wraps the activity_main layout in a binding: the inflate overloads create the LinearLayout root,
 * and bind finds its two child views by id or throws, naming the first one absent.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;
import com.welvatia.likebbq.module.view.ViewMainTab;

/**
 * Views of R.layout.activity_main: the page pager above the bottom tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final ViewMainTab vMT;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vp, @NonNull ViewMainTab vMT) {
    this.rootView = rootView;
    this.vp = vp;
    this.vMT = vMT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names: if both views are missing, only R.id.vp is
    // reported.
    missingId: {
      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The id v_m_t maps to the field vMT, and the generic lookup requires that view to be a
      // ViewMainTab.
      id = R.id.v_m_t;
      ViewMainTab vMT = rootView.findViewById(id);
      if (vMT == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type shows up
      // as ClassCastException, never as the missing-view message.
      return new ActivityMainBinding((LinearLayout) rootView, vp, vMT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
