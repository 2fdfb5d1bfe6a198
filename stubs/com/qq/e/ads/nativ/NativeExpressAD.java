/** Stand-in for the GDT (Tencent) ad SDK's feed ad loader: ads come back at once. Not the real SDK. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);
    }

    private final Context context;
    private final ADSize size;
    private final String unitId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String unitId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.unitId = unitId;
        this.listener = listener;
    }

    /** The stand-in views play no video. */
    public void setVideoPlayPolicy(int policy) {
    }

    /**
     * No network is used, unlike the real SDK: the request fails only through the GDTADManager
     * test hook or an empty app or unit id.
     */
    public void loadAD(int count) {
        AdError error = GDTADManager.requestError(unitId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            views.add(new NativeExpressADView(context, size, listener, GDTADManager.takeDownloadPackage()));
        }
        listener.onADLoaded(views);
    }
}
