/*
 * Walks the library end to end under Robolectric. It registers three interstitial positions, one
 * per platform name, and loads and shows each through InterstitialManager. It then clicks and
 * closes the ads on screen, and finally runs a native ad from MobgiNativeAd.inventory through
 * NativeAdManager. Each step prints what it got, so the console shows the order of callbacks and
 * reports.
 */
package com.elvatix.adunion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.elvatix.adunion.core.interstitial.InterstitialManager;
import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.core.nativead.api.NativeAdApi;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.model.NativeAdEntity;
import com.elvatix.adunion.nativead.NativeAdManager;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mobgi.MobgiInterstitialAd;
import com.mobgi.MobgiNativeAd;
import com.mobgi.adutil.parser.NativeAdBeanPro;
import com.qq.e.ads.interstitial.InterstitialAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays an app's part: run with mvn -B test -Dtest=AdUnionExample. */
@RunWith(RobolectricTestRunner.class)
public class AdUnionExample {

  @Test
  public void run() {
    // Sends android.util.Log output, including Logger's error line when createApi fails, to the
    // console next to the printed lines.
    ShadowLog.stream = System.out;
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    // Each row is position key, platform name and positionId; the names "1", "2" and "3" select
    // GdtInterstitialAd, MobgiInterstitial and MintegralInterstitial through InterstitialManager's
    // classNameMap.
    String[][] positions = {{"splash", "1", "gdt-pos"}, {"level", "2", "mobgi-block"},
        {"reward", "3", "mintegral-unit"}};
    for (String[] position : positions) {
      // Registering under ad type "3" must come first, because createApi reads only that type. A
      // null result would make the print below throw NullPointerException.
      PlatformDataManager.putPlatformData("3", position[0], position[1], "app-id", position[2]);
      InterstitialApi api = InterstitialManager.getInstance().createApi(position[0]);
      System.out.println(position[0] + ": " + api.getClass().getSimpleName());
      api.loadInterstitial(activity, PlatformDataManager.getPlatformData("3", position[0]),
          printer(position[0]));
      // InterstitialAD and MTGInterstitialVideoHandler answer loads by posting to the main looper;
      // idling runs those tasks so the load callbacks fire before show.
      shadowOf(Looper.getMainLooper()).idle();
      api.show();
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Each SDK class keeps the ad on screen in a static shown field, set by the shows above. click
    // and close fire the platform callbacks, which AdUnionTest expects to end in printer's
    // "clicked" and "closed" lines.
    InterstitialAD.shown.click();
    InterstitialAD.shown.close();
    MobgiInterstitialAd.shown.click();
    MobgiInterstitialAd.shown.close();
    MTGInterstitialVideoHandler.shown.click();
    MTGInterstitialVideoHandler.shown.close();
    shadowOf(Looper.getMainLooper()).idle();

    NativeAdBeanPro bean = new NativeAdBeanPro();
    bean.adId = "ad-7";
    bean.title = "A native ad";
    bean.actionText = "Install";
    // The ad must be in MobgiNativeAd.inventory before preload, keyed by the block id that the
    // position below registers as its positionId.
    MobgiNativeAd.inventory.put("native-block", bean);
    // Native positions use ad type "4"; platform "2" gives a MobgiNativeAdWrapper, as AdUnionTest
    // checks.
    PlatformDataManager.putPlatformData("4", "feed", "2", "app-id", "native-block");
    NativeAdApi nativeApi = NativeAdManager.getInstance().createApi("feed");
    nativeApi.preload(activity, PlatformDataManager.getPlatformData("4", "feed"));
    // This would be null if "native-block" had no inventory entry, as AdUnionTest expects for an
    // unknown block, and the print below would then throw.
    NativeAdEntity entity =
        nativeApi.getNativeAdEntity(PlatformDataManager.getPlatformData("4", "feed"));
    System.out.println("native entity: id " + entity.adId + ", title " + entity.title
        + ", action " + entity.actionText);
    FrameLayout container = new FrameLayout(activity);
    nativeApi.onAdExposure(container, entity);
    nativeApi.onAdClick(container, entity);
    nativeApi.onAdClose(container, entity);
    // Entries follow call order (exposure, click, then close), each tagged with the bean's adId,
    // here ad-7.
    System.out.println("native reports: " + MobgiNativeAd.reports);
  }

  /**
   * Prints each callback prefixed with its position key, so lines from the three positions can be
   * told apart.
   */
  private static OnAuInterstitialAdListener printer(final String position) {
    return new OnAuInterstitialAdListener() {
      @Override
      public void onInterstitialLoaded() {
        System.out.println(position + ": loaded");
      }

      @Override
      public void onInterstitialLoadFailed(String message) {
        System.out.println(position + ": load failed, " + message);
      }

      @Override
      public void onInterstitialClicked() {
        System.out.println(position + ": clicked");
      }

      @Override
      public void onInterstitialClosed() {
        System.out.println(position + ": closed");
      }
    };
  }
}
