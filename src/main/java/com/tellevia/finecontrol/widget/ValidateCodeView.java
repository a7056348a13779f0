/*
 * A text view used as a countdown button. start disables it and runs a 60-second CountDownTimer
 * that rewrites the label every second. onFinish shows the retry label and enables the view again.
 * Until then, the counting flag turns every setEnabled(true) into false.
 */
package com.tellevia.finecontrol.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: start() counts down 60 seconds, and the button stays disabled until the
 * count ends.
 */
public class ValidateCodeView extends AppCompatTextView {
    private static final int SECONDS = 60;
    private CountDownTimer timer;
    private boolean counting;

    public ValidateCodeView(Context context) {
        super(context);
    }

    public ValidateCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        counting = true;
        super.setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up makes the label run from 60s down to 1s instead of 59 to 0; for
                // example, 59,400 ms left gives (59400+999)/1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                counting = false;
                setText("重新获取");
                ValidateCodeView.super.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Typing must not re-enable the button in the middle of a countdown.
        super.setEnabled(enabled && !counting);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Cancelling stops further ticks on a detached view. counting stays true, so the view
            // stays disabled if it is attached again.
            timer.cancel();
        }
    }
}
