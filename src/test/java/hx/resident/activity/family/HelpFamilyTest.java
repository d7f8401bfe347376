/*
 * Tests the help-a-family-member screen against one backend shared by the class. The screen pages
 * through the logged-in resident's family members. It passes the member on show to the consult and
 * booking screens. Each check pops the next intent the app started and reads the member from it as
 * a User parcelable. The extra's name depends on the target: user for consult and outpatient, KEY
 * for check and follow-up. The follow-up button is disabled for a member not signed with a family
 * doctor.
 */
package hx.resident.activity.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.personal.MyFamilyDetailsActivity;
import hx.resident.activity.reserve.CheckHospitalActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.activity.reserve.ReserveOutpatientActivity;
import hx.resident.entity.User;

/** Help a family member — page through the members, consult or book for the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class HelpFamilyTest {
    /**
     * Shared by both tests and started once for the class.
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

    @Test
    public void consultForTheMemberPagedTo() throws Exception {
        Screens.login("13800138000", "abc12345");
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        Screens.settle();
        tabs.findViewById(R.id.llHelp).performClick();
        HelpFamilyActivity help = (HelpFamilyActivity) Screens.next();
        Screens.settle();
        ViewPager pager = help.findViewById(R.id.vpFamily);
        // Three members give three pages and three indicator dots. The first page is 张建国, whose
        // follow-up is enabled.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) help.findViewById(R.id.llIndicator)).getChildCount());
        assertTrue(Screens.texts(help).contains("张建国"));
        assertTrue(help.findViewById(R.id.tvfollow).isEnabled());

        // Passing false skips the smooth scroll, so the page changes at once.
        pager.setCurrentItem(1, false);
        Screens.idle();
        assertFalse("张小雨 has not signed with a family doctor", help.findViewById(R.id.tvfollow).isEnabled());
        help.findViewById(R.id.tvConsult).performClick();
        // Consult opens a chooser. Its image-text option starts the consult with the member of the
        // page on show, 张小雨 with id 501.
        ConsultSelectActivity select = (ConsultSelectActivity) Screens.next();
        select.findViewById(R.id.tvImageConsult).performClick();
        Intent consult = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(ImageTextConsultActivity.class.getName(), consult.getComponent().getClassName());
        User user = consult.getParcelableExtra("user");
        assertEquals(501, user.getId());
        assertEquals("张小雨", user.getName());
    }

    @Test
    public void bookingsCarryTheChosenMemberAndTheDetailsPageComesFirst() throws Exception {
        Screens.login("13800138000", "abc12345");
        MyFamilyDetailsActivity details = Screens.launch(MyFamilyDetailsActivity.class,
                new Intent(Screens.app(), MyFamilyDetailsActivity.class).putExtra("id", 502));
        Screens.settle();
        details.findViewById(R.id.tvHelp).performClick();
        HelpFamilyActivity help = (HelpFamilyActivity) Screens.next();
        Screens.settle();
        // Outpatient booking gets the member under user, and the hospital check gets it under KEY.
        help.findViewById(R.id.tvOutpatient).performClick();
        assertChosen(ReserveOutpatientActivity.class, "user", 502);
        help.findViewById(R.id.tvCheck).performClick();
        assertChosen(CheckHospitalActivity.class, "KEY", 502);

        ViewPager pager = help.findViewById(R.id.vpFamily);
        // Every page whose follow-up is enabled must send member 500, so no other member is
        // expected to be signed. Pages where the button is disabled are skipped.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            Screens.idle();
            if (help.findViewById(R.id.tvfollow).isEnabled()) {
                help.findViewById(R.id.tvfollow).performClick();
                assertChosen(FollowReserveActivity.class, "KEY", 500);
            }
        }

        // no family: nothing to choose from
        Screens.login("13900139000", "abc12345");
        Activity alone = Screens.launch(HelpFamilyActivity.class);
        Screens.settle();
        // A resident with no family sees the empty notice instead of any members.
        assertTrue(Screens.texts(alone).contains("暂无家人信息"));
    }

    private static void assertChosen(Class<?> screen, String extra, int id) {
        // Pops the next started intent, then checks its target and the id of the User under the
        // given extra. A missing intent fails with a null error.
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, ((User) intent.getParcelableExtra(extra)).getId());
    }
}
