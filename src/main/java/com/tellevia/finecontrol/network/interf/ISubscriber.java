/*
 * Callbacks for one request's lifecycle; errors arrive as a message string, not a Throwable.
 */
package com.tellevia.finecontrol.network.interf;

import io.reactivex.disposables.Disposable;

public interface ISubscriber<T> {
    void doOnNext(T t);
    void doOnCompleted();
    void doOnSubscribe(Disposable d);
    void doOnError(String errorMsg);
}
