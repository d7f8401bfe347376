/*
 * Tests outpatient booking across two screens. On the form the user picks hospital, department,
 * date and half-day; the doctor list then submits the appointment, which the test reads back from
 * the backend's appointments table. The second test launches each screen with hand-built extras to
 * reach cases the normal flow cannot easily produce. These are: a slot filled by another user
 * while the list is on show, a department with no bookable doctor, a doctor's own duty days, a
 * malformed phone, a half-day already over, and a family account's member list. Days come from
 * day(offset) in epoch seconds and are multiplied by 1000 wherever an entity or extra carries
 * milliseconds.
 */
package hx.resident.activity.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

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
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.entity.Doctor;
import hx.resident.entity.DutyTable;
import hx.resident.entity.ReserveOutpatient;

/** Outpatient booking: hospital, department, day and half-day, then a doctor on duty. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientBookingTest {
    /**
     * The afternoon label exactly as the app shows and stores it; the row inserted below must
     * match it to count against the same slot.
     */
    private static final String PM = "下午 (14:00-18:00)";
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
    public void bookingPicksADoctorOnDutyAndIsStored() throws Exception {
        Screens.login("13800138000", "abc12345");
        ReserveOutpatientActivity form = Screens.launch(ReserveOutpatientActivity.class,
                Taps.fromTabs(0, R.id.llOutpatient, ReserveOutpatientActivity.class));
        Screens.settle();
        // the time asked for before any date: no half-day is offered yet, and none is taken
        form.findViewById(R.id.llTime).performClick();
        // With no date, choose() with no indexes only presses 确定, and the time field stays empty.
        Taps.choose();
        assertEquals("", text(form, R.id.tvTime));
        form.findViewById(R.id.llCommunity).performClick();
        Taps.choose(0);
        form.findViewById(R.id.llDepartment).performClick();
        // The department picker lists 全科 first, so index 0 below picks it.
        assertEquals("全科", Taps.labels()[0]);
        Taps.choose(0);
        form.findViewById(R.id.llDate).performClick();
        Taps.chooseDate(LocalDate.now().plusDays(2));
        form.findViewById(R.id.llTime).performClick();
        Taps.choose(0);
        assertEquals("锦江社区卫生服务中心", text(form, R.id.tvCommunity));
        assertEquals("上午 (09:00-12:00)", text(form, R.id.tvTime));
        // The next button is enabled once hospital, department, date and half-day are all set.
        assertTrue(form.findViewById(R.id.tvNext).isEnabled());
        form.findViewById(R.id.tvNext).performClick();

        Activity doctors = Screens.next();
        Screens.settle();
        RecyclerView list = doctors.findViewById(R.id.rvDoctors);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(doctors).contains("孙医生"));
        // Position 1 is the doctor whose id, 400, is checked on the stored row below.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        doctors.findViewById(R.id.tvSubmit).performClick();
        Screens.settle();
        assertEquals("预约成功", ((TextView) Taps.inDialog(R.id.tvHint)).getText().toString());

        JSONObject booked = last(server.state.table("appointments"));
        assertEquals(400, booked.getInt("doctor_id"));
        // The booking is for member 1, the logged-in user's own member record.
        assertEquals(1, booked.getInt("for_member_id"));
        assertEquals(day(2), booked.getLong("scheduling_id"));
        assertEquals("上午 (09:00-12:00)", booked.getString("scheduling_date"));
    }

    @Test
    public void fullAndPastSlotsAndAMalformedPhoneAreRefused() throws Exception {
        Screens.login("13800138000", "abc12345");
        ReserveOutpatient reserve = new ReserveOutpatient();
        reserve.setUserId(1);
        reserve.setUserName("张三");
        // ReserveOutpatient carries its date in milliseconds, so day(2) in seconds is multiplied
        // by 1000.
        reserve.setDate(day(2) * 1000);
        reserve.setTime(PM);
        reserve.setCommunityId(1);
        reserve.setDepartmentId(1);
        reserve.setPhone("13800138000");
        Intent intent = new Intent(Screens.app(), GoodDocotrReserveActivity.class).putExtra("KEY", reserve);
        Activity doctors = Screens.launch(GoodDocotrReserveActivity.class, intent);
        Screens.settle();
        RecyclerView list = doctors.findViewById(R.id.rvDoctors);
        assertEquals(2, list.getAdapter().getItemCount());
        // someone else takes 孙医生's last place while the list is on show
        server.state.insert("appointments", new JSONObject().put("user_id", 2).put("for_member_id", 2).put("type_id", 1)
                .put("status", 2).put("doctor_id", 400).put("community_id", 1).put("dept_id", 1)
                .put("scheduling_id", day(2)).put("scheduling_date", PM));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        doctors.findViewById(R.id.tvSubmit).performClick();
        Screens.settle();
        assertEquals("该时段号源已约满，请选择其他时间", ShadowToast.getTextOfLatestToast());
        doctors = Screens.launch(GoodDocotrReserveActivity.class, intent);
        Screens.settle();
        // A fresh list drops the full doctor, leaving one.
        assertEquals(1, ((RecyclerView) doctors.findViewById(R.id.rvDoctors)).getAdapter().getItemCount());
        // 陈医生 (青羊, 儿科) sits that day but takes no bookings: no doctor is offered
        reserve.setCommunityId(2);
        reserve.setDepartmentId(3);
        doctors = Screens.launch(GoodDocotrReserveActivity.class, new Intent(Screens.app(), GoodDocotrReserveActivity.class).putExtra("KEY", reserve));
        Screens.settle();
        // Only the empty view is shown, because no doctor in that department takes bookings that
        // day.
        assertEquals(android.view.View.VISIBLE, doctors.findViewById(R.id.tvEmpty).getVisibility());

        // 王医生's duty table from his details (days -1, 0, 1, 2 and 4): days over or taken are not offered
        Activity details = Screens.launch(DoctorDetailsActivity.class, new Intent(Screens.app(), DoctorDetailsActivity.class).putExtra("KEY", 1));
        Screens.settle();
        details.findViewById(R.id.llOrder).performClick();
        // The order button's intent carries a Doctor parcel with its duty tables; it is captured
        // so the test can read the tables and then launch the form with it.
        intent = shadowOf(details).getNextStartedActivity();
        List<DutyTable> tables = ((Doctor) intent.getParcelableExtra("KEY")).getDutyTables();
        ReserveOutpatientActivity form = Screens.launch(ReserveOutpatientActivity.class, intent);
        form.findViewById(R.id.llDate).performClick();
        List<String> days = Arrays.asList(Taps.labels());
        // The first duty table is the day already over, so its label is not offered.
        assertFalse(days.contains(tables.get(0).toString()));
        // Five duty days less the past one leaves 4. After 18:00 today's last half-day has ended
        // too, leaving 3. The time is compared as HHMM: 18:05 gives 18*100+5 = 1805 > 1800, but
        // exactly 18:00 gives 1800, which still counts 4.
        assertEquals(LocalTime.now().getHour() * 100 + LocalTime.now().getMinute() > 1800 ? 3 : 4, days.size());
        // a typing slip in the phone number is caught before anything is sent
        ((TextView) form.findViewById(R.id.etPhone)).setText("1380013800");
        // The last offered day is picked, so a date and time are set and only the phone is wrong.
        Taps.choose(days.size() - 1);
        form.findViewById(R.id.llTime).performClick();
        Taps.choose(0);
        form.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());

        // a half-day that ended while the screen was open (as the duty table's cell started it)
        intent.putExtra("outpatient_date", day(-1) * 1000).putExtra("outpatient_time", "上午 (09:00-12:00)");
        form = Screens.launch(ReserveOutpatientActivity.class, intent);
        form.findViewById(R.id.tvNext).performClick();
        Screens.settle();
        assertEquals("该时段已过，请重新选择预约时间", ShadowToast.getTextOfLatestToast());

        // a family member's account books for the whole family, as 我的家人 shows it
        Screens.login("13700137500", "abc12345");
        // Launched with no extras, so the user picker is filled from the account's family.
        form = Screens.launch(ReserveOutpatientActivity.class);
        Screens.settle();
        form.findViewById(R.id.llUser).performClick();
        // The family list is shown in this exact order.
        assertEquals(Arrays.asList("张三", "张建国", "张小雨", "王丽"), Arrays.asList(Taps.labels()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The newest row is the last one; an empty table makes getJSONObject throw.
     */
    private static JSONObject last(JSONArray rows) throws Exception {
        return rows.getJSONObject(rows.length() - 1);
    }

    /**
     * Epoch seconds at local midnight in the default zone; multiplied by 1000 where milliseconds
     * are expected.
     */
    private static long day(int offset) {
        return LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }
}
