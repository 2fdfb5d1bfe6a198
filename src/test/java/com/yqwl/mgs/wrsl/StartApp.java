/*
 * Walks the app's launch chain inside Robolectric. It asks the manifest for the launcher activity,
 * builds and sets it up, and gives the main looper four seconds. It then follows whatever activity
 * that one started, until an activity starts nothing. At the end it prints the latest alert dialog
 * if it is still showing, every script the JS bridge received, and the chain of activity names.
 */
package com.yqwl.mgs.wrsl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.yqwl.mgs.wrsl.testing.AppTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as Android would: the launcher activity, then each activity it starts. Not a test (no surefire pattern). */
@RunWith(AppTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends Android log output to stdout so the app's own logging shows beside the printed
        // results.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<String> path = new ArrayList<>();
        while (intent != null) {
            ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
            // Writing the resolved class back makes the intent explicit, as it is once Android has
            // resolved it, so the activity sees the same component it was started as.
            intent.setClassName(info.packageName, info.name);
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
            path.add(info.name);
            // Four seconds of looper time let delayed posts, such as a splash timer, fire before
            // we ask which activity came next.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            // The next started intent is taken off the queue; null means the chain has ended and
            // the loop stops.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + Shadows.shadowOf(dialog).getTitle() + " / " + Shadows.shadowOf(dialog).getMessage());
        }
        for (String script : Cocos2dxJavascriptJavaBridge.scripts) {
            System.out.println("JS <- " + script);
        }
        System.out.println("Activities: " + String.join(" -> ", path));
    }
}
