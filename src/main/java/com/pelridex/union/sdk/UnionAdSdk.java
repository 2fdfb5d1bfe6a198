/*
 * Process-wide entry point for an ad SDK. initialize creates a single instance under
 * double-checked locking and stores the WNAdConfig. If the config and its context are present, it
 * then runs SdkSetup.init, registers activity lifecycle callbacks, fetches the AdManager and
 * registers a receiver for package install and remove broadcasts. The static getters read the
 * stored config and return null, an empty string or false until initialize has run with a usable
 * config. Only the first initialize call takes effect.
 */
package com.pelridex.union.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.pelridex.sdk.WNAdConfig;
import com.pelridex.union.sdk.core.AdManager;
import com.pelridex.union.sdk.core.InstallReceiver;
import com.pelridex.union.sdk.core.LifecycleCallbacks;
import com.pelridex.union.sdk.setup.SdkSetup;
import com.pelridex.union.sdk.promo.PromotionManager;

public class UnionAdSdk {

    private static UnionAdSdk instance = null;

    private WNAdConfig mConfig;

    private InstallReceiver mInstallReceiver;


    private UnionAdSdk() {
    }

    private void init(WNAdConfig config) {
        mConfig = config;
        // The instance is already assigned before this check runs. If the config is null here,
        // later initialize calls still see a non-null instance and never retry setup.
        if (mConfig == null || mConfig.getContext() == null) {
            Log.e("UAD_LOG", "union sdk init failed, config is null");
            return;
        }

        SdkSetup.init();
        registerActivityLifeCycle(mConfig.getContext());
        // The returned manager is discarded; the call only fetches the AdManager instance during
        // setup.
        getAdManager();
        initReceiver(mConfig.getContext());
    }

    private void registerActivityLifeCycle(Context context) {
        // Lifecycle callbacks can only be registered on an Application; any other context type
        // skips this step.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        }
    }

    private void initReceiver(Context context) {
        if (context == null) {
            return;
        }
        // This null check stops the receiver from being registered twice.
        if (mInstallReceiver == null) {
            mInstallReceiver = new InstallReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // would match none of them.
            filter.addDataScheme("package");
            context.registerReceiver(mInstallReceiver, filter);
        }
    }

    public static void initialize(WNAdConfig config) {
        if (instance == null) {
            synchronized (UnionAdSdk.class) {
                if (instance == null) {
                    instance = new UnionAdSdk();
                    instance.init(config);
                }
            }
        }
    }

    /**
     * Does a case-insensitive match against five fixed names; a null name returns false.
     */
    public static boolean isSdkSupported(String name) {
        return "tt".equalsIgnoreCase(name)
                || "gdt".equalsIgnoreCase(name)
                || "ks".equalsIgnoreCase(name)
                || "jd".equalsIgnoreCase(name)
                || "wn".equalsIgnoreCase(name);
    }

    /**
     * Tries to load the class by its fully qualified name. It returns false only on
     * ClassNotFoundException, while linkage or initializer errors still propagate.
     */
    public static boolean checkLibrary(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取广告对象
     */
    public static AdManager getAdManager() {
        return AdManager.getInstance();
    }

    /**
     * 获取推广对象
     */
    public static Promotion getPromotion() {
        return PromotionManager.getInstance();
    }

    /**
     * 获取Context
     */
    public static Context getContext() {
        // Returns null until initialize has stored a config.
        if (instance == null || instance.mConfig == null) {
            return null;
        }
        return instance.mConfig.getContext();
    }

    /**
     * 获取AppId
     */
    public static String getAppId() {
        if (instance == null || instance.mConfig == null) {
            return "";
        }
        return instance.mConfig.getAppId();
    }

    /**
     * 获取渠道号
     */
    public static String getChannel() {
        if (instance == null || instance.mConfig == null) {
            return "";
        }
        return instance.mConfig.getChannel();
    }

    public static boolean supportMultiProcess() {
        if (instance == null || instance.mConfig == null) {
            return false;
        }
        return instance.mConfig.isMultiProcess();
    }

    public static boolean isDebug() {
        if (instance == null || instance.mConfig == null) {
            return false;
        }
        return instance.mConfig.isDebug();
    }

    public static String getVersionName() {
        return "1.8.0";
    }
}
