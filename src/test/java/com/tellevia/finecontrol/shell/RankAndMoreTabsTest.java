/*
 * Checks the rank tab's eight entries and the more tab's three screens: change password, feedback
 * and the AQI explanation. Each list is laid out by hand with laidOut() so its rows exist as child
 * views. Taps are then read back from the next started intent. openFromMore() selects the more
 * tab, taps an entry and returns the screen it started. The password and feedback tests then read
 * the server's records to check what reached it.
 */
package com.tellevia.finecontrol.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.ui.login.activity.LoginActivity;
import com.tellevia.finecontrol.ui.me.activity.AqiInfoActivity;
import com.tellevia.finecontrol.ui.me.activity.ChangePwdActivity;
import com.tellevia.finecontrol.ui.me.activity.FeedbackActivity;

import org.junit.Test;

import java.time.Duration;

/** The rank tab's entries, the more tab's entries and the three screens behind the latter. */
public class RankAndMoreTabsTest extends ShellTestBase {
    /**
     * Prefix of the rank screens' class names. Some entries add a further package, such as
     * rank.rank. or rank.calendar.
     */
    private static final String RANK = "com.tellevia.finecontrol.ui.rank.";

    @Test
    public void rankTabStartsEachRankingScreenWithItsExtras() {
        MainActivity main = startLoggedIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_rank);
        idle();
        // Columns: the entry's label, the class it starts, its "type" extra and its "title" extra.
        // Null means that extra is absent. Only the two list screens get a title, equal to their
        // label, and the calendar gets neither extra.
        String[][] expected = {
                {"全省排名", RANK + "RankDetailActivity", "1", null},
                {"城市排名", RANK + "RankDetailActivity", "7", null},
                {"区县排名", RANK + "RankDetailActivity", "8", null},
                {"站点排名", RANK + "RankDetailActivity", "10", null},
                {"乡镇排名", RANK + "RankDetailActivity", "13", null},
                {"本市区县排名", RANK + "rank.RankActivity", "16", "本市区县排名"},
                {"全部站点排名", RANK + "rank.SiteRankActivity", "9", "全部站点排名"},
                {"空气质量日历", RANK + "calendar.CalendarActivity", null, null}};
        // Without a measure and layout the RecyclerView creates no rows, and getChildCount() would
        // be 0.
        RecyclerView list = laidOut(main.findViewById(R.id.recycler_rank));
        assertEquals(expected.length, list.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            View entry = list.getChildAt(i);
            assertEquals(expected[i][0], ((TextView) entry.findViewById(R.id.tv_name)).getText().toString());
            entry.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(expected[i][1], intent.getComponent().getClassName());
            assertEquals(expected[i][2], intent.getStringExtra("type"));
            assertEquals(expected[i][3], intent.getStringExtra("title"));
            // a person's taps are further apart than the app's 500 ms guard against double starts
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void moreTabOpensItsThreeScreens() {
        MainActivity main = startLoggedIn();
        assertEquals("修改密码", text(openFromMore(main, R.id.tv_change_pwd), R.id.toolbar_title));
        assertEquals("问题反馈", text(openFromMore(main, R.id.tv_feedback), R.id.toolbar_title));
        assertEquals("AQI说明", text(openFromMore(main, R.id.tv_aqi_info), R.id.toolbar_title));
    }

    @Test
    public void changePasswordChecksItsRulesInOrder() {
        ChangePwdActivity page = openFromMore(startLoggedIn(), R.id.tv_change_pwd);
        // The rules are checked in this order: old password, new password, the pattern, then the
        // match. Letters alone fail the pattern, and so does the five-character abc12. abc12345
        // passes.
        save(page, "", "", "");
        assertEquals("请输入旧密码", lastToast());
        save(page, "admin123", "", "");
        assertEquals("请输入新密码", lastToast());
        save(page, "admin123", "abcdefgh", "abcdefgh");
        assertEquals("密码不符合规则", lastToast());
        save(page, "admin123", "abc12", "abc12");
        assertEquals("密码不符合规则", lastToast());
        save(page, "admin123", "abc12345", "abc12346");
        assertEquals("两次输入不一致", lastToast());
        // Only a form that passes every local check reaches the server, which judges the old
        // password.
        save(page, "wrong123", "abc12345", "abc12345");
        idle();
        assertEquals("原密码错误", lastToast());
        // A refused change leaves the page open and the server's password for admin unchanged.
        assertFalse(page.isFinishing());
        assertEquals("admin123", server().password("admin"));
    }

    @Test
    public void goodPasswordChangeLogsOutAndOnlyTheNewPasswordLogsIn() {
        ChangePwdActivity page = openFromMore(startLoggedIn(), R.id.tv_change_pwd);
        // A good change shows a toast, finishes the page, clears the LOGIN flag and opens the
        // login screen.
        save(page, "admin123", "abc12345", "abc12345");
        idle();
        assertEquals("修改成功", lastToast());
        assertTrue(page.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean(Constant.LOGIN));
        LoginActivity login = startNext(page);

        // The old password is now refused and only the new one logs in.
        type(login, R.id.et_phone, "admin");
        type(login, R.id.et_pwd, "admin123");
        ((android.widget.CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        click(login, R.id.btn_login);
        idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_result).getVisibility());
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.btn_login);
        idle();
        assertTrue(startNext(login) instanceof MainActivity);
    }

