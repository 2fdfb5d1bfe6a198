/** Stand-in for the WN ad SDK's request slot. Not the real SDK. */
package com.pelridex.sdk;

public final class WNAdSlot {
    final String slotId;
    final int orientation;
    final int adCount;

    private WNAdSlot(String slotId, int orientation, int adCount) {
        this.slotId = slotId;
        this.orientation = orientation;
        this.adCount = adCount;
    }

    public static final class Builder {
        private String slotId;
        private int orientation;
        private int adCount = 1;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public WNAdSlot build() {
            return new WNAdSlot(slotId, orientation, adCount);
        }
    }
}
