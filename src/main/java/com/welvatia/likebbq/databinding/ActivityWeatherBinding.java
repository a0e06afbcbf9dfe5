/*
 * Collects the views of the activity_weather layout: the back text, the weather text and the
 * RecyclerView. inflate builds the tree and hands its root to bind, which finds all three views by
 * ID before building the object. The first view that is absent stops bind with a
 * NullPointerException naming its ID.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;

/**
 * Holds the views of R.layout.activity_weather: the back button, the chosen city's weather and
 * the list of city sections. None is null once built.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView weather;

  private ActivityWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull RecyclerView rv, @NonNull TextView weather) {
    this.rootView = rootView;
    this.back = back;
    this.rv = rv;
    this.weather = weather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params; the add happens explicitly, so a true
    // attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, rv, weather, each storing its ID first, so a failure reports
    // only the first missing view.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = rootView.findViewById(id);
      if (weather == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityWeatherBinding((LinearLayout) rootView, back, rv, weather);
    }
    // This is reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
