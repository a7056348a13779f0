// Stand-in for the contrarywind WheelView (not served by any registry): a wheel (NumberPicker) showing an adapter's items, reporting the selected index.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * The wheel's value is the selected index. Scrolling it, or calling setValue(index) (as a test
 * does), reports onItemSelected(index) when the index changes.
 */
public class WheelView extends NumberPicker {
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private boolean quiet;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> report(oldVal, newVal));
        setItems(new String[]{""});
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(adapter.getItem(i));
        }
        setItems(labels);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setValue(int value) {
        int old = getValue();
        super.setValue(value);
        if (!quiet) {
            report(old, getValue());
        }
    }

    private void setItems(String[] labels) {
        quiet = true;
        try {
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(labels.length - 1);
            setDisplayedValues(labels);
            super.setValue(0);
            setWrapSelectorWheel(cyclic);
        } finally {
            quiet = false;
        }
    }

    private void report(int oldVal, int newVal) {
        if (listener != null && oldVal != newVal) {
            listener.onItemSelected(newVal);
        }
    }
}
