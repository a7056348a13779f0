/*
 * Base for fragments. onCreate calls initData before any view exists, and onCreateView inflates
 * the layout from initLayoutRes into mRootView and then calls initView. Result launches use
 * BaseActivity's callback interface and follow the same rules as the activity base: one callback
 * pending at a time, a random request code, and the 500 ms repeat check. This fragment keeps that
 * state in its own fields.
 */
package com.tellevia.finecontrol.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Random;

public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. mRootView must be set before initView runs, since initView looks up
        // views through it.
        mRootView = inflater.inflate(initLayoutRes(), container, false);
        initView();
        return mRootView;
    }

    protected abstract void initData();

    protected abstract int initLayoutRes();

    protected abstract void initView();

    private BaseActivity.ActivityCallback mActivityCallback;

    private int mActivityRequestCode;

    public interface ActivityCallback {

        void onActivityResult(int resultCode, Intent data);
    }

    public void startActivityForResult(Intent intent, BaseActivity.ActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, Bundle options, BaseActivity.ActivityCallback callback) {
        if (mActivityCallback != null) {
            throw new IllegalArgumentException("Error, The callback is not over yet");
        }
        if (!startActivitySelfCheck(intent)) {
            return;
        }
        mActivityCallback = callback;
        Random random = new Random();
        mActivityRequestCode = random.nextInt(255);
        super.startActivityForResult(intent, mActivityRequestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched against this fragment's own pending request code. A result that
        // doesn't match, or arrives with no callback pending, goes to Fragment's normal handling.
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Time and tag of the last checked start, kept per fragment instance and separate from the
     * host activity's.
     */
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
            return true;
        }
        boolean result = true;
        if (tag.equals(mStartActivityTag)) {
            long nowTime = SystemClock.uptimeMillis();
            // Same rule as the activity base: a start of the same target within 500 ms of the last
            // recorded start is refused, and the time is refreshed even then.
            if (mStartActivityTime >= (nowTime - 500)) {
                result = false;
            }
        }
        mStartActivityTag = tag;
        mStartActivityTime = SystemClock.uptimeMillis();
        return result;
    }

}
