/*
 * Static helpers that act on any Activity by view id: tap, type, read text and read the last
 * toast. They add no state of their own. Only click() runs the main looper, so other asynchronous
 * results still need the base class's idle().
 */
package com.tellevia.finecontrol.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.finecontrol.AppTestBase;

import org.robolectric.shadows.ShadowToast;

/** What the shell's tests do on the screen and read off it. */
abstract class ShellTestBase extends AppTestBase {

    /** A tap: the click, then the main looper's pending work (ButterKnife takes one tap per pass). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        // Focuses the field first, as a person would, then replaces its whole text. An empty
        // string clears it.
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with its own view is searched for its first TextView. Otherwise Robolectric's
        // recorded toast text is used.
        TextView text = toast.getView() == null ? null : findText(toast.getView());
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * A depth-first search that returns the view itself if it is a TextView, else the first
     * TextView among its descendants, else null.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
