/** Stand-in for the TT (bytedance open ad) ad SDK's template ad (feed, banner, interstitial). Not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd {
    private static final long APK_SIZE = 1024;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final AdSlot slot;
    private final String downloadPackage;
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, AdSlot slot, String downloadPackage) {
        this.slot = slot;
        this.downloadPackage = downloadPackage;
        view = TTAdSdk.newAdView(context);
        view.setOnClickListener(v -> click());
        // A feed or banner ad is shown once its view is on screen.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * A click on a download ad reports the download as active and then finished in one go, so no
     * real download runs and onInstalled never fires here.
     */
    private void click() {
        if (listener != null) {
            listener.onAdClicked(view, getInteractionType());
        }
        if (downloadListener != null && !downloadPackage.isEmpty()) {
            String fileName = downloadPackage + ".apk";
            downloadListener.onDownloadActive(APK_SIZE, 0, fileName, downloadPackage);
            downloadListener.onDownloadFinished(APK_SIZE, fileName, downloadPackage);
        }
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** The stand-in has one creative and nothing to rotate. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    /** The stand-in view has no dislike button. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public int getInteractionType() {
        return downloadPackage.isEmpty() ? 2 : 4;
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Reports success at once on the calling thread with the slot's requested size, while the real
     * SDK renders the template asynchronously and can report onRenderFail.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        }
    }

    /** Shows the interstitial and closes it at once. */
    public void showInteractionExpressAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow(view, getInteractionType());
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }

    public void destroy() {
        listener = null;
        downloadListener = null;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
