/*
 * Every public method except reportSdkInit goes through one of two report overloads. One takes the
 * platform and ids from a UnionAdSlot, for requests and errors before an ad exists; the other
 * takes them from an AdInfo record, for events after load. Both overloads end in log, and
 * reportSdkInit calls log directly with no ids. log builds the JSON object, adds the name-value
 * pairs in order and writes it at info level. A JSON failure is written at error level instead of
 * being thrown.
 */
package com.pelridex.union.sdk.report;

import android.util.Log;

import com.pelridex.union.sdk.UnionAdSlot;
import com.pelridex.union.sdk.impl.AdInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs each ad event as one JSON record under the tag UAD_LOG: the event, the platform, slot id,
 * unit id and uuid (left out when there is no slot or record), and the values passed.
 */
public final class AdEventReporter {

    public static void reportRequest(UnionAdSlot slot, String platform) {
        report("request", slot, platform);
    }

    public static void reportError(UnionAdSlot slot, String platform, int code, String msg) {
        report("error", slot, platform, "code", code, "msg", msg);
    }

    public static void reportSdkInit(String platform, String version, int result, long durationMs, String msg) {
        log("sdk_init", platform, null, null, null,
                "version", version, "result", result, "duration", durationMs, "msg", msg);
    }

    public static void reportLoad(AdInfo info) {
        report("load", info);
    }

    public static void reportShow(AdInfo info) {
        report("show", info);
    }

    public static void reportClick(AdInfo info) {
        report("click", info);
    }

    public static void reportClose(AdInfo info) {
        report("close", info);
    }

    public static void reportSkip(AdInfo info) {
        report("skip", info);
    }

    public static void reportReward(AdInfo info) {
        report("reward", info);
    }

    public static void reportVideoComplete(AdInfo info) {
        report("video_complete", info);
    }

    public static void reportDownloadStart(AdInfo info) {
        report("download_start", info);
    }

    public static void reportDownloadFinish(AdInfo info) {
        report("download_finish", info);
    }

    public static void reportCachedClick(AdInfo info) {
        report("cached_click", info);
    }

    public static void reportCacheRemoved(AdInfo info) {
        report("cache_removed", info);
    }

    public static void reportDuration(AdInfo info, long durationMs) {
        report("duration", info, "duration", durationMs);
    }

    /**
     * A null slot still logs, with only the event, the given platform and the values.
     */
    private static void report(String event, UnionAdSlot slot, String platform, Object... values) {
        if (slot == null) {
            log(event, platform, null, null, null, values);
        } else {
            log(event, platform, slot.getSlotId(), slot.getUnitId(), slot.getUuid(), values);
        }
    }

    /**
     * A null record logs with no platform, because the platform comes from the record as well.
     */
    private static void report(String event, AdInfo info, Object... values) {
        if (info == null) {
            log(event, null, null, null, null, values);
        } else {
            log(event, info.platform, info.slotId, info.unitId, info.uuid, values);
        }
    }

    /**
     * values holds name, value pairs. A null value leaves its name out.
     */
    private static void log(String event, String platform, String slotId, String unitId, String uuid,
                            Object... values) {
        try {
            JSONObject record = new JSONObject()
                    .put("event", event)
                    .put("platform", platform)
                    .put("slotId", slotId)
                    .put("unitId", unitId)
                    .put("uuid", uuid);
            // Reads the values two at a time: values[i] is a name and values[i + 1] is its value.
            // For example, ("code", 70002, "msg", "x") adds code and msg. Every caller here passes
            // an even count, and each name must be a String.
            for (int i = 0; i < values.length; i += 2) {
                record.put((String) values[i], values[i + 1]);
            }
            Log.i("UAD_LOG", record.toString());
        } catch (JSONException e) {
            // Only the event name and the exception message reach the error log; the partly built
            // record is dropped.
            Log.e("UAD_LOG", "report " + event + " failed: " + e.getMessage());
        }
    }
}
