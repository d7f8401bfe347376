/*
 * Tests booking a physical check across three screens: the hospital list, a hospital's details
 * with its items, and the booking form. The form posts the booking to the backend, and the tests
 * read it back from the appointments table. The first test enters from the home tab as a user with
 * no sign record and books the ordinary package. The second sets user 2's sign status in backend
 * state before login, so that user's hospital comes first with its sign package. It then checks a
 * repeated booking of the same slot, and a sign-package request from a user not signed at that
 * hospital. The helpers pick a date relative to today and a half-day, then submit, and compute the
 * epoch seconds the backend stores for a day.
 */
package hx.resident.activity.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import hx.resident.entity.CheckHospital;

/** Physical-check booking: hospitals, a hospital's package and items, the booking form. */
@RunWith(RobolectricTestRunner.class)
public class CheckBookingTest {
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
    public void checkIsBookedFromAHospitalsDetails() throws Exception {
        // an item whose price the server sends as null
        server.state.insert("check_projects", new JSONObject().put("hospital_id", 1).put("name", "尿常规").put("unit", "次").put("price", JSONObject.NULL));
        Screens.login("13800138000", "abc12345");
        Activity hospitals = Screens.launch(CheckHospitalActivity.class, Taps.fromTabs(0, R.id.llCheck, CheckHospitalActivity.class));
        Screens.settle();
        RecyclerView list = hospitals.findViewById(R.id.rvHospital);
        // The backend is seeded with two hospitals.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAll).performClick();

        Activity details = Screens.next();
        Screens.settle();
        assertTrue(Screens.texts(details).contains("胸部DR"));
        assertTrue(Screens.texts(details).contains("尿常规"));
        // This user has no sign record, so the sign-package block is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.llSign).getVisibility());
        details.findViewById(R.id.tvEnter).performClick();

        Activity form = Screens.next();
        assertEquals("普通套餐", text(form, R.id.tvPackage));
        form.findViewById(R.id.llTime).performClick();
        // Opening the time picker before any date is picked only raises a toast and shows no
        // picker.
        assertEquals("请先选择日期", ShadowToast.getTextOfLatestToast());
        // Two days ahead, afternoon (second half-day option).
        submit(form, 2, 1);
        assertEquals("预约成功", ((TextView) Taps.inDialog(R.id.tvHint)).getText().toString());
        JSONObject booked = last(server.state.table("appointments"));
        assertEquals(2, booked.getInt("type_id"));
        assertEquals(1, booked.getInt("community_id"));
        assertEquals("普通套餐", booked.getString("medic_pack"));
        // The chosen day is stored as the epoch seconds of its local midnight, so day(2) must give
        // exactly the value the app sent.
        assertEquals(day(2), booked.getLong("scheduling_id"));
        assertEquals("下午 (14:00-18:00)", booked.getString("scheduling_date"));
    }

    @Test
    public void signedHospitalComesFirstWithItsPackageAndSlotsAreNotBookedTwice() throws Exception {
        // Set in backend state before login, so the hospital list loaded below already sees user 2
        // with sign_status 3.
        server.state.find("users", "id", 2).getJSONObject("member").put("sign_status", 3);
        Screens.login("13900139000", "abc12345");
        Activity hospitals = Screens.launch(CheckHospitalActivity.class);
        Screens.settle();
        RecyclerView list = hospitals.findViewById(R.id.rvHospital);
        View signed = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("青羊社区卫生服务中心", text(signed, R.id.tvName));
        assertEquals(View.VISIBLE, signed.findViewById(R.id.llSign).getVisibility());
        signed.findViewById(R.id.tvAll).performClick();
        Activity details = Screens.next();
        Screens.settle();
        assertEquals("慢病签约包", text(details, R.id.tvSignName));
        // The two leading full-width spaces are part of the expected text and must stay.
        assertEquals("　　血糖,血脂", text(details, R.id.tvSignContent));
        assertEquals("200.0", text(details, R.id.tvSignPrice));

        // The reserve button's intent is captured instead of letting Robolectric run it, so the
        // same intent can launch the form twice below.
        signed.findViewById(R.id.tvReserve).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(Screens.app()).getNextStartedActivity();
        Activity form = Screens.launch(ReserveCheckActivity.class, intent);
        assertEquals("签约套餐", text(form, R.id.tvPackage));
        submit(form, 3, 0);
        assertEquals("签约套餐", last(server.state.table("appointments")).getString("medic_pack"));
        // A second form for the same hospital, day and half-day; the backend refuses it and the
        // app shows its message.
        submit(Screens.launch(ReserveCheckActivity.class, intent), 3, 0);
        assertEquals("该体检人此时段已有体检预约，请勿重复预约", ShadowToast.getTextOfLatestToast());

        // a resident who is not signed there cannot have the sign package (as a rebooking asks for it)
        Screens.login("13800138000", "abc12345");
        // A hospital built by hand with the sign flag set, so the form asks for the sign package
        // on behalf of user 1, who is not signed there.
        CheckHospital hospital = new CheckHospital();
        hospital.setId(1);
        hospital.setName("锦江社区卫生服务中心");
        hospital.setSign(true);
        submit(Screens.launch(ReserveCheckActivity.class, new Intent(Screens.app(), ReserveCheckActivity.class)
                .putExtra("KEY", hospital)), 3, 0);
        assertEquals("未在该医院签约，不能预约签约套餐", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the day (from today) and the half-day on the form and submits it. */
    private static void submit(Activity form, int day, int half) throws InterruptedException {
        // The date has to be picked before the time, because the time picker refuses to open
        // without one.
        form.findViewById(R.id.llDate).performClick();
        Taps.chooseDate(LocalDate.now().plusDays(day));
        form.findViewById(R.id.llTime).performClick();
        Taps.choose(half);
        form.findViewById(R.id.tvSubmit).performClick();
        Screens.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The newest row is the last one in the table; an empty table makes getJSONObject throw.
     */
    private static JSONObject last(JSONArray rows) throws Exception {
        return rows.getJSONObject(rows.length() - 1);
    }

    /**
     * Epoch seconds at local midnight in the default zone, e.g. day(2) is the start of the day
     * after tomorrow.
     */
    private static long day(int offset) {
        return LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }
}
