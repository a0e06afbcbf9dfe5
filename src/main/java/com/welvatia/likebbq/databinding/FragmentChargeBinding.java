/*
 * Binds the fragment_charge layout, whose root is a ScrollView, to typed fields for its twenty-two
 * required child views, including the custom HomeBatteryView and WaveView. Callers inflate through
 * either inflate overload or pass an existing view to bind; both paths reach bind. bind finds each
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Several ids here, such as bottom_charge_tip, dianliang_tv and opt_now, also appear in the
 * other bindings of this package, but each binding searches only its own root.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;
import com.welvatia.likebbq.module.view.HomeBatteryView;
import com.welvatia.likebbq.module.view.WaveView;

public final class FragmentChargeBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it; if the layout's root changes type, that
   * cast throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A custom view type; findViewById is generic, so if the view under battery_view is of another
   * class, the assignment in bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final HomeBatteryView batteryView;

  @NonNull
  public final TextView bottomChargeTip;

  /**
   * The only ImageView among this layout's children; apart from the two custom views and two
   * containers, every other child here is a TextView.
   */
  @NonNull
  public final ImageView chargingFlash;

  @NonNull
  public final TextView chargingTip;

  @NonNull
  public final TextView dianliangTv;

  @NonNull
  public final TextView dianyaTv;

  @NonNull
  public final TextView everyday;

  @NonNull
  public final TextView gradeNumberTv;

  /**
   * A LinearLayout container, while haodianLevelPercentTv below is a separate TextView with its
   * own id; both must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout haodianLevelPercentLl;

  @NonNull
  public final TextView haodianLevelPercentTv;

  @NonNull
  public final TextView haodianRemainHourTv;

  @NonNull
  public final TextView haodianRemainMinuteTv;

  @NonNull
  public final TextView haodianTip;

  @NonNull
  public final TextView optNow;

  @NonNull
  public final TextView remainTimeGame;

  @NonNull
  public final TextView remainTimeMovie;

  @NonNull
  public final TextView remainTimeMusic;

  @NonNull
  public final TextView remainTimePhoneTv;

  /**
   * Looked up as a FrameLayout; if the view with id top_haodian is some other ViewGroup subclass,
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout topHaodian;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final TextView wenduTv;

  @NonNull
  public final TextView zhuangtaiTv;

  /**
   * Takes views in the same order bind finds them, alphabetical by id; swapping two arguments of
   * the same type, such as any of the many TextViews, would compile but wire fields to the wrong
   * views.
   */
  private FragmentChargeBinding(@NonNull ScrollView rootView,
      @NonNull HomeBatteryView batteryView, @NonNull TextView bottomChargeTip,
      @NonNull ImageView chargingFlash, @NonNull TextView chargingTip,
      @NonNull TextView dianliangTv, @NonNull TextView dianyaTv, @NonNull TextView everyday,
      @NonNull TextView gradeNumberTv, @NonNull LinearLayout haodianLevelPercentLl,
      @NonNull TextView haodianLevelPercentTv, @NonNull TextView haodianRemainHourTv,
      @NonNull TextView haodianRemainMinuteTv, @NonNull TextView haodianTip,
      @NonNull TextView optNow, @NonNull TextView remainTimeGame,
      @NonNull TextView remainTimeMovie, @NonNull TextView remainTimeMusic,
      @NonNull TextView remainTimePhoneTv, @NonNull FrameLayout topHaodian,
      @NonNull WaveView waveView, @NonNull TextView wenduTv, @NonNull TextView zhuangtaiTv) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.bottomChargeTip = bottomChargeTip;
    this.chargingFlash = chargingFlash;
    this.chargingTip = chargingTip;
    this.dianliangTv = dianliangTv;
    this.dianyaTv = dianyaTv;
    this.everyday = everyday;
    this.gradeNumberTv = gradeNumberTv;
    this.haodianLevelPercentLl = haodianLevelPercentLl;
    this.haodianLevelPercentTv = haodianLevelPercentTv;
    this.haodianRemainHourTv = haodianRemainHourTv;
    this.haodianRemainMinuteTv = haodianRemainMinuteTv;
    this.haodianTip = haodianTip;
    this.optNow = optNow;
    this.remainTimeGame = remainTimeGame;
    this.remainTimeMovie = remainTimeMovie;
    this.remainTimeMusic = remainTimeMusic;
    this.remainTimePhoneTv = remainTimePhoneTv;
    this.topHaodian = topHaodian;
    this.waveView = waveView;
    this.wenduTv = wenduTv;
    this.zhuangtaiTv = zhuangtaiTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only shapes the layout parameters, and attachToParent
    // then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check writes id first and leaves the block on the first null, so the exception always
    // names the earliest missing id in this order; with haodian_tip and wendu_tv both absent,
    // haodian_tip is reported and wendu_tv is never looked up.
    missingId: {
      id = R.id.battery_view;
      HomeBatteryView batteryView = rootView.findViewById(id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.bottom_charge_tip;
      TextView bottomChargeTip = rootView.findViewById(id);
      if (bottomChargeTip == null) {
        break missingId;
      }

      id = R.id.charging_flash;
      ImageView chargingFlash = rootView.findViewById(id);
      if (chargingFlash == null) {
        break missingId;
      }

      id = R.id.charging_tip;
      TextView chargingTip = rootView.findViewById(id);
      if (chargingTip == null) {
        break missingId;
      }

      id = R.id.dianliang_tv;
      TextView dianliangTv = rootView.findViewById(id);
      if (dianliangTv == null) {
        break missingId;
      }

      id = R.id.dianya_tv;
      TextView dianyaTv = rootView.findViewById(id);
      if (dianyaTv == null) {
        break missingId;
      }

      id = R.id.everyday;
      TextView everyday = rootView.findViewById(id);
      if (everyday == null) {
        break missingId;
      }

      id = R.id.grade_number_tv;
      TextView gradeNumberTv = rootView.findViewById(id);
      if (gradeNumberTv == null) {
        break missingId;
      }

      id = R.id.haodian_level_percent_ll;
      LinearLayout haodianLevelPercentLl = rootView.findViewById(id);
      if (haodianLevelPercentLl == null) {
        break missingId;
      }

      id = R.id.haodian_level_percent_tv;
      TextView haodianLevelPercentTv = rootView.findViewById(id);
      if (haodianLevelPercentTv == null) {
        break missingId;
      }

      id = R.id.haodian_remain_hour_tv;
      TextView haodianRemainHourTv = rootView.findViewById(id);
      if (haodianRemainHourTv == null) {
        break missingId;
      }

      id = R.id.haodian_remain_minute_tv;
      TextView haodianRemainMinuteTv = rootView.findViewById(id);
      if (haodianRemainMinuteTv == null) {
        break missingId;
      }

      id = R.id.haodian_tip;
      TextView haodianTip = rootView.findViewById(id);
      if (haodianTip == null) {
        break missingId;
      }

      id = R.id.opt_now;
      TextView optNow = rootView.findViewById(id);
      if (optNow == null) {
        break missingId;
      }

      id = R.id.remain_time_game;
      TextView remainTimeGame = rootView.findViewById(id);
      if (remainTimeGame == null) {
        break missingId;
      }

      id = R.id.remain_time_movie;
      TextView remainTimeMovie = rootView.findViewById(id);
      if (remainTimeMovie == null) {
        break missingId;
      }

      id = R.id.remain_time_music;
      TextView remainTimeMusic = rootView.findViewById(id);
      if (remainTimeMusic == null) {
        break missingId;
      }

      id = R.id.remain_time_phone_tv;
      TextView remainTimePhoneTv = rootView.findViewById(id);
      if (remainTimePhoneTv == null) {
        break missingId;
      }

      id = R.id.top_haodian;
      FrameLayout topHaodian = rootView.findViewById(id);
      if (topHaodian == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.wendu_tv;
      TextView wenduTv = rootView.findViewById(id);
      if (wenduTv == null) {
        break missingId;
      }

      // Last lookup; zhuangtai_tv is a TextView here but an ImageView in FragmentOptBinding.
      id = R.id.zhuangtai_tv;
      TextView zhuangtaiTv = rootView.findViewById(id);
      if (zhuangtaiTv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast to ScrollView happens here,
      // after the lookups, so a missing child is reported before a wrong root type.
      return new FragmentChargeBinding((ScrollView) rootView, batteryView, bottomChargeTip,
          chargingFlash, chargingTip, dianliangTv, dianyaTv, everyday, gradeNumberTv,
          haodianLevelPercentLl, haodianLevelPercentTv, haodianRemainHourTv,
          haodianRemainMinuteTv, haodianTip, optNow, remainTimeGame, remainTimeMovie,
          remainTimeMusic, remainTimePhoneTv, topHaodian, waveView, wenduTv, zhuangtaiTv);
    }
    // Resource name of the first missing id, used in the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
