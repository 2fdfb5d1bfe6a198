/*
 * Tests MySDKHelper's two logging helpers through Robolectric's captured log. doYouliangbaoLog
 * must write one WNLogger JSON record per call: the fields for its type, then the app id and
 * channel. doUmengLog must log the event with or without a label. setUp builds AppActivity so
 * MySDKHelper is set up, then clears the log. logged clears the log again before each call and
 * idles the main looper, so anything posted has run before the log is read.
 */
package com.pelridex.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelridex.log.component.WNLoggerInitProvider;
import com.yqwl.mgs.wrsl.testing.AppTestRunner;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MySDKHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(AppTestRunner.class)
public class EventLogTest {
    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();
    }

    @Test
    public void providerAtStartSetsManifestIdsAndEachTypeWritesItsRecord() {
        // Every record ends with the appId and channel that the logger took from the manifest at
        // start.
        String tail = ",\"appId\":\"YOUR_LOG_APPID\",\"channel\":\"ylb\"}";
        // Each row's index is the type passed, and its entries are param1, param2 and the expected
        // start of the record. For example, type 2 with "6.5" and "0" gives amount 6.5 as a number
        // and success false, while type 1 reads "1" as success true and uses the channel as
        // method.
        String[][] cases = {
                {"level", "{\"stage\":3}", "{\"event\":\"level\",\"stage\":3"},
                {"", "1", "{\"event\":\"register\",\"method\":\"ylb\",\"success\":true"},
                {"6.5", "0", "{\"event\":\"purchase\",\"amount\":6.5,\"success\":false"},
                {"boss", "2", "{\"event\":\"achievement\",\"achievement\":\"boss\",\"level\":2"},
                {"mage", "", "{\"event\":\"new_role\",\"role\":\"mage\""},
                {"7", "", "{\"event\":\"upgrade\",\"level\":7"},
                {"guild", "", "{\"event\":\"apply\",\"content\":\"guild\""},
                {"qq123", "", "{\"event\":\"copy_contact\",\"contact\":\"qq123\""}};
        for (int type = 0; type < cases.length; type++) {
            assertEquals(cases[type][2] + tail, logged(type, cases[type][0], cases[type][1]));
        }
        // Type 0 needs param2 to be a JSON object; text that is not JSON writes no record, so
        // logged returns null.
        assertNull(logged(0, "level", "not json"));
        // A repeated call of a type writes a new record with the new value, 8 rather than the
        // earlier 7.
        assertEquals("{\"event\":\"upgrade\",\"level\":8" + tail, logged(5, "8", ""));
    }

    @Test
    public void autoInitFalseLeavesLoggerUninitialized() throws Exception {
        // Replaces WNLogger's static config by reflection with a default-built one, and the
        // manifest metadata then turns auto-init off before the provider starts.
        Field config = WNLogger.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, new WNLogConfig.Builder().build());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("PELRIDEX_LOG_AUTO_INIT", "false");
        Robolectric.setupContentProvider(WNLoggerInitProvider.class);
        // Without init the record is still written, but appId and channel are empty.
        assertEquals("{\"event\":\"new_role\",\"role\":\"mage\",\"appId\":\"\",\"channel\":\"\"}", logged(4, "mage", ""));
    }

    @Test
    public void umengLogUsesTheFormWithOrWithoutLabel() {
        MySDKHelper.doUmengLog(0, "shop", "");
        MySDKHelper.doUmengLog(0, "shop", "sword");
        // idle runs anything posted to the main looper before the Umeng log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Umeng");
        assertEquals(2, logs.size());
        assertEquals("onEvent shop", logs.get(0).msg);
        assertEquals("onEvent shop sword", logs.get(1).msg);
    }

    // The one WNLogger record that doYouliangbaoLog writes, or null.
    private static String logged(int type, String param1, String param2) {
        ShadowLog.clear();
        MySDKHelper.doYouliangbaoLog(type, param1, param2);
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WNLogger");
        // More than one WNLogger line for a call fails the test, so each call must write exactly
        // one record or none.
        assertTrue(logs.size() < 2);
        return logs.isEmpty() ? null : logs.get(0).msg;
    }
}
