package com.tellevia.finecontrol.widget;

import java.util.List;

/**
 * onResult carries the chosen items of type T; onCancel carries none.
 */
public interface OnResultCallbackListener<T> {

    /**
     * Returns the selection results
     *
     * @param result selected data
     */
    void onResult(List<T> result);

    /**
     * Cancel
     */
    void onCancel();
}
