/*
 * TextView that takes its font from the app's assets, at the path given in the first attribute of
 * the LunarTextView styleable.
 */
package com.tellevia.finecontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tellevia.finecontrol.R;

public class LunarTextView extends AppCompatTextView {
    public LunarTextView(Context context) {
        super(context, null);
    }

    public LunarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LunarTextView);

        try {
            // Only this constructor, the one used for XML inflation, reads the font. It skips the
            // font in the layout editor's edit mode, and any failure to load it leaves the default
            // typeface because the exception is swallowed.
            String path = typedArray.getString(0);
            if (!TextUtils.isEmpty(path) && !isInEditMode())
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), path));
        } catch (Exception e) {
        }
        typedArray.recycle();
    }

    public LunarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
