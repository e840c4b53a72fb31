/*
 * Robolectric tests of both ad paths. Each test registers positions in PlatformDataManager, gets
 * an API from InterstitialManager or NativeAdManager, and drives it through the SDK classes. It
 * then checks the callbacks collected in events or the lines in MobgiNativeAd.reports.
 * InterstitialAD and MTGInterstitialVideoHandler answer loads on the main looper, so idle() must
 * run before their results appear, while MobgiInterstitialAd answers at once. The SDK classes'
 * static shown fields give the test the ad on screen to click and close.
 */
package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.elvatix.adunion.core.interstitial.InterstitialManager;
import com.elvatix.adunion.core.interstitial.api.InterstitialApi;
import com.elvatix.adunion.core.nativead.api.NativeAdApi;
import com.elvatix.adunion.data.platform.PlatformDataManager;
import com.elvatix.adunion.interstitial.impl.GdtInterstitialAd;
import com.elvatix.adunion.interstitial.impl.MintegralInterstitial;
import com.elvatix.adunion.interstitial.impl.MobgiInterstitial;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.model.NativeAdEntity;
import com.elvatix.adunion.nativead.NativeAdManager;
import com.elvatix.adunion.nativead.mobgi.MobgiNativeAdWrapper;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mobgi.MobgiInterstitialAd;
import com.mobgi.MobgiNativeAd;
import com.mobgi.adutil.parser.NativeAdBeanPro;
import com.qq.e.ads.interstitial.InterstitialAD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdUnionTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
  /**
   * Callback names in arrival order; JUnit builds a new test instance per method, so each test
   * starts with an empty list.
   */
  private final List<String> events = new ArrayList<>();

  /** Registers an interstitial position, then loads it through InterstitialManager. */
  private InterstitialApi load(String key, String platform, String positionId) {
    // Ad type "3" is the one InterstitialManager reads, so createApi must follow this or it
    // returns null. The manager caches one object per key in its singleton, so each test uses its
    // own keys.
    PlatformDataManager.putPlatformData("3", key, platform, "app1", positionId);
    InterstitialApi api = InterstitialManager.getInstance().createApi(key);
    api.loadInterstitial(
        activity,
        PlatformDataManager.getPlatformData("3", key),
        new OnAuInterstitialAdListener() {
          @Override
          public void onInterstitialLoaded() {
            events.add("loaded");
          }

          @Override
          public void onInterstitialLoadFailed(String message) {
            events.add("failed " + message);
          }

          @Override
          public void onInterstitialClicked() {
            events.add("clicked");
          }

          @Override
          public void onInterstitialClosed() {
            events.add("closed");
          }
        });
    idle();
    return api;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void gdtShowsTheAdOnceItArrivesAndForwardsClickAndClose() {
    // show has to wait for load's idle, because InterstitialAD.show sets shown only when received
    // is true; the idle after it runs anything show posted before the click.
    load("gdt", "1", "pos1").show();
    idle();
    InterstitialAD.shown.click();
    InterstitialAD.shown.close();
    // InterstitialAD reports onADReceive once per loadAD, yet two "loaded" entries are expected
    // ahead of "clicked".
    assertEquals(Arrays.asList("loaded", "loaded", "clicked", "closed"), events);
  }

  @Test
  public void mintegralReloadAfterCloseIsNotReported() {
    // MTGInterstitialVideoHandler.show calls onAdShow directly and clears ready, so click and
    // close need no idle first.
    load("mtg", "3", "unit1").show();
    MTGInterstitialVideoHandler.shown.click();
    MTGInterstitialVideoHandler.shown.close();
    // Any load started from onAdClose would deliver its callbacks here. The expected list ends at
    // "closed", so such a reload must not reach the listener.
    idle();
    // One "loaded" is expected although a successful load fires both onLoadSuccess and
    // onVideoLoadSuccess.
    assertEquals(Arrays.asList("loaded", "clicked", "closed"), events);
  }

  @Test
  public void mobgiInterstitialForwardsDisplayClickAndDismiss() {
    // MobgiInterstitialAd involves no looper: show calls onAdDisplayed at once for a non-empty
    // block id.
    load("mobgi", "2", "block1").show();
    MobgiInterstitialAd.shown.click();
    MobgiInterstitialAd.shown.close();
    assertEquals(Arrays.asList("loaded", "loaded", "clicked", "closed"), events);
  }

  @Test
  public void emptyIdsEndInLoadFailure() {
    // An empty posId makes loadAD call onNoAD with "no ad for position " plus the empty id, hence
    // the trailing space in the expected text.
    load("gdtEmpty", "1", "").show();
    idle();
    // No show here: the posted load sees the empty unit id and calls onVideoLoadFail with "no
    // video for unit ", which is recorded during load's idle.
    load("mtgEmpty", "3", "");
    // The failure expected here reads "no ad filling", not the "no ad for block" text that
    // MobgiInterstitialAd.show builds.
    load("mobgiEmpty", "2", "").show();
    assertEquals(
        Arrays.asList(
            "loaded",
            "failed no ad for position ",
            "failed no video for unit ",
            "loaded",
            "failed no ad filling"),
        events);
  }

  @Test
  public void mobgiNativeTurnsTheInventoryAdIntoAnEntityAndReports() {
    NativeAdBeanPro bean = new NativeAdBeanPro();
    bean.adId = "ad1";
    bean.title = "Title";
    bean.score = 4.5f;
    bean.blue = 255;
    // This must precede preload, keyed by the block id registered below as positionId; block
    // "none" has no entry and gives the empty case.
    MobgiNativeAd.inventory.put("native1", bean);
    PlatformDataManager.putPlatformData("4", "native", "2", "app1", "native1");
    PlatformDataManager.putPlatformData("4", "nativeEmpty", "2", "app1", "none");
    NativeAdApi api = NativeAdManager.getInstance().createApi("native");
    NativeAdApi emptyApi = NativeAdManager.getInstance().createApi("nativeEmpty");
    api.preload(activity, PlatformDataManager.getPlatformData("4", "native"));
    emptyApi.preload(activity, PlatformDataManager.getPlatformData("4", "nativeEmpty"));
    // A block with no inventory entry is expected to yield a null entity.
    assertNull(emptyApi.getNativeAdEntity(PlatformDataManager.getPlatformData("4", "nativeEmpty")));
    NativeAdEntity entity =
        api.getNativeAdEntity(PlatformDataManager.getPlatformData("4", "native"));
    assertEquals("Title", entity.title);
    // A delta of 0 requires the exact float; score and blue are expected to be copied unchanged
    // from the bean.
    assertEquals(4.5f, entity.score, 0);
    assertEquals(255, entity.blue);
    FrameLayout view = new FrameLayout(activity);
    api.onAdExposure(view, entity);
    api.onAdClick(view, entity);
    api.onAdClose(view, entity);
    // Each report call appends "kind adId" to the static list, so the order must be exposure,
    // click, close, each tagged with the bean's adId.
    assertEquals(Arrays.asList("exposure ad1", "click ad1", "close ad1"), MobgiNativeAd.reports);
  }

  @Test
  public void managersPickTheClassByPlatformAndGiveNullOtherwise() {
    // i-keys exist only under ad type "3" and n-keys only under "4"; platform "9" is expected to
    // give null from both managers.
    PlatformDataManager.putPlatformData("3", "i1", "1", "a", "p");
    PlatformDataManager.putPlatformData("3", "i2", "2", "a", "p");
    PlatformDataManager.putPlatformData("3", "i3", "3", "a", "p");
    PlatformDataManager.putPlatformData("3", "i9", "9", "a", "p");
    PlatformDataManager.putPlatformData("4", "n2", "2", "a", "p");
    PlatformDataManager.putPlatformData("4", "n9", "9", "a", "p");
    InterstitialManager interstitials = InterstitialManager.getInstance();
    assertTrue(interstitials.createApi("i1") instanceof GdtInterstitialAd);
    assertTrue(interstitials.createApi("i2") instanceof MobgiInterstitial);
    assertTrue(interstitials.createApi("i3") instanceof MintegralInterstitial);
    assertTrue(NativeAdManager.getInstance().createApi("n2") instanceof MobgiNativeAdWrapper);
    // The second call returns the object that the first call cached for "i1".
    assertSame(interstitials.createApi("i1"), interstitials.createApi("i1"));
    assertNull(interstitials.createApi(""));
    // "n2" is only under ad type "4", so the lookup of "3/n2" finds nothing.
    assertNull(interstitials.createApi("n2"));
    // "9" has no classNameMap entry, so instantiate gets a null class name and fails, and
    // createApi logs the failure and returns null.
    assertNull(interstitials.createApi("i9"));
    assertNull(NativeAdManager.getInstance().createApi(null));
    assertNull(NativeAdManager.getInstance().createApi("i1"));
    assertNull(NativeAdManager.getInstance().createApi("n9"));
  }
}
