// Stand-in for the Mobgi SDK's native ad data (the SDK is on no registry).
package com.mobgi.adutil.parser;

public class NativeAdBeanPro {
  public String platformName;
  public String ourBlockId;
  public String title;
  public String desc;
  public String iconUrl;
  public String imageUrl;
  public String clickUrl;
  public String adId;
  public float score;
  public String actionText;
  public String icon;
  public String appName;
  public String appDesc;
  public int red;
  public int green;
  public int blue;
}
