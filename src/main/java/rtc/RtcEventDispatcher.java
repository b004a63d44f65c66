/*
 * Receives the RTC engine's callbacks as its event handler and forwards each one, unchanged, to
 * every registered RtcEventListener in registration order. The listener list is the only state:
 * addListener and removeListener edit it, and the forwarding methods iterate it on whatever thread
 * the engine calls back on. Some overrides call the base handler first and some do not.
 * onApiCallExecuted is not forwarded at all, so listeners never see API call results.
 */
package rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;

public class RtcEventDispatcher extends IRtcEngineEventHandler {
    /**
     * A plain ArrayList with no locking. The same listener may be added twice and is then called
     * twice per event. A listener that adds or removes listeners inside a callback makes the
     * running for-each loop throw ConcurrentModificationException.
     */
    private final ArrayList<RtcEventListener> listeners = new ArrayList<>();

    public void addListener(RtcEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes only the first occurrence of the listener; a listener that is not present is
     * ignored.
     */
    public void removeListener(RtcEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Passes the call only to the base handler; listeners get nothing for this event.
     */
    @Override
    public void onApiCallExecuted(int err, String api, String result) {
        super.onApiCallExecuted(err, api, result);
        new StringBuilder().append("agora:onApiCallExecuted").append(err).append(",").append(result).append(",").append(result);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        // Listeners receive the engine's own speakers array, so a change one listener makes is
        // seen by the listeners after it.
        for (RtcEventListener listener : listeners) {
            listener.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        new StringBuilder().append("agora:onError").append(err);
        // As in every forwarding loop, an exception thrown by one listener ends the loop, so later
        // listeners miss the event and the exception reaches the engine's caller.
        for (RtcEventListener listener : listeners) {
            listener.onError(err);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (RtcEventListener listener : listeners) {
            listener.onLastmileProbeResult(result);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (RtcEventListener listener : listeners) {
            listener.onLastmileQuality(quality);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onLeaveChannel(stats);
        }
    }

    @Override
    public void onLocalVideoStateChanged(int localVideoState, int error) {
        super.onLocalVideoStateChanged(localVideoState, error);
        for (RtcEventListener listener : listeners) {
            listener.onLocalVideoStateChanged(localVideoState, error);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onWarning(int warn) {
        for (RtcEventListener listener : listeners) {
            listener.onWarning(warn);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        for (RtcEventListener listener : listeners) {
            listener.onConnectionStateChanged(state, reason);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (RtcEventListener listener : listeners) {
            listener.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        for (RtcEventListener listener : listeners) {
            listener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (RtcEventListener listener : listeners) {
            listener.onRtcStats(stats);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcEventListener listener : listeners) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcEventListener listener : listeners) {
            listener.onUserOffline(uid, reason);
        }
    }
}
