/*
 * The game's main activity. After the engine's onCreate it sets up MySDKHelper, then initializes
 * Umeng with the app key and channel that MySDKHelper supplies. It forwards each resume, pause and
 * destroy to MySDKHelper after the superclass call.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MySDKHelper.init(this);
        UMConfigure.init(this, MySDKHelper.getUmengAppkey(), MySDKHelper.getUmengChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MySDKHelper.doEnterForegroundCallback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MySDKHelper.doEnterBackgroundCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MySDKHelper.doDestroy();
    }
}
