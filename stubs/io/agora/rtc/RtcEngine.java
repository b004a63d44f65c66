// Stand-in for the Agora RTC 3.x SDK (not served by the registry). It plays the device and the media
// server: it accepts the capture, encoder and view settings (no media flows, so they change nothing
// but the camera direction), joins and leaves channels, and reports
// back through the IRtcEngineEventHandler on the main thread. No media flows: a remote user appears in
// a channel only when the side that plays the other party (the IM stand-in) announces it through
// remoteUserJoined / remoteUserLeft.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int REMOTE_VIDEO_STATE_STARTING = 1;
    private static final int REMOTE_VIDEO_STATE_DECODING = 2;
    private static final int USER_OFFLINE_QUIT = 0;

    /** The media server's view of who is in which channel, besides this device. */
    private static final Map<String, Set<Integer>> remoteUsers = new HashMap<>();
    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private boolean videoEnabled;
    private CameraCapturerConfiguration cameraConfig;
    private String channel;
    private int localUid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new Exception("RtcEngine: a context and an app id are needed");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null && instance.channel != null) {
            instance.leaveChannel();
        }
        instance = null;
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    /** Called by the side playing the other party: user uid has joined channel on the media server. */
    public static void remoteUserJoined(String channel, int uid) {
        RtcEngine engine;
        synchronized (RtcEngine.class) {
            Set<Integer> users = remoteUsers.get(channel);
            if (users == null) {
                users = new LinkedHashSet<>();
                remoteUsers.put(channel, users);
            }
            if (!users.add(uid)) {
                return;
            }
            engine = instance;
        }
        if (engine != null && channel.equals(engine.channel)) {
            engine.reportRemoteUser(uid);
        }
    }

    /** Called by the side playing the other party: user uid has left channel. */
    public static void remoteUserLeft(String channel, int uid) {
        RtcEngine engine;
        synchronized (RtcEngine.class) {
            Set<Integer> users = remoteUsers.get(channel);
            if (users == null || !users.remove(uid)) {
                return;
            }
            engine = instance;
        }
        if (engine != null && channel.equals(engine.channel)) {
            engine.post(() -> engine.handler.onUserOffline(uid, USER_OFFLINE_QUIT));
        }
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    /**
     * Returns 0 and ignores its arguments, so no volume reports ever reach
     * onAudioVolumeIndication; the Agora SDK calls it at the given interval once it is enabled.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        cameraConfig = config;
        return 0;
    }

    /**
     * Ignores the configuration and returns 0, as do the other setters here that only return 0,
     * such as setChannelProfile, setClientRole and setBeautyEffectOptions. In the Agora SDK each
     * of these changes the engine's settings.
     */
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    /**
     * Only flips the stored direction, and it fails with ERR_NOT_INITIALIZED if no capturer
     * configuration was set. The Agora SDK switches the physical camera and does not need one.
     */
    public int switchCamera() {
        if (cameraConfig == null) {
            return ERR_NOT_INITIALIZED;
        }
        cameraConfig.cameraDirection = cameraConfig.cameraDirection == CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
                ? CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR
                : CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    /**
     * Checks only for a null canvas, so nothing is bound or drawn. The Agora SDK renders that
     * user's video into the canvas view.
     */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_REFUSED;
        }
        channel = channelName;
        localUid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        String joined = channelName;
        int uid = localUid;
        post(() -> handler.onJoinChannelSuccess(joined, uid, elapsed()));
        Set<Integer> present;
        synchronized (RtcEngine.class) {
            Set<Integer> users = remoteUsers.get(channelName);
            present = users == null ? new LinkedHashSet<>() : new LinkedHashSet<>(users);
        }
        for (int remote : present) {
            reportRemoteUser(remote);
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) (elapsed() / 1000);
        channel = null;
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    private void reportRemoteUser(int uid) {
        String joined = channel;
        post(() -> {
            if (!joined.equals(channel)) {
                return;
            }
            handler.onUserJoined(uid, elapsed());
            if (videoEnabled) {
                handler.onRemoteVideoStateChanged(uid, REMOTE_VIDEO_STATE_STARTING, 0, elapsed());
                handler.onRemoteVideoStateChanged(uid, REMOTE_VIDEO_STATE_DECODING, 0, elapsed());
            }
        });
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private void post(Runnable r) {
        if (handler != null) {
            main.post(r);
        }
    }
}
