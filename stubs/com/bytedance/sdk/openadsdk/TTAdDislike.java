// Stand-in for Pangle/CSJ's TTAdDislike, which no registry serves: the "dislike this ad" callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
