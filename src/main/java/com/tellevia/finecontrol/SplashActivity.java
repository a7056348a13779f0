/*
 * Shows a splash screen for three seconds, then opens the main screen if the stored LOGIN flag is
 * true and the login screen if it is not. The timer's Disposable is kept in a static field so
 * cancel() can stop it. cancel() runs from onDestroy and when the timer ends or fails, so leaving
 * early prevents the navigation.
 */
package com.tellevia.finecontrol;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.ui.login.activity.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeFinish();
    }

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    /**
     * Cancelling before super.onDestroy means that leaving the splash early never triggers
     * navigation.
     */
    @Override
    protected void onDestroy() {
        cancel();
        super.onDestroy();
    }

    /**
     * Static, so it holds the timer of the latest subscription and can be reached from the static
     * cancel().
     */
    private static Disposable mDisposable;

    private void timeFinish() {
        // Observable.timer emits a single 0L after the delay and then completes.
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // An unset LOGIN key reads as false, which leads to the login screen.
                        boolean isLogin = SPUtils.getInstance().getBoolean(Constant.LOGIN);
                        if (isLogin) {
                            startActivityFinish(MainActivity.class);
                        } else {

                            startActivityFinish(LoginActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    //取消timeFinish事件
    public static void cancel() {
        // The null check covers a call made before any subscription, and the isDisposed check
        // makes repeated calls harmless.
        if (mDisposable != null && (!mDisposable.isDisposed())) {
            mDisposable.dispose();
        }
    }
}
