/*
 * Shows the launch splash ad in a full-screen container after initializing the union ad SDK with
 * MySDKHelper's app id and debug flag, then hands off to AppActivity. The pause flag drives the
 * hand-off: coming back to this activity after it has been paused starts AppActivity and finishes
 * the splash.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelridex.sdk.WNAdConfig;
import com.pelridex.union.sdk.UnionAdSdk;

public class SplashActivity extends Activity {
    private boolean activityPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        UnionAdSdk.initialize(new WNAdConfig.Builder()
                .setContext(getApplication())
                .setAppId(MySDKHelper.getAdAppid())
                .setDebug(MySDKHelper.getIsAdDebug())
                .build());
        MySDKHelper.handleScreenAd(this, container);
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate finds the flag false, so the splash stays; only a
        // resume that follows a pause moves on.
        if (activityPaused) {
            startActivity(new Intent(this, AppActivity.class));
            finish();
        }
    }
}
