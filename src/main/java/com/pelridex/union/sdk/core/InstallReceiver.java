/*
 * Clears an installed package from three stores in turn: GdtAdAdapter's own, AdCache and
 * TtAdLoader.adRecordCache. Each map holds at most one record per package, and AdEventReporter is
 * told of each record actually removed.
 */
package com.pelridex.union.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelridex.union.sdk.adloader.AdCache;
import com.pelridex.union.sdk.adloader.GdtAdAdapter;
import com.pelridex.union.sdk.adloader.TtAdLoader;
import com.pelridex.union.sdk.impl.AdInfo;
import com.pelridex.union.sdk.report.AdEventReporter;

import java.util.Map;

/**
 * When an app is installed, drops the clicked-ad records kept under its package and reports each.
 */
public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            return;
        }
        // Package broadcasts carry a package: URI, so its scheme-specific part is the package
        // name.
        String packageName = intent.getData().getSchemeSpecificPart();
        // GdtAdAdapter reports its own removal.
        GdtAdAdapter.removeCachedAd(packageName);
        remove(AdCache.cache, packageName);
        remove(TtAdLoader.adRecordCache, packageName);
    }

    private static void remove(Map<String, AdInfo> cache, String packageName) {
        // A cache that was never created is null and skipped; remove returns null when the package
        // had no record, so nothing is reported then.
        AdInfo adInfo = cache == null ? null : cache.remove(packageName);
        if (adInfo != null) {
            AdEventReporter.reportCacheRemoved(adInfo);
        }
    }
}
