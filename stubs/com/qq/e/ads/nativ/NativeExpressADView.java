/** Stand-in for the GDT (Tencent) ad SDK's feed ad view: exposed when attached to a window. Not the real SDK. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;

public final class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final String downloadPackage;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener,
                        String downloadPackage) {
        super(context);
        this.listener = listener;
        this.downloadPackage = downloadPackage;
        GDTADManager.paintAd(this);
        setLayoutParams(new ViewGroup.LayoutParams(toPx(size.width), toPx(size.height)));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    private int toPx(int dp) {
        return dp < 0 ? dp : Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Rendering always succeeds and calls back before returning, where the real SDK renders
     * asynchronously and may call onRenderFail instead.
     */
    public void render() {
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public String getDownloadPackageName() {
        return downloadPackage;
    }
}
