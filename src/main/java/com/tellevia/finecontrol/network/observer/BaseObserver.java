/*
 * Subclasses receive ISubscriber callbacks instead of raw Observer ones; only onError transforms
 * its input, and the rest pass values straight through.
 */
package com.tellevia.finecontrol.network.observer;

import com.tellevia.finecontrol.network.interf.ISubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Routes the Observer calls to ISubscriber, turning a failure into a readable message.
 */
public abstract class BaseObserver<T> implements Observer<T>, ISubscriber<T> {

    /**
     * Defaults to false; subclasses can override it.
     */
    protected boolean isHideToast() {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        // Checked from the most specific cause down to the fallback; any other exception type ends
        // in the last branch.
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败";
        } else if (e instanceof HttpException) {
            // A 404 answer, for example, becomes "服务器错误(404)".
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else {
            // A null message is joined as the text "null".
            msg = "请求失败：" + e.getMessage();
        }
        doOnError(msg);
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }
}
