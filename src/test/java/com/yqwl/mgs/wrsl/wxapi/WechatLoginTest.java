/*
 * Tests WeChat login through MySDKHelper against a local WxApiServer, whose base address reaches
 * the app through the "wx.api.base" system property. Each login call runs doSDKLogin and idles the
 * looper. When WeChat is asked, it creates WXEntryActivity with the started intent, standing in
 * for WeChat's answer. It then reads the single doJsLoginCallback script to get the login state.
 * The first test steps through the saved-state paths: fresh code, saved player info, saved token,
 * then stale token. The second covers a refusal, a token the server rejects, an unreachable server
 * and nAuto 1.
 */
package com.yqwl.mgs.wrsl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.WxApiServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MySDKHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    /**
     * A reference to the bridge's static script list, shared by every test; login and the direct
     * info call clear it before reading.
     */
    private final List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts;
    private final WxApiServer server = new WxApiServer();
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        // The property is set before the activity is built, and it is cleared again in tearDown so
        // no other test sees a stopped server's address.
        System.setProperty("wx.api.base", server.start());
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("wx.api.base");
    }

    @Test
    public void authCodeLoginSavesTokensAndInfoThenLaterLoginsUseThem() throws Exception {
        assertEquals(1, login(0, true));
        String token = MySDKHelper.getWxAccessToken();
        assertEquals(MySDKHelper.getWxOpenid(), new JSONObject(MySDKHelper.getWxPlayerInfo()).getString("openid"));

        assertEquals(1, login(0, false)); // saved player info

        // Emptying the saved info skips the saved-info path, so the saved token must be checked
        // and reused; the token is expected to stay the same.
        MySDKHelper.saveWxPlayerInfo(""); // saved token passes sns/auth -> player info
        assertEquals(1, login(0, false));
        assertEquals(token, MySDKHelper.getWxAccessToken());
        assertEquals(MySDKHelper.getWxOpenid(), new JSONObject(MySDKHelper.getWxPlayerInfo()).getString("openid"));

        // With info gone and the token made stale, only the refresh path can log in, so a new
        // token must replace "stale".
        MySDKHelper.saveWxPlayerInfo(""); // stale token, spent code -> refresh token -> new token
        MySDKHelper.saveWxAccessToken("stale");
        assertEquals(1, login(0, false));
        assertNotEquals("stale", MySDKHelper.getWxAccessToken());
    }

    @Test
    public void refusedUnreachableOrForcedLoginAnswers0() throws Exception {
        // The flag applies to the next WeChat answer only; a refused login must leave no token
        // behind.
        WXAPIFactory.refuseNext = true;
        assertEquals(0, login(0, true));
        assertEquals("", MySDKHelper.getWxAccessToken());

        MySDKHelper.saveWxAccessToken("stale"); // user info refused for a token the server never issued
        MySDKHelper.saveWxOpenid("o1");
        scripts.clear();
        // Calls the player-info step directly; its failure must still answer JS with state 0 and
        // keep no player info.
        MySDKHelper.doWechatPlayerInfo();
        assertEquals(0, jsLoginState());
        assertEquals("", MySDKHelper.getWxPlayerInfo());
        MySDKHelper.saveWxAccessToken("");

        // With the server down, a login that reaches WeChat still ends in state 0 and saves no
        // player info.
        server.stop();
        assertEquals(0, login(0, true));
        assertEquals("", MySDKHelper.getWxPlayerInfo());

        // With nAuto 1 and no saved state, no WeChat request is expected and the answer is 0.
        assertEquals(0, login(1, false));
    }

    // doSDKLogin(nAuto); when WeChat is asked, answers as WeChat through WXEntryActivity. Returns the JS login state.
    private int login(int nAuto, boolean asksWechat) throws Exception {
        scripts.clear();
        MySDKHelper.doSDKLogin(nAuto);
        // Runs work posted to the main thread so that the WeChat request, if any, has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivity();
        if (asksWechat) {
            assertEquals(WXEntryActivity.class.getName(), request.getComponent().getClassName());
            Robolectric.buildActivity(WXEntryActivity.class, request).create();
        } else {
            assertNull(request);
        }
        return jsLoginState();
    }

    private int jsLoginState() throws Exception {
        // Polls for at most 200 × 25 ms, about 5 s, idling the looper each round so that callbacks
        // posted from background network work can run.
        for (int i = 0; i < 200 && scripts.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback is allowed per login or info call.
        assertEquals(1, scripts.size());
        String prefix = "if(window.doJsLoginCallback){window.doJsLoginCallback(";
        assertEquals(prefix, scripts.get(0).substring(0, prefix.length()));
        // Strips the prefix and the closing ")}" (two characters): "…doJsLoginCallback(1)}" gives
        // "1".
        return Integer.parseInt(scripts.get(0).substring(prefix.length(), scripts.get(0).length() - 2));
    }
}
