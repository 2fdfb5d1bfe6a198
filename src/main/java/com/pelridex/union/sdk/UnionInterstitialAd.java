/*
 * Defines a loaded interstitial shown over an Activity: the load listener gets the ad or an error
 * code and message, and the interaction listener set on the ad gets show, click and dismiss
 * events.
 */
package com.pelridex.union.sdk;

import android.app.Activity;

public interface UnionInterstitialAd {

    UnionInterstitialAdInteractionListener getInteractionListener();

    void setInteractionListener(UnionInterstitialAdInteractionListener listener);

    void showInterstitialAd(Activity activity);

    void destroy();

    interface UnionInterstitialAdListener {
        void onError(int code, String message);

        void onLoad(UnionInterstitialAd ad);
    }

    interface UnionInterstitialAdInteractionListener {
        void onAdShow();

        void onAdDismiss();

        void onAdClick();
    }
}
