/*
 * Wraps one splash ad and renders it into a caller's container. A tt splash is kept here. On
 * render it gets an interaction listener that reports each click, show and skip through
 * AdEventReporter, then forwards the event to the caller's listener when one is set. A gdt splash
 * is drawn by GdtAdAdapter instead. The platform string chosen by the constructor decides both
 * getAdSource and the branch that render takes.
 */
package com.pelridex.union.sdk.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.pelridex.union.sdk.UnionSplashAd;
import com.pelridex.union.sdk.adloader.GdtAdAdapter;
import com.pelridex.union.sdk.report.AdEventReporter;

/**
 * Wraps one splash from "tt" or "gdt". Only tt keeps its own ad object here; the gdt splash lives
 * in GdtAdAdapter, which also reports its events.
 */
public final class SplashAdWrapper implements UnionSplashAd {
    AdInfo adInfo;
    private UnionSplashAdInteractionListener listener;
    private String platform;

    /**
     * Stays null for a gdt wrap, which is made by the two-argument constructor.
     */
    private TTSplashAd ttAd;

    public SplashAdWrapper(TTSplashAd ad, AdInfo adInfo) {
        platform = "tt";
        this.ttAd = ad;
        this.adInfo = adInfo;
    }

    public SplashAdWrapper(AdInfo adInfo, String platform) {
        this.platform = platform;
        this.adInfo = adInfo;
    }

    @Override
    public final UnionSplashAdInteractionListener getInteractionListener() {
        return listener;
    }

    @Override
    public final void setInteractionListener(UnionSplashAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getAdSource() {
        // Matches case-insensitively: tt gives 1, gdt gives 2, and any other platform or null
        // gives 0.
        if ("tt".equalsIgnoreCase(platform)) {
            return 1;
        }
        return "gdt".equalsIgnoreCase(platform) ? 2 : 0;
    }

    @Override
    public boolean render(final Activity activity, final ViewGroup container) {
        // render returns false for a null container, for a tt wrap without an ad object, and for
        // any platform other than tt and gdt.
        if (container == null) {
            return false;
        }
        if ("tt".equalsIgnoreCase(platform) && ttAd != null) {
            // The anonymous listener reads the listener field each time an event fires, so a
            // listener set after render still hears later events.
            ttAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    AdEventReporter.reportClick(adInfo);
                    if (listener != null) {
                        listener.onAdClick(view);
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdEventReporter.reportShow(adInfo);
                    if (listener != null) {
                        listener.onAdShow(view);
                    }
                }

                @Override
                public void onAdSkip() {
                    AdEventReporter.reportSkip(adInfo);
                    if (listener != null) {
                        listener.onAdSkip();
                    }
                }

                // The end of the countdown leaves the splash as a skip does.
                @Override
                public void onAdTimeOver() {
                    onAdSkip();
                }
            });
            // Clearing the container first keeps a second render from stacking two splash views.
            container.removeAllViews();
            container.addView(ttAd.getSplashView());
            return true;
        } else if ("gdt".equalsIgnoreCase(platform)) {
            GdtAdAdapter.showSplash(container);
            return true;
        }
        return false;
    }
}
