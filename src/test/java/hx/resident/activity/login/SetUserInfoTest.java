/*
 * Tests the profile form that a logged-in user with an incomplete profile must fill: the photo,
 * the two-wheel community picker, the field rules and leaving the form. openForm logs the seeded
 * incomplete user in, opens the form, lets its startup requests finish and types the text fields,
 * so each test only adds the community, the sex or the photo. The picker dialog's wheels and
 * confirm button are found by walking its view tree with views, by type and by text. After
 * submitting, the first test reads both the user stored on the device and the backend's own record
 * over HTTP, so it can check that they agree.
 */
package hx.resident.activity.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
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
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.other.PhotoViewerActivity;
import hx.resident.app.UserManager;
import hx.resident.entity.User;

/** Completing the profile after login, with the community picker and a photo. */
@RunWith(RobolectricTestRunner.class)
public class SetUserInfoTest {
    /**
     * Shared by all tests in the class. The second test edits its communities table and puts it
     * back itself.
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

    /**
     * Sets the text directly. setText still calls the field's text watchers, so the form reacts as
     * it would to typing.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The views of that type under the root, in layout order. */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> out) {
        // Depth-first, parent before children, so the result follows layout order. In the picker,
        // index 0 is the community wheel and index 1 the station wheel.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        // Returns the same list it was given, so callers pass in a fresh list each time.
        return out;
    }

    /** Fills the form of the seeded user whose profile is not complete yet. */
    private static SetUserInfoActivity openForm() throws InterruptedException {
        Screens.login("13700137000", "abc12345");
        SetUserInfoActivity info = Screens.launch(SetUserInfoActivity.class);
        // Settles before typing so the form's startup requests have been answered first.
        Screens.settle();
        type(info, R.id.etNickname, "阳光小王子呀");
        type(info, R.id.etName, "王五");
        type(info, R.id.etUserID, "510104198505053456");
        type(info, R.id.etAddress, "锦江区书院街8号");
        return info;
    }

    @Test
    public void profileIsCompletedWithCommunityAndPhoto() throws Exception {
        SetUserInfoActivity info = openForm();

        // the photo: the edit icon opens the picker, which answers with the chosen file
        File photo = new File(Screens.app().getFilesDir(), "me.png");
        // A real PNG file is written so that the final byte-for-byte comparison against what the
        // backend serves has a known source.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the picker's intent is checked. Its answer is fed back by hand through
        // receiveResult, with the list of paths that the result extra carries.
        info.findViewById(R.id.ivEdit).performClick();
        Intent pick = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, chosen));
        // Tapping the header opens the viewer with one page, which shows that the picked photo was
        // kept.
        info.findViewById(R.id.rivHeader).performClick();
        PhotoViewerActivity viewer = (PhotoViewerActivity) Screens.next();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());

        // the community picker: communities by name, then the stations of the first one
        assertFalse(info.findViewById(R.id.tvNext).isEnabled());
        // The picker is taken to be the latest dialog shown.
        info.findViewById(R.id.tvCommunity).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class, new ArrayList<>());
        assertArrayEquals(new String[]{"锦江社区卫生服务中心", "青羊社区卫生服务中心", "武侯社区卫生服务中心"},
                wheels.get(0).getDisplayedValues());
        assertArrayEquals(new String[]{"春熙路服务站", "书院街服务站"}, wheels.get(1).getDisplayedValues());
        // Index 1 on the station wheel picks the second station. The community wheel stays at
        // index 0.
        wheels.get(1).setValue(1);
        // The confirm button is found by its text, and every TextView that matches is clicked.
        for (TextView v : views(picker, TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(v.getText())) {
                v.performClick();
            }
        }
        assertEquals("书院街服务站", ((TextView) info.findViewById(R.id.tvCommunity)).getText().toString());
        // The woman option is stored as sex "2", which is checked below.
        info.findViewById(R.id.rbWoman).performClick();

        info.findViewById(R.id.tvNext).performClick();
        // Submission is asynchronous, so the success toast is polled rather than read once.
        assertTrue(Screens.await(() -> "设置完成".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(BottomTabActivity.class.getName(),
                shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
        User user = UserManager.getSPUser(info);
        assertTrue(user.isComplete());
        // The stored community is a different string from the station label shown in the picker,
        // so it does not come from that label.
        assertEquals("锦江社区书院站", user.getCommunity());
        assertEquals("2", user.getSex());

        // the backend's own view of the user, with the photo it now serves
        HttpURLConnection me = (HttpURLConnection) new URL(server.address() + "/api/v1/me").openConnection();
        me.setRequestProperty("token", UserManager.getToken(info));
        JSONObject data;
        try (InputStream in = me.getInputStream()) {
            data = new JSONObject(new String(readAll(in), "UTF-8")).getJSONObject("data");
        }
        assertTrue(data.getBoolean("is_complete"));
        // The community id of the picked station in the seed data.
        assertEquals(5, data.getInt("community_id"));
        assertEquals("锦江区书院街8号", data.getJSONObject("member").getString("address"));
        // The head icon URL given by the backend must return exactly the bytes of the picked file.
        try (InputStream in = new URL(data.getString("head_icon_url")).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(in));
        }
    }

    /**
     * Collects the stream into memory in chunks of 8192 bytes.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops when read returns -1 at the end of the stream. Read never returns 0 for a
        // non-empty buffer, so the test stops only at the end.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void stationOfACommunityListedAfterOneWithoutStationsIsPicked() throws Exception {
        // a community with no stations yet, listed ahead of 武侯 (both put back once the form has the list)
        JSONArray rows = server.state.table("communities");
        // Inserts a top-level row (pid 0) with no stations, then moves the row at index 2 to the
        // end of the table so that it comes after the new row.
        JSONObject bare = server.state.insert("communities", new JSONObject().put("community_name", "高新社区").put("title", "高新社区卫生服务中心").put("pid", 0));
        rows.put(rows.remove(2));
        SetUserInfoActivity info = openForm();
        // Deleted only after openForm has loaded the list, so the form still lists the bare
        // community while the backend no longer has it.
        server.state.delete("communities", bare.getInt("id"));
        info.findViewById(R.id.tvCommunity).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class, new ArrayList<>());
        // Index 3 is the fourth community in the form's list. NumberPicker.setValue does not call
        // the change listener, so the listener is called by hand, from 0 to 3, to load that
        // community's stations.
        wheels.get(0).setValue(3);
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, 3);
        // The station wheel must show the stations of the community that was picked, even though
        // the community listed just before it has none.
        assertArrayEquals(new String[]{"科华路服务站", "玉林服务站"}, wheels.get(1).getDisplayedValues());
        wheels.get(1).setValue(1);
        for (TextView v : views(picker, TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(v.getText())) {
                v.performClick();
            }
        }
        TextView community = info.findViewById(R.id.tvCommunity);
        assertEquals("玉林服务站", community.getText().toString());
        // The tag holds the picked station's id, which is 8 in the seed data.
        assertEquals(8, community.getTag());
    }

    @Test
    public void formRulesAndLeavingLogsOut() throws Exception {
        SetUserInfoActivity info = openForm();
        // no community picked yet: 下一步 stays off
        assertFalse(info.findViewById(R.id.tvNext).isEnabled());
        info.findViewById(R.id.tvCommunity).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirms without touching the wheels, so the first entries are taken.
        for (TextView v : views(picker, TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(v.getText())) {
                v.performClick();
            }
        }
        // A picked community is what enables 下一步, because the text fields were already filled by
        // openForm.
        assertTrue(info.findViewById(R.id.tvNext).isEnabled());

        // Seventeen characters, one short of the eighteen typed in openForm, so the ID check
        // refuses it.
        type(info, R.id.etUserID, "51010419850505345");
        info.findViewById(R.id.tvNext).performClick();
        assertEquals("请输入正确格式的身份证号码", ShadowToast.getTextOfLatestToast());
        // The valid ID is put back so that the next refusal can only come from the nickname.
        type(info, R.id.etUserID, "510104198505053456");
        // seven Chinese characters are 14 wide: over the 12 the hint allows
        type(info, R.id.etNickname, "张三丰李四王五");
        info.findViewById(R.id.tvNext).performClick();
        assertEquals("用户昵称：6个汉字或12个字母以内", ShadowToast.getTextOfLatestToast());

        // leaving the form logs the half-set-up account out
        info.findViewById(R.id.ivBack).performClick();
        // Pressing back clears the session and finishes the form.
        assertFalse(UserManager.isLogin(info));
        assertTrue(info.isFinishing());
    }
}
