// Stand-in for the GDT SDK's interstitial listener (the SDK is on no registry).
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {
  public abstract void onADReceive();

  public abstract void onNoAD(AdError adError);

  public abstract void onADClicked();

  public void onADClosed() {}
}
