/*
 * Covers the bookings of resident 13800138000 against one BackendServer for both tests. The
 * booking screen holds one OrderListFragment per state, which list() finds by getState. open()
 * taps a row and pauses the list screen, so controller.resume() later reloads it. The tests rate a
 * visit and book the same doctor again, delete an expired booking, and launch the detail screen by
 * id to check the actions shown and the owner rule.
 */
package hx.resident.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.reserve.ReserveOutpatientActivity;
import hx.resident.activity.reserve.Taps;
import hx.resident.entity.Doctor;
import hx.resident.fragment.myOrder.OrderListFragment;
import hx.resident.view.StarBar;

/** My bookings by state, a booking's details, deleting and rating. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyOrderTest {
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
    public void aVisitIsRatedAndBookedAgainAndTheListsFollow() throws Exception {
        Screens.login("13800138000", "abc12345");
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class,
                Taps.fromTabs(2, R.id.my_order, MyOrderActivity.class)).setup();
        MyOrderActivity orders = controller.get();
        Screens.settle();
        // The first badge shows 2 and the second 1.
        assertEquals("2", text(orders, R.id.tvHint1));
        assertEquals("1", text(orders, R.id.tvHint2));
        // The state 2 list holds the two upcoming bookings; its rows show the code 361024 and the
        // resident's sex and age.
        RecyclerView booked = list(orders, 2);
        assertEquals(2, booked.getAdapter().getItemCount());
        assertTrue(Screens.texts(orders).contains("预约码 361024"));
        assertTrue(Screens.texts(orders).contains("男 36岁"));

        // the outpatient booking with 王医生 tomorrow morning: shown, with nothing to cancel or delete
        OrderDetailActivity detail = open(controller, booked, 1);
        assertTrue(Screens.texts(detail).containsAll(java.util.Arrays.asList("门诊预约", "王医生", "全科", "361024")));
        assertFalse(detail.findViewById(R.id.tvDelete).isShown());

        // rate the visit that waits for the doctor's feedback
        orders.findViewById(R.id.rl2).performClick();
        // rl2 brings up the list of state 3; its row 0 is appointment 3, the visit rated below.
        Screens.settle();
        detail = open(controller, list(orders, 3), 0);
        // The score dialog refuses an empty mark with a toast. After setStarMark(4), the dialog
        // stays open with its hint changed, and the server stores 4 in fenshu.
        detail.findViewById(R.id.tvScore).performClick();
        Taps.inDialog(R.id.tvEnter).performClick();
        assertEquals("请选择分数", ShadowToast.getTextOfLatestToast());
        ((StarBar) Taps.inDialog(R.id.starBards)).setStarMark(4);
        Taps.inDialog(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals("感谢您的评分", ((TextView) Taps.inDialog(R.id.tvHint)).getText().toString());
        assertEquals(4, server.state.find("appointments", "id", 3).getInt("fenshu"));
        // book 刘医生 again: the form gets the doctor with the duty table of getDoctorInfoById
        detail.findViewById(R.id.tvReserver).performClick();
        Screens.settle();
        // Tapping tvReserver opens ReserveOutpatientActivity with the doctor's department shown.
        Activity again = Screens.next();
        assertTrue(again instanceof ReserveOutpatientActivity);
        assertTrue(Screens.texts(again).contains("内科"));
        // The doctor arrives as a Parcelable under KEY and carries two duty tables.
        assertEquals(2, ((Doctor) again.getIntent().getParcelableExtra("KEY")).getDutyTables().size());
        // Resuming reloads the list, and the rated row now shows its stars.
        controller.resume();
        Screens.settle();
        View row = list(orders, 3).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.starBard).getVisibility());
    }

    @Test
    public void anExpiredBookingIsDeletedAndOnlyTheOwnerSeesABooking() throws Exception {
        Screens.login("13800138000", "abc12345");
        // Started without the tabs intent; rl4 then switches to the list of state 5.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity orders = controller.get();
        orders.findViewById(R.id.rl4).performClick();
        Screens.settle();
        // The count is taken before deleting, so the check after the reload is relative: expired -
        // 1.
        int expired = list(orders, 5).getAdapter().getItemCount();
        // booked for three days ago and never visited: it may be deleted
        OrderDetailActivity detail = open(controller, list(orders, 5), 0);
        assertTrue(Screens.texts(detail).contains("643390"));
        // Unlike the upcoming booking, this expired one shows tvDelete.
        assertTrue(detail.findViewById(R.id.tvDelete).isShown());
        detail.findViewById(R.id.tvDelete).performClick();
        Taps.inDialog(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Looked up by its code, 643390, the booking is gone from the server.
        assertNull(server.state.find("appointments", "appointcode", "643390"));
        controller.resume();
        Screens.settle();
        assertEquals(expired - 1, list(orders, 5).getAdapter().getItemCount());

        // a finished check-up: rated, no delete
        detail = Screens.launch(OrderDetailActivity.class, new Intent(Screens.app(), OrderDetailActivity.class).putExtra("id", "4"));
        Screens.settle();
        assertTrue(Screens.texts(detail).contains("血压偏高，低盐饮食，两周后复查。"));
        // For this finished visit, both scoring and deleting are hidden with GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.tvScore).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvDelete).getVisibility());

        // another resident's booking
        detail = Screens.launch(OrderDetailActivity.class, new Intent(Screens.app(), OrderDetailActivity.class).putExtra("id", "7"));
        Screens.settle();
        assertTrue(Screens.texts(detail).contains("未找到该预约信息"));
    }

    /** Taps the row: the list's screen pauses while the booking's details are open. */
    private static OrderDetailActivity open(ActivityController<MyOrderActivity> controller, RecyclerView list, int position)
            throws Exception {
        // The row must be laid out for findViewHolderForAdapterPosition to return it; the 1000dp
        // screen height gives room for more rows.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root).performClick();
        // Paused so that the caller's later controller.resume() runs the list screen's resume and
        // reloads its data.
        controller.pause();
        Activity detail = Screens.next();
        Screens.settle();
        return (OrderDetailActivity) detail;
    }

    /**
     * Looks through the attached fragments for the OrderListFragment whose getState equals the
     * state. If none is found, it fails with an error naming the state.
     */
    private static RecyclerView list(MyOrderActivity orders, int state) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && ((OrderListFragment) f).getState() == state) {
                return f.getView().findViewById(R.id.rvOrder);
            }
        }
        throw new AssertionError("no list for state " + state);
    }

    /**
     * Returns a TextView's text as a String. The id must name a TextView, or the cast throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
