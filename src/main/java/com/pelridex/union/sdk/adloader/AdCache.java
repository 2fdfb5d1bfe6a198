package com.pelridex.union.sdk.adloader;

import android.text.TextUtils;

import com.pelridex.union.sdk.impl.AdInfo;

import java.util.WeakHashMap;

/**
 * Records of clicked download ads, keyed by the promoted package; created on first use.
 */
public final class AdCache {
    public static WeakHashMap<String, AdInfo> cache;

    /**
     * Keeps the latest record per package, as TtAdLoader.cacheAdRecord does for tt. Empty keys and
     * null records are ignored.
     */
    public static void cacheAdRecord(final String packageName, final AdInfo record) {
        if (TextUtils.isEmpty(packageName) || record == null) {
            return;
        }
        if (cache == null) {
            cache = new WeakHashMap<>();
        }
        cache.put(packageName, record);
    }
}
