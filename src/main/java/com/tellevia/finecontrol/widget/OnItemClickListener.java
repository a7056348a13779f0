/*
 * Callback interface invoked when a list item is clicked.
 */
package com.tellevia.finecontrol.widget;

import android.view.View;

/**
 * <p>Description: 条目监听事件</p>
 */

public interface OnItemClickListener {

    /**
     * Receives the clicked view and that item's position.
     */
    void onItemClick(View view, int position);
}
