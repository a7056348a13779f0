/*
 * Both methods return the same chain; the no-argument form passes null, which simply skips the
 * dialog steps.
 */
package com.tellevia.finecontrol.network.config;

import android.app.Dialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests on the io thread and delivers on the main thread; the dialog variant shows the
 * dialog while the request runs.
 */
public class Transformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return switchSchedulers(null);
    }

    /**
     * A single dialog shared by overlapping requests is dismissed as soon as the first of them
     * ends.
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final Dialog dialog) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                // Called on the subscribing thread, the main thread for every caller.
                .doOnSubscribe(disposable -> {
                    if (dialog != null) {
                        dialog.show();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Placed after observeOn, so on completion or error this runs on the main
                    // thread; isShowing avoids dismissing a dialog that is already closed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
    }
}
