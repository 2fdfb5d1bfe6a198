/*
 * Defines a loaded reward video shown over an Activity. The load listener gets the ad or an error;
 * the interaction listener gets show, click and close, whether the video completed or was skipped,
 * and the reward check with its amount and name.
 */
package com.pelridex.union.sdk;

import android.app.Activity;

public interface UnionRewardVideoAd {

    UnionRewardAdInteractionListener getInteractionListener();

    void setInteractionListener(UnionRewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface UnionRewardAdListener {
        void onError(int code, String message);

        void onLoad(UnionRewardVideoAd ad);
    }

    interface UnionRewardAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoSkipped();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
