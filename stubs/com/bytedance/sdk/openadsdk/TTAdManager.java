/** Stand-in for the TT (bytedance open ad) ad SDK's ad manager. Not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public String getSDKVersion() {
        return "1.0.0";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
