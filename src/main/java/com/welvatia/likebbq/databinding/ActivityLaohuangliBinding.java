/*
 * Turns the activity_laohuangli layout into a typed holder of its ScrollView root and 47
 * TextViews. Either inflate overload inflates the layout, may add it to a parent, and hands the
 * root to bind. bind looks up each id in a fixed order and then either builds the instance or
 * throws, naming the first absent id. The private constructor is reached only from bind, so every
 * instance carries views found under one root. Callers keep the returned object and read its final
 * fields instead of calling findViewById themselves.
 */
package com.welvatia.likebbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvatia.likebbq.R;

/**
 * Holds the views of R.layout.activity_laohuangli under a ScrollView root: the back text and one
 * TextView per almanac field. None is null, since bind refuses to build an instance when any view
 * is absent.
 */
public final class ActivityLaohuangliBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return it without a cast; it is the same object bind
   * received, narrowed by the cast at the end of bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and set once, in the constructor, from the view bind found,
   * so holding the binding holds strong references to all of these views. R.id.back is bound as an
   * ImageView in another layout of this document, so the declared type here must match this layout
   * alone.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView bazi;

  @NonNull
  public final TextView benyuetaishen;

  @NonNull
  public final TextView caishenfangwei;

  /**
   * Bound from R.id.date_chinese; the underscore in the id becomes camel case in the field name.
   */
  @NonNull
  public final TextView dateChinese;

  /**
   * Bound from R.id.date_chinese_2, so the trailing number stays attached, giving dateChinese2.
   */
  @NonNull
  public final TextView dateChinese2;

  @NonNull
  public final TextView fushenfangwei;

  @NonNull
  public final TextView houtianbagua;

  @NonNull
  public final TextView ji;

  @NonNull
  public final TextView jieqi;

  @NonNull
  public final TextView jieri;

  @NonNull
  public final TextView jiritaishen;

  @NonNull
  public final TextView jishenqushi;

  @NonNull
  public final TextView kongwangsuozhi;

  @NonNull
  public final TextView liuyao;

  @NonNull
  public final TextView nayin;

  @NonNull
  public final TextView pengzubaiji;

  @NonNull
  public final TextView qizheng;

  @NonNull
  public final TextView richong;

  @NonNull
  public final TextView risha;

  @NonNull
  public final TextView rizhukongwang;

  @NonNull
  public final TextView sanfu;

  @NonNull
  public final TextView shichen;

  @NonNull
  public final TextView shierzhixing;

  @NonNull
  public final TextView shiji;

  @NonNull
  public final TextView shiyi;

  @NonNull
  public final TextView shujiu;

  @NonNull
  public final TextView sigong;

  @NonNull
  public final TextView sishenshou;

  @NonNull
  public final TextView tianshen;

  @NonNull
  public final TextView wuhou;

  @NonNull
  public final TextView xiagejieqi;

  @NonNull
  public final TextView xiantianbagua;

  @NonNull
  public final TextView xingxiu;

  @NonNull
  public final TextView xingxiudongwu;

  @NonNull
  public final TextView xingxiugejue;

  @NonNull
  public final TextView xingxiuxiongji;

  @NonNull
  public final TextView xiongshayiji;

  @NonNull
  public final TextView xishenfangwei;

  @NonNull
  public final TextView yangguishenfangwei;

  @NonNull
  public final TextView yi;

  @NonNull
  public final TextView yinguishenfangwei;

  @NonNull
  public final TextView yuexiang;

  @NonNull
  public final TextView zhinianjiuxing;

  @NonNull
  public final TextView zhirijiuxing;

  @NonNull
  public final TextView zhishijiuxing;

  @NonNull
  public final TextView zhiyuejiuxing;

  /**
   * All 48 parameters are positional and 47 of them share the TextView type. Swapping two
   * arguments at the call in bind still compiles but puts the wrong view in a field, so that
   * argument list must follow this parameter order exactly.
   */
  private ActivityLaohuangliBinding(@NonNull ScrollView rootView, @NonNull TextView back,
      @NonNull TextView bazi, @NonNull TextView benyuetaishen, @NonNull TextView caishenfangwei,
      @NonNull TextView dateChinese, @NonNull TextView dateChinese2,
      @NonNull TextView fushenfangwei, @NonNull TextView houtianbagua, @NonNull TextView ji,
      @NonNull TextView jieqi, @NonNull TextView jieri, @NonNull TextView jiritaishen,
      @NonNull TextView jishenqushi, @NonNull TextView kongwangsuozhi, @NonNull TextView liuyao,
      @NonNull TextView nayin, @NonNull TextView pengzubaiji, @NonNull TextView qizheng,
      @NonNull TextView richong, @NonNull TextView risha, @NonNull TextView rizhukongwang,
      @NonNull TextView sanfu, @NonNull TextView shichen, @NonNull TextView shierzhixing,
      @NonNull TextView shiji, @NonNull TextView shiyi, @NonNull TextView shujiu,
      @NonNull TextView sigong, @NonNull TextView sishenshou, @NonNull TextView tianshen,
      @NonNull TextView wuhou, @NonNull TextView xiagejieqi, @NonNull TextView xiantianbagua,
      @NonNull TextView xingxiu, @NonNull TextView xingxiudongwu, @NonNull TextView xingxiugejue,
      @NonNull TextView xingxiuxiongji, @NonNull TextView xiongshayiji,
      @NonNull TextView xishenfangwei, @NonNull TextView yangguishenfangwei, @NonNull TextView yi,
      @NonNull TextView yinguishenfangwei, @NonNull TextView yuexiang,
      @NonNull TextView zhinianjiuxing, @NonNull TextView zhirijiuxing,
      @NonNull TextView zhishijiuxing, @NonNull TextView zhiyuejiuxing) {
    // No null checks happen here; the non-null guarantee rests on bind having rejected every null
    // lookup before calling.
    this.rootView = rootView;
    this.back = back;
    this.bazi = bazi;
    this.benyuetaishen = benyuetaishen;
    this.caishenfangwei = caishenfangwei;
    this.dateChinese = dateChinese;
    this.dateChinese2 = dateChinese2;
    this.fushenfangwei = fushenfangwei;
    this.houtianbagua = houtianbagua;
    this.ji = ji;
    this.jieqi = jieqi;
    this.jieri = jieri;
    this.jiritaishen = jiritaishen;
    this.jishenqushi = jishenqushi;
    this.kongwangsuozhi = kongwangsuozhi;
    this.liuyao = liuyao;
    this.nayin = nayin;
    this.pengzubaiji = pengzubaiji;
    this.qizheng = qizheng;
    this.richong = richong;
    this.risha = risha;
    this.rizhukongwang = rizhukongwang;
    this.sanfu = sanfu;
    this.shichen = shichen;
    this.shierzhixing = shierzhixing;
    this.shiji = shiji;
    this.shiyi = shiyi;
    this.shujiu = shujiu;
    this.sigong = sigong;
    this.sishenshou = sishenshou;
    this.tianshen = tianshen;
    this.wuhou = wuhou;
    this.xiagejieqi = xiagejieqi;
    this.xiantianbagua = xiantianbagua;
    this.xingxiu = xingxiu;
    this.xingxiudongwu = xingxiudongwu;
    this.xingxiugejue = xingxiugejue;
    this.xingxiuxiongji = xingxiuxiongji;
    this.xiongshayiji = xiongshayiji;
    this.xishenfangwei = xishenfangwei;
    this.yangguishenfangwei = yangguishenfangwei;
    this.yi = yi;
    this.yinguishenfangwei = yinguishenfangwei;
    this.yuexiang = yuexiang;
    this.zhinianjiuxing = zhinianjiuxing;
    this.zhirijiuxing = zhirijiuxing;
    this.zhishijiuxing = zhishijiuxing;
    this.zhiyuejiuxing = zhiyuejiuxing;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers get the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityLaohuangliBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout attributes
    // declared on the root are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaohuangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_laohuangli, parent, false);
    // When a parent is given but attachToParent is false, the parent only supplies LayoutParams
    // for the root. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater already built from parent and appends the root
      // as the last child.
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * A null rootView fails at the first findViewById with a plain NullPointerException, not the
   * missing-view message. Each lookup below walks the tree under rootView until it finds a match,
   * 47 walks in all, so bind once per inflated root and keep the result. When two views share an
   * id, findViewById returns the first one found.
   */
  @NonNull
  public static ActivityLaohuangliBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id looked up, so leaving this block early reports the missing view.
    missingId: {
      // Lookups run in alphabetical order of id, the same order as the constructor parameters. If
      // several views are missing, only the alphabetically first is reported. Example: if this
      // lookup fails, id still holds R.id.back, and the message reads Missing required view with
      // ID: followed by a name of the form package:id/back.
      id = R.id.back;
      // findViewById is generic, so the assignment fixes TextView as its type. A view with this id
      // but of another class throws ClassCastException here rather than yielding null.
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bazi;
      TextView bazi = rootView.findViewById(id);
      if (bazi == null) {
        break missingId;
      }

      id = R.id.benyuetaishen;
      TextView benyuetaishen = rootView.findViewById(id);
      if (benyuetaishen == null) {
        break missingId;
      }

      id = R.id.caishenfangwei;
      TextView caishenfangwei = rootView.findViewById(id);
      if (caishenfangwei == null) {
        break missingId;
      }

      // The underscore form of the id stays in R.id even though the local and field use camel
      // case.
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

      id = R.id.fushenfangwei;
      TextView fushenfangwei = rootView.findViewById(id);
      if (fushenfangwei == null) {
        break missingId;
      }

      id = R.id.houtianbagua;
      TextView houtianbagua = rootView.findViewById(id);
      if (houtianbagua == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView ji = rootView.findViewById(id);
      if (ji == null) {
        break missingId;
      }

      // jieqi and jieri are separate ids; a missing jieri is reported only after jieqi has been
      // found.
      id = R.id.jieqi;
      TextView jieqi = rootView.findViewById(id);
      if (jieqi == null) {
        break missingId;
      }

      id = R.id.jieri;
      TextView jieri = rootView.findViewById(id);
      if (jieri == null) {
        break missingId;
      }

      id = R.id.jiritaishen;
      TextView jiritaishen = rootView.findViewById(id);
      if (jiritaishen == null) {
        break missingId;
      }

      id = R.id.jishenqushi;
      TextView jishenqushi = rootView.findViewById(id);
      if (jishenqushi == null) {
        break missingId;
      }

      id = R.id.kongwangsuozhi;
      TextView kongwangsuozhi = rootView.findViewById(id);
      if (kongwangsuozhi == null) {
        break missingId;
      }

      id = R.id.liuyao;
      TextView liuyao = rootView.findViewById(id);
      if (liuyao == null) {
        break missingId;
      }

      id = R.id.nayin;
      TextView nayin = rootView.findViewById(id);
      if (nayin == null) {
        break missingId;
      }

      id = R.id.pengzubaiji;
      TextView pengzubaiji = rootView.findViewById(id);
      if (pengzubaiji == null) {
        break missingId;
      }

      id = R.id.qizheng;
      TextView qizheng = rootView.findViewById(id);
      if (qizheng == null) {
        break missingId;
      }

      id = R.id.richong;
      TextView richong = rootView.findViewById(id);
      if (richong == null) {
        break missingId;
      }

      id = R.id.risha;
      TextView risha = rootView.findViewById(id);
      if (risha == null) {
        break missingId;
      }

      id = R.id.rizhukongwang;
      TextView rizhukongwang = rootView.findViewById(id);
      if (rizhukongwang == null) {
        break missingId;
      }

      id = R.id.sanfu;
      TextView sanfu = rootView.findViewById(id);
      if (sanfu == null) {
        break missingId;
      }

      id = R.id.shichen;
      TextView shichen = rootView.findViewById(id);
      if (shichen == null) {
        break missingId;
      }

      id = R.id.shierzhixing;
      TextView shierzhixing = rootView.findViewById(id);
      if (shierzhixing == null) {
        break missingId;
      }

      // Of shiji, shiyi and shujiu, the first one absent is the one named in the exception,
      // following this order.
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

      id = R.id.shujiu;
      TextView shujiu = rootView.findViewById(id);
      if (shujiu == null) {
        break missingId;
      }

      id = R.id.sigong;
      TextView sigong = rootView.findViewById(id);
      if (sigong == null) {
        break missingId;
      }

      id = R.id.sishenshou;
      TextView sishenshou = rootView.findViewById(id);
      if (sishenshou == null) {
        break missingId;
      }

      id = R.id.tianshen;
      TextView tianshen = rootView.findViewById(id);
      if (tianshen == null) {
        break missingId;
      }

      // Lookups from here on run only if every earlier id was found, so a failure here means the
      // layout has all ids from back through tianshen.
      id = R.id.wuhou;
      TextView wuhou = rootView.findViewById(id);
      if (wuhou == null) {
        break missingId;
      }

      id = R.id.xiagejieqi;
      TextView xiagejieqi = rootView.findViewById(id);
      if (xiagejieqi == null) {
        break missingId;
      }

      id = R.id.xiantianbagua;
      TextView xiantianbagua = rootView.findViewById(id);
      if (xiantianbagua == null) {
        break missingId;
      }

      id = R.id.xingxiu;
      TextView xingxiu = rootView.findViewById(id);
      if (xingxiu == null) {
        break missingId;
      }

      id = R.id.xingxiudongwu;
      TextView xingxiudongwu = rootView.findViewById(id);
      if (xingxiudongwu == null) {
        break missingId;
      }

      id = R.id.xingxiugejue;
      TextView xingxiugejue = rootView.findViewById(id);
      if (xingxiugejue == null) {
        break missingId;
      }

      id = R.id.xingxiuxiongji;
      TextView xingxiuxiongji = rootView.findViewById(id);
      if (xingxiuxiongji == null) {
        break missingId;
      }

      id = R.id.xiongshayiji;
      TextView xiongshayiji = rootView.findViewById(id);
      if (xiongshayiji == null) {
        break missingId;
      }

      id = R.id.xishenfangwei;
      TextView xishenfangwei = rootView.findViewById(id);
      if (xishenfangwei == null) {
        break missingId;
      }

      id = R.id.yangguishenfangwei;
      TextView yangguishenfangwei = rootView.findViewById(id);
      if (yangguishenfangwei == null) {
        break missingId;
      }

      id = R.id.yi;
      TextView yi = rootView.findViewById(id);
      if (yi == null) {
        break missingId;
      }

      id = R.id.yinguishenfangwei;
      TextView yinguishenfangwei = rootView.findViewById(id);
      if (yinguishenfangwei == null) {
        break missingId;
      }

      id = R.id.yuexiang;
      TextView yuexiang = rootView.findViewById(id);
      if (yuexiang == null) {
        break missingId;
      }

      id = R.id.zhinianjiuxing;
      TextView zhinianjiuxing = rootView.findViewById(id);
      if (zhinianjiuxing == null) {
        break missingId;
      }

      id = R.id.zhirijiuxing;
      TextView zhirijiuxing = rootView.findViewById(id);
      if (zhirijiuxing == null) {
        break missingId;
      }

      id = R.id.zhishijiuxing;
      TextView zhishijiuxing = rootView.findViewById(id);
      if (zhishijiuxing == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control fall through to the
      // constructor call, so a layout lacking any one of the 47 ids never yields a partial
      // binding.
      id = R.id.zhiyuejiuxing;
      TextView zhiyuejiuxing = rootView.findViewById(id);
      if (zhiyuejiuxing == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityLaohuangliBinding((ScrollView) rootView, back, bazi, benyuetaishen,
          caishenfangwei, dateChinese, dateChinese2, fushenfangwei, houtianbagua, ji, jieqi, jieri,
          jiritaishen, jishenqushi, kongwangsuozhi, liuyao, nayin, pengzubaiji, qizheng, richong,
          risha, rizhukongwang, sanfu, shichen, shierzhixing, shiji, shiyi, shujiu, sigong,
          sishenshou, tianshen, wuhou, xiagejieqi, xiantianbagua, xingxiu, xingxiudongwu,
          xingxiugejue, xingxiuxiongji, xiongshayiji, xishenfangwei, yangguishenfangwei, yi,
          yinguishenfangwei, yuexiang, zhinianjiuxing, zhirijiuxing, zhishijiuxing, zhiyuejiuxing);
    }
    // Reached only by break missingId. getResourceName turns the int id back into its resource
    // name, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a more specific type, and the message is the only
    // sign of which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
