package com.quabefen.app.socket.rsp;

import app.message.SocketConnection;
import app.message.SocketRequestException;
import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one socket request: onStart before it goes out, then onSuccess with the reply or
 * onFailure, and onEnd last either way.
 */
public abstract class SocketCommonObserver extends DisposableObserver<SocketRsp> {

    @Override
    protected void onStart() {
    }

    @Override
    public void onNext(SocketRsp rsp) {
        onSuccess(rsp);
    }

    @Override
    public void onError(Throwable e) {
        SocketRequestException exception = e instanceof SocketRequestException
                ? (SocketRequestException) e
                : new SocketRequestException(SocketRequestException.RequestStatus.STATUS_UNKONWN);
        onFailure(exception);
        onEnd();
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    public abstract void onSuccess(SocketRsp rsp);

    /**
     * Passes the failure's text on to onFailure(String).
     */
    public void onFailure(SocketRequestException e) {
        onFailure(SocketConnection.getInstance().failureText(e));
    }

    public void onFailure(String msg) {
    }

    public void onEnd() {
    }

}
