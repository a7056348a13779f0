/*
 * Gives each screen a shared lifecycle and shared launch helpers. onCreate calls the subclass
 * hooks setUpContentView and then setUpData, then sets up the status bar and registers the
 * activity with ActivityCollector; onDestroy removes it again. Launches pass a repeat check that
 * drops a second start of the same target within 500 ms. A launch can also take a one-shot
 * callback that receives the result instead of onActivityResult. The soft keyboard is hidden on
 * each touch-down and before finish.
 */
package com.tellevia.finecontrol.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.utils.ActivityCollector;

import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }

    private String TAG = "BASE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardUtils.clickBlankArea2HideSoftInput();
        // Subclasses must set their content view here, because initActivity and its bar setup run
        // only after both hooks have returned.
        setUpContentView();
        setUpData();
        initActivity();
        ActivityCollector.addActivity(this);
    }

    protected void initActivity() {
        initBar();
        ToastUtils.getDefaultMaker().setTextSize(12);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first down event of a gesture checks the keyboard; moves and ups go straight to
        // the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前的焦点View
            View view = getCurrentFocus();
            //判断是否需要隐藏键盘
            if (KeyboardUtils.isSoftInputVisible(this)) {
                //隐藏键盘
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void initBar() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    protected abstract void setUpContentView();

    protected abstract void setUpData();

    @Override
    public Resources getResources() {
        // Every resource lookup passes through here, so dimensions are scaled as if the screen
        // width were 750 design units.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 750);
    }

    @Override
    public void finish() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.finish();
    }

    public Context getContext() {
        return getBaseContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.destroy(this, null);
        ActivityCollector.removeActivity(this);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivityFinish(new Intent(this, clazz));
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public void finishResult(int resultCode) {
        finishResult(resultCode, null);
    }

    public void finishResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    private ActivityCallback mActivityCallback;

    private int mActivityRequestCode;

    public interface ActivityCallback {

        void onActivityResult(int resultCode, Intent data);
    }

    public <A extends BaseActivity> A getActivity() {
        return (A) this;
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, Bundle options, ActivityCallback callback) {
        // Only one callback launch may be pending at a time. It is cleared when its result
        // arrives, so a second call before then throws.
        if (mActivityCallback != null) {
            throw new IllegalArgumentException("Error, The callback is not over yet");
        }
        // A launch the repeat check drops returns before the callback is stored, so it leaves no
        // pending callback behind.
        if (!startActivitySelfCheck(intent)) {
            return;
        }
        mActivityCallback = callback;
        Random random = new Random();
        // The request code is drawn from 0 to 254, and onActivityResult matches it to route the
        // result to the stored callback.
        mActivityRequestCode = random.nextInt(255);
        super.startActivityForResult(intent, mActivityRequestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A matching result goes only to the callback, which is then cleared. Any other result, or
        // a result with no callback pending, takes the normal path.
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Activity's startActivity calls this overload with request code -1, so plain launches are
     * throttled as well.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Every launch through this overload passes the repeat-launch check first. The callback
        // variants run the same check themselves before setting their callback.
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    private long mStartActivityTime;

    private String mStartActivityTag;

    // Blocks starting the same target again within 500 ms
    protected boolean startActivitySelfCheck(Intent intent) {
        String tag = "";
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tag = intent.getAction();
        } else {
            // An intent with neither a component nor an action is never throttled and leaves the
            // recorded tag and time unchanged.
            return true;
        }
        boolean result = true;
        // Example: if the same target was started at 1000 ms, a start at 1400 ms is dropped since
        // 1000 >= 900, and a start at 1600 ms passes since 1000 < 1100.
        if (tag.equals(mStartActivityTag)) {
            long nowTime = SystemClock.uptimeMillis();
            if (mStartActivityTime >= (nowTime - 500)) {
                result = false;
            }
        }
        // The tag and time are recorded even when a start is dropped, so taps repeated every 400
        // ms keep being dropped until a gap of more than 500 ms occurs.
        mStartActivityTag = tag;
        mStartActivityTime = SystemClock.uptimeMillis();
        return result;
    }

    protected void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_home_action", 12);
        startActivity(intent);
        finish();
    }

}