    @Test
    public void feedbackNeedsTextStopsAt140AndIsStored() {
        FeedbackActivity page = openFromMore(startLoggedIn(), R.id.tv_feedback);
        View submit = page.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        // 15 copies of an 11-character phrase give 165 characters. The field keeps the first 140.
        StringBuilder long150 = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            long150.append("地图页面加载很慢请优化");
        }
        type(page, R.id.et_msg, long150.toString());
        assertEquals(long150.substring(0, 140), text(page, R.id.et_msg));
        // The submit button is enabled only while the message is not empty.
        assertTrue(submit.isEnabled());
        type(page, R.id.et_msg, "");
        assertFalse(submit.isEnabled());

        type(page, R.id.et_msg, "站点列表希望能按名称搜索");
        click(page, R.id.btn_submit);
        idle();
        assertEquals("反馈成功", lastToast());
        assertTrue(page.isFinishing());
        // The server keeps each feedback in order, and the first one holds the submitted text.
        assertEquals("站点列表希望能按名称搜索", server().feedback().get(0).content);
    }

    @Test
    public void aqiExplanationListsTheSixLevelsInOrder() {
        AqiInfoActivity page = openFromMore(startLoggedIn(), R.id.tv_aqi_info);
        // Expects six levels in this fixed order, each with a non-empty description beside it.
        RecyclerView list = laidOut(page.findViewById(R.id.recycler));
        String[] levels = {"优（0-50）", "良（51-100）", "轻度污染（101-150）", "中度污染（151-200）",
                "重度污染（201-300）", "严重污染（>300）"};
        assertEquals(levels.length, list.getChildCount());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_type)).getText().toString());
            assertFalse(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString().isEmpty());
        }
    }

    /**
     * The cast to T is unchecked. A wrong expected type only fails where the caller uses the
     * result.
     */
    private <T extends Activity> T openFromMore(MainActivity main, int entry) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_more);
        idle();
        click(main, entry);
        return startNext(main);
    }

    /**
     * The fields are, in order: old password, new password and the new one again. Save is then
     * tapped, and with it the main looper's pending work runs.
     */
    private static void save(ChangePwdActivity page, String old, String fresh, String again) {
        type(page, R.id.et_one, old);
        type(page, R.id.et_two, fresh);
        type(page, R.id.et_new, again);
        click(page, R.id.btn_save);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 5000 pixels is tall enough for every row of these lists to be laid out at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }
}
