/*
 * Checks the my-consults screen for two residents against a shared backend. The first test covers
 * the ended page, filtering by type through the screen dialog, the answered page with a phone
 * consult's detail, and an image-text consult's chat that leads on to its feedback. It ends with a
 * swipe-to-delete that asks for confirmation. The second test shows another resident sees only
 * their own consults and gets a not-found message for someone else's. swipeOpen and tap are public
 * and MessageTest uses them too. They dispatch raw MotionEvents to the decor view, sharing one
 * down time across each gesture.
 */
package hx.resident.activity.personal;

import static hx.resident.activity.consult.ConsultTest.find;
import static hx.resident.activity.consult.ConsultTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.message.ChatActivity2;

/** My consults by state and type, their details and the doctor's feedback, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyConsultTest {
    /**
     * Shared by both tests, which log in as different residents; the delete in the first test
     * removes consult 2 for good.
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
    public void endedAndAnsweredConsultsAreListedOpenedAndDeleted() throws Exception {
        Screens.login("13800138000", "abc12345");
        MyConsultActivity screen = Screens.launch(MyConsultActivity.class);
        Screens.settle();
        // 已结束 (2,4): the rated image-text consult and the refused one, newest first
        List<String> texts = Screens.texts(screen);
        // The list must put 陈医生 above 王医生, matching its newest-first order.
        assertTrue(texts.indexOf("陈医生") < texts.indexOf("王医生"));
        assertTrue(texts.contains("已拒绝"));
        assertTrue(texts.contains("已评分"));

        // only phone consults: none has ended
        screen.findViewById(R.id.ivScreen).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.consult_phones).performClick();
        Screens.settle();
        assertTrue(Screens.texts(screen).contains("暂无咨询"));
        screen.findViewById(R.id.ivScreen).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.consult_all).performClick();
        Screens.settle();

        // 已反馈 (3): the phone consult and the image-text one that waits for a rating
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        Screens.settle();
        // Uses the list currently on screen, since the pager can hold both pages' lists at once.
        RecyclerView list = visibleList(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is 刘医生 waiting for a rating; clicking it opens the phone consult detail.
        assertEquals("刘医生", rowText(list, 1, R.id.tvDoctorName));
        assertEquals("待评分", rowText(list, 1, R.id.tvState));

        // the phone consult's detail: the feedback and the advised monitoring
        row(list, 1).findViewById(R.id.root).performClick();
        Activity detail = Screens.next();
        assertTrue(detail instanceof ConsultPhoneDetailActivity);
        Screens.settle();
        assertEquals("已完成", text(detail, R.id.consult_tv));
        assertEquals("少食多餐，忌辛辣，两周后复诊。", text(detail, R.id.consult_feed));
        // The detail shows only the monitoring items the feedback advised: weight is visible and
        // blood glucose is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.weight).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.blood_glucose).getVisibility());

        // the image-text one opens its chat history, whose title bar leads to the feedback
        row(list, 0).findViewById(R.id.root).performClick();
        Activity chat = Screens.next();
        assertTrue(chat instanceof ChatActivity2);
        Screens.settle();
        assertTrue(Screens.texts(chat).contains("先不用吃药，控制饮食，一个月后复查。"));
        // The title bar's 查看反馈 text is found by its text alone, then clicked.
        find(chat.getWindow().getDecorView(), TextView.class, "查看反馈").performClick();
        Activity feedbackScreen = Screens.next();
        assertTrue(feedbackScreen instanceof ConsultDoctorFeedbackActivity);
        Screens.settle();
        assertEquals("先控制饮食、增加运动，一个月后复查空腹血糖。", text(feedbackScreen, R.id.feedback_content));
        // The feedback screen likewise shows only the advised monitoring: blood glucose is visible
        // and blood pressure is hidden.
        assertEquals(View.VISIBLE, feedbackScreen.findViewById(R.id.tv_blood_glucose).getVisibility());
        assertEquals(View.GONE, feedbackScreen.findViewById(R.id.tv_blood_pressure).getVisibility());

        // swipe the phone consult open and delete it
        swipeOpen(screen, row(list, 1));
        tap(screen, row(list, 1).findViewById(R.id.ivDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation text is compared exactly, including the line break.
        assertEquals("确定删除该条咨询记录吗？\n删除不可恢复！", ((TextView) confirm.findViewById(R.id.tvHint)).getText().toString());
        confirm.findViewById(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting row 1 removes consult 2 from the server and drops the list from 2 rows to 1.
        assertNull(server.state.find("consults", "id", 2));
    }

    @Test
    public void anotherResidentSeesOnlyTheirOwnConsults() throws Exception {
        Screens.login("13900139000", "abc12345");
        MyConsultActivity screen = Screens.launch(MyConsultActivity.class);
        Screens.settle();
        // This resident has no ended consults but one answered consult, filed under 李四.
        assertTrue(Screens.texts(screen).contains("暂无咨询"));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Screens.settle();
        RecyclerView list = visibleList(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("咨询人：李四", rowText(list, 0, R.id.tvName));

        // a consult of 张三 opened by id is not found
        Activity detail = Screens.launch(ConsultPhoneDetailActivity.class,
                new android.content.Intent(Screens.app(), ConsultPhoneDetailActivity.class).putExtra("id", "1"));
        Screens.settle();
        assertTrue(Screens.texts(detail).contains("未找到该咨询"));
        assertFalse(Screens.texts(detail).contains("王医生"));
    }

    /**
     * Takes the first rvConsult that has an adapter and a non-empty visible rect. A page off to
     * the side reports false, so only the page on screen matches. Throws if none matches.
     */
    private static RecyclerView visibleList(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rvConsult);
            if (list != null && list.getAdapter() != null && list.getLocalVisibleRect(new android.graphics.Rect())) {
                return list;
            }
        }
        throw new AssertionError("no list on show");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Drags the row from its right side to the left, as a finger would. */
    public static void swipeOpen(Activity a, View row) {
        // Uses fixed screen x values, not the row's width: a down at 900, moves every 50 px from
        // 850 to 300, then up at 300, all along the row's vertical middle.
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        float y = at[1] + row.getHeight() / 2f;
        // One down time is shared across the whole drag so the events form a single gesture.
        long down = SystemClock.uptimeMillis();
        touch(a, down, MotionEvent.ACTION_DOWN, 900, y);
        for (int x = 850; x >= 300; x -= 50) {
            touch(a, down, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(a, down, MotionEvent.ACTION_UP, 300, y);
        // Waits for the swipe to settle before a caller reads the uncovered button's position.
        Screens.idleFor(500);
    }

    /**
     * Presses at the view's centre on screen, with a move at that same point between down and up.
     */
    public static void tap(Activity a, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(a, down, MotionEvent.ACTION_DOWN, x, y);
        touch(a, down, MotionEvent.ACTION_MOVE, x, y);
        touch(a, down, MotionEvent.ACTION_UP, x, y);
        Screens.idle();
    }

    private static void touch(Activity a, long down, int action, float x, float y) {
        // The down time comes from the gesture's start, and the event time is taken new for each
        // event.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        a.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }
}
