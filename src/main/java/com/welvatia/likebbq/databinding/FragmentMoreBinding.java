/*
 * Binds the fragment_more layout, rooted at a ScrollView, to thirteen required child views: seven
 * TextViews and six LinearLayouts. Either inflate overload inflates the layout and passes it to
 * bind, which is also the entry point for an already inflated view. bind finds each view by id and
 * stops with a NullPointerException naming the first id it misses. Fields are final and set once,
 * so a built instance always holds non-null views.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the incoming view to ScrollView only
   * after all thirteen lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dateChinese;

  @NonNull
  public final TextView dateChinese2;

  @NonNull
  public final TextView ji;

  /**
   * The six more_ ids are bound as LinearLayout; changing one of them to another view class in the
   * layout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout moreBattery;

  @NonNull
  public final LinearLayout moreClean;

  @NonNull
  public final LinearLayout moreDrain;

  @NonNull
  public final LinearLayout moreNet;

  @NonNull
  public final LinearLayout moreSpeed;

  @NonNull
  public final LinearLayout moreWeather;

  @NonNull
  public final TextView shichen;

  @NonNull
  public final TextView shiji;

  @NonNull
  public final TextView shiyi;

  @NonNull
  public final TextView yi;

  /**
   * Parameter order matches the lookup order in bind, alphabetical by id; every argument except
   * the root is a TextView or a LinearLayout, so swapping two arguments of the same type would
   * compile without complaint.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull TextView dateChinese,
      @NonNull TextView dateChinese2, @NonNull TextView ji, @NonNull LinearLayout moreBattery,
      @NonNull LinearLayout moreClean, @NonNull LinearLayout moreDrain,
      @NonNull LinearLayout moreNet, @NonNull LinearLayout moreSpeed,
      @NonNull LinearLayout moreWeather, @NonNull TextView shichen, @NonNull TextView shiji,
      @NonNull TextView shiyi, @NonNull TextView yi) {
    this.rootView = rootView;
    this.dateChinese = dateChinese;
    this.dateChinese2 = dateChinese2;
    this.ji = ji;
    this.moreBattery = moreBattery;
    this.moreClean = moreClean;
    this.moreDrain = moreDrain;
    this.moreNet = moreNet;
    this.moreSpeed = moreSpeed;
    this.moreWeather = moreWeather;
    this.shichen = shichen;
    this.shiji = shiji;
    this.shiyi = shiyi;
    this.yi = yi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attachment is done by addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup sets id first, and a null result breaks out with that id intact;
    // if more_net and yi are both absent, more_net is named because it comes first.
    missingId: {
      id = R.id.date_chinese;
      TextView dateChinese = rootView.findViewById(id);
      if (dateChinese == null) {
        break missingId;
      }

      id = R.id.date_chinese_2;
      TextView dateChinese2 = rootView.findViewById(id);
      if (dateChinese2 == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView ji = rootView.findViewById(id);
      if (ji == null) {
        break missingId;
      }

      id = R.id.more_battery;
      LinearLayout moreBattery = rootView.findViewById(id);
      if (moreBattery == null) {
        break missingId;
      }

      id = R.id.more_clean;
      LinearLayout moreClean = rootView.findViewById(id);
      if (moreClean == null) {
        break missingId;
      }

      id = R.id.more_drain;
      LinearLayout moreDrain = rootView.findViewById(id);
      if (moreDrain == null) {
        break missingId;
      }

      id = R.id.more_net;
      LinearLayout moreNet = rootView.findViewById(id);
      if (moreNet == null) {
        break missingId;
      }

      id = R.id.more_speed;
      LinearLayout moreSpeed = rootView.findViewById(id);
      if (moreSpeed == null) {
        break missingId;
      }

      id = R.id.more_weather;
      LinearLayout moreWeather = rootView.findViewById(id);
      if (moreWeather == null) {
        break missingId;
      }

      id = R.id.shichen;
      TextView shichen = rootView.findViewById(id);
      if (shichen == null) {
        break missingId;
      }

      id = R.id.shiji;
      TextView shiji = rootView.findViewById(id);
      if (shiji == null) {
        break missingId;
      }

      id = R.id.shiyi;
      TextView shiyi = rootView.findViewById(id);
      if (shiyi == null) {
        break missingId;
      }

      id = R.id.yi;
      TextView yi = rootView.findViewById(id);
      if (yi == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root cast here runs last, so missing
      // children are reported ahead of a wrong root type.
      return new FragmentMoreBinding((ScrollView) rootView, dateChinese, dateChinese2, ji,
          moreBattery, moreClean, moreDrain, moreNet, moreSpeed, moreWeather, shichen, shiji, shiyi,
          yi);
    }
    // Converts the saved id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
