/*
 * Passes a banner wrapper's ad record to TtDownloadListener, which does the reporting and caching.
 */
package com.pelridex.union.sdk.impl;

public final class BannerDownloadListener extends TtDownloadListener {
    public BannerDownloadListener(BannerAdWrapper wrapper) {
        super(wrapper.adInfo);
    }
}
