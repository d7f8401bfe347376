/*
 * Tests the follow-up booking form. The form fills itself from the logged-in user's record and
 * posts a request, which the backend stores in its follows table. Sign state is written straight
 * into the shared backend state before each screen is launched, because the screen decides on load
 * whether to show the form or a status text in its place. The second test checks validation and a
 * taken slot for user 1, then moves user 2 through three sign states and reads the text each one
 * shows.
 */
package hx.resident.activity.reserve;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.ZoneId;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;

/** Follow-up booking by a resident signed to a family doctor team. */
@RunWith(RobolectricTestRunner.class)
public class FollowBookingTest {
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
    public void signedResidentAsksForAFollowUp() throws Exception {
        // User 1's sign_status is set to 3 before login, so the form appears instead of a status
        // text.
        signStatus(1, 3);
        Screens.login("13800138000", "abc12345");
        Activity form = Screens.launch(FollowReserveActivity.class, Taps.fromTabs(0, R.id.llFollow, FollowReserveActivity.class));
        Screens.settle();
        // The name, address and phone are prefilled from the user's record, not typed by the test.
        assertEquals("张三", text(form, R.id.tvName));
        assertEquals("锦江区春熙路1号", text(form, R.id.etAddress));
        assertEquals("13800138000", text(form, R.id.etPhone));
        ((TextView) form.findViewById(R.id.etRemarks)).setText("请十点后上门");
        // Two days ahead, morning (first half-day option).
        submit(form, 2, 0);
        assertEquals("预约已提交\n等待家庭医生审核中", ((TextView) Taps.inDialog(R.id.tvHint)).getText().toString());

        JSONArray rows = server.state.table("follows");
        JSONObject follow = rows.getJSONObject(rows.length() - 1);
        // A new request is stored with status 1, which matches the dialog's waiting-for-review
        // hint.
        assertEquals(1, follow.getInt("status"));
        assertEquals(1, follow.getInt("team_id"));
        assertEquals(day(2), follow.getLong("scheduling_id"));
        assertEquals("上午 (09:00-12:00)", follow.getString("scheduling_date"));
        assertEquals("请十点后上门", follow.getString("comment"));
    }

    @Test
    public void signStateTeamAddressAndTakenSlotAreChecked() throws Exception {
        signStatus(1, 3);
        Screens.login("13800138000", "abc12345");
        Activity form = Screens.launch(FollowReserveActivity.class);
        Screens.settle();
        ((TextView) form.findViewById(R.id.etAddress)).setText("");
        submit(form, 2, 1);
        assertEquals("请填写随访地点", ShadowToast.getTextOfLatestToast());
        // the afternoon in two days already has a booked follow-up
        ((TextView) form.findViewById(R.id.etAddress)).setText("锦江区春熙路1号");
        // The same day and afternoon are already booked in the seeded data, so the backend refuses
        // the request.
        submit(form, 2, 1);
        assertEquals("该时段已有随访预约，请勿重复提交", ShadowToast.getTextOfLatestToast());

        // From here on, each state() call launches a new screen, so the sign_status written just
        // before it is the one loaded.
        Screens.login("13900139000", "abc12345");
        assertEquals("请先签约绑定家庭医生\n再预约随访！", state());
        signStatus(2, 2);
        assertEquals("签约信息审核中，请等待", state());
        // signed, but to no team that takes follow-ups
        signStatus(2, 3);
        assertEquals("暂不接受随访", state());
    }

    /** What the screen says instead of the form. */
    private static String state() throws InterruptedException {
        Activity form = Screens.launch(FollowReserveActivity.class);
        Screens.settle();
        assertEquals(View.GONE, form.findViewById(R.id.refreshLayout).getVisibility());
        return text(form, R.id.tvState);
    }

    private static void submit(Activity form, int day, int half) throws InterruptedException {
        // The date comes first because the time picker needs one.
        form.findViewById(R.id.llDate).performClick();
        Taps.chooseDate(LocalDate.now().plusDays(day));
        form.findViewById(R.id.llTime).performClick();
        Taps.choose(half);
        form.findViewById(R.id.tvSubmit).performClick();
        Screens.settle();
    }

    /**
     * sign_status lives in the user's nested member object, which is changed in place in backend
     * state.
     */
    private static void signStatus(int user, int status) throws Exception {
        server.state.find("users", "id", user).getJSONObject("member").put("sign_status", status);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Epoch seconds at local midnight in the default zone, the same value the app sends as
     * scheduling_id.
     */
    private static long day(int offset) {
        return LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }
}
