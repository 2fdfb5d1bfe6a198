package org.cocos2dx.javascript;

import static com.yqwl.mgs.wrsl.testing.TestSupport.records;
import static com.yqwl.mgs.wrsl.testing.TestSupport.reset;
import static org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pelridex.sdk.WNAdSdk;
import com.pelridex.union.sdk.UnionAdSdk;
import com.pelridex.union.sdk.setup.SdkSetup;
import com.yqwl.mgs.wrsl.R;
import com.yqwl.mgs.wrsl.testing.AppTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The ad jobs as the game calls them through MySDKHelper. */
@RunWith(AppTestRunner.class)
public class AdJobsTest {
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        // Statics outlive a test; each test starts the app afresh.
        reset(UnionAdSdk.class, "instance");
        reset(MySDKHelper.class, "otherView", "bannerGroup", "loadingView", "curBannerAd", "curInterAd",
                "curVideoAd", "bVideoLoading", "bVideoEnd");
        // The splash is built in every test; only the splash test reads this field.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }


    private static AppActivity startGame() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clearing after setup drops the start-up scripts and log records, so assertions count
        // only the ad calls that follow.
        scripts.clear();
        ShadowLog.clear();
        return game;
    }

    private static List<String> js() {
        // 100 ms of looper time lets the callbacks the ad calls posted reach the bridge before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return scripts;
    }

    private static String video(int state) {
        // For example, video(2) gives "if(window.doJsVideoCallback){window.doJsVideoCallback(2)}".
        return "if(window.doJsVideoCallback){window.doJsVideoCallback(" + state + ")}";
    }


    @Test
    public void rewardVideoLoadsThenPlaysToItsReward() {
        startGame();
        // Before any load has been started, calls 2 and 1 are each expected to answer -1.
        MySDKHelper.handleVideoAd(2, 0);
        MySDKHelper.handleVideoAd(1, 0);
        assertEquals(Arrays.asList(video(-1), video(-1)), js());
        scripts.clear();
        // After call 3, call 2 is expected to answer 1 and call 1 to answer 2, in that order.
        MySDKHelper.handleVideoAd(3, 0);
        MySDKHelper.handleVideoAd(2, 0);
        MySDKHelper.handleVideoAd(1, 0);
        assertEquals(Arrays.asList(video(1), video(2)), js());
        scripts.clear();
        MySDKHelper.handleVideoAd(2, 0); // the next video loaded while this one played
        assertEquals(Arrays.asList(video(1)), js());
    }

    @Test
    public void failedFirstSourceHandsTheVideoToTheNext() throws Exception {
        startGame();
        // The first source's request fails, so the first load record must name "tt", the source
        // next in line.
        WNAdSdk.failNextRequest = true;
        MySDKHelper.handleVideoAd(3, 0);
        assertEquals("tt", records("load").get(0).getString("platform"));
        MySDKHelper.handleVideoAd(1, 0);
        // The video from the fallback source still plays through to state 2.
        assertEquals(Arrays.asList(video(2)), js());
    }

    @Test
    public void bannerShowsInItsPlaceAndHides() {
        AppActivity game = startGame();
        MySDKHelper.handleBannerAd(1);
        ViewGroup banner = game.findViewById(R.id.mybanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        MySDKHelper.handleBannerAd(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsAndItsDismissalClearsIt() throws Exception {
        startGame();
        MySDKHelper.handleInterstitialAd(1);
        assertEquals(1, records("show").size());
        // Calling again after the first show is expected to request a second ad; two close records
        // by then show that the first one was dismissed.
        MySDKHelper.handleInterstitialAd(1);
        assertEquals(2, records("request").size());
        assertEquals(2, records("close").size());
    }

    private static ViewGroup container(SplashActivity activity) {
        // The content view's first child is where the splash ad is placed; one child means the ad
        // filled it.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void splashFillsItsContainerAndGdtSkipWaitsWhilePaused() throws Exception {
        assertEquals(1, container(splash).getChildCount());
        // Swaps the first two sources of the splash slot in the static SdkSetup config, so that
        // the splashes built below use the other source first.
        JSONObject slots = SdkSetup.config.getJSONObject("slots");
        JSONArray sources = slots.getJSONArray("YOUR_AD_SCREENID");
        slots.put("YOUR_AD_SCREENID", new JSONArray().put(sources.get(1)).put(sources.get(0)));

        ActivityController<SplashActivity> paused = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(1, container(shown).getChildCount());
        // Only one splash is paused; after 4 s of looper time the paused one must not have moved
        // on, while the shown one finishes and starts the game.
        paused.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Started activities are recorded app-wide: finishing tells which splash went on.
        assertFalse(paused.get().isFinishing());
        assertTrue(shown.isFinishing());
        assertEquals(AppActivity.class.getName(),
                shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }
}
