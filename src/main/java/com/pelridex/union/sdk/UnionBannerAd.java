/*
 * Defines a loaded banner as loaders hand it over: UnionBannerAdListener receives the load result
 * or an error code and message, and the interaction listener set on the ad receives show, dismiss
 * and click events after render places it in a container.
 */
package com.pelridex.union.sdk;

import android.app.Activity;
import android.view.ViewGroup;

public interface UnionBannerAd {

    UnionBannerAdInteractionListener getInteractionListener();

    void setInteractionListener(UnionBannerAdInteractionListener listener);

    boolean render(Activity activity, ViewGroup container);

    void destroy();

    interface UnionBannerAdListener {
        void onError(int code, String message);

        void onLoad(UnionBannerAd ad);
    }

    interface UnionBannerAdInteractionListener {
        void onAdShow();

        void onAdDismiss();

        void onAdClick();
    }
}
