/** Stand-in for the TT (bytedance open ad) ad SDK's splash ad: shown when its view is attached, over after 3 s. Not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final String downloadPackage;
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, String downloadPackage) {
        this.downloadPackage = downloadPackage;
        view = TTAdSdk.newAdView(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, getInteractionType());
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
                // Time-over fires a fixed 3 s after each attach and ignores the load timeout; the
                // view has no skip button, so onAdSkip never fires here, unlike the real SDK's
                // splash.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (listener != null) {
                        listener.onAdTimeOver();
                    }
                }, 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return downloadPackage.isEmpty() ? 2 : 4;
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
