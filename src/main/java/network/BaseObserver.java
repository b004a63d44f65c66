package network;

import android.util.Log;

import com.google.gson.Gson;
import com.quabefen.http.rsp.CommonRsp;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Observer of one backend call. onStart runs on subscription, handleResponse (by default onData)
 * with the answer, onFailure when the call fails (transport or HTTP error, or an answer hasError
 * rejects), and onEnd once at the end either way.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    private static final String TAG = "BaseObserver";
    private boolean ended;

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void onData(T data) {
    }

    public void onEnd() {
    }

    public void onFailure(String msg) {
        Log.w(TAG, "request failed: " + msg);
    }

    /**
     * True when the answer is missing or carries a non-zero code; then onFailure gets its message.
     */
    public boolean hasError(CommonRsp<?> rsp) {
        if (rsp == null) {
            onFailure(null);
            return true;
        }
        if (rsp.getCode() != 0) {
            onFailure(rsp.getMsg());
            return true;
        }
        return false;
    }

    /**
     * Receives each answer; hands it to onData unless overridden.
     */
    public void handleResponse(T data) {
        onData(data);
    }

    @Override
    public void onNext(T t) {
        handleResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(failureMessage(e));
        end();
    }

    /**
     * The msg of an error answer's envelope when it has one, else the error's own message.
     */
    private static String failureMessage(Throwable e) {
        if (e instanceof HttpException) {
            Response<?> response = ((HttpException) e).response();
            if (response != null && response.errorBody() != null) {
                try {
                    CommonRsp<?> rsp = new Gson().fromJson(response.errorBody().string(), CommonRsp.class);
                    if (rsp != null && rsp.getMsg() != null) {
                        return rsp.getMsg();
                    }
                } catch (IOException | RuntimeException ignored) {
                    // not an envelope: fall back to the status line
                }
            }
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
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
