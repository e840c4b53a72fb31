/*
 * name is the platform code the managers map to a class, e.g. "1" for GdtInterstitialAd in
 * InterstitialManager.
 */
package com.elvatix.adunion.data.platform;

public class PlatformData {
  public String name;
  public String appId;
  public String positionId;
}
