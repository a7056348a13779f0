/*
 * Handles responses read as raw strings. Each string goes to onSuccess as is, with no code check.
 * A failure message is toasted when non-empty and isHideToast is false, and onError runs
 * afterwards in every case.
 */
package com.tellevia.finecontrol.network.observer;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public abstract class StringObserver extends BaseObserver<String> {
    protected abstract void onSuccess(String s);

    protected abstract void onError(String errorMsg);

    @Override
    public void doOnNext(String s) {
        onSuccess(s);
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
