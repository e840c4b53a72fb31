/*
 * Adapts the com.qq.e InterstitialAD to InterstitialApi and forwards its click, close, receive and
 * no-ad callbacks to the caller's listener. loadInterstitial builds the SDK object, attaches a
 * callback wrapping that call's listener, and reports loaded right away. The network request only
 * starts in show. When the request completes, onADReceive reports loaded again and displays the
 * ad. If the SDK class is absent from the classpath, both entry points report a platform-no-ad
 * failure and never touch the SDK.
 */
package com.elvatix.adunion.interstitial.impl;

import android.app.Activity;

import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassChecks;
import com.elvatix.library.util.Logger;
import com.elvatix.library.util.ObjectChecks;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialAd implements InterstitialApi {
  /**
   * Created on the first load and reused afterwards, so later loads keep the appId and positionId
   * from the first call.
   */
  private InterstitialAD interstitialAd;
  /**
   * Kept so that show can report a missing SDK. The callbacks use the listener parameter they
   * captured, not this field.
   */
  private OnAuInterstitialAdListener listener;

  @Override
  public void loadInterstitial(
      Activity activity,
      PlatformData platformData,
      final OnAuInterstitialAdListener listener) {
    this.listener = listener;
    if (ClassChecks.isClassNotExists("com.qq.e.ads.interstitial.InterstitialAD")) {
      if (ObjectChecks.checkObjectNotNull(listener)) {
        listener.onInterstitialLoadFailed(
            AdErrors.getPlatformNoAd("com.qq.e.ads.interstitial.InterstitialAD"));
      }
    } else {
      if (interstitialAd == null) {
        interstitialAd = new InterstitialAD(activity, platformData.appId, platformData.positionId);
      }
      // Each load attaches a new callback object that wraps the listener passed to that call.
      interstitialAd.setADListener(
          new AbstractInterstitialADListener() {

            @Override
            public void onADClicked() {
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialClicked();
              }
            }

            @Override
            public void onADClosed() {
              super.onADClosed();
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialClosed();
              }
            }

            @Override
            public void onADReceive() {
              // 广告加载成功
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialLoaded();
              }
              // This is what makes show() display anything: show only calls loadAD, and the
              // display waits for this callback.
              if (interstitialAd != null) {
                interstitialAd.show();
              }
            }

            @Override
            public void onNoAD(AdError adError) {
              if (adError != null) {
                Logger.e(
                    "GDT",
                    String.format(
                        "LoadInterstitialAd Fail, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
              }
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(adError.getErrorMsg());
              }
            }
          });
      // Reported before any ad has been requested, so callers see loaded even if onNoAD fires
      // later.
      if (ObjectChecks.checkObjectNotNull(listener)) {
        listener.onInterstitialLoaded();
      }
    }
  }

  @Override
  public void show() {
    if (ClassChecks.isClassNotExists("com.qq.e.ads.interstitial.InterstitialAD")) {
      if (listener != null) {
        listener.onInterstitialLoadFailed(
            AdErrors.getPlatformNoAd("com.qq.e.ads.interstitial.InterstitialAD"));
      }
    } else if (interstitialAd != null) {
      // The ad is shown from onADReceive once loading completes.
      interstitialAd.loadAD();
    }
  }
}
