/*
 * Collects the views of the activity_net_speed layout into one object with a typed field for each.
 * inflate builds the view tree and passes its root to bind. bind looks up each required view by ID
 * and calls the private constructor only after all six are found. A missing view stops the lookup
 * with a NullPointerException naming its ID.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;
import com.welvatia.likebbq.module.view.SpeedSheetView;

/**
 * Holds the views of R.layout.activity_net_speed: the back button, the speed with its unit, the
 * level bar (max 210), the speed chart and the tip line. None is null once built.
 */
public final class ActivityNetSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ProgressBar speedLevelBar;

  @NonNull
  public final SpeedSheetView speedSheet;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView wifiSpeedResultTv;

  @NonNull
  public final TextView wifiSpeedResultUnitTv;

  private ActivityNetSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ProgressBar speedLevelBar, @NonNull SpeedSheetView speedSheet,
      @NonNull TextView tipTv, @NonNull TextView wifiSpeedResultTv,
      @NonNull TextView wifiSpeedResultUnitTv) {
    this.rootView = rootView;
    this.back = back;
    this.speedLevelBar = speedLevelBar;
    this.speedSheet = speedSheet;
    this.tipTv = tipTv;
    this.wifiSpeedResultTv = wifiSpeedResultTv;
    this.wifiSpeedResultUnitTv = wifiSpeedResultUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is left detached, so the caller must attach getRoot(), for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the add happens below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_net_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the view that
    // failed. For example, if speed_sheet is absent, id is R.id.speed_sheet and the lookup stops
    // there.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.speed_level_bar;
      ProgressBar speedLevelBar = rootView.findViewById(id);
      if (speedLevelBar == null) {
        break missingId;
      }

      id = R.id.speed_sheet;
      SpeedSheetView speedSheet = rootView.findViewById(id);
      if (speedSheet == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.wifi_speed_result_tv;
      TextView wifiSpeedResultTv = rootView.findViewById(id);
      if (wifiSpeedResultTv == null) {
        break missingId;
      }

      id = R.id.wifi_speed_result_unit_tv;
      TextView wifiSpeedResultUnitTv = rootView.findViewById(id);
      if (wifiSpeedResultUnitTv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityNetSpeedBinding((LinearLayout) rootView, back, speedLevelBar, speedSheet,
          tipTv, wifiSpeedResultTv, wifiSpeedResultUnitTv);
    }
    // This is reached only through a break, so id names the missing view; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
