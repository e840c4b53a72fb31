// Stand-in for the Mintegral SDK's interstitial video listener (the SDK is on no registry).
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
  void onAdShow();

  void onLoadSuccess(String unitId);

  void onShowFail(String message);

  void onVideoAdClicked(String unitId);

  void onAdClose(boolean closeFlag);

  void onVideoLoadSuccess(String unitId);

  void onVideoLoadFail(String message);
}
