// Stand-in for gpuimage-plus's camera view (not served by the registry). There is no camera device or
// video encoder here: a picture is an empty frame of the preview size, recording cannot start (it
// reports false), and stopping reports the end at once. Callbacks come on the main thread.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.wysaid.camera.CameraInstance;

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
        return false;
    }

    public void startRecording(String filename, StartRecordingCallback callback) {
        if (callback != null) {
            main.post(() -> callback.startRecordingOver(false));
        }
    }

    public void stopRecording(EndRecordingCallback callback) {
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
