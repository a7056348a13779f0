/*
 * Drives the login screen through Robolectric and checks what it shows, what it starts and what it
 * leaves in SPUtils and Hawk. Each test starts the app with the base class's helpers, fills fields
 * with type(), taps with click(), and calls idle() before reading anything that waits on a server
 * answer. The server object from the base class is also queried directly: for the SMS code it sent
 * and, through reset(), to forget sessions. The login state a test leaves in the stores is what
 * the next start routes on.
 */
package com.tellevia.finecontrol.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.orhanobut.hawk.Hawk;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.UserInfoBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.ui.login.activity.LoginActivity;
import com.tellevia.finecontrol.ui.me.activity.WebActivity;

import org.junit.Test;

import java.time.Duration;

/** The start, the two ways to log in, the login form, its links, and the session running out. */
public class LoginTest extends ShellTestBase {

    @Test
    public void startOpensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        // With nothing stored, a start lands on the login screen. After startLoggedIn has stored a
        // login, the next start routes straight to the main screen.
        assertTrue(startApp() instanceof LoginActivity);
        startLoggedIn().finish();
        assertTrue(startApp() instanceof MainActivity);
    }

    @Test
    public void passwordLoginNeedsTheAgreementAndTheRightPassword() {
        LoginActivity login = (LoginActivity) startApp();
        type(login, R.id.et_phone, "admin");
        type(login, R.id.et_pwd, "admin999");
        // The agreement box is checked first. With it clear, even a filled form only gets this
        // toast.
        click(login, R.id.btn_login);
        assertEquals("请同意用户协议与隐私协议", lastToast());

        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        click(login, R.id.btn_login);
        // idle() runs the pending work, so the login answer has arrived before the result label is
        // read.
        idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_result).getVisibility());
        // A refused password shows the result label and starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_pwd, "admin123");
        click(login, R.id.btn_login);
        idle();
        assertTrue(startNext(login) instanceof MainActivity);
        assertTrue(login.isFinishing());
        // A good login leaves three marks: the LOGIN flag in SPUtils, the user bean in Hawk, and
        // the bean's id copied into SPUtils under USER_ID.
        assertTrue(SPUtils.getInstance().getBoolean(Constant.LOGIN));
        UserInfoBean user = Hawk.get(Constant.USER_INFO);
        assertEquals("admin", user.getUsername());
        assertEquals(user.getId(), SPUtils.getInstance().getString(Constant.USER_ID));
    }

    @Test
    public void smsCodeLoginAsksForACodeAndLogsInWithIt() {
        LoginActivity login = (LoginActivity) startApp();
        // tv_code switches the form to code login. In that mode et_pwd holds the code and
        // validate_code asks for one.
        click(login, R.id.tv_code);
        View getCode = login.findViewById(R.id.validate_code);
        type(login, R.id.et_phone, "1380013800");
        // The get-code button waits for a full number. Ten digits leave it disabled and eleven
        // enable it.
        assertFalse(getCode.isEnabled());
        type(login, R.id.et_phone, "13800138000");
        assertTrue(getCode.isEnabled());

        click(login, R.id.validate_code);
        idle();
        assertEquals("短信发送成功", lastToast());
        // After a successful send the button stays disabled while its countdown runs.
        assertFalse("counting down", getCode.isEnabled());
        String code = server().lastSmsCode("13800138000");
        assertNotNull(code);

        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        // Picks a code that surely differs from the real one. If the server sent 000000 the test
        // types 111111, otherwise 000000.
        type(login, R.id.et_pwd, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_result).getVisibility());

        type(login, R.id.et_pwd, code);
        click(login, R.id.btn_login);
        idle();
        assertTrue(startNext(login) instanceof MainActivity);
    }

    @Test
    public void formSwitchesModeShowsPasswordClearsFieldsAndGreets() {
        LoginActivity login = (LoginActivity) startApp();
        // The greeting follows TimeUtils.isAm(), the same test the screen uses, so the assertion
        // holds at any hour.
        assertEquals(login.getString(TimeUtils.isAm() ? R.string.morning_login_tips : R.string.afternoon_login_tips),
                text(login, R.id.tv_time));
        EditText pwd = login.findViewById(R.id.et_pwd);
        // The login button starts disabled on an empty form.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        ((CheckBox) login.findViewById(R.id.ck_three)).setChecked(true);
        // ck_three toggles et_pwd between a visible-password and a hidden-password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        ((CheckBox) login.findViewById(R.id.ck_three)).setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());

        type(login, R.id.et_phone, "admin");
        View phoneClean = login.findViewById(R.id.iv_phone_clean);
        // The clear icon appears once the phone field has text. Clearing hides it as INVISIBLE
        // rather than GONE.
        assertEquals(View.VISIBLE, phoneClean.getVisibility());
        click(login, R.id.iv_phone_clean);
        assertEquals("", text(login, R.id.et_phone));
        assertEquals(View.INVISIBLE, phoneClean.getVisibility());
        type(login, R.id.et_pwd, "secret1");
        // iv_code_clean empties the password or code field.
        click(login, R.id.iv_code_clean);
        assertEquals("", pwd.getText().toString());

        type(login, R.id.et_pwd, "secret1");
        // Switching mode clears what was typed and swaps the hint and the toggle's label. It also
        // shows the get-code button and removes the show-password box. Switching back reverses all
        // four.
        click(login, R.id.tv_code);
        assertEquals("", pwd.getText().toString());
        assertEquals(login.getString(R.string.input_code), pwd.getHint().toString());
        assertEquals(login.getString(R.string.pwd_login), text(login, R.id.tv_code));
        assertEquals(View.VISIBLE, login.findViewById(R.id.validate_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ck_three).getVisibility());
        click(login, R.id.tv_code);
        assertEquals(login.getString(R.string.input_pwd), pwd.getHint().toString());
        assertEquals(login.getString(R.string.code_login), text(login, R.id.tv_code));
        assertEquals(View.GONE, login.findViewById(R.id.validate_code).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ck_three).getVisibility());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = (LoginActivity) startApp();
        // The two links are spans inside the agreement checkbox's own text, so they are found and
        // tapped by their label.
        clickLink(login.findViewById(R.id.ck_agree), "用户协议");
        WebActivity agreement = startNext(login);
        assertEquals("用户协议", text(agreement, R.id.toolbar_title));
        // The agreement page loads a URL ending in #/agreement and the privacy page one ending in
        // #/conceal.
        assertTrue(shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("#/agreement"));

        // Advances the main looper's clock by a second before the second link. This keeps the two
        // taps from counting as one quick double start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickLink(login.findViewById(R.id.ck_agree), "隐私协议");
        WebActivity privacy = startNext(login);
        assertEquals("隐私协议", text(privacy, R.id.toolbar_title));
        assertTrue(shadowOf((android.webkit.WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("#/conceal"));
    }

    @Test
    public void expiredSessionLogsOutToLogin() {
        startLoggedIn().finish();
        // The app keeps its stored login, but the server no longer knows the session.
        server().reset(); // forgets every session
        MainActivity main = (MainActivity) startApp(); // its dictionary request now answers code 3
        // A code-3 answer shows this toast, finishes the main screen and opens login. It also
        // clears both the LOGIN flag and the stored user.
        assertEquals("登录过期，请重新登录", lastToast());
        assertTrue(main.isFinishing());
        assertTrue(startNext(main) instanceof LoginActivity);
        assertFalse(SPUtils.getInstance().getBoolean(Constant.LOGIN));
        assertNull(Hawk.get(Constant.USER_INFO));
    }

    /**
     * Scans the ClickableSpans of the view's text and clicks the first one whose covered text
     * equals the label exactly. If none matches, it fails with an AssertionError. Text that is not
     * a Spanned fails the cast instead.
     */
    private static void clickLink(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link " + label);
    }
}
