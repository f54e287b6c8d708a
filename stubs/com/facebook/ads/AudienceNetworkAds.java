// Stand-in for the Facebook Audience Network AudienceNetworkAds: initialize succeeds at once and
// tells the listener.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        public String getMessage() {
            return "Initialized";
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            // The listener is called inside initialize() on the caller's thread, while Audience
            // Network reports initialization later, asynchronously.
            if (listener != null) {
                listener.onInitialized(new InitResult());
            }
        }
    }
}
