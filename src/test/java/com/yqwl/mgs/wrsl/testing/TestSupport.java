package com.yqwl.mgs.wrsl.testing;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

/** What the ad tests share: static state put back, and the ad library's records read back. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Sets the named static fields back to false or null: statics outlive a test. */
    public static void reset(Class<?> owner, String... names) throws Exception {
        for (String name : names) {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
    }

    /** The AdEventReporter records of one event, in order. */
    public static List<JSONObject> records(String event) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UAD_LOG")) {
            if (item.type == Log.INFO && new JSONObject(item.msg).getString("event").equals(event)) {
                found.add(new JSONObject(item.msg));
            }
        }
        return found;
    }
}
