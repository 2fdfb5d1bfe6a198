package com.pelridex.union.sdk.impl;

import com.pelridex.sdk.WNRewardVideoAd;
import com.pelridex.union.sdk.adloader.AdCache;
import com.pelridex.union.sdk.report.AdEventReporter;

/**
 * WN download listener of one reward video: reports the download start once and the finish once,
 * and at the finish caches the ad's record under the promoted package.
 */
public final class WnRewardDownloadListener implements WNRewardVideoAd.DownloadListener {
    private final AdInfo adInfo;
    private boolean startReported;
    private boolean finishedReported;

    public WnRewardDownloadListener(RewardVideoAdWrapper wrapper) {
        this.adInfo = wrapper.adInfo;
    }

    @Override
    public void onDownloadStart() {
        if (!startReported) {
            AdEventReporter.reportDownloadStart(adInfo);
            startReported = true;
        }
    }

    @Override
    public void onDownloadFinished() {
        if (!finishedReported) {
            AdEventReporter.reportDownloadFinish(adInfo);
            if (adInfo != null) AdCache.cacheAdRecord(adInfo.cacheKey, adInfo);
            finishedReported = true;
        }
    }
}
