/*
 * Drives the settings screen reached from the Me page of the main tabs, under Robolectric, against
 * one in-process backend that both tests share. The logout test goes through the tab pager to the
 * Me page and opens settings from there. It logs out, then checks each place that must now treat
 * the user as signed out: the stored session, the Me page, the home tab's message entry, and a
 * fresh settings screen. The password test goes from settings to the password screen and reads the
 * new password back from the backend's users table. Each test logs in a different seeded user, so
 * the password change never touches the account the logout test uses.
 */
package hx.resident.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.login.LoginActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.login.SettingPasswordActivity;
import hx.resident.app.UserManager;
import hx.resident.fragment.TabFragment1;
import hx.resident.fragment.TabFragment3;

/** Settings from the Me tab; logging out; changing the password there. */
@RunWith(RobolectricTestRunner.class)
public class SetUpTest {
    /**
     * Started once for the class and stopped after its last test; its state holds the rows that
     * the assertions read directly.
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

    /**
     * Searches the fragments that the activity's fragment manager currently holds and returns the
     * root view of the first one of the given class. The pager must already have created that
     * page, or the search throws an AssertionError naming the missing type.
     */
    private static View tab(BottomTabActivity tabs, Class<? extends Fragment> type) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The application shadow hands out recorded intents one at a time, so successive calls name
     * the started screens in the order they were started.
     */
    private static String startedScreen() {
        return shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logoutFromSettingsSendsTheUserToLogin() throws Exception {
        Screens.login("13800138000", "abc12345");
        ActivityController<BottomTabActivity> controller = Robolectric.buildActivity(BottomTabActivity.class).setup();
        BottomTabActivity tabs = controller.get();
        ((ViewPager) tabs.findViewById(R.id.viewPage)).setCurrentItem(2, false);
        Screens.settle();
        View me = tab(tabs, TabFragment3.class);
        assertEquals("小张", ((TextView) me.findViewById(R.id.personal_nick_name)).getText().toString());

        me.findViewById(R.id.btn).performClick();
        // Pausing the tab activity while settings is on top means the resume below goes through
        // the same lifecycle step a real return from settings would.
        controller.pause();
        SetUpActivity setUp = (SetUpActivity) Screens.next();
        assertEquals(View.VISIBLE, setUp.findViewById(R.id.set_logout).getVisibility());
        setUp.findViewById(R.id.set_logout).performClick();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(setUp.isFinishing());
        assertFalse(UserManager.isLogin(setUp));
        // After logout the session is emptied: the token reads back as an empty string and the
        // stored user's id as 0.
        assertEquals("", UserManager.getToken(setUp));
        assertEquals(0, UserManager.getSPUser(setUp).getId());

        // back on the Me tab: only the login entry, which opens the login choice
        controller.resume();
        // Lets the work started on resume finish before the visibility of the logged-in layout is
        // checked.
        Screens.settle();
        assertEquals(View.GONE, me.findViewById(R.id.tab_fragment3).getVisibility());
        me.findViewById(R.id.tvLogin).performClick();
        // The login entry opens the login choice screen, not the login form itself.
        assertEquals(LoginSelectActivity.class.getName(), startedScreen());
        // a screen that needs a login (messages on the home tab) sends there too
        tab(tabs, TabFragment1.class).findViewById(R.id.ivMessage).performClick();
        assertEquals(LoginSelectActivity.class.getName(), startedScreen());
        // settings without a login offer neither password nor logout
        SetUpActivity loggedOut = Screens.launch(SetUpActivity.class);
        assertEquals(View.GONE, loggedOut.findViewById(R.id.set_password).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.set_logout).getVisibility());
    }

    @Test
    public void passwordChangedInSettings() throws Exception {
        Screens.login("13900139000", "abc12345");
        // Launched directly, without going through the Me tab, because this test only needs the
        // password entry in settings.
        SetUpActivity setUp = Screens.launch(SetUpActivity.class);
        setUp.findViewById(R.id.set_password).performClick();
        SettingPasswordActivity password = (SettingPasswordActivity) Screens.next();
        ((TextView) password.findViewById(R.id.etPwd)).setText("another66");
        ((TextView) password.findViewById(R.id.etPwdAgain)).setText("another66");
        password.findViewById(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin(password));
        assertEquals(LoginActivity.class.getName(), startedScreen());
        // The backend's own row shows the new password, so the change went through the server and
        // not only the app's local state.
        assertEquals("another66", server.state.find("users", "phone", "13900139000").getString("password"));
    }
}
