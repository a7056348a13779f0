package com.tellevia.finecontrol.manage;

import io.reactivex.disposables.Disposable;

/**
 * 单个请求管理
 * @param <T>
 */
public interface IRxHttpManager<T> {

    /**
     * 添加请求到管理器中
     * @param tag 请求标记
     * @param iDisposable 请求的Disposable
     */
    void add(T tag, Disposable iDisposable);

    /**
     * 移除管理中的请求
     * @param tag 请求标记
     */
    void remove(T tag);

    /**
     * 取消指定的请求
     * @param tag 请求标记
     */
    void cancel(T tag);

    /**
     * 取消指定的多个请求
     * @param tags 请求标记数组
     */
    void cancel(T... tags);

    /**
     * 取消全部的请求
     */
    void cancelAll();
}
