/*
 * Runs the app's start-up path from MainActivity under Robolectric against the backend. The first
 * two tests grant the permissions beforehand and then follow the screens that MainActivity starts
 * after its delay: the welcome pager on a first run, or the tabs plus the update service once the
 * first-run flag is false. The third test grants nothing, answers the permission request as denied
 * and checks that the app only shows a toast and finishes.
 */
package hx.resident.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.welcome.MainActivity;
import hx.resident.activity.welcome.WelcomeActivity;
import hx.resident.service.UpdateService;
import hx.resident.utils.SharedPrefsUtil;

/** Permissions, first-run welcome pages, main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The permissions the start-up screen asks for; granting them up front lets it go on without
     * waiting for an answer.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WAKE_LOCK,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void firstRunGoesThroughWelcomePagesToTheTabs() throws Exception {
        shadowOf(Screens.app()).grantPermissions(PERMISSIONS);
        Screens.launch(MainActivity.class);
        // Advances the clock 1.5 s so the start that MainActivity posted with a delay runs.
        Screens.idleFor(1500);
        Activity welcome = Screens.next();
        assertTrue(welcome instanceof WelcomeActivity);

        ViewPager pager = welcome.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages.
        pager.setCurrentItem(3, false);
        Screens.idle();
        View enter = null;
        // Children include pages kept beside the current one, so the visible enter button is
        // searched for rather than taken from a fixed child.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(R.id.tvEnter);
            if (v.getVisibility() == View.VISIBLE) {
                enter = v;
            }
        }
        assertNotNull("the last page has the enter button", enter);
        enter.performClick();
        // The flag defaults to true, so false here means pressing enter wrote it.
        assertFalse(SharedPrefsUtil.getValue(welcome, "Resident", "isFirst", true));

        Activity tabs = Screens.next();
        assertTrue(tabs instanceof BottomTabActivity);
        Screens.settle();
        // The tabs use their own pager id, viewPage, not the welcome pager's viewPager.
        ViewPager pages = tabs.findViewById(R.id.viewPage);
        // Settling first lets the home tab's request finish, so the feed text below is already
        // shown.
        assertEquals(3, pages.getAdapter().getCount());
        // the home tab shows the feed that residentindex returned
        assertTrue(Screens.texts(tabs).contains("儿童发热怎么办"));
    }

    @Test
    public void laterRunGoesStraightToTheTabsAndChecksForUpdates() throws Exception {
        shadowOf(Screens.app()).grantPermissions(PERMISSIONS);
        // Marks the first run as done before launch, so MainActivity skips the welcome pages.
        SharedPrefsUtil.putValue(Screens.app(), "Resident", "isFirst", false);
        Screens.launch(MainActivity.class);
        Screens.idleFor(1500);
        Intent next = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(BottomTabActivity.class.getName(), next.getComponent().getClassName());
        // Both the activity start and the service start come from the same delayed step.
        Intent service = shadowOf(Screens.app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void deniedPermissionExitsTheApp() throws Exception {
        // No permissions are granted here, so MainActivity has to ask for them.
        MainActivity main = Screens.launch(MainActivity.class);
        // the system answers the request that the permission fragment made: all denied
        android.app.Fragment asker = main.getFragmentManager().findFragmentByTag("RxPermissions");
        assertNotNull("the permissions are asked for", asker);
        int[] denied = new int[PERMISSIONS.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The denial is delivered straight to the asking fragment, as the system would deliver its
        // answer.
        asker.onRequestPermissionsResult(42, PERMISSIONS, denied);
        Screens.idle();
        assertEquals("获取权限失败，请授权后使用", ShadowToast.getTextOfLatestToast());
        // The app finishes after a delay following the toast, so the clock is moved on before
        // checking.
        Screens.idleFor(1500);
        assertTrue(main.isFinishing());
        // Drains every intent that was started. Any that names a component would be a screen of
        // the app, so only intents without one are allowed.
        for (Intent i; (i = shadowOf(Screens.app()).getNextStartedActivity()) != null; ) {
            assertEquals("no screen of the app follows", null, i.getComponent());
        }
    }
}
