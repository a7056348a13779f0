/*
 * Shared steps for the rank-area tests. A test logs in, switches the bottom navigation to the rank
 * tab, clicks an entry found by its text and takes the activity that click started. From that
 * ranking screen the compare icon opens the comparison. data() calls the replacement server
 * directly with the stored token, so tests compute expected values from the same answers the
 * screens receive.
 */
package com.tellevia.finecontrol.contrast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellevia.finecontrol.AppTestBase;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.constant.Constant;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** From the app's start, logged in, through the rank tab to a screen of this area. */
public abstract class ContrastTestBase extends AppTestBase {

    /** The rank tab's entry with this text, opened. */
    protected <T extends Activity> T openRank(String entry) {
        MainActivity main = startLoggedIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_rank);
        idle();
        // The search covers the whole window and scrolls lists so that entries below the fold are
        // bound before they are checked.
        View item = itemWithText(main.getWindow().getDecorView(), entry);
        assertNotNull("no rank entry " + entry, item);
        item.performClick();
        idle();
        // The click on the entry queued an activity start, and startNext builds that activity.
        return startNext(main);
    }

    /** The comparison opened from the compare icon of the rank entry's screen. */
    protected <T extends Activity> T openContrast(String entry) {
        return contrastFrom(openRank(entry));
    }

    /** The comparison opened from the compare icon of a ranking screen. */
    protected <T extends Activity> T contrastFrom(Activity rank) {
        // the screens refuse to start the same screen twice within 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // tv_second_title is the compare icon on the ranking screens.
        rank.findViewById(R.id.tv_second_title).performClick();
        return startNext(rank);
    }

    /** The data of the server's answer to the call, asked with the app's stored token. */
    protected JsonElement data(String method, String path, String json) {
        // The token is read from SPUtils under Constant.TOKEN, the same storage the app writes at
        // login.
        Request.Builder request = new Request.Builder().url(server().url() + path)
                .header("Authorization", SPUtils.getInstance().getString(Constant.TOKEN));
        // A null json gives a request without a body, which OkHttp allows for GET; the POST
        // callers always pass one.
        request.method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The body is read once as a string inside the try, and the response is closed
            // afterwards.
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any nonzero code fails the test with the path and the whole answer. On success the
            // data element is returned as is, as an object or an array depending on the endpoint.
            if (answer.get("code").getAsInt() != 0) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The chip texts of a grid, in order. */
    protected static List<String> chipTexts(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Every position must be laid out on screen, because findViewByPosition returns null
            // for items that are not currently shown.
            out.add(((TextView) grid.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_city)).getText().toString());
        }
        return out;
    }

    protected void tap(RecyclerView list, int position) {
        // The click goes to the item's root view, and idle lets the loads or starts it causes
        // settle.
        list.getLayoutManager().findViewByPosition(position).performClick();
        idle();
    }

    /** The item of a list, anywhere under root, that shows the text (scrolled into view). */
    private View itemWithText(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // Each position is scrolled to and the looper run for 50 ms, so the item is bound
                // and laid out before findViewByPosition.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                View item = list.getLayoutManager().findViewByPosition(i);
                ArrayList<View> found = new ArrayList<>();
                // findViewsWithText also matches parts of a text and ignores case, so each hit is
                // compared exactly. The whole item is returned so the click reaches the row's
                // listener.
                item.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                for (View v : found) {
                    if (text.contentEquals(((TextView) v).getText())) {
                        return item;
                    }
                }
            }
        }
        // A RecyclerView is also a ViewGroup, so after its own scan its attached children are
        // searched again, and the first match in depth-first order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View item = itemWithText(((ViewGroup) root).getChildAt(i), text);
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}
