// Stand-in for the OneSignal push SDK (not served by the registry).
package com.onesignal.debug;

public interface IDebugManager {
    void setLogLevel(LogLevel level);
}
