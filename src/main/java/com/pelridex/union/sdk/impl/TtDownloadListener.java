/*
 * Tracks two download milestones of one TT ad. The first active-progress callback reports the
 * start. The first finished callback reports the finish and stores the record in TtAdLoader's
 * cache under the record's cacheKey. Two flags turn repeated callbacks into no-ops, and idle,
 * paused, failed and installed events do nothing.
 */
package com.pelridex.union.sdk.impl;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.pelridex.union.sdk.adloader.TtAdLoader;
import com.pelridex.union.sdk.report.AdEventReporter;

/**
 * TT download listener of one ad: reports the download start once and the finish once, and at
 * the finish caches the ad's record under the promoted package.
 */
class TtDownloadListener implements TTAppDownloadListener {
    private final AdInfo adInfo;
    private boolean activeReported;
    private boolean finishedReported;

    TtDownloadListener(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // onDownloadActive can fire many times as bytes arrive; the flag limits the report to the
        // first call.
        if (!activeReported) {
            AdEventReporter.reportDownloadStart(adInfo);
            activeReported = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!finishedReported) {
            AdEventReporter.reportDownloadFinish(adInfo);
            // A null record is still reported but is not cached.
            if (adInfo != null) TtAdLoader.cacheAdRecord(adInfo.cacheKey, adInfo);
            finishedReported = true;
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }
}
