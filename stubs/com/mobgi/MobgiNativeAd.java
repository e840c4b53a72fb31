// Stand-in for the Mobgi SDK's native ad (the SDK is on no registry): ads come from an inventory
// that the app side fills, keyed by block id; clicks, closes and exposures are kept in reports.
package com.mobgi;

import android.app.Activity;
import android.view.View;

import com.mobgi.adutil.parser.NativeAdBeanPro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobgiNativeAd {
  public static final Map<String, NativeAdBeanPro> inventory = new HashMap<>();
  /** One line for each reported click, close and exposure: the kind, then the ad id. */
  public static final List<String> reports = new ArrayList<>();

  public MobgiNativeAd(Activity activity) {}

  public NativeAdBeanPro getNativeAdBeanPro(String blockId) {
    return inventory.get(blockId);
  }

  public void onAdClick(View view, NativeAdBeanPro bean) {
    reports.add("click " + bean.adId);
  }

  public void onAdClose(View view, NativeAdBeanPro bean) {
    reports.add("close " + bean.adId);
  }

  public void onAdExposure(View adContainer, NativeAdBeanPro bean) {
    reports.add("exposure " + bean.adId);
  }
}
