/*
 * Turns app events into single-line JSON records and writes them through LogUtil. Each onEventX
 * helper packs its arguments into ordered key/value pairs with values, and onEvent copies those
 * pairs after the event name. It then appends the app id and channel from whatever config
 * initialize last stored.
 */
package com.pelridex.log;

import com.pelridex.log.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// Each event is one JSON record {"event", its values, "appId", "channel"} written through LogUtil.
public class WNLogger {
    // Until initialize, records carry an empty app id and channel.
    private static WNLogConfig config = new WNLogConfig.Builder().build();

    public static void initialize(WNLogConfig logConfig) {
        // The config is kept by reference, so records read its app id and channel when each event
        // is logged, not when initialize is called.
        config = logConfig;
    }

    public static void onEvent(String event, JSONObject values) {
        try {
            JSONObject record = new JSONObject().put("event", event);
            // Caller keys are added after "event", so a caller key named event replaces it; appId
            // and channel are put last and replace any caller keys of the same name.
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                record.put(key, values.get(key));
            }
            LogUtil.log(record.put("appId", config.getAppId()).put("channel", config.getChannel()).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onEventRegister(String method, boolean success) {
        onEvent("register", values("method", method, "success", success));
    }

    public static void onEventPurchase(double amount, boolean success) {
        onEvent("purchase", values("amount", amount, "success", success));
    }

    public static void onEventAchievement(String achievement, int level) {
        onEvent("achievement", values("achievement", achievement, "level", level));
    }

    public static void onEventNewRole(String role) {
        onEvent("new_role", values("role", role));
    }

    public static void onEventUpgrade(int level) {
        onEvent("upgrade", values("level", level));
    }

    public static void onEventApply(String content) {
        onEvent("apply", values("content", content));
    }

    public static void onEventCopyContact(String contact) {
        onEvent("copy_contact", values("contact", contact));
    }

    /**
     * pairs must alternate key then value, with keys as Strings: values("level", 3) gives
     * {"level":3}. The LinkedHashMap keeps argument order.
     */
    private static JSONObject values(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return new JSONObject(map);
    }
}
