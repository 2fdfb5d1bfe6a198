/*
 * Defines a loaded feed ad whose View the app places itself; one load can deliver several ads in a
 * list, and click and show events carry the view involved.
 */
package com.pelridex.union.sdk;

import android.view.View;

import java.util.List;

public interface UnionFeedAd {

    void setInteractionListener(UnionFeedAdInteractionListener listener);

    View getView();

    void release();

    interface UnionFeedAdListener {
        void onError(int code, String message);

        void onLoad(List<UnionFeedAd> ads);
    }

    interface UnionFeedAdInteractionListener {
        void onAdClick(View view);

        void onAdShow(View view);
    }
}
