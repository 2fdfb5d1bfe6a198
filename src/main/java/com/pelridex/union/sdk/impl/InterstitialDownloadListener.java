/*
 * Passes an interstitial wrapper's ad record to TtDownloadListener, which does the reporting and
 * caching.
 */
package com.pelridex.union.sdk.impl;

public final class InterstitialDownloadListener extends TtDownloadListener {
    public InterstitialDownloadListener(InterstitialAdWrapper wrapper) {
        super(wrapper.adInfo);
    }
}
