/*
 * Drives the union ad library end to end under Robolectric. Before each test, the static init
 * flags are reset and the library is initialized on the test application. Each test then loads ads
 * through AdManager and checks what the listeners heard, or the JSON records that AdEventReporter
 * logged, read back with TestSupport.records. The failNextRequest switches on TTAdSdk and
 * GDTADManager make one request fail so that the next source of the slot is tried;
 * nextDownloadPackage and failNextReward set what the next ad or reward reports.
 */
package com.pelridex.union.sdk;

import static com.yqwl.mgs.wrsl.testing.TestSupport.records;
import static com.yqwl.mgs.wrsl.testing.TestSupport.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelridex.sdk.WNAdConfig;
import com.pelridex.sdk.WNAdSdk;
import com.pelridex.union.sdk.adloader.GdtAdAdapter;
import com.pelridex.union.sdk.adloader.JdAdHelper;
import com.pelridex.union.sdk.adloader.KsRewardVideoLoader;
import com.pelridex.union.sdk.adloader.TtAdLoader;
import com.pelridex.union.sdk.core.AdManager;
import com.qq.e.comm.managers.GDTADManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad library through its own API: start, feed ads, reports and install attribution. */
@RunWith(RobolectricTestRunner.class)
public class UnionAdLibraryTest {
    /**
     * Collects what the listeners receive, in order: error codes, loaded ads or reward flags, so
     * each test can check a single list.
     */
    private final List<Object> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Statics outlive a test: each test starts the library afresh on its own application.
        reset(UnionAdSdk.class, "instance");
        reset(TtAdLoader.class, "sdkInitialized");
        reset(GdtAdAdapter.class, "sdkInited");
        reset(JdAdHelper.class, "sdkInited");
        reset(KsRewardVideoLoader.class, "sdkInitialized");
        // initialize runs after the resets, so every platform's init is reached again and writes
        // new sdk_init records.
        initialize();
        // The activity that the loads, shows and renders in these tests need.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }


    /**
     * Builds the same kind of WNAdConfig as SplashActivity, with a fixed app id and debug on.
     */
    private static void initialize() {
        UnionAdSdk.initialize(new WNAdConfig.Builder().setContext(RuntimeEnvironment.getApplication())
                .setAppId("app").setDebug(true).build());
    }


    private UnionFeedAd.UnionFeedAdListener feedListener() {
        return new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                heard.add(code);
            }

