/*
 * Native ad data handed to the app; its fields match NativeAdBeanPro name for name, and the tests
 * expect title, score and blue to be copied from the bean.
 */
package com.elvatix.adunion.model;

public class NativeAdEntity {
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
