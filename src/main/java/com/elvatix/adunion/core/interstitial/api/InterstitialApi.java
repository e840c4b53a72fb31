/*
 * Contract each interstitial platform class meets; the tests call loadInterstitial with the
 * registered PlatformData and a listener, and call show only after it.
 */
package com.elvatix.adunion.core.interstitial.api;

import android.app.Activity;

import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

public interface InterstitialApi {
  void loadInterstitial(
      Activity activity, PlatformData platformData, OnAuInterstitialAdListener listener);

  void show();
}
