/*
 * A HorizontalScrollView that lets the base class handle each scroll change first and then passes
 * the new and old offsets to one registered listener. A later setViewListener call replaces the
 * earlier listener, and null stops forwarding.
 */
package com.tellevia.finecontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports every scroll change, so that a table's header and rows can
 * be kept at the same horizontal offset.
 */
public class CustomizeScrollView extends HorizontalScrollView {
    private OnScrollViewListener viewListener;

    public CustomizeScrollView(Context context) {
        super(context);
    }

    public CustomizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewListener(OnScrollViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (viewListener != null) {
            // l and t are the new horizontal and vertical offsets, and oldl and oldt the previous
            // ones. The call happens on every change, including programmatic scrollTo calls.
            viewListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollViewListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
