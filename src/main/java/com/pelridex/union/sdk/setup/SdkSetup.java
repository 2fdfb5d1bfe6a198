package com.pelridex.union.sdk.setup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelridex.sdk.WNAdConfig;
import com.pelridex.sdk.WNAdSdk;
import com.pelridex.union.sdk.UnionAdSdk;
import com.pelridex.union.sdk.adloader.GdtAdAdapter;
import com.pelridex.union.sdk.adloader.JdAdHelper;
import com.pelridex.union.sdk.adloader.KsRewardVideoLoader;
import com.pelridex.union.sdk.adloader.TtAdLoader;
import com.pelridex.union.sdk.report.AdEventReporter;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Reads the settings in assets/union_ad_config.json: each platform's app id under "platforms",
 * and under "slots" each slot id's ad sources in order ({"platform", "unitId"}).
 */
public final class SdkSetup {

    /**
     * The parsed settings that AdManager reads; empty until init has read them.
     */
    public static JSONObject config = new JSONObject();

    /**
     * Reads the settings and initializes each listed platform.
     */
    public static void init() {
        Context context = UnionAdSdk.getContext();
        try (InputStream in = context.getAssets().open("union_ad_config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            config = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("UAD_LOG", "union sdk config failed " + e.getMessage());
            return;
        }
        boolean debug = UnionAdSdk.isDebug();
        boolean multiProcess = UnionAdSdk.supportMultiProcess();
        JSONObject platforms = config.optJSONObject("platforms");
        Iterator<String> names = platforms.keys();
        while (names.hasNext()) {
            String platform = names.next();
            String appId = platforms.optString(platform);
            if ("tt".equals(platform)) {
                TtAdLoader.initSdk(context, appId, debug, multiProcess);
            } else if ("gdt".equals(platform)) {
                GdtAdAdapter.initSdk(context, appId, multiProcess);
            } else if ("ks".equals(platform)) {
                KsRewardVideoLoader.initSdk(context, appId, debug);
            } else if ("jd".equals(platform)) {
                JdAdHelper.initSdk(context, appId, debug);
            } else if ("wn".equals(platform)) {
                initWn(context, appId, debug);
            }
        }
    }

    /**
     * The app id of a platform in the settings, "" when it has none.
     */
    public static String getAppId(String platform) {
        return config.optJSONObject("platforms").optString(platform);
    }

    private static void initWn(Context context, String appId, boolean debug) {
        long start = System.currentTimeMillis();
        int result = 0;
        String msg = "";
        // As with tt and gdt, an empty app id initializes nothing and is reported as a failure.
        if (TextUtils.isEmpty(appId)) {
            msg = "appId = null";
        } else {
            WNAdSdk.init(context, new WNAdConfig.Builder()
                    .setContext(context)
                    .setAppId(appId)
                    .setDebug(debug)
                    .build());
            result = 1;
        }
        AdEventReporter.reportSdkInit("wn", WNAdSdk.getSDKVersion(), result, System.currentTimeMillis() - start, msg);
    }
}
