// Stand-in for gpuimage-plus's camera view (not served by the registry). There is no camera device
// here: a picture is an empty frame of the preview size; recording takes such a frame ten times a
// second and, on stop, writes them as a Motion-JPEG MP4 to the file it was told
// (stubs.media.Mp4Writer). Callbacks come on the main thread.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.wysaid.camera.CameraInstance;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.media.Mp4Writer;

public class CameraRecordGLSurfaceView extends SurfaceView {

    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CameraInstance camera = new CameraInstance();
    private int mMaxPreviewWidth = 1280;
    private int mMaxPreviewHeight = 1280;
    private int previewWidth = 480;
    private int previewHeight = 640;
    private boolean autoFocus = true;
    private boolean fitFullView;
    private boolean resumed;
    private OnCreateCallback onCreateCallback;
    private Camera.PreviewCallback previewCallback;
    private int videoWidth = 480;
    private int videoHeight = 640;
    private String recordingFile;
    private final List<byte[]> recordedFrames = new ArrayList<>();
    private final Runnable recordFrame = new Runnable() {
        @Override
        public void run() {
            if (recordingFile != null) {
                recordedFrames.add(Mp4Writer.blankJpeg(videoWidth, videoHeight));
                main.postDelayed(this, 1000 / FRAMES_PER_SECOND);
            }
        }
    };
    private static final int FRAMES_PER_SECOND = 10;

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInstance cameraController() {
        return camera;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = Math.min(width, mMaxPreviewWidth);
        previewHeight = Math.min(height, mMaxPreviewHeight);
    }

    public void setVideoSize(int width, int height, boolean fixed) {
        videoWidth = Math.max(2, width);
        videoHeight = Math.max(2, height);
    }

    public void setFitFullView(boolean fit) {
        this.fitFullView = fit;
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        this.onCreateCallback = callback;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
    }

    public boolean setFlashMode(String mode) {
        return camera.setFlashMode(mode);
    }

    public void switchCamera() {
        camera.switchCamera();
    }

    public void focusAt(float x, float y, Camera.AutoFocusCallback callback) {
        if (callback != null) {
            // Focus always reports failure with a null camera in this stub; the real view focuses
            // the camera and passes on its result and camera.
            main.post(() -> callback.onAutoFocus(false, null));
        }
    }

    public void onResume() {
        if (!resumed) {
            resumed = true;
            if (onCreateCallback != null) {
                main.post(onCreateCallback::createOver);
            }
        }
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isRecording() {
        return recordingFile != null;
    }

    public void startRecording(String filename, StartRecordingCallback callback) {
        boolean started = filename != null && recordingFile == null;
        if (started) {
            recordingFile = filename;
            recordedFrames.clear();
            main.post(recordFrame);
        }
        if (callback != null) {
            main.post(() -> callback.startRecordingOver(started));
        }
    }

    /** Writes the frames taken so far to the recording's file, then reports the end. */
    public void stopRecording(EndRecordingCallback callback) {
        String file = recordingFile;
        recordingFile = null;
        main.removeCallbacks(recordFrame);
        if (file != null) {
            if (recordedFrames.isEmpty()) {
                recordedFrames.add(Mp4Writer.blankJpeg(videoWidth, videoHeight));
            }
            try {
                Mp4Writer.write(new File(file), videoWidth, videoHeight, FRAMES_PER_SECOND, recordedFrames);
            } catch (IOException e) {
                e.printStackTrace();
            }
            recordedFrames.clear();
        }
        if (callback != null) {
            main.post(callback::endRecordingOK);
        }
    }

    public void takePicture(TakePictureCallback callback) {
        if (callback != null) {
            Bitmap frame = Bitmap.createBitmap(Math.max(1, previewWidth), Math.max(1, previewHeight), Bitmap.Config.ARGB_8888);
            main.post(() -> callback.takePictureOK(frame));
        }
    }
}
