/*
 * Holds typed references to the six required child views of the fragment_app_use layout, whose
 * root is a LinearLayout. Both inflate overloads, and callers that already have a view, end in
 * bind. bind looks up each view by id and throws a NullPointerException naming the first absent
 * one. The object never changes after construction, so its fields need no null checks.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;

public final class FragmentAppUseBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of another type fails with
   * ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bottomChargeTip;

  @NonNull
  public final TextView goOpenPermission;

  @NonNull
  public final TextView loading;

  @NonNull
  public final LinearLayout permissionLl;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so bind is the only way in and every argument has already been checked non-null.
   */
  private FragmentAppUseBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView bottomChargeTip, @NonNull TextView goOpenPermission,
      @NonNull TextView loading, @NonNull LinearLayout permissionLl, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.back = back;
    this.bottomChargeTip = bottomChargeTip;
    this.goOpenPermission = goOpenPermission;
    this.loading = loading;
    this.permissionLl = permissionLl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_app_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on an early exit it holds the absent view's id; if back and
    // rv are both absent, back is reported because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_charge_tip;
      TextView bottomChargeTip = rootView.findViewById(id);
      if (bottomChargeTip == null) {
        break missingId;
      }

      id = R.id.go_open_permission;
      TextView goOpenPermission = rootView.findViewById(id);
      if (goOpenPermission == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.permission_ll;
      LinearLayout permissionLl = rootView.findViewById(id);
      if (permissionLl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentAppUseBinding((LinearLayout) rootView, back, bottomChargeTip,
          goOpenPermission, loading, permissionLl, rv);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
