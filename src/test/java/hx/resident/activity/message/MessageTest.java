/*
 * Checks the message screen's two pages against one BackendServer, which is shared by both tests
 * and started once for the class. The first test follows a single resident through current
 * consults and system messages, and its steps must run in order because each relies on the read
 * state the step before it left. Assertions read the views and also the server's state tables
 * directly. The list helper picks a page's RecyclerView by position, text reads a TextView, and
 * unread counts unread messages in the server state. The second test opens a feedback screen the
 * way a notification would and checks the read receipt it sends.
 */
package hx.resident.activity.message;

import static hx.resident.activity.consult.ConsultTest.layout;
import static hx.resident.activity.consult.ConsultTest.row;
import static hx.resident.activity.personal.MyConsultTest.swipeOpen;
import static hx.resident.activity.personal.MyConsultTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.personal.ConsultDoctorFeedbackActivity;
import hx.resident.app.UserManager;
import hx.resident.utils.SharedPrefsUtil;

/** Current consults and system messages, their read state, opening a message. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Static so both tests and the unread helper read the same backend state; it is assigned once
     * before any test runs.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after every test in the class has finished, so both tests see one server for
        // their whole run.
        server.stop();
    }

    @Test
    public void messagesAreListedReadOpenedAndDeleted() throws Exception {
        // unread() counts rows with user_id 1, so its numbers in this test are taken to belong to
        // this account.
        Screens.login("13800138000", "abc12345");
        MessageActivity screen = Screens.launch(MessageActivity.class);
        Screens.settle();

        // 当前咨询: the consult in progress with the doctor's unread reply, and the phone one waiting
        RecyclerView consults = list(screen, 0);
        // Row 1 is the consult with the doctor's unread reply, which is why its vHint is visible;
        // row 0 is the phone consult in state 等待回电.
        assertEquals(2, consults.getAdapter().getItemCount());
        assertEquals("赵医生", text(row(consults, 1), R.id.tvName));
        assertEquals(View.VISIBLE, row(consults, 1).findViewById(R.id.vHint).getVisibility());
        assertEquals("等待回电", text(row(consults, 0), R.id.tvState));
        // The new-message flag is set before any row is opened, and the click on the unread row
        // has to clear it.
        assertTrue(SharedPrefsUtil.getValue(screen, "Resident", "isNewMessage", false));
        row(consults, 1).findViewById(R.id.root).performClick();
        // getNextStartedActivity only returns the intent and does not start the activity; the
        // click alone hides the hint and clears the flag locally.
        Intent chat = org.robolectric.Shadows.shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(ChatActivity2.class.getName(), chat.getComponent().getClassName());
        assertEquals(4, chat.getIntExtra("id", 0));
        assertEquals(View.GONE, row(consults, 1).findViewById(R.id.vHint).getVisibility());
        assertFalse(SharedPrefsUtil.getValue(screen, "Resident", "isNewMessage", true));
        // The chat is launched by hand with the captured intent. Consult 4's is_read on the server
        // is expected to change only after that launch, not after the click.
        Screens.launch(ChatActivity2.class, chat);
        Screens.settle();
        assertEquals(1, server.state.find("consults", "id", 4).getInt("is_read"));

        // 系统消息: newest first, two unread
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Screens.settle();
        RecyclerView messages = list(screen, 1);
        // Three notices, newest first. Row 0 starts unread and row 2 starts already read, which
        // the hint visibility shows.
        assertEquals(3, messages.getAdapter().getItemCount());
        assertEquals("系统维护通知", text(row(messages, 0), R.id.tvTitle));
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.vNewHint).getVisibility());
        assertEquals(View.GONE, row(messages, 2).findViewById(R.id.vNewHint).getVisibility());

        // opening a notice reads it and shows it; one unread is left
        row(messages, 0).findViewById(R.id.root).performClick();
        Activity details = Screens.next();
        assertTrue(details instanceof SystemMessageDetailsActivity);
        assertEquals("平台将于本周日凌晨2点至4点进行系统维护，届时暂停服务。", text(details.getWindow().getDecorView(), R.id.tvContent));
        Screens.settle();
        // Opening notice 1 marks it read on the server and hides its hint back in the list, so
        // unread() drops from 2 to 1.
        assertEquals(1, server.state.find("messages", "id", 1).getInt("is_read"));
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.vNewHint).getVisibility());
        assertEquals(1, unread());

        // the feedback notice opens the consult's feedback
        row(messages, 1).findViewById(R.id.root).performClick();
        // The feedback screen is never launched here, yet unread() reaches 0. The row click itself
        // is therefore expected to mark that notice read.
        Intent feedback = org.robolectric.Shadows.shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(ConsultDoctorFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(2, feedback.getIntExtra("id", 0));
        Screens.settle();
        assertEquals(0, unread());

        // the read reply notice is swiped open and deleted
        swipeOpen(screen, row(messages, 2));
        tap(screen, row(messages, 2).findViewById(R.id.ivDelete));
        Screens.settle();
        assertEquals(2, messages.getAdapter().getItemCount());
        assertNull(server.state.find("messages", "id", 3));
    }

    @Test
    public void aPageOpenedFromANotificationSendsTheReadReceipt() throws Exception {
        Screens.login("13900139000", "abc12345");
        // The flag is set first so the test can show that opening the feedback screen clears it.
        SharedPrefsUtil.putValue(Screens.app(), "Resident", "isNewPush", true);
        // as UserManager builds it for a push of type 6 (the doctor's feedback), message id 4
        Activity feedback = Screens.launch(ConsultDoctorFeedbackActivity.class, new Intent(Screens.app(),
                ConsultDoctorFeedbackActivity.class).putExtra("id", 6).putExtra(UserManager.KEY_READ_MSG, 4));
        Screens.settle();
        assertEquals("睡前少看手机，规律作息。", text(feedback.getWindow().getDecorView(), R.id.feedback_content));
        assertEquals(1, server.state.find("messages", "id", 4).getInt("is_read"));
        assertFalse(SharedPrefsUtil.getValue(feedback, "Resident", "isNewPush", true));
    }

    /**
     * Rescans the whole messages table on each call. For example, after notice 1 of two unread
     * notices is opened, it returns 1.
     */
    private static int unread() throws Exception {
        int n = 0;
        for (int i = 0; i < server.state.table("messages").length(); i++) {
            org.json.JSONObject m = server.state.table("messages").getJSONObject(i);
            if (m.getInt("user_id") == 1 && m.getInt("is_read") == 0) {
                n++;
            }
        }
        return n;
    }

    /**
     * Pager children are not kept in page order, so a page is found by its left edge, which is
     * page times pager width. With a width of 480, page 1 is the child whose left is 480. If no
     * child sits there, the helper throws.
     */
    private static RecyclerView list(Activity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        layout(screen);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == page * pager.getWidth()) {
                return child.findViewById(R.id.rvList);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * Throws a ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
