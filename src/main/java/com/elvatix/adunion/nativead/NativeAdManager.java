/*
 * Singleton that turns a native-ad position key into an adapter object. createApi looks up
 * platform data under type "4", uses the platform name to choose an adapter class name from
 * classNameMap, and builds it with the inherited instantiate. Any exception is logged and results
 * in null.
 */
package com.elvatix.adunion.nativead;

import com.elvatix.adunion.core.base.AbstractAdManager;
import com.elvatix.adunion.core.interstitial.InterstitialManager;
import com.elvatix.adunion.core.nativead.api.NativeAdApi;
import com.elvatix.adunion.nativead.mobgi.MobgiNativeAdWrapper;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.library.util.Logger;
import com.elvatix.library.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class NativeAdManager extends AbstractAdManager<NativeAdApi> {

  private static final String TAG = InterstitialManager.class.getSimpleName();

  private NativeAdManager() {}

  /**
   * Maps platform name to adapter class name. Only "2" is registered, so any other platform name
   * gives instantiate a null class name.
   */
  private static Map<String, String> classNameMap = new HashMap<>();

  static {
    classNameMap.put("2", MobgiNativeAdWrapper.class.getName());
  }

  /**
   * The holder class is initialized on the first getInstance call, and class initialization makes
   * concurrent first calls share one instance.
   */
  private static class InstanceHolder {
    public static final NativeAdManager INSTANCE = new NativeAdManager();
  }

  public static NativeAdManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  protected PlatformData getPlatformData(String positionKey) {
    return PlatformDataManager.getPlatformData("4", positionKey);
  }

  @Override
  public NativeAdApi createApi(String positionKey) {
    // An empty key or an unknown position returns null before any instantiation is attempted.
    if (StringUtils.isEmpty(positionKey)
        || getPlatformData(positionKey) == null) {
      return null;
    }

    NativeAdApi ad = null;
    PlatformData platformData = getPlatformData(positionKey);
    // Exceptions from instantiate are caught and logged, leaving ad null.
    try {
      ad = instantiate(positionKey, classNameMap.get(platformData.name), NativeAdApi.class);
      Logger.e(TAG, "native ad instantiate success");
    } catch (Exception e) {
      Logger.e(TAG, "native ad instantiate failed," + e.getMessage());
    }

    return ad;
  }

}
