/*
 * Wraps one rewarded video ad from "wn", "tt" or "ks" behind UnionRewardVideoAd, or hands "gdt" to
 * a static helper. showRewardVideoAd binds a platform listener that maps that SDK's events onto
 * the caller's listener, then shows the ad in the given activity. The "tt" and "ks" paths also
 * report shows, clicks, closes, completions and rewards through AdEventReporter and time the view
 * from show to close. The "wn" path only forwards events.
 */
package com.pelridex.union.sdk.impl;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.pelridex.sdk.WNRewardVideoAd;
import com.pelridex.union.sdk.UnionRewardVideoAd;
import com.pelridex.union.sdk.adloader.AdCache;
import com.pelridex.union.sdk.adloader.GdtAdAdapter;
import com.pelridex.union.sdk.report.AdEventReporter;

public final class RewardVideoAdWrapper implements UnionRewardVideoAd {
    AdInfo adInfo;
    private UnionRewardAdInteractionListener listener;
    private String platform;
    /**
     * Milliseconds of the latest show or play start on the "tt" and "ks" paths. A close subtracts
     * it from the current time.
     */
    long lastShowTime = 0;

    private TTRewardVideoAd ttAd;

    private KsRewardVideoAd ksAd;

    private WNRewardVideoAd wnAd;

    public RewardVideoAdWrapper(TTRewardVideoAd ad, AdInfo adInfo) {
        platform = "tt";
        this.ttAd = ad;
        this.adInfo = adInfo;
    }

    /**
     * The record becomes adInfo. The "ks" path later reads its cacheOnClick, cacheKey and
     * orientation.
     */
    public RewardVideoAdWrapper(KsRewardVideoAd ad, AdInfo record) {
        platform = "ks";
        this.ksAd = ad;
        this.adInfo = record;
    }

    public RewardVideoAdWrapper(WNRewardVideoAd ad, AdInfo record) {
        platform = "wn";
        this.wnAd = ad;
        this.adInfo = record;
    }

    /**
     * Only "gdt" has a branch in showRewardVideoAd that needs no held ad, so any other platform
     * string given here shows nothing.
     */
    public RewardVideoAdWrapper(String platform) {
        this.platform = platform;
        adInfo = null;
    }

    @Override
    public final UnionRewardAdInteractionListener getInteractionListener() {
        return listener;
    }

