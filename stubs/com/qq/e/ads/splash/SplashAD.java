/** Stand-in for the GDT (Tencent) ad SDK's splash ad: loads at once, dismissed 3 s after it is shown. Not the real SDK. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public final class SplashAD {
    private static final long VALID_MS = 30 * 60 * 1000;

    private final Activity activity;
    private final String unitId;
    private final SplashADListener listener;
    private FrameLayout view;
    private String downloadPackage = "";

    /** The ad comes back before the timeout can run out. */
    public SplashAD(Activity activity, String unitId, SplashADListener listener, int timeout) {
        this.activity = activity;
        this.unitId = unitId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdError error = GDTADManager.requestError(unitId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        downloadPackage = GDTADManager.takeDownloadPackage();
        view = new FrameLayout(activity);
        GDTADManager.paintAd(view);
        view.setOnClickListener(v -> listener.onADClicked());
        listener.onADLoaded(System.currentTimeMillis() + VALID_MS);
    }

    public void showAd(ViewGroup container) {
        if (view == null) {
            return;
        }
        container.addView(view);
        listener.onADPresent();
        listener.onADExposure();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onADDismissed, 3000);
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