            @Override
            public void onLoad(List<UnionFeedAd> ads) {
                heard.addAll(ads);
            }
        };
    }

    /**
     * Asks for two ads at 300 by 200; the feed test expects exactly that count back.
     */
    private static UnionAdSlot slot(String slotId) {
        return new UnionAdSlot.Builder().setSlotId(slotId).setAdCount(2).setExpressViewSize(300, 200).build();
    }

    @Test
    public void initializeStartsEachPlatformOnceAndFeedAdsComeWithViews() throws Exception {
        // A second initialize must not start any platform again. The records still show one
        // sdk_init per platform, in this order, each with result 1.
        initialize();
        List<String> started = new ArrayList<>();
        for (JSONObject record : records("sdk_init")) {
            started.add(record.getString("platform") + record.getInt("result"));
        }
        assertEquals(List.of("tt1", "gdt1", "ks1", "jd1", "wn1"), started);

        // The feed load completes within the call: heard holds both ads as soon as loadFeedAd
        // returns, with no looper idle.
        AdManager.getInstance().loadFeedAd(slot("YOUR_AD_FEEDID"), feedListener());
        assertEquals(2, heard.size());
        for (Object ad : heard) {
            assertNotNull(((UnionFeedAd) ad).getView());
            ((UnionFeedAd) ad).release();
            // release must drop the ad's view, so getView returns null afterwards.
            assertNull(((UnionFeedAd) ad).getView());
        }
    }

    @Test
    public void errorsReachTheListenerOnlyWhenNoSourceIsLeft() {
        // An unknown slot id errors at once with 70002.
        AdManager.getInstance().loadFeedAd(slot("NO_SUCH_SLOT"), feedListener());
        TTAdSdk.failNextRequest = true;
        GDTADManager.failNextRequest = true;
        // With both tt and gdt failing, the listener hears a single 70007 for the whole request,
        // not one error per failed source.
        AdManager.getInstance().loadFeedAd(slot("YOUR_AD_FEEDID"), feedListener());
        assertEquals(List.of(70002, 70007), heard);
    }

    @Test
    public void loadAndShowAreReportedWithTheRequestsSlotUnitAndUuid() throws Exception {
        UnionInterstitialAd.UnionInterstitialAdListener listener = new UnionInterstitialAd.UnionInterstitialAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onLoad(UnionInterstitialAd ad) {
                ad.showInterstitialAd(activity);
            }
        };
        UnionAdSlot slot = new UnionAdSlot.Builder().setSlotId("YOUR_AD_INTERID").setExpressViewSize(300, 300).build();
        // The first load succeeds on tt, and onLoad shows the ad at once.
        AdManager.getInstance().loadInterstitialAd(activity, slot, listener);
        TTAdSdk.failNextRequest = true;
        // The second load fails on tt, which leads to the gdt fallback checked below.
        AdManager.getInstance().loadInterstitialAd(activity, slot, listener);

        // get(0) is the tt load of the first request. A show with the same platform, slot, unit
        // and uuid shows that show reports carry the load's record.
        JSONObject load = records("load").get(0);
        JSONObject show = records("show").get(0);
        for (JSONObject record : List.of(load, show)) {
            assertEquals("tt", record.getString("platform"));
            assertEquals("YOUR_AD_INTERID", record.getString("slotId"));
            assertEquals("YOUR_TT_INTER_UNITID", record.getString("unitId"));
            assertEquals(load.getString("uuid"), record.getString("uuid"));
        }
        // The second request falls back to gdt under its own uuid.
        JSONObject error = records("error").get(0);
        JSONObject fallback = records("load").get(1);
        assertEquals("YOUR_GDT_INTER_UNITID", fallback.getString("unitId"));
        // The error and the gdt load share a uuid, so one request keeps its uuid across sources,
        // while a new request gets a new uuid.
        assertEquals(error.getString("uuid"), fallback.getString("uuid"));
        assertNotEquals(load.getString("uuid"), fallback.getString("uuid"));
    }

    @Test
    public void gdtBannerKeepsItsOwnWidthAfterAnotherGdtAdLoads() {
        List<UnionBannerAd> banners = new ArrayList<>();
        // tt fails, so the 300-wide banner comes from gdt.
        TTAdSdk.failNextRequest = true;
        AdManager.getInstance().loadBannerAd(activity, slot("YOUR_AD_BANNERID"), new UnionBannerAd.UnionBannerAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onLoad(UnionBannerAd ad) {
                banners.add(ad);
            }
        });
        // tt fails again, so a 200-wide gdt interstitial loads after the banner.
        TTAdSdk.failNextRequest = true;
        AdManager.getInstance().loadInterstitialAd(activity,
                new UnionAdSlot.Builder().setSlotId("YOUR_AD_INTERID").setExpressViewSize(200, 200).build(),
                new UnionInterstitialAd.UnionInterstitialAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onLoad(UnionInterstitialAd ad) {
                    }
                });
        FrameLayout container = new FrameLayout(activity);
        banners.get(0).render(activity, container);
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected width converts 300 dp to pixels: 300 times density, truncated, so 300 * 1.5
        // would give 450.
        assertEquals((int) (300 * density), container.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void wnRewardReachesTheCallerAsTheNetworkVerifiedIt() {
        // The WN network will mark the next reward as not verified, and the caller must receive
        // that false.
        WNAdSdk.failNextReward = true;
        AdManager.getInstance().loadRewardVideoAd(slot("YOUR_AD_VIDEOID"), new UnionRewardVideoAd.UnionRewardAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                ad.setInteractionListener(new UnionRewardVideoAd.UnionRewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoSkipped() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        heard.add(rewardVerify);
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
        // idle runs whatever the show posted to the main looper before heard is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one reward callback arrives, and it carries false.
        assertEquals(List.of(false), heard);
    }

    /**
     * Sends the package-added broadcast for a package, then idles the main looper so the receivers
     * have run.
     */
    private void install(String packageName) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clickedDownloadAdIsKeptUntilItsAppIsInstalled() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        // The next tt ad names this package, so create sets cacheKey and cacheOnClick for it.
        TTAdSdk.nextDownloadPackage = "com.example.promo";
        AdManager.getInstance().loadBannerAd(activity, slot("YOUR_AD_BANNERID"), new UnionBannerAd.UnionBannerAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onLoad(UnionBannerAd ad) {
                ad.render(activity, container);
            }
        });
        // A click on the rendered view puts the record into TtAdLoader's cache under the promoted
        // package.
        container.getChildAt(0).performClick();
        assertTrue(TtAdLoader.adRecordCache.containsKey("com.example.promo"));

        // Installing a different package leaves the entry in place and reports no removal.
        install("com.example.other");
        assertTrue(TtAdLoader.adRecordCache.containsKey("com.example.promo"));
        assertTrue(records("cache_removed").isEmpty());
        // Installing the promoted package removes its entry.
        install("com.example.promo");
        assertFalse(TtAdLoader.adRecordCache.containsKey("com.example.promo"));
        // The removal report carries the cached record's slot, which shows that the removed record
        // is the one from the click.
        assertEquals("YOUR_AD_BANNERID", records("cache_removed").get(0).getString("slotId"));
    }
}
