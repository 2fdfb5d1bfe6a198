/** Stand-in for the TT (bytedance open ad) ad SDK's reward video: showing plays it through at once. Not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private final String downloadPackage;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot, String downloadPackage) {
        this.slot = slot;
        this.downloadPackage = downloadPackage;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in video has no bar to click, so no download starts from it. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return downloadPackage.isEmpty() ? 2 : 4;
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
        listener.onAdClose();
    }
}
