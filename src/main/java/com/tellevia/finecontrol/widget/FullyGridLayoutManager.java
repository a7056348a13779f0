/*
 * A GridLayoutManager subclass that only adds the four-argument constructor; spans, orientation
 * and reversed layout behave exactly as in the base class.
 */
package com.tellevia.finecontrol.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for the photo pickers' thumbnails inside a scrolling form. The picture lists hold at most a
 * few rows, so the plain grid measuring is enough.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
