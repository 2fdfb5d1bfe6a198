/*
 * Holds the app id, channel and context that WNLogger stamps onto its records, filled in through a
 * builder. The app id and channel start as empty strings, so an unset value still goes into each
 * record.
 */
package com.pelridex.log;

import android.content.Context;

public class WNLogConfig {
    private String appId = "";
    private String channel = "";
    private Context context;

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public static class Builder {
        /**
         * build returns this same instance, so a setter called on the builder after build still
         * changes the config already handed out.
         */
        private final WNLogConfig config = new WNLogConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setContext(Context context) {
            config.context = context;
            return this;
        }

        public WNLogConfig build() {
            return config;
        }
    }
}
