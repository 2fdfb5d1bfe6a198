/*
 * Wraps a single "tt" or "gdt" feed ad behind UnionFeedAd, so callers get one view type and one
 * listener type. A "tt" ad is wired and rendered as soon as it is constructed. It forwards shows
 * and clicks to the caller's listener first and then to AdEventReporter. A "gdt" ad is itself the
 * view. getView returns whichever ad is held, and release destroys both.
 */
package com.pelridex.union.sdk.impl;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.pelridex.union.sdk.UnionFeedAd;
import com.pelridex.union.sdk.report.AdEventReporter;

public final class FeedAdWrapper implements UnionFeedAd {
    private UnionFeedAdInteractionListener listener;
    private String platform;

    private TTNativeExpressAd ttAd;

    private NativeExpressADView gdtAd;

    private AdInfo adInfo;

    /**
     * Rendering is requested inside this constructor rather than in a separate call, so it is
     * already under way when the wrapper is returned.
     */
    public FeedAdWrapper(TTNativeExpressAd ad, AdInfo adInfo) {
        platform = "tt";
        this.ttAd = ad;
        this.adInfo = adInfo;

        if (ttAd != null) {
            //在@render()前绑定Ad交互监听器
            // The listener field is read when each callback fires, so a listener set after
            // construction still receives clicks and shows.
            ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if (listener != null) {
                        listener.onAdClick(view);
                    }
                    AdEventReporter.reportClick(adInfo);
                }

                @Override
                public void onAdShow(View view, int type) {
                    if (listener != null) {
                        listener.onAdShow(view);
                    }
                    AdEventReporter.reportShow(adInfo);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    //返回view的宽高 单位 dp
                }
            });
            // Download events get a listener only when the interaction type equals 4. That
            // listener receives adInfo rather than this wrapper.
            if (ttAd.getInteractionType() == 4) {
                ttAd.setDownloadListener(new TtDownloadListener(adInfo));
            }

            ttAd.render();
        }
    }

    /**
     * A "gdt" ad arrives as a ready view, so nothing is bound or rendered here.
     */
    public FeedAdWrapper(NativeExpressADView ad, AdInfo adInfo) {
        platform = "gdt";
        this.gdtAd = ad;
        this.adInfo = adInfo;
    }



    @Override
    public final void setInteractionListener(UnionFeedAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView() {
        // Returns null when the platform does not match, or after release has cleared the ad.
        if ("tt".equalsIgnoreCase(platform) && ttAd != null) {
            return ttAd.getExpressAdView();
        } else if ("gdt".equalsIgnoreCase(platform) && gdtAd != null) {
            return gdtAd;
        }

        return null;
    }

    @Override
    public void release() {
        // Each field is nulled after destroy, so a second release or a later getView finds nothing
        // to touch.
        if (ttAd != null) {
            ttAd.destroy();
            ttAd = null;
        }
        if (gdtAd != null) {
            gdtAd.destroy();
            gdtAd = null;
        }
    }
}
