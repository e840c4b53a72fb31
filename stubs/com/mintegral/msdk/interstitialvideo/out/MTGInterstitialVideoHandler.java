// Stand-in for the Mintegral SDK's interstitial video handler (the SDK is on no registry): a load
// is answered later on the main looper, with no video for an empty unit id; the shown video is
// clicked and closed through click() and close(), as its user would.
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MTGInterstitialVideoHandler {
  /** The video on screen, or null. */
  public static MTGInterstitialVideoHandler shown;

  private final String unitId;
  private InterstitialVideoListener listener;
  private boolean ready;

  public MTGInterstitialVideoHandler(Activity activity, String unitId) {
    this.unitId = unitId;
  }

  public void setInterstitialVideoListener(InterstitialVideoListener listener) {
    this.listener = listener;
  }

  public void load() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        ready = unitId != null && !unitId.isEmpty();
        if (ready) {
          listener.onLoadSuccess(unitId);
          listener.onVideoLoadSuccess(unitId);
        } else {
          listener.onVideoLoadFail("no video for unit " + unitId);
        }
      }
    });
  }

  public void show() {
    if (ready) {
      ready = false;
      shown = this;
      listener.onAdShow();
    } else {
      listener.onShowFail("no video loaded for unit " + unitId);
    }
  }

  public void click() {
    listener.onVideoAdClicked(unitId);
  }

  public void close() {
    shown = null;
    listener.onAdClose(true);
  }
}
