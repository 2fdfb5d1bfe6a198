/*
 * Starts the logging SDK automatically when the app process launches, using the app ID and channel
 * read from the application's manifest meta-data, unless that meta-data turns auto-start off. The
 * content provider is used only for its onCreate hook, which Android runs before
 * Application.onCreate. Every data method is a stub that returns null or zero.
 */
package com.pelridex.log.component;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.pelridex.log.WNLogConfig;
import com.pelridex.log.WNLogger;
import com.pelridex.log.util.LogUtil;

public class WNLoggerInitProvider extends ContentProvider {


    private static final String TAG = "WNLoggerInitProvider";

    /**
     * Returns the meta-data value for metaKey as a string. It returns an empty string when the
     * context is null, the package is not found, there is no meta-data bundle, or the key is
     * absent. Non-string values are converted with toString, so an integer 1001 becomes "1001".
     */
    private static String getMetaValue(Context context, String metaKey) {
        String metaValue = "";
        if (null == context) {
            return metaValue;
        }
        PackageManager pm = context.getPackageManager();
        ApplicationInfo app = null;
        try {
            app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return metaValue;
        }
        if (null != app && null != app.metaData) {
            Object value = app.metaData.get(metaKey);
            if (value != null) {
                metaValue = value.toString();
            }
        }
        return metaValue;
    }


    @Override
    public boolean onCreate() {
        // Auto-initialization can be switched off through the manifest meta-data
        String enable = getMetaValue(getContext(), "PELRIDEX_LOG_AUTO_INIT");
        // Auto-start is turned off only by an explicit false, in any case; a missing key reads as
        // an empty string and starting continues.
        if ("false".equalsIgnoreCase(enable)) {
            LogUtil.log("WNLogSDK 自动初始化已关闭, 请使用Java代码初始化SDK");
            return false;
        }

        // Any exception from building the config or initializing is caught and discarded, so
        // creating the provider is never aborted by a logging setup failure.
        try {
            // A missing app ID or channel entry is passed on as an empty string rather than null.
            WNLogConfig config = new WNLogConfig.Builder()
                    .setAppId(getMetaValue(getContext(), "PELRIDEX_LOG_APPID"))
                    .setChannel(getMetaValue(getContext(), "PELRIDEX_LOG_CHANNEL"))
                    .setContext(getContext())
                    .build();
            WNLogger.initialize(config);
        } catch (Exception e) {
        }

        // Returns false on both paths.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }


}
