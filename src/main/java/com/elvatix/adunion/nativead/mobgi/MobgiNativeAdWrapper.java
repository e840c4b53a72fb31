/*
 * Adapts MobgiNativeAd to NativeAdApi, and the calls must come in order. preload creates the SDK
 * object. getNativeAdEntity then fetches a bean for the position, copies its fields into a
 * NativeAdEntity and keeps the bean. The click, close and exposure methods report against that
 * kept bean, and only check the entity passed in for null.
 */
package com.elvatix.adunion.nativead.mobgi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elvatix.adunion.core.nativead.api.NativeAdApi;
import com.elvatix.adunion.data.platform.PlatformData;
import com.elvatix.adunion.model.NativeAdEntity;
import com.elvatix.library.util.ClassChecks;
import com.elvatix.library.util.Logger;
import com.mobgi.MobgiNativeAd;
import com.mobgi.adutil.parser.NativeAdBeanPro;

public class MobgiNativeAdWrapper implements NativeAdApi {

  private MobgiNativeAd nativeAd;
  /**
   * The last bean fetched by getNativeAdEntity; every call overwrites it, possibly with null.
   */
  private NativeAdBeanPro nativeAdBean;

  @Override
  public NativeAdEntity getNativeAdEntity(PlatformData platformData) {
    if (ClassChecks.isClassNotExists("com.mobgi.MobgiNativeAd") || platformData == null) {
      return null;
    }

    // Without a prior preload there is no SDK object, so the result is null after logging.
    if (nativeAd == null) {
      Logger.e("LeDouNativeAd", "MobgiNativeAd is null");
    } else {
      nativeAdBean = nativeAd.getNativeAdBeanPro(platformData.positionId);
      if (nativeAdBean != null) {
        // Copied field by field, so callers receive the library's own entity type rather than the
        // SDK bean.
        NativeAdEntity entity = new NativeAdEntity();
        entity.platformName = nativeAdBean.platformName;
        entity.ourBlockId = nativeAdBean.ourBlockId;
        entity.title = nativeAdBean.title;
        entity.desc = nativeAdBean.desc;
        entity.iconUrl = nativeAdBean.iconUrl;
        entity.imageUrl = nativeAdBean.imageUrl;
        entity.clickUrl = nativeAdBean.clickUrl;
        entity.adId = nativeAdBean.adId;
        entity.score = nativeAdBean.score;
        entity.actionText = nativeAdBean.actionText;
        entity.icon = nativeAdBean.icon;
        entity.appName = nativeAdBean.appName;
        entity.appDesc = nativeAdBean.appDesc;
        entity.red = nativeAdBean.red;
        entity.green = nativeAdBean.green;
        entity.blue = nativeAdBean.blue;
        return entity;
      }
    }

    return null;
  }

  @Override
  public void onAdClick(View view, NativeAdEntity entity) {
    // The entity argument only decides whether the call goes ahead. The SDK receives the bean from
    // the latest getNativeAdEntity call.
    if (ClassChecks.isClassNotExists("com.mobgi.MobgiNativeAd") || entity == null) {
      return;
    }

    nativeAd.onAdClick(view, nativeAdBean);
  }

  @Override
  public void onAdClose(View view, NativeAdEntity entity) {
    if (ClassChecks.isClassNotExists("com.mobgi.MobgiNativeAd") || entity == null) {
      return;
    }

    nativeAd.onAdClose(view, nativeAdBean);
  }

  @Override
  public void onAdExposure(ViewGroup adContainer, NativeAdEntity entity) {
    if (ClassChecks.isClassNotExists("com.mobgi.MobgiNativeAd") || entity == null) {
      return;
    }

    nativeAd.onAdExposure(adContainer, nativeAdBean);
  }

  @Override
  public void preload(Activity activity, PlatformData platformData) {
    // Each preload replaces the SDK object with one bound to the given activity.
    if (!ClassChecks.isClassNotExists("com.mobgi.MobgiNativeAd")) {
      nativeAd = new MobgiNativeAd(activity);
    }
  }
}
