package com.pelridex.union.sdk.callback;

/**
 * Told by a loader that its platform failed, so the next source of the slot can be tried.
 */
public interface AdFallbackCallback {
    void onFallback(String platform);
}
