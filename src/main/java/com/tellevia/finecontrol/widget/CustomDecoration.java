/*
 * Adds a divider after each item of a RecyclerView. getItemOffsets reserves space below every item
 * (vertical) or to its right (horizontal), and onDraw paints the drawable into that gap for each
 * attached child except the last. The thickness in both directions is the drawable's intrinsic
 * height, or 1 px when it reports none.
 */
package com.tellevia.finecontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider drawn from a drawable between the rows (or columns) of a list, inset from the left
 * (or top) by the given margin.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final int margin;

    public CustomDecoration(Context context, int orientation, int drawableId, int margin) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.margin = margin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A drawable with no intrinsic size, such as a plain ColorDrawable, reports -1. The
        // divider then falls back to 1 px, the same value getItemOffsets reserves.
        int size = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
        // The loop stops one short of the child count, so nothing is drawn after the last attached
        // child, even though its offset space is still reserved.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts right below the child's bottom margin. With margin 16, it
                // spans from paddingLeft+16 to the inner edge of the right padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                // For horizontal lists, the inset moves to the top edge, and the intrinsic height
                // serves as the divider's width.
                divider.setBounds(left, parent.getPaddingTop() + margin, left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets this extra space at the bottom.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }
}
