/*
 * Holds the request settings an app sets once through Builder. The unit id, uuid and app info
 * start null and are filled only on slots made by copy, so loaders read them from the per-source
 * copy, never from the slot the app built.
 */
package com.pelridex.union.sdk;

/**
 * An ad request as the app builds it. AdManager hands each source a copy that also carries the
 * source's unit id, the request's uuid and the platform's app id.
 */
public class UnionAdSlot implements Cloneable {
    private String slotId;
    private String unitId;
    private String uuid;
    private String appInfo;
    private int orientation;
    /**
     * A request asks for one ad unless setAdCount says otherwise; the other numeric settings start
     * at zero.
     */
    private int adCount = 1;
    private float expressViewWidth;
    private float expressViewHeight;
    private int refreshInterval;
    private int imageWidth;
    private int imageHeight;

    public String getSlotId() {
        return slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getAdCount() {
        return adCount;
    }

    public float getExpressViewWidth() {
        return expressViewWidth;
    }

    public float getExpressViewHeight() {
        return expressViewHeight;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * A copy of this slot for one ad source.
     */
    public UnionAdSlot copy(String unitId, String uuid, String appInfo) {
        UnionAdSlot slot;
        try {
            // Object.clone copies every field one by one; all fields are primitives or strings, so
            // the copy and the original share nothing that can change.
            slot = (UnionAdSlot) clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached while the class implements Cloneable; wrapping it keeps copy free
            // of a checked exception.
            throw new AssertionError(e);
        }
        // Only these three fields differ from the original, which stays as it was and can be
        // copied again for the next source.
        slot.unitId = unitId;
        slot.uuid = uuid;
        slot.appInfo = appInfo;
        return slot;
    }

    public static class Builder {
        /**
         * build hands back this same instance, so using the builder after build changes the slot
         * already built.
         */
        private final UnionAdSlot slot = new UnionAdSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        /**
         * Width and height are set together; both stay 0 when this is never called.
         */
        public Builder setExpressViewSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setRefreshInterval(int refreshInterval) {
            slot.refreshInterval = refreshInterval;
            return this;
        }

        public Builder setImageSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public UnionAdSlot build() {
            return slot;
        }
    }
}
