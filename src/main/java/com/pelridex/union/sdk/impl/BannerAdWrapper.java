/*
 * Wraps one banner ad behind UnionBannerAd and picks a show path by the platform string. For "tt",
 * render binds the interaction and dislike callbacks to the held express ad and then renders it.
 * On success, the ad's view replaces the contents of the caller's container. "gdt" and "jd"
 * instead hand the container to static helpers. Shows and clicks are reported through
 * AdEventReporter before the caller's listener is told, and destroy releases the held ad and both
 * helper banners.
 */
package com.pelridex.union.sdk.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelridex.union.sdk.UnionBannerAd;
import com.pelridex.union.sdk.adloader.GdtAdAdapter;
import com.pelridex.union.sdk.adloader.JdAdHelper;
import com.pelridex.union.sdk.report.AdEventReporter;

public final class BannerAdWrapper implements UnionBannerAd {
    AdInfo adInfo;
    private UnionBannerAdInteractionListener listener;
    private String platform;
    /**
     * Set when the ad reports a show and starts at 0. It is package-private, so other classes in
     * this package can read it.
     */
    long lastShowTime = 0;


    private TTNativeExpressAd ttAd;

    public BannerAdWrapper(TTNativeExpressAd ad, AdInfo adInfo) {
        platform = "tt";
        this.ttAd = ad;
        this.adInfo = adInfo;
    }

    /**
     * Used for platforms whose ad lives in a static helper. The wrapper holds no ad and no AdInfo,
     * so render only delegates.
     */
    public BannerAdWrapper(String platform) {
        this.platform = platform;
        adInfo = null;
    }


    @Override
    public final UnionBannerAdInteractionListener getInteractionListener() {
        return listener;
    }

    @Override
    public final void setInteractionListener(UnionBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean render(final Activity activity, final ViewGroup container) {
        if ("tt".equalsIgnoreCase(platform) && ttAd != null) {
            //bind interaction listener and dislike callback before @render()
            UnionBannerAdInteractionListener listener = this.listener;
            TTNativeExpressAd ad = this.ttAd;
            if (ad != null) {
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdEventReporter.reportClick(adInfo);
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        lastShowTime = System.currentTimeMillis();
                        AdEventReporter.reportShow(adInfo);
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp

                        if (container != null) {
                            // Clearing first leaves exactly one ad view in the container, even if
                            // render succeeds more than once.
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason removes the ad from the container and reports
                        // it to the caller as a dismissal.
                        if (container != null) {
                            container.removeAllViews();
                        }
                        if (listener != null) {
                            listener.onAdDismiss();
                        }
                    }

                    @Override
                    public void onShow() {

                    }
                });
                // A download listener is attached only when the interaction type equals 4, and it
                // receives this wrapper.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new BannerDownloadListener(this));
                }
            }

            // Rendering follows the binding so that onRenderSuccess, which places the view, is
            // received.
            ttAd.render();
        } else if ("gdt".equalsIgnoreCase(platform)) {
            GdtAdAdapter.attachBanner(container);
        } else if ("jd".equalsIgnoreCase(platform) && container != null) {
            JdAdHelper.bannerView.showAd(container);
        }

        // Returns false on every path, including "tt". There the view appears later through
        // onRenderSuccess.
        return false;
    }

    @Override
    public void destroy() {

        if (ttAd != null) {
            ttAd.destroy();
            ttAd = null;
        }
        // Both helper banners are torn down on every call, whatever platform this wrapper was
        // built for.
        GdtAdAdapter.destroyBanner();
        JdAdHelper.destroyBanner();

        adInfo = null;
    }
}
