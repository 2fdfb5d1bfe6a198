/*
 * Wraps one interstitial ad behind UnionInterstitialAd and shows it on the platform named at
 * construction. For "tt", showInterstitialAd binds the callbacks and renders, and the ad is put on
 * screen only once rendering succeeds. A dismissal reports both the close and the time since the
 * last show. "gdt" and "jd" are shown through static helpers. destroy releases the held ad and
 * both helper interstitials.
 */
package com.pelridex.union.sdk.impl;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelridex.union.sdk.UnionInterstitialAd;
import com.pelridex.union.sdk.adloader.GdtAdAdapter;
import com.pelridex.union.sdk.adloader.JdAdHelper;
import com.pelridex.union.sdk.report.AdEventReporter;

public final class InterstitialAdWrapper implements UnionInterstitialAd {
    AdInfo adInfo;
    private UnionInterstitialAdInteractionListener listener;
    private String platform;
    /**
     * Show timestamp in milliseconds. onAdDismiss subtracts it from the current time to get the
     * on-screen duration.
     */
    long lastShowTime = 0;

    private TTNativeExpressAd ttAd;

    public InterstitialAdWrapper(TTNativeExpressAd ad, AdInfo adInfo) {
        platform = "tt";
        this.ttAd = ad;
        this.adInfo = adInfo;
    }

    public InterstitialAdWrapper(String platform) {
        this.platform = platform;
        adInfo = null;
    }

    @Override
    public final UnionInterstitialAdInteractionListener getInteractionListener() {
        return listener;
    }

    @Override
    public final void setInteractionListener(UnionInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showInterstitialAd(final Activity activity) {
        if ("tt".equalsIgnoreCase(platform) && ttAd != null) {

            // Captured when the show is called, so a listener set afterwards is not notified for
            // this showing.
            UnionInterstitialAdInteractionListener userListener = listener;
            final TTNativeExpressAd ad = ttAd;
            if (ad != null) {
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        AdEventReporter.reportClose(adInfo);
                        // For example, a show at 10000 ms and a dismissal at 13500 ms report a
                        // duration of 3500 ms.
                        AdEventReporter.reportDuration(adInfo, System.currentTimeMillis() - lastShowTime);
                        if (userListener != null) {
                            userListener.onAdDismiss();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        AdEventReporter.reportClick(adInfo);
                        if (userListener != null) {
                            userListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        lastShowTime = System.currentTimeMillis();
                        AdEventReporter.reportShow(adInfo);
                        if (userListener != null) {
                            userListener.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    // Showing is tied to render success. A render that fails reaches onRenderFail,
                    // which does nothing, so that ad is never shown by this code.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        ad.showInteractionExpressAd(activity);
                    }
                });
                // A download listener is attached only when the interaction type equals 4, and it
                // receives this wrapper.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new InterstitialDownloadListener(this));
                }
            }
            // This must come after the binding above, because the show call lives in
            // onRenderSuccess.
            ad.render();
        } else if ("gdt".equalsIgnoreCase(platform)) {
            GdtAdAdapter.showInterstitial(activity);
        } else if ("jd".equalsIgnoreCase(platform)) {
            // If no helper interstitial is loaded, the "jd" path does nothing.
            if (JdAdHelper.interstitialAd != null) {
                JdAdHelper.interstitialAd.showAd(null);
            }
        }
    }

    @Override
    public void destroy() {
        if (ttAd != null) {
            ttAd.destroy();
            ttAd = null;
        }
        // Helper interstitials are destroyed on every call, regardless of platform.
        GdtAdAdapter.destroyInterstitial();
        JdAdHelper.destroyInterstitial();

        adInfo = null;
    }

}
