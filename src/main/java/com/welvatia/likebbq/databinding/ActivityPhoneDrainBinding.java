/*
 * Binds the activity_phone_drain layout. bind finds five child views under a LinearLayout root, in
 * a fixed order, and throws on the first one absent. Both inflate overloads end in bind, and the
 * private constructor is reached only from there, so every field of a built instance is non-null.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatia.likebbq.R;

/**
 * Views of R.layout.activity_phone_drain: the tappable action area with its animation and progress.
 */
public final class ActivityPhoneDrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionFl;

  /**
   * Here R.id.back is looked up as an ImageView, while another layout in this document binds the
   * same id as a TextView; the type comes from this layout alone.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pbText;

  /**
   * The five view parameters are positional, and the call in bind must pass them in this same
   * order.
   */
  private ActivityPhoneDrainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionFl, @NonNull ImageView back, @NonNull LottieAnimationView lottie, @NonNull ProgressBar pb, @NonNull TextView pbText) {
    this.rootView = rootView;
    this.actionFl = actionFl;
    this.back = back;
    this.lottie = lottie;
    this.pb = pb;
    this.pbText = pbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneDrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneDrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_drain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneDrainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go action_fl, back, lottie, pb, pb_text. If both lottie and pb_text are missing, id
    // holds R.id.lottie at the break, so only lottie is named.
    missingId: {
      id = R.id.action_fl;
      FrameLayout actionFl = rootView.findViewById(id);
      if (actionFl == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The generic lookup casts to the library's LottieAnimationView, so a plain view with this
      // id throws ClassCastException here.
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_text;
      TextView pbText = rootView.findViewById(id);
      if (pbText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups succeed.
      return new ActivityPhoneDrainBinding((LinearLayout) rootView, actionFl, back, lottie, pb, pbText);
    }
    // Reached only through break missingId, with id set to the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
