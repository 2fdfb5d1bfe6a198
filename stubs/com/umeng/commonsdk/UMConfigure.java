/** Stand-in for Umeng's common SDK: init logs what it was given under the tag "Umeng". Not the real SDK. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("Umeng", "init " + appkey + " " + channel + " " + deviceType + " " + pushSecret);
    }
}
