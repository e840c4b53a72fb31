/*
 * Builds the message for a platform whose SDK class is absent, ending with the class name passed
 * in.
 */
package com.elvatix.adunion.error;

public class AdErrors {
  public static String getPlatformNoAd(String className) {
    return "ad platform SDK not found: " + className;
  }
}
