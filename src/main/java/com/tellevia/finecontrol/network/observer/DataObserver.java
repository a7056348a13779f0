/*
 * Unwraps the BaseData envelope. Code 0 hands data to onSuccess, codes 2, 3 and 11 end the
 * session, and any other code goes through doOnError with the server's msg. That error path toasts
 * a non-empty message unless isHideToast is true, then calls onError.
 */
package com.tellevia.finecontrol.network.observer;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tellevia.finecontrol.bean.BaseData;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.event.LogoutEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class DataObserver<T> extends com.tellevia.finecontrol.network.observer.BaseObserver<BaseData<T>> {
    protected abstract void onSuccess(T bean);
    protected abstract void onError(String errorMsg);

    @Override
    public void doOnNext(BaseData<T> baseBean) {
        int code = baseBean.getCode();
        String msg = baseBean.getMsg();
        if (code == 0) {
            onSuccess(baseBean.getData());
        } else if (code == 3 || code == 2 || code == 11) {
            // Session expired: clear stored login state and notify listeners
            ToastUtils.showLong("登录过期，请重新登录");
            // The SPUtils clear must run before LOGIN is put back as false; reversed, the flag
            // would be wiped. This branch calls neither onSuccess nor onError, so the caller's
            // handlers never run.
            Hawk.delete(Constant.USER_INFO);
            Hawk.delete(Constant.MY_REGISON);
            EventBus.getDefault().post(new LogoutEvent());
            SPUtils.getInstance().clear();
            SPUtils.getInstance().put(Constant.LOGIN, false);
        } else {
            // A failing code with a null or empty msg skips the toast but still reaches onError.
            doOnError(msg);
        }

    }

    /**
     * Subclasses that override this again can silence the error toast.
     */
    @Override
    protected boolean isHideToast() {
        return super.isHideToast();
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
