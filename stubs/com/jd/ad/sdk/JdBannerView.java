/** Stand-in for the JD ad SDK's banner ad, itself the banner's view. Not the real SDK. */
package com.jd.ad.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class JdBannerView extends FrameLayout {

    public interface Listener {
        void onLoadSuccess();

        void onLoadFailure(int code, String error);

        void onExposure();

        void onClick();
    }

    private final String unitId;
    private Listener listener;
    private String downloadPackage = "";

    public JdBannerView(Context context, String unitId, Listener listener) {
        super(context);
        this.unitId = unitId;
        this.listener = listener;
        setBackgroundColor(Color.rgb(200, 30, 30));
        TextView text = new TextView(context);
        text.setText("AD");
        addView(text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JdBannerView.this.listener != null) {
                    JdBannerView.this.listener.onClick();
                }
            }
        });
    }

    /** Answers on the calling thread. */
    public void loadAd() {
        String error = JdAdSdk.requestError(unitId);
        if (error != null) {
            listener.onLoadFailure(30002, error);
        } else {
            downloadPackage = JdAdSdk.takeDownloadPackage();
            listener.onLoadSuccess();
        }
    }

    public void showAd(ViewGroup container) {
        container.addView(this);
        if (listener != null) {
            listener.onExposure();
        }
    }

    /** Takes the banner off screen; no callback follows. */
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener = null;
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
