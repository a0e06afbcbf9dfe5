/*
 * Binds the fragment_opt layout, rooted at a LinearLayout, to ten required child views, among them
 * a Lottie LottieAnimationView and the custom SquareFrameLayout. The inflate overloads inflate the
 * layout and delegate to bind, which looks up each id in turn and throws a NullPointerException
 * naming the first one that is absent. Ids such as dianliang_tv, opt_now and zhuangtai_tv are
 * shared with FragmentChargeBinding, but zhuangtai_tv is an ImageView here.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welvatia.likebbq.R;
import com.welvatia.likebbq.module.view.SquareFrameLayout;

public final class FragmentOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dianliangTv;

  @NonNull
  public final TextView dianyaTv;

  @NonNull
  public final TextView gradeNumberTv;

  /**
   * Bound as a LottieAnimationView from the Lottie library; a view of another class under opt_anim
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView optAnim;

  @NonNull
  public final TextView optNow;

  @NonNull
  public final LinearLayout toClean;

  @NonNull
  public final LinearLayout toCool;

  @NonNull
  public final SquareFrameLayout topOpt;

  @NonNull
  public final TextView wenduTv;

  /**
   * An ImageView despite the Tv suffix; code written for the TextView field of the same name in
   * FragmentChargeBinding cannot be used on this one unchanged.
   */
  @NonNull
  public final ImageView zhuangtaiTv;

  /**
   * Argument order follows the alphabetical lookup order in bind.
   */
  private FragmentOptBinding(@NonNull LinearLayout rootView, @NonNull TextView dianliangTv,
      @NonNull TextView dianyaTv, @NonNull TextView gradeNumberTv,
      @NonNull LottieAnimationView optAnim, @NonNull TextView optNow,
      @NonNull LinearLayout toClean, @NonNull LinearLayout toCool,
      @NonNull SquareFrameLayout topOpt, @NonNull TextView wenduTv,
      @NonNull ImageView zhuangtaiTv) {
    this.rootView = rootView;
    this.dianliangTv = dianliangTv;
    this.dianyaTv = dianyaTv;
    this.gradeNumberTv = gradeNumberTv;
    this.optAnim = optAnim;
    this.optNow = optNow;
    this.toClean = toClean;
    this.toCool = toCool;
    this.topOpt = topOpt;
    this.wenduTv = wenduTv;
    this.zhuangtaiTv = zhuangtaiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout parameters; with attachToParent true,
    // addView attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so breaking out on a null leaves the missing view's
    // id for the message; with opt_anim and to_cool both absent, opt_anim is reported.
    missingId: {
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

      id = R.id.grade_number_tv;
      TextView gradeNumberTv = rootView.findViewById(id);
      if (gradeNumberTv == null) {
        break missingId;
      }

      id = R.id.opt_anim;
      LottieAnimationView optAnim = rootView.findViewById(id);
      if (optAnim == null) {
        break missingId;
      }

      id = R.id.opt_now;
      TextView optNow = rootView.findViewById(id);
      if (optNow == null) {
        break missingId;
      }

      id = R.id.to_clean;
      LinearLayout toClean = rootView.findViewById(id);
      if (toClean == null) {
        break missingId;
      }

      id = R.id.to_cool;
      LinearLayout toCool = rootView.findViewById(id);
      if (toCool == null) {
        break missingId;
      }

      id = R.id.top_opt;
      SquareFrameLayout topOpt = rootView.findViewById(id);
      if (topOpt == null) {
        break missingId;
      }

      id = R.id.wendu_tv;
      TextView wenduTv = rootView.findViewById(id);
      if (wenduTv == null) {
        break missingId;
      }

      id = R.id.zhuangtai_tv;
      ImageView zhuangtaiTv = rootView.findViewById(id);
      if (zhuangtaiTv == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views; the cast to LinearLayout comes after
      // them.
      return new FragmentOptBinding((LinearLayout) rootView, dianliangTv, dianyaTv, gradeNumberTv,
          optAnim, optNow, toClean, toCool, topOpt, wenduTv, zhuangtaiTv);
    }
    // Resolves the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
