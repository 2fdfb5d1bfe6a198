/** Stand-in for the TT (bytedance open ad) ad SDK's request slot. Not the real SDK. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    String codeId;
    int adCount = 1;
    float expressWidth;
    float expressHeight;
    String rewardName = "";
    int rewardAmount;

    private AdSlot() {
    }

    /** Deep links, image sizes, user ids and orientation change nothing in the stand-in's ads. */
    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        /**
         * Returns the one slot this builder fills, so setters called after build still change it;
         * the SDK's builder copies its values into a new slot.
         */
        public AdSlot build() {
            return slot;
        }
    }
}
