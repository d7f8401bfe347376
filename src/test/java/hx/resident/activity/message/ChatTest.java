/*
 * Tests the consult chat screen, ChatActivity2, end to end against the backend and TIMManager. A
 * consult is asked from the image-text form, messages go both ways over IM, the user ends and
 * rates the consult, and archived histories are reopened. Messages the app sends are read back
 * with imMessages. The doctor's messages are injected with TIMManager.deliver using reply. Backend
 * rows are read and changed directly through server.state. The find, layout and row helpers are
 * borrowed from ConsultTest, and texts forces a layout so that RecyclerView rows exist before
 * their text is read.
 */
package hx.resident.activity.message;

import static hx.resident.activity.consult.ConsultTest.find;
import static hx.resident.activity.consult.ConsultTest.layout;
import static hx.resident.activity.consult.ConsultTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.entity.Doctor;
import hx.resident.view.StarBar;

/** Chat with the doctor through the IM stand-in, ending and rating, the chat history. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Shared by both tests. The seeded consults 3 and 7 are changed only by the second test.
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
    public void chatIsHeldThenEndedAndTheDoctorRated() throws Exception {
        Screens.login("13800138000", "abc12345");
        // an image-text consult with one photo, asked from 刘医生's page
        Doctor doctor = new Doctor();
        // Doctor id 2 is the one whose IM peer is doctor_2 below.
        doctor.setId(2);
        doctor.setDepartmentId(2);
        doctor.setDepartment("内科");
        ImageTextConsultActivity form = Screens.launch(ImageTextConsultActivity.class,
                new Intent(Screens.app(), ImageTextConsultActivity.class).putExtra("KEY", doctor));
        Screens.settle();
        ((TextView) form.findViewById(R.id.etRemarks)).setText("胸口闷");
        // The first photo cell opens the picker. Its intent is answered with the one file that
        // photos writes.
        row(form.findViewById(R.id.rvPhoto), 0).findViewById(R.id.ivPhoto).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, photos("ecg.jpg")));
        // The row count before submitting. When the count rises by one, the new consult is the row
        // at this index.
        int before = server.state.table("consults").length();
        form.findViewById(R.id.tvNext).performClick();
        // The consult is created asynchronously, so the count is polled.
        assertTrue(Screens.await(() -> rows() == before + 1));
        Screens.settle();
        JSONObject consult = server.state.table("consults").getJSONObject(before);
        int id = consult.getInt("id");

        Activity chat = Screens.next();
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity2);
        Screens.settle();
        // the description (with who asks) and the photo went to the doctor
        List<TIMMessage> sent = imMessages("doctor_2");
        // imMessages lists the newest first. Index 0 is the image and index 1 the text, so the
        // text was sent before the photo.
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).getElement(0) instanceof TIMImageElem);
        // The description is followed by the asker's name, sex and age, set out with fixed
        // spacing.
        assertEquals("胸口闷\n( 张三,  男,   36岁) ", ((TIMTextElem) sent.get(1).getElement(0)).getText());

        // the doctor takes the consult (their service marks it) and replies through IM
        consult.put("status", 1).put("is_confirm", 1);
        // Action 0 marks a reply that carries text.
        TIMManager.getInstance().deliver(reply("doctor_2", 2, "刘医生", id, 0, "请问胸闷多久了？"));
        // Idles the main looper so the delivered message reaches the chat list.
        Screens.idle();
        assertTrue(texts(chat).contains("请问胸闷多久了？"));

        // The chat's input and buttons are found by type and by text in the window's view tree.
        EditText input = find(chat.getWindow().getDecorView(), EditText.class, null);
        input.setText("两天了");
        find(chat.getWindow().getDecorView(), TextView.class, "发送").performClick();
        Screens.idle();
        // Index 0 is the newest message, the one just sent.
        assertEquals("两天了", ((TIMTextElem) imMessages("doctor_2").get(0).getElement(0)).getText());
        assertTrue(texts(chat).contains("两天了"));

        // end the consult: an end message goes to the doctor, the input gives way to rating
        find(chat.getWindow().getDecorView(), TextView.class, "结束咨询").performClick();
        // Confirms the end-consult dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEnter).performClick();
        Screens.settle();
        // The end message is a custom element whose JSON data holds the consult id and action -1.
        JSONObject end = new JSONObject(new String(((TIMCustomElem) imMessages("doctor_2").get(0).getElement(0)).getData()));
        assertEquals(id, end.getInt("id"));
        assertEquals(-1, end.getInt("action"));
        // The input row, found as the EditText's parent, is hidden once the consult ends.
        assertEquals(View.GONE, ((ViewGroup) input.getParent()).getVisibility());
        TextView score = chat.findViewById(R.id.tvScore);
        assertEquals(View.VISIBLE, score.getVisibility());

        score.performClick();
        Screens.settle();
        rate(4);
        assertEquals("已评分", score.getText().toString());
        // Rating this consult stores the score and sets its status to 2.
        assertEquals(4, consult.getInt("score"));
        assertEquals(2, consult.getInt("status"));

        // the history keeps what was said (the IM service posts each message to the backend)
        assertTrue(Screens.await(() -> said(id) == 4));
        // Opening by id alone loads the archived history from the backend.
        Activity history = Screens.launch(ChatActivity2.class, new Intent(Screens.app(), ChatActivity2.class).putExtra("id", id));
        Screens.settle();
        List<String> texts = texts(history);
        int asked = texts.indexOf("胸口闷\n( 张三,  男,   36岁) ");
        // The description must come before the doctor's reply, which must come before the user's
        // answer.
        assertTrue(texts.toString(), asked >= 0 && asked < texts.indexOf("请问胸闷多久了？") && texts.indexOf("请问胸闷多久了？") < texts.indexOf("两天了"));
    }

    @Test
    public void historyShowsTheArchivedChatAndTakesOneRating() throws Exception {
        Screens.login("13800138000", "abc12345");
        // seeded consult 7: answered with feedback, not yet rated
        Activity chat = Screens.launch(ChatActivity2.class, new Intent(Screens.app(), ChatActivity2.class).putExtra("id", 7));
        Screens.settle();
        List<String> texts = texts(chat);
        assertTrue(texts.indexOf("王医生，我空腹血糖7.2，需要吃药吗？") < texts.indexOf("先不用吃药，控制饮食，一个月后复查。"));
        TextView score = chat.findViewById(R.id.tvScore);
        assertEquals("去评分", score.getText().toString());
        score.performClick();
        // Confirming with no stars is refused with a toast, and the dialog stays for a second try.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEnter).performClick();
        assertEquals("请选择分数", ShadowToast.getTextOfLatestToast());
        rate(5);
        assertEquals("已评分", score.getText().toString());
        assertEquals(5, server.state.find("consults", "id", 7).getInt("score"));
        // After this rating, the archived consult's status is 3.
        assertEquals(3, server.state.find("consults", "id", 7).getInt("status"));

        // seeded consult 3 was refused: the reason closes the history, there is nothing to rate
        chat = Screens.launch(ChatActivity2.class, new Intent(Screens.app(), ChatActivity2.class).putExtra("id", 3));
        Screens.settle();
        assertTrue(texts(chat).contains("咨询被拒绝，拒绝原因：请带孩子到儿科门诊面诊"));
        // A refused consult hides the rating button altogether.
        assertEquals(View.GONE, chat.findViewById(R.id.tvScore).getVisibility());
    }

    /** Picks the stars in the rating dialog on show and confirms. */
    private static void rate(int stars) throws InterruptedException {
        // Takes the rating dialog to be the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((StarBar) dialog.findViewById(R.id.starBards)).setStarMark(stars);
        dialog.findViewById(R.id.tvEnter).performClick();
        Screens.settle();
    }

    /** A message of the doctor about the consult, as their app sends it (action 0 a reply, -1 ended). */
    public static TIMMessage reply(String im, int doctorId, String name, int consultId, int action, String text) throws Exception {
        // Builds a message whose first element is custom JSON: the consult id, the action, the
        // sender as user and the receiver as to, with id 1. A text element follows only when text
        // is non-empty, so an empty text gives a message with just the custom element.
        TIMMessage message = new TIMMessage();
        message.setSender(im);
        TIMCustomElem custom = new TIMCustomElem();
        custom.setData(new JSONObject().put("id", consultId).put("action", action)
                .put("user", new JSONObject().put("id", doctorId).put("name", name).put("head_url", "").put("community", ""))
                .put("to", new JSONObject().put("id", 1).put("name", "张三").put("head_url", ""))
                .toString().getBytes("UTF-8"));
        message.addElement(custom);
        if (!text.isEmpty()) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            message.addElement(elem);
        }
        return message;
    }

    /**
     * Turns state's checked exceptions into an AssertionError so the count can be used inside an
     * await condition.
     */
    private static int rows() {
        try {
            return server.state.table("consults").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Rows of the consult's chat history on the backend. */
    private static long said(int consult) {
        try {
            // optInt gives 0 when consult_id is missing, so such rows never match a positive
            // consult id.
            return server.state.rows("chat_history").stream().filter(r -> r.optInt("consult_id") == consult).count();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static ArrayList<String> photos(String name) throws Exception {
        // Four bytes are enough, because only the file's path is handed to the form.
        File file = new File(Screens.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        return paths;
    }

    /** The messages of the IM conversation with that peer, newest first. */
    public static List<TIMMessage> imMessages(String peer) {
        List<TIMMessage> out = new ArrayList<>();
        // Asks for up to 100 messages. The callback fills the list, and idle lets a posted
        // callback run before returning. onError is empty, so a failure returns an empty list.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getMessage(100, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> list) {
                        out.addAll(list);
                    }
                });
        Screens.idle();
        return out;
    }

    /** The texts on show after laying the window out (the message list is a RecyclerView). */
    private static List<String> texts(Activity a) {
        // Forces a layout so the RecyclerView has bound its rows before their texts are collected.
        layout(a);
        return Screens.texts(a);
    }
}
