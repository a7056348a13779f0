/*
 * An adapter that binds nothing, for lists that are never filled, so that the library's empty view
 * takes their place.
 */
package com.tellevia.finecontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * An adapter with no items, so that only its empty view shows.
 */
public class EmptyAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public EmptyAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * There is nothing to bind; the item layout is never populated.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
    }
}
