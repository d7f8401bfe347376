/*
 * Covers the follow-ups of resident 13800138000 against a BackendServer shared by both tests. The
 * list screen holds one FollowListFragment per state, which list() finds by getState. open() taps
 * a row and pauses the list screen, so that a later controller.resume() makes it reload. Scoring
 * and deleting are checked in the dialog, in server.state and in the reloaded list. Launching the
 * detail screen directly by id covers a booked follow-up and another resident's.
 */
package hx.resident.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.reserve.Taps;
import hx.resident.fragment.orderFollow.FollowListFragment;
import hx.resident.view.StarBar;

/** My follow-ups by state, a follow-up's record, scoring it and deleting one not done. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyFollowTest {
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
    public void doneFollowUpIsScoredAndOneNotDoneDeleted() throws Exception {
        Screens.login("13800138000", "abc12345");
        // The intent from Taps.fromTabs opens the screen as if reached from the tabs. The
        // controller is kept so the screen can be paused and resumed.
        ActivityController<OrderFollowActivity> controller = Robolectric.buildActivity(OrderFollowActivity.class,
                Taps.fromTabs(2, R.id.order_follow, OrderFollowActivity.class)).setup();
        OrderFollowActivity follows = controller.get();
        Screens.settle();
        // the follow-up asked for yesterday was never approved: it is not done, nothing waits for approval
        assertEquals(View.GONE, follows.findViewById(R.id.tvHint1).getVisibility());
        // The first badge is hidden and the second shows 1.
        assertEquals("1", ((TextView) follows.findViewById(R.id.tvHint2)).getText().toString());

        // rl4 brings up the list whose fragment reports state 4; it holds two follow-ups.
        follows.findViewById(R.id.rl4).performClick();
        Screens.settle();
        RecyclerView done = list(follows, 4);
        assertEquals(2, done.getAdapter().getItemCount());
        assertTrue(Screens.texts(follows).contains("男 36岁"));
        FollowDetailActivity detail = open(controller, done, 1);
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.rvRecord)).getAdapter().getItemCount());
        // The expected texts include their trailing spaces, so they must match the shown text
        // exactly.
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList("王医生,刘医生 ", "高血压患者 ", "家庭 ", "138 mmHg")));
        // The score dialog refuses an empty mark with a toast. After setStarMark(5), the same
        // button stores score 5 on follow-up 1.
        detail.findViewById(R.id.tvScore).performClick();
        Taps.inDialog(R.id.tvEnter).performClick();
        assertEquals("请选择分数", ShadowToast.getTextOfLatestToast());
        ((StarBar) Taps.inDialog(R.id.starBards)).setStarMark(5);
        Taps.inDialog(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals(5, server.state.find("follows", "id", 1).getInt("score"));
        // Resuming reloads the list, and the scored row now shows its stars.
        controller.resume();
        Screens.settle();
        View row = list(follows, 4).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.starBard).getVisibility());

        follows.findViewById(R.id.rl5).performClick();
        Screens.settle();
        // Row 1 of the state 5 list is follow-up 3. Its refusal reason is shown; deleting it
        // removes row 3 on the server and leaves one row after the reload.
        detail = open(controller, list(follows, 5), 1);
        assertEquals("时间不方便 医生当天外出培训", ((TextView) detail.findViewById(R.id.tvRefuse)).getText().toString());
        detail.findViewById(R.id.tvDelete).performClick();
        Taps.inDialog(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.state.find("follows", "id", 3));
        controller.resume();
        Screens.settle();
        assertEquals(1, list(follows, 5).getAdapter().getItemCount());
    }

    /**
     * Follow-up 4 is booked: its address is shown and the delete button is gone. Id 7 belongs to
     * another resident and gives the not-found text.
     */
    @Test
    public void bookedFollowUpHasNoDeleteAndAnotherResidentsIsNotFound() throws Exception {
        Screens.login("13800138000", "abc12345");
        FollowDetailActivity detail = Screens.launch(FollowDetailActivity.class,
                new Intent(Screens.app(), FollowDetailActivity.class).putExtra("id", "4"));
        Screens.settle();
        assertTrue(Screens.texts(detail).contains("锦江区春熙路1号"));
        assertEquals(View.GONE, detail.findViewById(R.id.tvDelete).getVisibility());
        detail = Screens.launch(FollowDetailActivity.class, new Intent(Screens.app(), FollowDetailActivity.class).putExtra("id", "7"));
        Screens.settle();
        assertTrue(Screens.texts(detail).contains("未找到该随访信息"));
    }

    /** Taps the row: the list's screen pauses while the follow-up's details are open. */
    private static FollowDetailActivity open(ActivityController<OrderFollowActivity> controller, RecyclerView list, int position)
            throws Exception {
        // The row must be laid out, because findViewHolderForAdapterPosition returns null for rows
        // that are not. The 1000dp screen height gives room for more rows.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root).performClick();
        // Paused here so that the caller's later controller.resume() runs the list screen's resume
        // and reloads its data.
        controller.pause();
        Activity detail = Screens.next();
        Screens.settle();
        return (FollowDetailActivity) detail;
    }

    private static RecyclerView list(OrderFollowActivity follows, int state) {
        // Looks through the attached fragments for the FollowListFragment whose getState equals
        // the state. If none is found, it fails with an error naming the state.
        for (Fragment f : follows.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowListFragment && ((FollowListFragment) f).getState() == state) {
                return f.getView().findViewById(R.id.rvFollow);
            }
        }
        throw new AssertionError("no list for state " + state);
    }
}
