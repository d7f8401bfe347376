package hx.resident.activity.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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

/** J22: outpatient booking: hospital, department, day and half-day, then a doctor on duty. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientBookingTest {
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
        ReserveOutpatientActivity form = Screens.launch(ReserveOutpatientActivity.class);
        Screens.settle();
        form.findViewById(R.id.llCommunity).performClick();
        Pickers.choose(0);
        form.findViewById(R.id.llDepartment).performClick();
        assertEquals("全科", Pickers.labels()[0]);
        Pickers.choose(0);
        form.findViewById(R.id.llDate).performClick();
        Pickers.chooseDate(LocalDate.now().plusDays(2));
        form.findViewById(R.id.llTime).performClick();
        Pickers.choose(0);
        assertEquals("锦江社区卫生服务中心", text(form, R.id.tvCommunity));
        assertEquals("上午 (09:00-12:00)", text(form, R.id.tvTime));
        assertTrue(form.findViewById(R.id.tvNext).isEnabled());
        form.findViewById(R.id.tvNext).performClick();

        Activity doctors = Screens.next();
        Screens.settle();
        RecyclerView list = doctors.findViewById(R.id.rvDoctors);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(doctors).contains("孙医生"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        doctors.findViewById(R.id.tvSubmit).performClick();
        Screens.settle();
        assertEquals("预约成功", ((TextView) Pickers.inDialog(R.id.tvHint)).getText().toString());

        JSONObject booked = last(server.state.table("appointments"));
        assertEquals(400, booked.getInt("doctor_id"));
        assertEquals(1, booked.getInt("for_member_id"));
        assertEquals(day(2), booked.getLong("scheduling_id"));
        assertEquals("上午 (09:00-12:00)", booked.getString("scheduling_date"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JSONObject last(JSONArray rows) throws Exception {
        return rows.getJSONObject(rows.length() - 1);
    }

    private static long day(int offset) {
        return LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }
}
