package upload;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of an upload. Each event goes to onUploadEvent, which hands progress to onProgress and
 * a stored file to onUploadSuccess; onFailure gets an error and onEnd runs once at the end.
 */
public abstract class UploadObserver extends DisposableObserver<UploadResult> {
    private boolean ended;

    public void onUploadEvent(UploadResult event) {
        if (event.isDone()) {
            onUploadSuccess(event);
        } else {
            onProgress(event);
        }
    }

    public void onProgress(UploadResult event) {
    }

    public void onUploadSuccess(UploadResult event) {
    }

    public void onFailure(String msg) {
        Log.w("UploadObserver", "upload failed: " + msg);
    }

    public void onEnd() {
    }

    @Override
    public void onNext(UploadResult event) {
        onUploadEvent(event);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage() != null ? e.getMessage() : e.toString());
        end();
    }

    @Override
    public void onComplete() {
        end();
    }

    private void end() {
        if (!ended) {
            ended = true;
            onEnd();
        }
    }
}
