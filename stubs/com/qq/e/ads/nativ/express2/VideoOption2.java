/** Stand-in for the GDT (Tencent) ad SDK's video options. Not the real SDK. */
package com.qq.e.ads.nativ.express2;

public final class VideoOption2 {
    public enum AutoPlayPolicy { ALWAYS }

    private VideoOption2() {
    }

    /** The stand-in plays no real video, so the options are not kept. */
    public static final class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
            return this;
        }

        public VideoOption2 build() {
            return new VideoOption2();
        }
    }
}
