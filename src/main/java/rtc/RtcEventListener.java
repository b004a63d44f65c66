/*
 * Defines what an app-side RTC consumer implements to be registered with RtcEventDispatcher. Each
 * method mirrors one engine callback by name and parameter list, with the engine's nested event
 * types as parameters.
 */
package rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Receives every event RtcEventDispatcher forwards, exactly as the engine passed it. Implementers
 * must handle all seventeen methods, since none has a default.
 */
public interface RtcEventListener {
    /**
     * speakers is one array instance shared by every listener for the same event.
     */
    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    /**
     * By the time this runs, the dispatcher has already passed err to the base handler.
     */
    void onError(int err);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    void onLastmileQuality(int quality);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onLocalVideoStateChanged(int localVideoState, int error);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onWarning(int warn);

    void onConnectionStateChanged(int state, int reason);
}
