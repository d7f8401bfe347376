/*
 * Runs the consult flows end to end against the backend, whose state the tests read directly. The
 * image-text test fills the form through its pickers and feeds photos through the picker result,
 * then picks a doctor. It checks the stored consult row, the served photos and the chat with its
 * sent images. The other tests cover picking a family member during a slow reply, form validation
 * with reopening an existing chat, and the phone consult with its detail screen. The helpers make
 * real JPEGs, work the wheel picker dialogs, find views in a tree, and lay windows out so
 * RecyclerViews create their rows.
 */
package hx.resident.activity.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.message.ChatTest;
import hx.resident.activity.other.PhotoViewerActivity;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;

/** Image-text consult and phone consult, with real photos (NATIVE graphics decode them). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultTest {
    /**
     * Static, so the class hooks and the helpers that read server.state share one backend.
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
    public void imageTextConsultWithPhotosGoesToThePickedDoctorsChat() throws Exception {
        // Each test logs in first; the other steps need a stored login.
        Screens.login("13800138000", "abc12345");
        ImageTextConsultActivity form = Screens.launch(ImageTextConsultActivity.class);
        Screens.settle();
        // Before anything is picked, the contact is the logged-in resident.
        assertEquals("张三", text(form, R.id.tvName));

        // the family member, then the department, from the pickers
        form.findViewById(R.id.llUser).performClick();
        // Option 1 is the second entry on the wheel; each pick replaces the label shown on the
        // form.
        pick(1);
        assertEquals("张建国", text(form, R.id.tvName));
        form.findViewById(R.id.llDepartment).performClick();
        pick(1);
        assertEquals("内科", text(form, R.id.tvDepartment));
        ((TextView) form.findViewById(R.id.etRemarks)).setText("孩子饭后肚子疼");

        // two photos from the picker, then one looked at
        row(form.findViewById(R.id.rvPhoto), 0).findViewById(R.id.ivPhoto).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is opened for at most three photos; the form counts against that limit below.
        assertEquals(3, picker.getIntExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, 0));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a.jpg"));
        paths.add(photo("b.jpg"));
        // receiveResult hands the picked paths to the form's onActivityResult, as the picker would
        // on return.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // Two of the three photo slots are now used.
        assertEquals("2/3", text(form, R.id.tvCount));
        // Row 1 is the second photo, so the viewer should open on it.
        row(form.findViewById(R.id.rvPhoto), 1).findViewById(R.id.ivPhoto).performClick();
        Intent look = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(paths, look.getStringArrayListExtra("data"));
        // Opened on the second of two photos, the viewer shows "2/2".
        assertEquals("2/2", text(Screens.launch(PhotoViewerActivity.class, look), R.id.tvIndex));

        form.findViewById(R.id.tvNext).performClick();
        Activity doctors = Screens.next();
        assertTrue(doctors instanceof GoodDocotrListActivity);
        Screens.settle();
        // the department's doctor and the general practitioner are recommended
        assertTrue(Screens.texts(doctors).contains("刘医生"));
        assertTrue(Screens.texts(doctors).contains("王医生"));
        // Row 1 selects the second recommended doctor; the stored consult below shows which doctor
        // that was.
        row(doctors.findViewById(R.id.rvDoctors), 1).findViewById(R.id.root).performClick();
        int before = rows("consults");
        doctors.findViewById(R.id.tvSubmit).performClick();
        // Submitting runs on other threads, so the test polls the consults table until the new row
        // appears.
        assertTrue(Screens.await(() -> rows("consults") == before + 1));
        Screens.settle();

        // The newest row is the one just submitted; its fields are compared with what the form was
        // given.
        JSONObject consult = latest();
        assertEquals(1, consult.getInt("user_id"));
        assertEquals(500, consult.getInt("for_member_id"));
        assertEquals(1, consult.getInt("doctor_id"));
        assertEquals(2, consult.getInt("dept_id"));
        // This value is 1 here, and 2 for the phone consult in the test below.
        assertEquals(1, consult.getInt("is_phone"));
        assertEquals(5, consult.getInt("status"));
        assertEquals("孩子饭后肚子疼", consult.getString("illness_describe"));
        // both photos are kept and served
        assertEquals(2, consult.getJSONArray("photos").length());
        for (int i = 0; i < 2; i++) {
            // Each photo entry is a URL that the backend serves. A width of 800 matches the
            // generated image, so the photo is kept at full size.
            try (InputStream in = new URL(consult.getJSONArray("photos").getString(i)).openStream()) {
                assertEquals(800, BitmapFactory.decodeStream(in).getWidth());
            }
        }

        // the chat opens with the description and the photos sent to the doctor
        Activity chat = Screens.next();
        // The chat is started first, then the tabs, so they are taken from the queue in that
        // order.
        assertTrue(chat instanceof ChatActivity2);
        // with the tabs under it
        assertEquals(BottomTabActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
        Screens.settle();
        assertTrue(Screens.texts(chat).contains("王医生"));
        List<TIMMessage> sent = ChatTest.imMessages("doctor_1");
        // The first two messages sent to the doctor are the two photos, as image elements.
        assertTrue(sent.get(0).getElement(0) instanceof TIMImageElem && sent.get(1).getElement(0) instanceof TIMImageElem);
    }

    @Test
    public void familyMemberPickedBeforeTheReplyStaysTheContact() throws Exception {
        Screens.login("13800138000", "abc12345");
        Screens.launch(ImageTextConsultActivity.class);
        Screens.settle();
        // the contacts are cached from that visit; on the next one the backend is slow (busy
        // until the block ends), so the family member is picked before the reply comes
        ImageTextConsultActivity form;
        // While this thread holds the state lock, the backend cannot answer the request that needs
        // it, so the pick happens before the reply. The reply is handled when settle runs after
        // the block.
        synchronized (server.state) {
            form = Screens.launch(ImageTextConsultActivity.class);
            form.findViewById(R.id.llUser).performClick();
            pick(1);
        }
        Screens.settle();
        // The family member picked earlier is still shown once the late reply has been handled.
        assertEquals("张建国", text(form, R.id.tvName));
    }

    @Test
    public void consultFormChecksItsInputAndAnOpenChatWithTheDoctorIsReopened() throws Exception {
        Screens.login("13800138000", "abc12345");
        // Counted first, so the end of the test can show that no consult row was added.
        int before = rows("consults");
        // no department picked
        ImageTextConsultActivity form = Screens.launch(ImageTextConsultActivity.class);
        Screens.settle();
        ((TextView) form.findViewById(R.id.etRemarks)).setText("腰疼");
        form.findViewById(R.id.tvNext).performClick();
        assertEquals("请选择咨询科室", ShadowToast.getTextOfLatestToast());
        // The check fails before any screen is started.
        assertEquals(null, shadowOf(Screens.app()).getNextStartedActivity());

        // 赵医生 already has an image-text consult of this user in progress (seeded id 4): picking
        // him from the list reopens that chat
        Consult consult = new Consult();
        consult.setType(1);
        consult.setDepartmentId(4);
        consult.setContent("腰疼");
        GoodDocotrListActivity doctors = Screens.launch(GoodDocotrListActivity.class,
                new Intent(Screens.app(), GoodDocotrListActivity.class).putExtra("KEY", consult));
        Screens.settle();
        // Row 0 is the doctor who already has the open chat.
        assertEquals("赵医生", ((TextView) row(doctors.findViewById(R.id.rvDoctors), 0).findViewById(R.id.tvName)).getText().toString());
        doctors.findViewById(R.id.tvSubmit).performClick();
        Screens.settle();
        Intent chat = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(ChatActivity2.class.getName(), chat.getComponent().getClassName());
        // The existing consult's id is passed on, so the old chat opens and no new one is made.
        assertEquals(4, chat.getIntExtra("id", 0));

        // from the doctor's page the form submits at once: the service refuses a second open chat
        Doctor doctor = new Doctor();
        doctor.setId(4);
        doctor.setDepartmentId(4);
        doctor.setDepartment("中医科");
        // With a doctor in the intent, the form submits straight away instead of opening the
        // doctor list.
        form = Screens.launch(ImageTextConsultActivity.class,
                new Intent(Screens.app(), ImageTextConsultActivity.class).putExtra("KEY", doctor));
        Screens.settle();
        ((TextView) form.findViewById(R.id.etRemarks)).setText("腰疼");
        form.findViewById(R.id.tvNext).performClick();
        Screens.settle();
        assertEquals("您与该医生已有进行中的图文咨询", ShadowToast.getTextOfLatestToast());
        // The refused submission leaves the table as it was.
        assertEquals(before, rows("consults"));
    }

    @Test
    public void phoneConsultIsSubmittedAndItsDetailShown() throws Exception {
        Screens.login("13800138000", "abc12345");
        PhoneConsultActivity form = Screens.launch(PhoneConsultActivity.class);
        Screens.settle();
        // The contact phone is filled in from the logged-in account.
        assertEquals("13800138000", text(form, R.id.etPhone));
        form.findViewById(R.id.llDepartment).performClick();
        pick(0);
        ((TextView) form.findViewById(R.id.etRemarks)).setText("体检血脂偏高怎么办");
        ((TextView) form.findViewById(R.id.etPhone)).setText("1390013900");
        form.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.etPhone)).setText("13900139000");
        row(form.findViewById(R.id.rvPhoto), 0).findViewById(R.id.ivPhoto).performClick();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("c.jpg"));
        // The photo picker started by the click is answered at once with one generated photo.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        form.findViewById(R.id.tvNext).performClick();

        GoodDocotrListActivity doctors = (GoodDocotrListActivity) Screens.next();
        Screens.settle();
        assertTrue(Screens.texts(doctors).contains("王医生"));
        int before = rows("consults");
        doctors.findViewById(R.id.tvSubmit).performClick();
        assertTrue(Screens.await(() -> rows("consults") == before + 1));
        Screens.settle();
        JSONObject consult = latest();
        assertEquals(2, consult.getInt("is_phone"));
        assertEquals("13900139000", consult.getString("phone"));
        assertEquals(1, consult.getInt("doctor_id"));

        // The confirmation is the last dialog shown; its enter button opens the detail screen.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("咨询已提交，请等待医生答复！", ((TextView) done.findViewById(R.id.tvHint)).getText().toString());
        done.findViewById(R.id.tvEnter).performClick();
        Screens.idle();
        Activity detail = Screens.next();
        assertTrue(detail instanceof hx.resident.activity.personal.ConsultPhoneDetailActivity);
        Screens.settle();
        assertEquals("未开始", text(detail, R.id.consult_tv));
        assertEquals("王医生", text(detail, R.id.consult_doctor_name));
        assertEquals("13900139000", text(detail, R.id.consult_phone));
        assertEquals("体检血脂偏高怎么办", text(detail, R.id.consult_content));
        assertEquals("男  36岁", text(detail, R.id.consult_sex_age));
        ImageView photo = row(detail.findViewById(R.id.phone_rv), 0).findViewById(R.id.ivPhoto);
        // The photo loads asynchronously, so the test polls until it is no longer the default
        // image.
        assertTrue(Screens.await(() -> loaded(photo, R.mipmap.img_default)));
    }

    /** True once the view shows a loaded picture instead of its default image. */
    public static boolean loaded(ImageView view, int res) {
        // Handles the two drawable kinds the photo views use; any other kind counts as not loaded.
        Drawable d = view.getDrawable();
        Bitmap shown = d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap()
                : d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        // sameAs compares pixels, so a loaded picture that equals the default image would still
        // count as not loaded.
        return shown != null && !shown.sameAs(BitmapFactory.decodeResource(view.getResources(), res));
    }

    private static JSONObject latest() throws Exception {
        // Rows are appended, so the last index holds the newest consult.
        return server.state.table("consults").getJSONObject(rows("consults") - 1);
    }

    private static int rows(String table) {
        try {
            // Errors become an AssertionError, so the method can be used inside await's
            // BooleanSupplier, which cannot throw checked exceptions.
            return server.state.table(table).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String photo(String name) throws Exception {
        // a real JPEG of a few hundred KB: noise compresses little
        int[] pixels = new java.util.Random(name.hashCode()).ints(800 * 600).map(c -> c | 0xFF000000).toArray();
        File file = new File(Screens.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Turns the wheel of the picker on show to the option and confirms it. */
    private static void pick(int index) {
        // The dialog most recently shown is taken to be the picker that the last click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // The first NumberPicker found depth-first is taken to be the picker's wheel.
        find(content, NumberPicker.class, null).setValue(index);
        // The confirm button is found by its text, 确定.
        find(content, TextView.class, "确定").performClick();
        Screens.idle();
    }

    /** The view of that type (with that text, when given) in the tree. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type, String text) {
        // When a text is given, the type must be TextView or a subclass, since the match casts to
        // TextView to read it.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        // Searches depth-first and returns the first match, so an earlier subtree wins over a
        // later one.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree matches.
        return null;
    }

    /** Lays the window out at phone size, so that lists make their rows. */
    public static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The list's row at the position, after a layout pass of its window. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView makes view holders only during layout, so rows not laid out have none.
        // The list's context is cast to the activity that holds it.
        layout((Activity) list.getContext());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