    @Override
    public final void setInteractionListener(UnionRewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void showRewardVideoAd(final Activity activity) {
        // Branches are tested in the order wn, tt, ks, gdt. A matching name with a null ad falls
        // through to the remaining tests, and if none match, nothing is shown.
        if ("wn".equalsIgnoreCase(platform) && wnAd != null) {

            // Captured once per show, so a listener set later does not receive this showing's
            // events.
            UnionRewardAdInteractionListener userListener = listener;
            final WNRewardVideoAd ad = wnAd;

            if (ad != null) {
                // The "wn" listener only forwards events. Nothing goes to AdEventReporter, and
                // lastShowTime is not set.
                ad.setInteractionListener(new WNRewardVideoAd.InteractionListener() {
                    @Override
                    public void onAdClose() {
                        if (userListener != null) userListener.onAdClose();
                    }

                    @Override
                    public void onAdShow() {
                        if (userListener != null) userListener.onAdShow();
                    }

                    @Override
                    public void onAdClick() {
                        if (userListener != null) userListener.onAdClick();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (userListener != null)
                            userListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                    }

                    @Override
                    public void onVideoComplete() {
                        if (userListener != null) userListener.onVideoComplete();
                    }
                });
                // The "wn" download check uses getType() equal to 5, unlike the interaction type
                // of 4 checked for "tt".
                if (ad.getType() == 5) {
                    ad.setDownloadListener(new WnRewardDownloadListener(this));
                }


            }
            //显示广告，activity为展示广告的activity
            ad.showRewardVideoAd(activity);

        } else if ("tt".equalsIgnoreCase(platform) && ttAd != null) {

            UnionRewardAdInteractionListener userListener = listener;
            final TTRewardVideoAd ad = ttAd;
            if (ad != null) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Show and close bracket the reported duration. For example, a show at
                        // 2000 ms and a close at 32000 ms report 30000 ms.
                        lastShowTime = System.currentTimeMillis();
                        AdEventReporter.reportShow(adInfo);
                        if (userListener != null) userListener.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdEventReporter.reportClick(adInfo);
                        if (userListener != null) userListener.onAdClick();
                    }

                    @Override
                    public void onAdClose() {
                        AdEventReporter.reportClose(adInfo);
                        AdEventReporter.reportDuration(adInfo, System.currentTimeMillis() - lastShowTime);
                        if (userListener != null) userListener.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        AdEventReporter.reportVideoComplete(adInfo);
                        if (userListener != null) userListener.onVideoComplete();
                    }

                    @Override
                    public void onVideoError() {

                    }

                    // The reward is reported whatever rewardVerify says. errorCode and errorMsg
                    // are dropped before the caller's callback.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        AdEventReporter.reportReward(adInfo);
                        if (userListener != null)
                            userListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                    }

                    // A skip is forwarded to the caller but not sent to AdEventReporter.
                    @Override
                    public void onSkippedVideo() {
                        if (userListener != null) userListener.onVideoSkipped();
                    }
                });
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TtRewardDownloadListener(this));
                }
            }
            //显示广告
            ad.showRewardVideoAd(activity);
        } else if ("ks".equalsIgnoreCase(platform) && ksAd != null) {

            UnionRewardAdInteractionListener userListener = listener;
            final KsRewardVideoAd ad = ksAd;
            if (ad != null) {
                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    // This flag belongs to each listener instance, so it starts false on every
                    // showRewardVideoAd call. Within one showing, repeated clicks trigger the
                    // download-start report and the caching only once.
                    private boolean clickDownloadReported;

                    @Override
                    public void onAdClicked() {
                        AdEventReporter.reportClick(adInfo);
                        if (userListener != null) userListener.onAdClick();
                        // adInfo is read here without a null check, so this path relies on the
                        // wrapper having been built with a record.
                        if (adInfo.cacheOnClick && !this.clickDownloadReported) {
                            AdEventReporter.reportDownloadStart(adInfo);

                            // On the first qualifying click, the record is cached under its own
                            // cacheKey.
                            AdCache.cacheAdRecord(adInfo.cacheKey, adInfo);
                            this.clickDownloadReported = true;
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        AdEventReporter.reportClose(adInfo);
                        AdEventReporter.reportDuration(adInfo, System.currentTimeMillis() - lastShowTime);
                        if (userListener != null) userListener.onAdClose();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {

                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdEventReporter.reportVideoComplete(adInfo);
                        if (userListener != null) {
                            userListener.onVideoComplete();
                        }
                    }

                    // For "ks", the show timestamp and show report come from the video's play
                    // start rather than from a separate show event.
                    @Override
                    public void onVideoPlayStart() {
                        lastShowTime = System.currentTimeMillis();
                        AdEventReporter.reportShow(adInfo);
                        if (userListener != null) userListener.onAdShow();
                    }

                    @Override
                    public void onRewardVerify() {
                        AdEventReporter.reportReward(adInfo);
                        if (userListener != null) {
                            userListener.onRewardVerify(true, 0, "");
                        }
                    }
                });
            }
            // Landscape is requested only when adInfo.orientation is 0. Any other value builds a
            // config with showLandscape false.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(adInfo.orientation == 0)
                    .build();
            ad.showRewardVideoAd(activity, config);
        } else if ("gdt".equalsIgnoreCase(platform)) {
            // The activity is not passed on this path. The helper call takes no arguments.
            GdtAdAdapter.showRewardVideo();
        }

    }

}
