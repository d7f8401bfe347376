/*
 * Edits the resident's own data on PersonalDataActivity against one BackendServer. Edits made on
 * separate screens travel through startActivityForResult: open() launches the requested screen
 * with the click's own intent, and back() hands its result to the data screen. Edits made in place
 * go through wheel dialogs, found in the view tree with find(). Each change is checked on screen
 * and in server.state. Two tests then relaunch BottomTabActivity to show the new values on the Me
 * page, and the third covers input the screens refuse.
 */
package hx.resident.activity.personal;

import static hx.resident.activity.consult.ConsultTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;
import hx.resident.app.UserManager;

/** The resident's own data (nickname, sex, address, avatar, community, phone), then shown on the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Opens the screen that the click asks for with startActivityForResult. */
    private static Activity open(Activity from, int view) {
        // Peeking leaves the request queued, so back() can later take this same entry with
        // getNextStartedActivityForResult.
        from.findViewById(view).performClick();
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        // Launched with the very intent the click built, so the screen gets its extras.
        return Screens.launch(classOf(next), next);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            // The intent's component names the class to launch; an unknown class fails the test
            // with an AssertionError.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    private static void back(Activity from, Activity screen) {
        // The screen must already have finished itself, as it does after a successful save, before
        // its result is handed back.
        assertTrue(screen.isFinishing());
        // Takes the queued request, so receiveResult gets the same intent, and so the same request
        // code, that the click used.
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        // The result code and data are whatever the screen passed to setResult.
        shadowOf(from).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.idle();
    }

    /**
     * findViewById's generic return type lets callers use the view as a TextView without a cast.
     */
    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    private static JSONObject user(int id) throws Exception {
        return server.state.find("users", "id", id);
    }

    /**
     * Native graphics let Bitmap.createBitmap and compress produce real image bytes for the avatar
     * upload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeOwnDataAndTheMeTabShowsIt() throws Exception {
        Screens.login("13800138000", "abc12345");
        PersonalDataActivity data = Screens.launch(PersonalDataActivity.class);
        Screens.settle();

        // The nickname screen saves to the server and then returns. After back(), both the field
        // and the nickname column read 小王.
        Activity name = open(data, R.id.img_compile_name);
        text(name, R.id.update_name).setText("小王");
        name.findViewById(R.id.name_save).performClick();
        Screens.settle();
        back(data, name);
        assertEquals("小王", text(data, R.id.data_nickname).getText().toString());
        assertEquals("小王", user(1).getString("nickname"));

        // sex: the picker's first entry, 男
        data.findViewById(R.id.personal_sex).performClick();
        // The latest dialog is the sex wheel. Index 0 is 男, which the server stores in the member
        // object as sex "1".
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(0);
        find(picker.getWindow().getDecorView(), "确定").performClick();
        Screens.settle();
        assertEquals("男", text(data, R.id.data_user_sex).getText().toString());
        assertEquals("1", user(1).getJSONObject("member").getString("sex"));

        // community (not yet signed up): the picker lists getCommunity's communities
        data.findViewById(R.id.data_rl).performClick();
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker communities = (NumberPicker) find(wheel, NumberPicker.class);
        assertEquals(java.util.Arrays.asList("锦江社区卫生服务中心", "青羊社区卫生服务中心", "武侯社区卫生服务中心"),
                java.util.Arrays.asList(communities.getDisplayedValues()));
        // Index 1 is the second community, 青羊社区卫生服务中心, saved as community_id 2.
        communities.setValue(1);
        find(wheel, "确定").performClick();
        Screens.settle();
        assertEquals("所在社区修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("青羊社区卫生服务中心", text(data, R.id.data_community).getText().toString());
        assertEquals(2, user(1).getInt("community_id"));

        // The address screen saves, then returns its result, and the value reaches both the field
        // and member.address.
        Activity address = open(data, R.id.data_rl1);
        text(address, R.id.etAddress).setText("锦江区红星路88号");
        address.findViewById(R.id.tvSave).performClick();
        Screens.settle();
        back(data, address);
        assertEquals("锦江区红星路88号", text(data, R.id.address_tv).getText().toString());
        assertEquals("锦江区红星路88号", user(1).getJSONObject("member").getString("address"));

        // avatar: a picture chosen in the picker is uploaded
        data.findViewById(R.id.img_compile_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A 40 by 40 JPEG written to the app's cache dir is the picture handed back as chosen.
        File photo = new File(Screens.app().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // Returns RESULT_OK with the path list under MatisseActivity.EXTRA_RESULT_SELECTION_PATH
        // to the request the avatar click made.
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, chosen));
        // No settle follows the result; Screens.await polls until the success toast appears.
        assertTrue(Screens.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast())));
        String url = user(1).getString("head_icon_url");
        // The stored URL is the server address, then /uploads/, one folder of word characters, and
        // head_1.jpg, where 1 is this user's id.
        assertTrue(url, url.matches(server.address() + "/uploads/\\w+/head_1\\.jpg"));

        // the Me tab: asks the server again and shows the new values
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPage)).setCurrentItem(2, false);
        // Page index 2 of the bottom tabs.
        Screens.settle();
        List<String> texts = Screens.texts(tabs);
        assertTrue(texts.toString(), texts.contains("小王"));
        // Sex and age are joined with four spaces, and the expected text must match exactly.
        assertTrue(texts.toString(), texts.contains("男    36 岁"));
        // The user saved in shared preferences also carries the new URL.
        assertEquals(url, UserManager.getSPUser(tabs).getHeadUrl());
        assertTrue(Screens.await(() -> loaded(tabs.findViewById(R.id.personal_head), R.mipmap.img_user_header_default)));
    }

    /**
     * Changing the phone takes two checks: the first proves the current phone, and the second the
     * new one. Only after both does the server store 13700000299 for user 202.
     */
    @Test
    public void changePhoneByTwoSmsChecks() throws Exception {
        Screens.login("13700000202", "abc12345");
        PersonalDataActivity data = Screens.launch(PersonalDataActivity.class);
        Screens.settle();
        data.findViewById(R.id.data_rl2).performClick();
        Activity verify = Screens.next();
        String code = Screens.smsTo("13700000202");

        // a wrong code for the current phone is refused; the right one moves on
        text(verify, R.id.etCode).setText(code.equals("000000") ? "111111" : "000000");
        // Whatever code was sent, the text typed above is the other of 000000 and 111111, so it
        // never matches.
        verify.findViewById(R.id.updata_number).performClick();
        Screens.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No screen has started after the wrong code.
        assertEquals(null, shadowOf(Screens.app()).peekNextStartedActivity());
        text(verify, R.id.etCode).setText(code);
        verify.findViewById(R.id.updata_number).performClick();
        Screens.settle();
        Activity update = Screens.next();

        text(update, R.id.update_number).setText("13700000299");
        // update_goon sends the code to the new number, so smsTo is read only after this click.
        update.findViewById(R.id.update_goon).performClick();
        text(update, R.id.verification).setText(Screens.smsTo("13700000299"));
        update.findViewById(R.id.go_on).performClick();
        Screens.settle();
        assertEquals("手机号码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000299", user(202).getString("phone"));
        // The screen that follows shows the new number masked to 137****0299.
        assertTrue(Screens.texts(Screens.next()).contains("137****0299"));

        // the Me tab asks the server again; its profile entry shows the new number
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPage)).setCurrentItem(2, false);
        Screens.settle();
        // center opens the profile entry from the Me page, which shows the new number.
        tabs.findViewById(R.id.center).performClick();
        assertTrue(Screens.texts(Screens.next()).contains("137****0299"));
    }

    /**
     * The nickname checks act on each keystroke rather than on save. The address check refuses
     * blank input. The community row is locked for a resident who is already signed up.
     */
    @Test
    public void invalidNicknameEmptyAddressAndCommunityRule() throws Exception {
        Screens.login("13900139000", "abc12345");
        PersonalDataActivity data = Screens.launch(PersonalDataActivity.class);
        Screens.settle();

        // digits, or more than six Chinese characters: save stays off
        Activity name = open(data, R.id.img_compile_name);
        for (String bad : new String[]{"abc123", "王小明王小明王"}) {
            text(name, R.id.update_name).setText(bad);
            // Each bad name leaves save disabled and ivOk invisible.
            assertFalse(bad, name.findViewById(R.id.name_save).isEnabled());
            assertEquals(View.INVISIBLE, name.findViewById(R.id.ivOk).getVisibility());
        }
        // Latin letters pass: save turns on.
        text(name, R.id.update_name).setText("Lisi");
        assertTrue(name.findViewById(R.id.name_save).isEnabled());

        Activity address = open(data, R.id.data_rl1);
        // Spaces alone count as empty: the toast shows, the screen stays open and the stored
        // address is unchanged.
        text(address, R.id.etAddress).setText("  ");
        address.findViewById(R.id.tvSave).performClick();
        assertEquals("请输入家庭地址", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
        assertEquals("青羊区文化路2号", user(2).getJSONObject("member").getString("address"));

        // the community can be changed only while not yet signed up (status 1)
        data.findViewById(R.id.data_rl).performClick();
        // This user is signed up, so tapping the community row only shows the toast and opens no
        // picker.
        assertEquals("已在签约状态中不可修改社区", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A Class matches any view that is its instance; any other value matches a TextView whose text
     * equals it exactly. The search is depth-first, checking a parent before its children, and
     * returns null when nothing matches.
     */
    private static View find(View root, Object what) {
        if (what instanceof Class && ((Class<?>) what).isInstance(root)
                || root instanceof TextView && what.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
