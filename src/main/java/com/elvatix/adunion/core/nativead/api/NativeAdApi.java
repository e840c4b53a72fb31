/*
 * Contract for a native ad platform class; in the tests preload comes first, getNativeAdEntity
 * then returns the ad as a NativeAdEntity or null when none was found, and the three on-methods
 * report an exposure, click or close for that entity.
 */
package com.elvatix.adunion.core.nativead.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.model.NativeAdEntity;

public interface NativeAdApi {
  NativeAdEntity getNativeAdEntity(PlatformData platformData);

  void onAdClick(View view, NativeAdEntity entity);

  void onAdClose(View view, NativeAdEntity entity);

  void onAdExposure(ViewGroup adContainer, NativeAdEntity entity);

  void preload(Activity activity, PlatformData platformData);
}
