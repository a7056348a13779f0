/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread reached
 * through the eagerly created static INSTANCE.
 */
package com.tellevia.finecontrol.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread for work that must stay off the main thread.
 */
public class ThreadUtil {
    private static final ThreadUtil INSTANCE = new ThreadUtil();
    /**
     * With only one thread, a long task delays every task queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
