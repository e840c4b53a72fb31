// Stand-in for the GDT SDK's interstitial ad (the SDK is on no registry): a load is answered
// later on the main looper, with no ad for an empty position id; the shown ad is clicked and
// closed through click() and close(), as its user would.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
  /** The ad on screen, or null. */
  public static InterstitialAD shown;

  private final String posId;
  private AbstractInterstitialADListener listener;
  private boolean received;

  public InterstitialAD(Activity activity, String appId, String posId) {
    this.posId = posId;
  }

  public void setADListener(AbstractInterstitialADListener listener) {
    this.listener = listener;
  }

  public void loadAD() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        received = posId != null && !posId.isEmpty();
        if (received) {
          listener.onADReceive();
        } else {
          listener.onNoAD(new AdError(5004, "no ad for position " + posId));
        }
      }
    });
  }

  public void show() {
    if (received) {
      shown = this;
    }
  }

  public void click() {
    listener.onADClicked();
  }

  public void close() {
    shown = null;
    received = false;
    listener.onADClosed();
  }
}
