package util;

import io.reactivex.observers.DisposableObserver;

/**
 * Subscribes to a call whose answer nobody reads; errors are dropped.
 */
public class EmptyObserver extends DisposableObserver<Object> {
    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
