/*
 * Drives the password login screen under Robolectric against a backend that is started once per
 * class and shared by every test in it. Each test launches a screen through Screens, fills the
 * phone and password fields, presses login and lets Screens.settle wait for the request before
 * checking the toast, the stored session and the activities or services started next. submit is
 * also called from SmsCodeTest, so a change to its settle step affects both classes. Backend state
 * persists between the tests here, so a test that changes a seeded user changes it for every later
 * test.
 */
package hx.resident.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;
import hx.resident.app.UserManager;
import hx.resident.entity.User;
import hx.resident.service.TIMService;

/** Password login from the login choice screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    /**
     * Created in startBackend before any test and stopped after the last one; tests register route
     * handlers on it and read its state directly.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Types the phone and password on the login screen and presses 登录. */
    static void submit(LoginActivity login, String phone, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.etPhone)).setText(phone);
        ((TextView) login.findViewById(R.id.etPwd)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
        // Without settling, the toast and the stored user would be read before the login response
        // had been handled.
        Screens.settle();
    }

    @Test
    public void registeredPhoneAndPasswordLogIn() throws Exception {
        // the activity count: whose token came with activeuser
        List<String> active = new CopyOnWriteArrayList<>();
        // Records the phone of every user whose token reaches the activeuser route. The list is
        // copy-on-write because the handler may run off the test thread while the test reads it.
        server.on("activeuser", c -> {
            active.add(c.user().getString("phone"));
            return null;
        });
        LoginSelectActivity select = Screens.launch(LoginSelectActivity.class);
        // Starts from the login choice screen, so the path from that screen to the password screen
        // is covered too.
        select.findViewById(R.id.tvLogin).performClick();
        LoginActivity login = (LoginActivity) Screens.next();
        assertFalse("login waits for both fields", login.findViewById(R.id.tvLogin).isEnabled());

        submit(login, "13800138000", "abc12345");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.isLogin(login));
        assertFalse(UserManager.getToken(login).isEmpty());
        User user = UserManager.getSPUser(login);
        assertEquals("张三", user.getName());
        assertEquals("锦江社区", user.getCommunity());
        assertEquals("1", user.getSex());
        // Success queues both the home tab activity and the IM service. Activities and services
        // are popped from separate queues, so each check reads its own queue.
        Intent next = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(BottomTabActivity.class.getName(), next.getComponent().getClassName());
        Intent service = shadowOf(Screens.app()).getNextStartedService();
        assertEquals(TIMService.class.getName(), service.getComponent().getClassName());
        // The activeuser call can arrive after login has settled, so await polls for it instead of
        // checking once.
        assertTrue(Screens.await(() -> active.contains("13800138000")));
    }

    @Test
    public void wrongPasswordBadPhoneAndIncompleteProfile() throws Exception {
        LoginActivity login = Screens.launch(LoginActivity.class);
        // a malformed phone is refused on the screen: no loading dialog, no request
        ((TextView) login.findViewById(R.id.etPhone)).setText("1380013800");
        ((TextView) login.findViewById(R.id.etPwd)).setText("abc12345");
        // The click is not settled here because the phone check runs on the screen before anything
        // is sent.
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());
        // No dialog at all shows that the phone check stopped the flow before the loading dialog
        // and before any request.
        assertNull(ShadowDialog.getLatestDialog());

        // The same screen is reused. setText replaces both fields, so each submit sends only its
        // own pair.
        submit(login, "13800138000", "wrong999");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin(login));

        // a user whose profile is not complete goes on to complete it
        submit(login, "13700137000", "abc12345");
        // Login itself succeeds for this seeded user, and only the next screen differs: the
        // profile form opens instead of the home tab.
        assertTrue(UserManager.isLogin(login));
        Activity next = Screens.next();
        assertTrue(next instanceof SetUserInfoActivity);
    }
}
