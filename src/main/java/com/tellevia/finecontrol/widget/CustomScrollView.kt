/*
 * A NestedScrollView whose user scrolling is gated by one flag set through setNeedScroll. While
 * the flag is false, touches are consumed without scrolling, nested scrolls are refused, and any
 * scroll change jumps the view to the bottom. Each scroll change is passed to an optional listener
 * with the new and old Y offsets.
 */
package com.tellevia.finecontrol.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.widget.NestedScrollView

/**
 * 自定义布局滑动
 */
open class CustomScrollView : NestedScrollView {

    private var scrollListener: ScrollListener? = null
    /**
     * Starts false, so a new view is locked to the bottom until setNeedScroll(true) is called.
     */
    private var needScroll: Boolean = false
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public final override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // While locked, any offset change is pulled back to the bottom with fullScroll.
        if (!needScroll) {
            fullScroll(View.FOCUS_DOWN)
        }
        scrollListener?.onScrollYChanged(y, oldY)
    }

    fun setOnScrollistener(aVar: ScrollListener?) {
        this.scrollListener = aVar
    }

    fun setNeedScroll(needScroll: Boolean) {
        this.needScroll = needScroll
    }

    /**
     * Refusing here means a nested-scrolling child's scroll is not taken up by this view.
     */
    final override fun onStartNestedScroll(child: View?, target: View?, nestedScrollAxes: Int): Boolean {
        if (!needScroll) {
            return false
        }
        return super.onStartNestedScroll(child, target, nestedScrollAxes)
    }

    final override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (needScroll) {
            return super.onTouchEvent(ev)
        }
        // Returning true claims the gesture, but nothing scrolls.
        return true
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
             needScroll && super.onInterceptTouchEvent(ev)
         } catch (e: IllegalArgumentException) {
             false
         }
    }

    /** Notified with the new and previous vertical scroll offsets. */
    interface ScrollListener {
        fun onScrollYChanged(y: Int, oldY: Int)
    }
}
