// Stand-in for gpuimage-plus (not served by the registry): the camera a CameraRecordGLSurfaceView
// drives. With no camera device here it only keeps its settings.
package org.wysaid.camera;

public class CameraInstance {
    private String focusMode = "auto";
    private String flashMode = "off";
    private boolean front = true;

    public void setFocusMode(String focusMode) {
        this.focusMode = focusMode;
    }

    public boolean setFlashMode(String flashMode) {
        this.flashMode = flashMode;
        return true;
    }

    public void switchCamera() {
        front = !front;
    }
}
