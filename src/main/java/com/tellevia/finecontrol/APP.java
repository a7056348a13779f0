/*
 * Initialises utilcode and Hawk once at process start. It also stores the application context in a
 * static field for code without a context of its own.
 */
package com.tellevia.finecontrol;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * The application: sets up utilcode and Hawk before any screen starts, and hands out its context.
 */
public class APP extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        Hawk.init(this).setEncryption(new NoEncryption()).build();
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
