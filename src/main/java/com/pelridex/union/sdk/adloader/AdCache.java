package com.pelridex.union.sdk.adloader;

import com.pelridex.union.sdk.impl.AdInfo;

import java.util.WeakHashMap;

/**
 * Records of clicked download ads, keyed by the promoted package; created on first use.
 */
public final class AdCache {
    public static WeakHashMap<String, AdInfo> cache;
}
