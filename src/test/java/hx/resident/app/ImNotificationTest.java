/*
 * Tests how the app keeps its IM login and turns incoming IM messages into notifications, in one
 * long sequence of steps. First, login starts TIMService, which logs into IM, and an unlock
 * broadcast after an IM logout logs in again. Next, a doctor's reply to a consult posts a
 * notification keyed by the consult id plus a new-message broadcast, but not while that consult's
 * chat is open. Then a custom push builds a system-message notification, a batch handed to
 * UserManager.receiverMessage notifies each message, and a plain text without a consult id shows
 * nothing. Notifications are cleared between steps, so each count covers only that step's own
 * messages.
 */
package hx.resident.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import backend.BackendServer;
import hx.resident.Screens;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.message.ChatTest;
import hx.resident.activity.message.SystemMessageDetailsActivity;
import hx.resident.entity.SystemMessage;
import hx.resident.service.TIMService;
import hx.resident.utils.SharedPrefsUtil;

/** The IM login kept by TIMService, incoming messages as notifications. */
@RunWith(RobolectricTestRunner.class)
public class ImNotificationTest {
    /**
     * Created once before all tests and stopped after them, so the login and the replies go to the
     * same server.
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
    public void imLoginIsKeptAndMessagesNotifyExceptForTheChatOnShow() throws Exception {
        Screens.login("13800138000", "abc12345");
        // Login is expected to start TIMService; the intent Robolectric recorded is reused to
        // build the service, so it runs with exactly what the app sent.
        Intent started = shadowOf(Screens.app()).getNextStartedService();
        assertEquals(TIMService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so create and startCommand are
        // called by hand, with flags 0 and start id 1.
        ServiceController<TIMService> service = Robolectric.buildService(TIMService.class, started).create().startCommand(0, 1);
        Screens.idle();
        // Counts the successful logins so far, so the relogin below can be checked as exactly one
        // more.
        int logins = imLogins();
        assertTrue(logins > 0);
        // the IM connection dropped while the screen was locked: unlocking logs in again
        TIMManager.getInstance().logout(null);
        // ACTION_USER_PRESENT is the broadcast Android sends on unlock; sending it after the
        // logout above should trigger a fresh IM login.
        Screens.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Screens.idle();
        assertEquals(logins + 1, imLogins());

        // the doctor answers consult 4 while no chat is open
        NotificationManager manager = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Action 0 carries text, which becomes the notification's body; compare action -1 further
        // down.
        TIMManager.getInstance().deliver(reply(4, 0, "热敷后好些了吗？"));
        Screens.idle();
        // The notification id is the consult id 4, so a later message for the same consult
        // replaces this notification instead of stacking beside it.
        Notification notification = shadowOf(manager).getNotification(4);
        assertEquals("赵医生", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("热敷后好些了吗？", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // contentIntent is a PendingIntent; its shadow exposes the wrapped intent, so the target
        // screen and its extras can be checked.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("id", 0));
        // The most recent broadcast must be the new-message one, with the consult id in its KEY
        // extra.
        Intent broadcast = shadowOf(Screens.app()).getBroadcastIntents().get(shadowOf(Screens.app()).getBroadcastIntents().size() - 1);
        assertEquals(UserManager.ACTION_NEW_MESSAGE, broadcast.getAction());
        assertEquals(4, broadcast.getIntExtra("KEY", 0));

        // with that chat on show the reply goes to the chat only
        manager.cancelAll();
        // setup takes the chat through create, start and resume, which is the state that counts as
        // the chat being on show.
        ActivityController<ChatActivity2> chat = Robolectric.buildActivity(ChatActivity2.class,
                new Intent(Screens.app(), ChatActivity2.class).putExtra("id", 4)).setup();
        Screens.settle();
        // Kept in a variable because the same message is sent again in the batch below.
        TIMMessage rest = reply(4, 0, "记得按时休息");
        TIMManager.getInstance().deliver(rest);
        Screens.idle();
        // size counts all posted notifications; zero shows the reply went to the chat only.
        assertEquals(0, shadowOf(manager).size());
        // closed, the doctor's end of the consult notifies again
        chat.pause().stop().destroy();
        // Action -1 with an empty text: the notification shows a fixed end-of-consult message
        // rather than the empty body.
        TIMManager.getInstance().deliver(reply(4, -1, ""));
        Screens.idle();
        assertEquals("咨询已结束", shadowOf(manager).getNotification(4).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // a system push: its notification opens the message and carries its id for the read receipt
        TIMMessage push = new TIMMessage();
        push.setSender("admin");
        TIMCustomElem elem = new TIMCustomElem();
        // With action 3 the payload is handled as a system message; its id 9 becomes both the
        // notification id and the id the detail screen receives.
        elem.setData(new JSONObject().put("action", 3).put("id", 9).put("type", 1).put("content", "流感疫苗开始预约")
                .toString().getBytes("UTF-8"));
        push.addElement(elem);
        TIMManager.getInstance().deliver(push);
        Screens.idle();
        // The notification is looked up by the payload's id 9, not by any consult id.
        Notification system = shadowOf(manager).getNotification(9);
        assertEquals("系统消息", system.extras.getString(Notification.EXTRA_TITLE));
        Intent details = shadowOf(system.contentIntent).getSavedIntent();
        assertEquals(SystemMessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(9, details.getIntExtra(UserManager.KEY_READ_MSG, 0));
        assertEquals("流感疫苗开始预约", ((SystemMessage) details.getParcelableExtra("KEY")).getContent());
        // The push also sets isNewPush in the Resident preferences; it is read with a default of
        // false, so only a stored true passes.
        assertTrue(SharedPrefsUtil.getValue(Screens.app(), "Resident", "isNewPush", false));

        // the IM SDK can hand over several messages at once (the stand-in's deliver passes one, so
        // the batch goes to the method the app's IM listener calls): a push, then the doctor's
        // message, now that the chat is closed, both notify
        manager.cancelAll();
        // The push and the reply carry different ids, 9 and 4, so the batch yields two separate
        // notifications.
        UserManager.receiverMessage(Screens.app(), java.util.Arrays.asList(push, rest));
        Screens.idle();
        assertEquals(2, shadowOf(manager).size());
        // Notification 4 now holds the reply's text, because the chat that suppressed it earlier
        // has been destroyed.
        assertEquals("记得按时休息", shadowOf(manager).getNotification(4).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // a message without a consult id is not shown
        manager.cancelAll();
        TIMMessage plain = new TIMMessage();
        // The sender matches the replies' sender, but a plain text element carries no consult id,
        // so no notification is posted.
        plain.setSender("doctor_4");
        TIMTextElem text = new TIMTextElem();
        text.setText("你好");
        plain.addElement(text);
        TIMManager.getInstance().deliver(plain);
        Screens.idle();
        assertEquals(0, shadowOf(manager).size());
        // Runs the service's onDestroy, ending the lifecycle started above.
        service.destroy();
    }

    /** How many IM logins have succeeded (UserManager logs each one). */
    private static int imLogins() {
        // The count covers every Resident-tagged line containing 登录成功 logged since the test began,
        // so only differences between two calls are meaningful.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Resident")) {
            if (item.msg.contains("登录成功")) {
                n++;
            }
        }
        return n;
    }

    private static TIMMessage reply(int consultId, int action, String text) throws Exception {
        // The sender, doctor id and doctor name are fixed; only the consult id, the action and the
        // text vary between replies.
        return ChatTest.reply("doctor_4", 4, "赵医生", consultId, action, text);
    }
}
