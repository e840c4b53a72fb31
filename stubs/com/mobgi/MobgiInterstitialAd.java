// Stand-in for the Mobgi SDK's interstitial ad (the SDK is on no registry): an ad is ready for
// any non-empty block id; the shown ad is clicked and closed through click() and close(), as
// its user would.
package com.mobgi;

import android.app.Activity;

public class MobgiInterstitialAd {
  /** The ad on screen, or null. */
  public static MobgiInterstitialAd shown;

  private AdInteractionListener listener;

  public MobgiInterstitialAd(Activity activity) {}

  public boolean isReady(String blockId) {
    return blockId != null && !blockId.isEmpty();
  }

  public void show(Activity activity, String blockId, AdInteractionListener listener) {
    this.listener = listener;
    if (isReady(blockId)) {
      shown = this;
      listener.onAdDisplayed();
    } else {
      listener.onAdError(404, "no ad for block " + blockId);
    }
  }

  public void click() {
    listener.onAdClicked();
  }

  public void close() {
    shown = null;
    listener.onAdDismissed();
  }

  public interface AdInteractionListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdDisplayed();

    void onAdError(int errorCode, String message);
  }
}
