/*
 * Wraps MobgiInterstitialAd behind InterstitialApi. Loading creates the SDK object once, stores
 * the activity, platform data and listener, and reports loaded immediately without requesting
 * anything. show checks isReady for the stored positionId. If it is ready, it displays the ad with
 * a callback that forwards clicks, dismissal, display and errors; otherwise it reports "no ad
 * filling".
 */
package com.elvatix.adunion.interstitial.impl;

import android.app.Activity;

import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassChecks;
import com.elvatix.library.util.ObjectChecks;
import com.mobgi.MobgiInterstitialAd;

public class MobgiInterstitial implements InterstitialApi {

  private MobgiInterstitialAd mobgiAd;
  private PlatformData platformData;
  private Activity activity;
  private OnAuInterstitialAdListener listener;

  @Override
  public void loadInterstitial(
      Activity activity, PlatformData platformData, OnAuInterstitialAdListener listener) {
    // When the SDK is missing, no fields are updated, so a later show reports through whatever
    // listener an earlier load stored.
    if (ClassChecks.isClassNotExists("com.mobgi.MobgiInterstitialAd")) {
      if (ObjectChecks.checkObjectNotNull(listener)) {
        listener.onInterstitialLoadFailed(
            AdErrors.getPlatformNoAd("com.mobgi.MobgiInterstitialAd"));
      }
      return;
    }
    // show reads these fields. Before any successful load mobgiAd is null, so show short-circuits
    // to the no-fill failure without reading platformData.
    this.platformData = platformData;
    this.activity = activity;
    this.listener = listener;
    // Created once with the first activity. Later loads only change the activity and positionId
    // that show passes in.
    if (mobgiAd == null) {
      mobgiAd = new MobgiInterstitialAd(activity);
    }
    if (ObjectChecks.checkObjectNotNull(this.listener)) {
      listener.onInterstitialLoaded();
    }
  }

  @Override
  public void show() {
    if (ClassChecks.isClassNotExists("com.mobgi.MobgiInterstitialAd")) {
      if (listener != null) {
        listener.onInterstitialLoadFailed(
            AdErrors.getPlatformNoAd("com.mobgi.MobgiInterstitialAd"));
      }
    } else if (ObjectChecks.checkObjectNotNull(mobgiAd)
        && mobgiAd.isReady(platformData.positionId)) {
      mobgiAd.show(
          activity,
          platformData.positionId,
          new MobgiInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialClicked();
              }
            }

            @Override
            public void onAdDismissed() {
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialClosed();
              }
            }

            @Override
            public void onAdDisplayed() {
              // Display is also reported as loaded, so the listener sees loaded once from load and
              // again here.
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialLoaded();
              }
            }

            @Override
            public void onAdError(int errorCode, String s) {
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(s);
              }
            }
          });
    } else {
      if (ObjectChecks.checkObjectNotNull(listener)) {
        // Reached when no load has succeeded or the SDK says the position is not ready.
        listener.onInterstitialLoadFailed("no ad filling");
      }
    }
  }
}
