/*
 * Starts the app under Robolectric and reports the screen it lands on. With no usable start.login
 * property it makes a plain start, which must reach LoginActivity. With "account:password" it
 * first logs in through startLoggedIn and then launches the app again. The reached activity's
 * window is walked for visible texts, drawn at the configured screen size onto a white bitmap and
 * written as a PNG. The class name, the texts and the file path are printed to standard output.
 */
package com.tellevia.finecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellevia.finecontrol.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as README's start command runs it: the launcher activity under Robolectric
 * against the replacement server, its 3 s timer, then a report of the screen reached (activity,
 * visible texts) and a picture of it in target/start.png. With -Dstart.login=account:password the
 * stored login is made first, through the login screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTestBase {

    @Test
    public void startReachesLoginWhenLoggedOut() throws IOException {
        Activity reached;
        // An empty default means an unset property falls through to the plain start, because ""
        // contains no colon.
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            // Only the first colon splits the value, so "a:b:c" gives account "a" and password
            // "b:c".
            reached = startAs(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        } else {
            reached = startApp();
            // The login-screen check applies only to the plain start; the logged-in path checks
            // nothing about the reached screen beyond the visibility check in report.
            assertTrue(reached instanceof LoginActivity);
        }
        report(reached);
    }

    private Activity startAs(String account, String password) {
        MainActivity main = startLoggedIn(account, password);
        main.finish();
        // the stored login makes the next start go straight to the main screen
        return startApp();
    }

    private void report(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("START reached " + activity.getClass().getName());
        System.out.println("START visible texts " + texts);
        // 720×1280 pixels is the configured 360×640 dp at xhdpi's density of 2, so the picture
        // matches the emulated screen. Measuring and laying out exactly fixes the drawn size
        // whatever layout the window last had.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Areas the window leaves transparent come out white in the PNG instead of transparent.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist
        // or the stream constructor throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START picture " + png.getAbsolutePath());
        assertEquals(View.VISIBLE, root.getVisibility());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE prunes its whole subtree, so text inside a hidden container
        // is never reported even when the child itself is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; texts are gathered depth first, each parent before its
        // children, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
