/*
 * Hands out InterstitialApi objects for interstitial positions. createApi reads the position's
 * PlatformData under ad type "3" from PlatformDataManager, turns its platform name into a class
 * name through classNameMap, and lets instantiate build and cache one object per position key. A
 * position must be registered with putPlatformData before createApi is called, or the answer is
 * null.
 */
package com.elvatix.adunion.core.interstitial;

import com.elvatix.adunion.core.base.AbstractAdManager;
import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.adunion.interstitial.impl.GdtInterstitialAd;
import com.elvatix.adunion.interstitial.impl.MintegralInterstitial;
import com.elvatix.adunion.interstitial.impl.MobgiInterstitial;
import com.elvatix.library.util.Logger;
import com.elvatix.library.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class InterstitialManager extends AbstractAdManager<InterstitialApi> {

  private static final String TAG = InterstitialManager.class.getSimpleName();

  private InterstitialManager() {}

  /**
   * Maps platform name to implementation class; any name other than "1", "2" or "3" gives a null
   * class name, which makes instantiate fail.
   */
  private static Map<String, String> classNameMap = new HashMap<>();

  static {
    classNameMap.put("1", GdtInterstitialAd.class.getName());
    classNameMap.put("2", MobgiInterstitial.class.getName());
    classNameMap.put("3", MintegralInterstitial.class.getName());
  }

  /**
   * The JVM creates INSTANCE once, on the first getInstance call, because this nested class is
   * initialized only when first used.
   */
  private static class InstanceHolder {
    public static final InterstitialManager INSTANCE = new InterstitialManager();
  }

  public static InterstitialManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  protected PlatformData getPlatformData(String positionKey) {
    return PlatformDataManager.getPlatformData("3", positionKey);
  }

  @Override
  public InterstitialApi createApi(String positionKey) {
    // Null or empty keys skip the lookup, and unregistered keys also give null; for example "n2",
    // registered only under "4", finds nothing at "3/n2".
    PlatformData platformData =
        StringUtils.isEmpty(positionKey) ? null : getPlatformData(positionKey);
    if (platformData == null) {
      return null;
    }
    try {
      return instantiate(
          positionKey, classNameMap.get(platformData.name), InterstitialApi.class);
    } catch (Exception e) {
      Logger.e(TAG, "interstitial ad instantiate failed," + e.getMessage());
      return null;
    }
  }
}
