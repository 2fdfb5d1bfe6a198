package com.pelridex.union.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface UnionSplashAd {

    UnionSplashAdInteractionListener getInteractionListener();

    void setInteractionListener(UnionSplashAdInteractionListener listener);

    /**
     * 1 for tt, 2 for gdt.
     */
    int getAdSource();

    /**
     * Puts the splash into the container; false when there was nothing to show.
     */
    boolean render(Activity activity, ViewGroup container);

    interface UnionSplashAdListener {
        void onError(int code, String message);

        void onLoad(UnionSplashAd ad);
    }

    interface UnionSplashAdInteractionListener {
        void onAdClick(View view);

        void onAdShow(View view);

        void onAdSkip();
    }
}
