/*
 * Keeps, for the whole process, which platform serves each ad position: putPlatformData stores a
 * fresh PlatformData under adType + "/" + positionKey and getPlatformData reads it back, both
 * synchronized on the class so the shared HashMap is used by one thread at a time.
 */
package com.elvatix.adunion.data.platform;

import java.util.HashMap;
import java.util.Map;

public class PlatformDataManager {

  private static final Map<String, PlatformData> platformDataMap = new HashMap<>();

  /** Registers the platform that serves an ad position of the given ad type. */
  public static synchronized void putPlatformData(
      String adType, String positionKey, String name, String appId, String positionId) {
    PlatformData platformData = new PlatformData();
    platformData.name = name;
    platformData.appId = appId;
    platformData.positionId = positionId;
    // Registering the same type and key again replaces the earlier entry; e.g. type "3" and key
    // "splash" make the key "3/splash".
    platformDataMap.put(adType + "/" + positionKey, platformData);
  }

  public static synchronized PlatformData getPlatformData(String adType, String positionKey) {
    // Returns the stored object itself, so a caller that changes its fields changes what later
    // lookups see.
    return platformDataMap.get(adType + "/" + positionKey);
  }
}
