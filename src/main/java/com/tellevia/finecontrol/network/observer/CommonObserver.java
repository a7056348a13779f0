/*
 * Passes each emitted value unchanged to onSuccess. On failure it shows the message as a long
 * toast unless isHideToast is true or the message is empty, then always calls onError. Completion
 * and subscription are ignored.
 */
package com.tellevia.finecontrol.network.observer;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> extends BaseObserver<T>{
    protected abstract void onSuccess(T bean);
    protected abstract void onError(String errorMsg);

    @Override
    public void doOnNext(T t) {
        onSuccess(t);
    }

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnSubscribe(Disposable d) {

    }

    @Override
    public void doOnError(String errorMsg) {
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showLong(errorMsg);
        }
        onError(errorMsg);
    }
}
