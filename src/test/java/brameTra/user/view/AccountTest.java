/*
 * Drives the login screen, and the registration and password screens it opens, through Robolectric
 * against the backend field inherited from WithBackend. Each case checks toasts, started
 * activities, the shared static UserSession, and the rows and request parameters the backend
 * recorded. setUp logs out and builds a fresh LoginActivity before every case. The helpers type
 * into fields, wait for a login to finish, and read the newest SMS code from the backend's verify
 * log. Every asynchronous reply is awaited with TestBackend.idleUntil on a visible condition,
 * never a fixed delay.
 */
package brameTra.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import brameTra.TestBackend;
import brameTra.WithBackend;
import brameTra.base.UserSession;
import brameTra.main.MainActivity;
import brameTra.utils.HaoUtility;
import net.kszhy.ztx.R;

/** Issue 3's account jobs, each from the login screen against the stand-in backend. */
public class AccountTest extends WithBackend {
    private LoginActivity login;

    @Before
    public void setUp() {
        // UserSession is static, so clearing it here keeps loggedIn false at the start;
        // loginErrorPaths relies on that when it asserts loggedIn stays false.
        UserSession.logout(); // the session of an earlier test in this JVM
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Package-private and static, so it works on any Activity, not only the login screen. The cast
     * throws ClassCastException if the id is not an EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Waits for the login screen to finish, then checks that MainActivity was started and that the
     * session holds the given mobile. getNextStartedActivity removes the intent it returns, so
     * call this once per login.
     */
    private void assertLoggedInAs(String mobile) {
        TestBackend.idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserSession.getInstance().loggedIn);
        assertEquals(mobile, UserSession.user.mobile);
    }

    /** The code the backend last sent to a mobile. */
    private String lastCode(String mobile) {
        // The backend appends one row per code it sends, so the last row is the newest. An empty
        // table makes get(-1) throw.
        List<Map<String, Object>> sent = backend.table("user_sms_verify_log");
        Map<String, Object> last = sent.get(sent.size() - 1);
        // Guards against returning a code that was sent to a different mobile.
        assertEquals(mobile, String.valueOf(last.get("mobile")));
        return String.valueOf(last.get("code"));
    }

    @Test
    public void loginErrorPaths() {
        // The empty-mobile check comes before the empty-password check. Filling one field per
        // click therefore brings up the next validation toast.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.username, "18300000001");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "wrong1");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password is only rejected by the backend, so its toast arrives asynchronously
        // and must be awaited. Afterwards the screen stays open and no session is set.
        TestBackend.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!UserSession.getInstance().loggedIn && !login.isFinishing());
    }

    @Test
    public void logIn() {
        type(login, R.id.username, "18300000002");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertLoggedInAs("18300000002");
        // The password is sent hashed: the backend records the MD5 of the typed text.
        assertEquals(HaoUtility.md5("123456"), backend.lastParams("user/login").get("password"));
    }

    @Test
    public void demoLogin() {
        // The demo button needs no typed fields and logs in as the seeded demo account.
        login.findViewById(R.id.btn_demo).performClick();
        assertLoggedInAs("18300000003");
        assertEquals("演示账号", UserSession.user.userName);
    }

    @Test
    public void registerThenLogIn() {
        // Robolectric does not launch started activities itself. Each registration step is
        // therefore built by hand from the intent the previous screen started.
        login.findViewById(R.id.btn_register).performClick();
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
        type(register, R.id.et_mobile, "13900000001");
        register.findViewById(R.id.btn_next).performClick();
        Intent toSubmit = shadowOf(register).getNextStartedActivity();
        RegisterSubmitActivity submit = Robolectric.buildActivity(RegisterSubmitActivity.class, toSubmit).setup().get();
        // Opening the submit screen sends the first code on its own, and the success toast marks
        // that request as done.
        TestBackend.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String first = lastCode("13900000001");
        // Resending adds a second log row, which makes the first code stale, so submitting the
        // first code must fail.
        submit.findViewById(R.id.btn_resend).performClick();
        TestBackend.idleUntil(() -> backend.table("user_sms_verify_log").size() == 2);
        type(submit, R.id.et_sms_code, first);
        type(submit, R.id.et_password, "abc123");
        submit.findViewById(R.id.btn_next).performClick();
        TestBackend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the newest code is accepted.
        type(submit, R.id.et_sms_code, lastCode("13900000001"));
        submit.findViewById(R.id.btn_next).performClick();
        // A successful submit finishes both registration screens. The register screen's result is
        // then delivered to login by hand, and login signs in with the new mobile, which also
        // becomes the user name.
        TestBackend.idleUntil(register::isFinishing);
        assertTrue(submit.isFinishing());
        shadowOf(login).receiveResult(toRegister.intent, shadowOf(register).getResultCode(),
                shadowOf(register).getResultIntent());
        assertLoggedInAs("13900000001");
        assertEquals("13900000001", UserSession.user.userName);
    }

    @Test
    public void resetPasswordThenLogIn() {
        // Unlike registration, this screen sends no code when it opens, so the code is requested
        // with the resend button.
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ShadowActivity.IntentForResult toForget = shadowOf(login).getNextStartedActivityForResult();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, toForget.intent).setup().get();
        type(forget, R.id.et_mobile, "18300000004");
        forget.findViewById(R.id.btn_resend).performClick();
        TestBackend.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_sms_code, lastCode("18300000004"));
        type(forget, R.id.et_password, "654321");
        forget.findViewById(R.id.btn_next).performClick();
        TestBackend.idleUntil(forget::isFinishing);
        // The toast confirms that the password was changed.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(login).receiveResult(toForget.intent, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertLoggedInAs("18300000004");
        // Table row 3 is the seeded user with this mobile. Its stored password is now the MD5 of
        // the new one.
        assertEquals(HaoUtility.md5("654321"), backend.table("user").get(3).get("password"));
    }
}
