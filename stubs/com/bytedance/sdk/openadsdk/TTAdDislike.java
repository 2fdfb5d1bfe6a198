/** Stand-in for the TT (bytedance open ad) ad SDK's dislike types. Not the real SDK. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String value, boolean enforce);

        void onShow();
    }
}
