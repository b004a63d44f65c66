// Stand-in for the Agora RTC 3.x SDK (not served by the registry): the constants the app passes to RtcEngine.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
}
