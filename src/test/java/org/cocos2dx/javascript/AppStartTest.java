/*
 * Checks start-up and the game-side helpers under AppTestRunner. It covers the splash leading into
 * AppActivity, the init callback being resent, the consent dialog and its links, local data and
 * the channel, the loading view and APK install intents. setUp empties the bridge's static script
 * list before each test. followToGame takes the intent a splash started, requires that it targets
 * AppActivity and that the splash is finishing, and builds the game from that same intent.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.scripts;
import static org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.undefinedFunctions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yqwl.mgs.wrsl.R;
import com.yqwl.mgs.wrsl.testing.AppTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(AppTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        scripts.clear();
    }

    private static AppActivity startGame() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static ActivityController<AppActivity> followToGame(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building from the splash's own intent gives the game the extras it would get on a
        // device.
        return Robolectric.buildActivity(AppActivity.class, next).setup();
    }

    @Test
    public void splashAdThenGameWhosePauseAndResumeReachJs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup the splash has not moved on; only the four seconds below let it start
        // the game.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        ActivityController<AppActivity> game = followToGame(splash);
        assertTrue(scripts.contains("window.doJsInitCallback(1)"));
        // Pausing and then resuming must send enterBackground and then enterForeground as the last
        // two scripts.
        game.pause().resume();
        assertEquals(Arrays.asList("if(window.enterBackground){window.enterBackground()}",
                "if(window.enterForeground){window.enterForeground()}"), scripts.subList(scripts.size() - 2, scripts.size()));
    }

    @Test
    public void failedSplashAdGoesOnToGame() {
        TTAdSdk.failNextRequest = true;
        // No looper time passes here, so a failed splash request must start the game at once
        // rather than after a timer.
        followToGame(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(scripts.contains("window.doJsInitCallback(1)"));
    }

    @Test
    public void initCallbackIsSentAgainUntilJsHasDefinedIt() {
        // While the name is in undefinedFunctions the bridge treats it as not defined, and the
        // game is expected to keep resending.
        undefinedFunctions.add("doJsInitCallback");
        startGame();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        undefinedFunctions.clear();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        int sent = Collections.frequency(scripts, "window.doJsInitCallback(1)");
        // More than two sends across the two 20 ms windows show repeated sending; the count must
        // then stay the same in the next window, once JS has the function.
        assertTrue(sent > 2);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(sent, Collections.frequency(scripts, "window.doJsInitCallback(1)"));
    }

    /**
     * Clicks the span, then reads the message of the newest alert dialog, which is the one the
     * link opened.
     */
    private static CharSequence openLink(ClickableSpan link, TextView view) {
        link.onClick(view);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void consentIsAskedUntilAgreedAndItsLinksOpenTheirTexts() {
        AppActivity game = startGame();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // The consent dialog cannot be cancelled, so only its buttons close it.
        assertFalse(shadowOf(consent).isCancelable());
        TextView message = consent.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The two links must cover the "user agreement" and "privacy policy" titles, in that
        // order, and each must open its own text.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        assertEquals(game.getString(R.string.agreement_text), openLink(links[0], message));
        assertEquals(game.getString(R.string.privacy_text), openLink(links[1], message));

        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores "1" under "useragree".
        assertEquals("1", MySDKHelper.getLocalData("useragree"));
        int shown = ShadowDialog.getShownDialogs().size();
        startGame();
        // A second start shows no new dialog once consent is saved.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refusingConsentClosesTheGame() {
        AppActivity game = startGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Refusing finishes the game, kills the process and saves no agreement.
        assertEquals("", MySDKHelper.getLocalData("useragree"));
    }

    @Test
    public void localDataAndManifestChannel() {
        startGame();
        MySDKHelper.saveLocalData("level", "7");
        assertEquals("7", MySDKHelper.getLocalData("level"));
        // An unknown key reads as "", not null.
        assertEquals("", MySDKHelper.getLocalData("unknown"));
        // The channel is expected to come from the manifest as "ylb".
        assertEquals("ylb", MySDKHelper.getYouliangbaoChannel());
    }

    @Test
    public void loadingViewTurnsWhileShown() {
        AppActivity game = startGame();
        MySDKHelper.handleLoadingDialog(1);
        View loading = game.findViewById(R.id.myloading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        Animation turn = game.findViewById(R.id.loadingimg).getAnimation();
        // While shown, the loading image carries an endlessly repeating rotation.
        assertTrue(turn instanceof RotateAnimation && turn.getRepeatCount() == Animation.INFINITE);
        MySDKHelper.handleLoadingDialog(0);
        assertEquals(View.INVISIBLE, loading.getVisibility());
    }

    @Test
    public void installApkOpensInstallerOnlyForExistingFile() throws Exception {
        AppActivity game = startGame();
        File apk = new File(MySDKHelper.getSavingPath(), "game.apk");
        // Both calls must return true, so neither the folder nor the file may exist yet.
        assertTrue(apk.getParentFile().mkdirs() && apk.createNewFile());
        MySDKHelper.doInstallApk(apk.getPath());
        Intent install = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.yqwl.mgs.wrsl.fileProvider/files/yqwlapktmp/game.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A path with no file behind it must start no installer.
        MySDKHelper.doInstallApk(apk.getPath() + ".missing");
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
