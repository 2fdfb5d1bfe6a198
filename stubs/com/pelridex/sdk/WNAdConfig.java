/** Stand-in for the WN ad SDK's config. Not the real SDK. */
package com.pelridex.sdk;

import android.content.Context;

public final class WNAdConfig {
    private Context context;
    private String appId;
    private boolean debug;

    private WNAdConfig() {
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return "";
    }

    public boolean isMultiProcess() {
        return false;
    }

    public boolean isDebug() {
        return debug;
    }

    public static final class Builder {
        private final WNAdConfig config = new WNAdConfig();

        public Builder setContext(Context context) {
            config.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public WNAdConfig build() {
            return config;
        }
    }
}
