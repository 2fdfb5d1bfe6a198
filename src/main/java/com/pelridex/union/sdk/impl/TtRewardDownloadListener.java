/*
 * Passes a reward video wrapper's ad record to TtDownloadListener for reporting and caching.
 */
package com.pelridex.union.sdk.impl;

public final class TtRewardDownloadListener extends TtDownloadListener {
    public TtRewardDownloadListener(RewardVideoAdWrapper wrapper) {
        super(wrapper.adInfo);
    }
}
