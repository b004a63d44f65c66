// Stand-in for the Adjust attribution SDK (not served by the registry).
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String URL_STRATEGY_CHINA = "url_strategy_china";

    final Context context;
    final String appToken;
    final String environment;
    String urlStrategy;
    String externalDeviceId;
    OnAttributionChangedListener onAttributionChangedListener;
    LogLevel logLevel = LogLevel.INFO;

    /**
     * Unlike the Adjust SDK, which checks the app token and environment and logs bad ones, this
     * stub stores them unchecked.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setUrlStrategy(String urlStrategy) {
        this.urlStrategy = urlStrategy;
    }

    public void setExternalDeviceId(String externalDeviceId) {
        this.externalDeviceId = externalDeviceId;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
