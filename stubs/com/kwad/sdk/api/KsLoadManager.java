/** Stand-in for the KS ad SDK's loader. Not the real SDK. */
package com.kwad.sdk.api;

public final class KsLoadManager {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(KsRewardVideoAd ad);
    }

    KsLoadManager() {
    }

    /** Answers on the calling thread. */
    public void loadRewardVideoAd(String posId, RewardVideoAdListener listener) {
        String error = KsAdSDK.requestError(posId);
        if (error != null) {
            listener.onError(40003, error);
        } else {
            listener.onRewardVideoAdLoad(new KsRewardVideoAd(KsAdSDK.takeDownloadPackage()));
        }
    }
}
