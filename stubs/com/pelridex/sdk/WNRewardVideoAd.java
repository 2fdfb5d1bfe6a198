/** Stand-in for the WN ad SDK's reward video ad. Not the real SDK. */
package com.pelridex.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class WNRewardVideoAd {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onLoad(WNRewardVideoAd ad);
    }

    public interface InteractionListener {
        void onAdClose();

        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onVideoComplete();
    }

    public interface DownloadListener {
        void onDownloadStart();

        void onDownloadFinished();
    }

    private final String downloadPackage;
    private final boolean rewardVerified;
    private InteractionListener listener;
    private DownloadListener downloadListener;

    WNRewardVideoAd(String downloadPackage, boolean rewardVerified) {
        this.downloadPackage = downloadPackage;
        this.rewardVerified = rewardVerified;
    }

    /** 5 for a download ad, 1 otherwise. */
    public int getType() {
        return downloadPackage.isEmpty() ? 1 : 5;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Shows at once, then plays through on the main looper: complete, reward, then close. The video
     * has no view to click, so a download ad is clicked and downloaded while it plays, before the close.
     */
    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(rewardVerified, 0, "");
            if (getType() == 5) {
                listener.onAdClick();
                if (downloadListener != null) {
                    downloadListener.onDownloadStart();
                    downloadListener.onDownloadFinished();
                }
            }
            listener.onAdClose();
        });
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
