/*
 * Wraps MTGInterstitialVideoHandler behind InterstitialApi. loadInterstitial creates a new handler
 * on every call, attaches a listener that forwards clicks, closes and load results, and starts
 * loading. show then displays the ad on the main thread. After each close the handler loads again
 * so the next show has content. The reloaded flag stops load success and video load failure from
 * that automatic reload from reaching the caller, who only hears about loads they asked for.
 * Availability is checked against the class name com.mintegral.msdk.out.MTGInterstitialHandler
 * before any SDK call.
 */
package com.elvatix.adunion.interstitial.impl;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.error.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassChecks;
import com.elvatix.library.util.Logger;
import com.elvatix.library.util.ObjectChecks;
import com.elvatix.library.util.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class MintegralInterstitial implements InterstitialApi {
  private MTGInterstitialVideoHandler interstitialHandler;
  private OnAuInterstitialAdListener listener;
  // Set once the ad is reloaded after closing; load callbacks are then not forwarded.
  private AtomicBoolean reloaded = new AtomicBoolean(false);

  @Override
  public void loadInterstitial(
      Activity activity, PlatformData platformData, OnAuInterstitialAdListener listener) {
    this.listener = listener;
    if (ClassChecks.isClassNotExists("com.mintegral.msdk.out.MTGInterstitialHandler")) {
      if (ObjectChecks.checkObjectNotNull(listener)) {
        listener.onInterstitialLoadFailed(
            AdErrors.getPlatformNoAd("com.mintegral.msdk.out.MTGInterstitialHandler"));
      }
    } else {
      // Cleared so that callbacks from this explicit load are forwarded even if an earlier close
      // left the flag set.
      reloaded.set(false);
      // A fresh handler on each call; the previous handler and its listener are no longer
      // referenced by this object.
      interstitialHandler = new MTGInterstitialVideoHandler(activity, platformData.positionId);
      interstitialHandler.setInterstitialVideoListener(
          new InterstitialVideoListener() {
            @Override
            public void onAdShow() {
              Logger.i("MobvistaInterstitial", "-onAdShow-");
            }

            @Override
            public void onLoadSuccess(String s) {
              Logger.i("MobvistaInterstitial", "-onLoadSuccess-");
              if (!reloaded.get()) {
                if (ObjectChecks.checkObjectNotNull(listener)) {
                  listener.onInterstitialLoaded();
                }
              }
            }

            @Override
            public void onShowFail(String s) {
              Logger.i("MobvistaInterstitial", "-onShowFail-" + s);
              if (ObjectChecks.checkObjectNotNull(listener)) {
                // A show failure reaches the caller as a load failure, and reloaded does not
                // suppress it.
                listener.onInterstitialLoadFailed(s);
              }
            }

            @Override
            public void onVideoAdClicked(String s) {
              Logger.i("MobvistaInterstitial", "-onVideoAdClicked-");
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialClicked();
              }
            }

            @Override
            public void onAdClose(boolean closeFlag) {
              Logger.i("MobvistaInterstitial", "-onAdClose-");
              if (ObjectChecks.checkObjectNotNull(listener)) {
                listener.onInterstitialClosed();
              }
              // Posted to the main thread, like show. Once it runs, reloaded stays true until the
              // next loadInterstitial, so later load results are only logged.
              ThreadUtils.runOnMainThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      interstitialHandler.load();
                      reloaded.set(true);
                    }
                  });
            }

            @Override
            public void onVideoLoadSuccess(String s) {
              Logger.i("MobvistaInterstitial", "-onVideoLoadSuccess-");
            }

            @Override
            public void onVideoLoadFail(String s) {
              Logger.i("MobvistaInterstitial", "-onVideoLoadFail-");
              // Video load failures are forwarded only for caller-requested loads; failures during
              // an automatic reload are logged and dropped.
              if (!reloaded.get()) {
                if (ObjectChecks.checkObjectNotNull(listener)) {
                  listener.onInterstitialLoadFailed(s);
                }
              }
            }
          });
      // Starts the fetch. Success arrives in onLoadSuccess and failure in onVideoLoadFail.
      interstitialHandler.load();
    }
  }

  @Override
  public void show() {
    if (ClassChecks.isClassNotExists("com.mintegral.msdk.out.MTGInterstitialHandler")) {
      if (ObjectChecks.checkObjectNotNull(listener)) {
        listener.onInterstitialLoadFailed(
            AdErrors.getPlatformNoAd("com.mintegral.msdk.out.MTGInterstitialHandler"));
      }
    } else if (interstitialHandler != null) {
      // Posted to the main thread, so the ad may appear after this method returns. Without a prior
      // load the handler is null and show does nothing.
      ThreadUtils.runOnMainThread(
          new Runnable() {
            @Override
            public void run() {
              interstitialHandler.show();
            }
          });
    }
  }
}
