/*
 * Robolectric tests that drive the family screens against a local backend started once for the
 * class. Each test logs in through Screens, launches activities, lets async work settle, and
 * checks both the visible texts and the rows in the server's state tables. The first test walks
 * the full add flow: form, phone, SMS code, success page, list reload and details. The second
 * checks what the form and the service refuse. The third opens a member's detail tabs, survives a
 * rotation and deletes the member. The fourth has a member unbind from the owner. Helpers open the
 * verify screen directly, work the role picker and confirm dialogs, search views by type, and
 * reach pager fragments.
 */
package hx.resident.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.entity.User;
import hx.resident.utils.SharedPrefsUtil;

/** My family — list, add a member by SMS check, unbind, details with their tabs, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyTest {
    /**
     * Shared by every test in the class: started before the first test, stopped after the last.
     * Tests query its state tables to see what the server stored.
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
    public void ownerAddsAMemberByPhoneAndSmsCode() throws Exception {
        Screens.login("13900139000", "abc12345");
        MyFamilyActivity family = Screens.launch(MyFamilyActivity.class);
        Screens.settle();
        assertTrue(Screens.texts(family).contains("我"));
        // For this owner the add button is visible; memberUnbindsFromTheOwner shows it hidden for
        // a member.
        assertEquals(View.VISIBLE, family.findViewById(R.id.ivAdd).getVisibility());

        family.findViewById(R.id.ivAdd).performClick();
        AddFamilyActivity add = (AddFamilyActivity) Screens.next();
        ((TextView) add.findViewById(R.id.add_family_name)).setText("王芳");
        ((RadioButton) add.findViewById(R.id.add_family_female)).setChecked(true);
        ((TextView) add.findViewById(R.id.add_family_id_number)).setText("510104196803052022");
        add.findViewById(R.id.add_family_role_rl).performClick();
        // Index 1 on the role wheel must show 母亲 in the role field. The stored role_id is checked
        // further down.
        pick(1);
        assertEquals("母亲", ((TextView) add.findViewById(R.id.add_family_role)).getText().toString());
        add.findViewById(R.id.add_family_next).performClick();

        BindingAccountActivity binding = (BindingAccountActivity) Screens.next();
        ((TextView) binding.findViewById(R.id.etPhone)).setText("13600136000");
        // An 11-digit phone enables the button; the refusal test shows that 10 digits keep it
        // disabled.
        assertTrue(binding.findViewById(R.id.tvNext).isEnabled());
        binding.findViewById(R.id.tvNext).performClick();

        VerifyNumberActivity verify = (VerifyNumberActivity) Screens.next();
        Screens.settle();
        // The prompt masks the phone, keeping the first three and last four digits.
        assertTrue(Screens.texts(verify).contains("验证码已发送至当前绑定手机号码136****6000"));
        ((TextView) verify.findViewById(R.id.etCode)).setText(Screens.smsTo("13600136000"));
        verify.findViewById(R.id.updata_number).performClick();
        Screens.settle();
        assertEquals("亲情账号绑定成功", ShadowToast.getTextOfLatestToast());
        Activity done = Screens.next();
        assertTrue(done instanceof BangdingActivity);

        JSONObject member = server.state.find("users", "phone", "13600136000");
        // The server created a user row for the new phone with the pid and name checked here, plus
        // a families row holding the chosen role.
        assertEquals(2, member.getInt("pid"));
        assertEquals("王芳", member.getString("name"));
        assertEquals(2, server.state.find("families", "member_id", member.getInt("id")).getInt("role_id"));

        // back from the success page: the tabs, then my family again, now with the new member
        done.onBackPressed();
        // Back on the success page starts two activities. The test accepts them in either order,
        // picks the one aimed at MyFamilyActivity, and launches it by hand.
        Intent first = shadowOf(Screens.app()).getNextStartedActivity();
        Intent second = shadowOf(Screens.app()).getNextStartedActivity();
        Intent intent = first.getComponent().getClassName().equals(MyFamilyActivity.class.getName()) ? first : second;
        Activity again = Screens.launch(MyFamilyActivity.class, intent);
        Screens.settle();
        List<String> texts = Screens.texts(again);
        assertTrue(texts.toString(), texts.contains("王芳") && texts.contains("母亲") && texts.contains("女"));
        // the new member has not signed up with a family doctor yet
        ListView lv = again.findViewById(R.id.lvFamily);
        // The test takes the last row to be the new member. Its details must show 待签约.
        lv.performItemClick(lv, lv.getCount() - 1, lv.getCount() - 1);
        Activity details = Screens.next();
        Screens.settle();
        assertTrue(Screens.texts(details).toString(), Screens.texts(details).containsAll(java.util.Arrays.asList("王芳", "待签约")));
    }

    @Test
    public void addingRefusesWhatTheFormAndTheServiceCheck() throws Exception {
        Screens.login("13900139000", "abc12345");
        AddFamilyActivity add = Screens.launch(AddFamilyActivity.class);
        View next = add.findViewById(R.id.add_family_next);
        // With an empty form, the name check fails first.
        next.performClick();
        assertEquals("请输入家人真实姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.add_family_name)).setText("王芳");
        ((TextView) add.findViewById(R.id.add_family_id_number)).setText("510104196803052021");
        next.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.add_family_id_number)).setText("510104196803052022");
        next.performClick();
        assertEquals("请选择家庭关系", ShadowToast.getTextOfLatestToast());
        // None of the refusals started another activity.
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        BindingAccountActivity binding = Screens.launch(BindingAccountActivity.class);
        ((TextView) binding.findViewById(R.id.etPhone)).setText("1360013600");
        assertFalse(binding.findViewById(R.id.tvNext).isEnabled());

        // a wrong code, a phone already in another family, my own phone
        VerifyNumberActivity verify = verify("13600136001");
        ((TextView) verify.findViewById(R.id.etCode)).setText(Screens.smsTo("13600136001").equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.updata_number).performClick();
        Screens.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong code the countdown label reads 重新发送, and no user row exists for that
        // phone.
        assertEquals("重新发送", ((TextView) verify.findViewById(R.id.tvSecond)).getText().toString());
        assertNull(server.state.find("users", "phone", "13600136001"));

        // Each pair is a phone the server refuses, followed by the toast it must show.
        String[][] refused = {{"13700137502", "该手机号已关联其他家庭"}, {"13900139000", "不能添加自己为家人"}};
        for (String[] r : refused) {
            verify = verify(r[0]);
            ((TextView) verify.findViewById(R.id.etCode)).setText(Screens.smsTo(r[0]));
            verify.findViewById(R.id.updata_number).performClick();
            Screens.settle();
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // After the refusals, the families row for member 502 still points to user 1, and user 2's
        // pid is still 0.
        assertEquals(1, server.state.find("families", "member_id", 502).getInt("user_id"));
        assertEquals(0, server.state.find("users", "id", 2).getInt("pid"));

        // someone else's family member stays hidden
        MyFamilyDetailsActivity details = Screens.launch(MyFamilyDetailsActivity.class,
                new Intent(Screens.app(), MyFamilyDetailsActivity.class).putExtra("id", 500));
        Screens.settle();
        assertTrue(Screens.texts(details).contains("未找到该家人"));
    }

    @Test
    public void detailsShowTheMembersFilesAndTheOwnerDeletesThem() throws Exception {
        Screens.login("13800138000", "abc12345");
        ActivityController<MyFamilyActivity> list = Robolectric.buildActivity(MyFamilyActivity.class).setup();
        Screens.settle();
        ListView lv = list.get().findViewById(R.id.lvFamily);
        // Finds the row by name rather than a fixed position. position stays -1 if the name is
        // absent.
        int position = -1;
        for (int i = 0; i < lv.getCount(); i++) {
            if ("张小雨".equals(((User) lv.getItemAtPosition(i)).getName())) {
                position = i;
            }
        }
        lv.performItemClick(lv, position, position);
        // Built through a controller rather than Screens.launch, so the same activity can be
        // recreated after the rotation.
        ActivityController<MyFamilyDetailsActivity> controller = Robolectric.buildActivity(MyFamilyDetailsActivity.class,
                shadowOf(Screens.app()).getNextStartedActivity()).setup();
        MyFamilyDetailsActivity details = controller.get();
        Screens.settle();
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.contains("子女") && texts.contains("10岁") && texts.contains("锦江社区卫生服务中心"));
        // The id number and phone appear masked.
        assertTrue(texts.toString(), texts.contains("5101**********3320") && texts.contains("137****7501"));

        // health record tab: the member's check reports, newest first, each opening its report
        ViewPager pager = details.findViewById(R.id.viewPager);
        // smoothScroll false switches the page at once; settle then lets the page load its data.
        pager.setCurrentItem(1, false);
        Screens.settle();
        // The page is reached through the adapter's fragment rather than the pager's child views.
        ListView reports = pagerChild(pager, 1).findViewById(R.id.idLv);
        assertEquals(2, reports.getCount());
        // Position 0 must be the newest report, and its details contain 无症状.
        reports.performItemClick(reports, 0, 0);
        Activity report = Screens.next();
        Screens.settle();
        assertTrue(report instanceof CheckReportDetailsActivity);
        assertTrue(Screens.texts(report).contains("无症状"));

        // public health tab
        pager.setCurrentItem(2, false);
        Screens.settle();
        texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.contains("城乡居民基本医疗保险") && texts.contains("高血压，糖尿病"));

        // the phone turns: the screen and its pages are made anew and still show this member
        RuntimeEnvironment.setQualifiers("+land");
        details = controller.recreate().get();
        Screens.settle();
        pager = details.findViewById(R.id.viewPager);
        texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.contains("城乡居民基本医疗保险"));
        pager.setCurrentItem(1, false);
        Screens.settle();
        assertEquals(2, ((ListView) pagerChild(pager, 1).findViewById(R.id.idLv)).getCount());
        pager.setCurrentItem(0, false);
        Screens.settle();
        assertTrue(Screens.texts(details).contains("5101**********3320"));

        // Delete asks for confirmation first. The confirm press finishes the screen, sets the
        // user's pid to 0 and removes the families row.
        details.findViewById(R.id.tvDelete).performClick();
        confirm();
        Screens.settle();
        assertTrue(details.isFinishing());
        assertEquals(0, server.state.find("users", "id", 501).getInt("pid"));
        assertNull(server.state.find("families", "member_id", 501));

        // Pausing and resuming the list must reload it from the server, so the deleted name is
        // gone.
        list.pause().resume();
        Screens.settle();
        assertFalse(Screens.texts(list.get()).contains("张小雨"));
    }

    @Test
    public void memberUnbindsFromTheOwner() throws Exception {
        Screens.login("13700137500", "abc12345");
        MyFamilyActivity family = Screens.launch(MyFamilyActivity.class);
        Screens.settle();
        ListView lv = family.findViewById(R.id.lvFamily);
        // For a member, the owner is the first row. The unbind link shows, and the add button is
        // INVISIBLE, still taking its space.
        assertEquals("张建国", ((User) lv.getItemAtPosition(0)).getName());
        assertTrue(lv.getCount() > 1);
        assertEquals(View.VISIBLE, family.findViewById(R.id.tvUnbind).getVisibility());
        assertEquals(View.INVISIBLE, family.findViewById(R.id.ivAdd).getVisibility());

        family.findViewById(R.id.tvUnbind).performClick();
        confirm();
        Screens.settle();
        // After unbinding, one row remains and the add button returns. The server cleared user
        // 500's pid and removed its families row.
        assertEquals(1, lv.getCount());
        assertEquals(View.VISIBLE, family.findViewById(R.id.ivAdd).getVisibility());
        assertEquals(0, server.state.find("users", "id", 500).getInt("pid"));
        assertNull(server.state.find("families", "member_id", 500));
    }

    /** The verify screen as BindingAccountActivity opens it for the phone, its code sent. */
    private static VerifyNumberActivity verify(String phone) throws InterruptedException {
        // Fills the extras the verify screen reads. The phone goes under "KEY" and the form under
        // "key"; the two keys differ only in case.
        hx.resident.entity.HealthRecordsEntity entity = new hx.resident.entity.HealthRecordsEntity();
        entity.setJname("王芳");
        entity.setJsex("2");
        entity.setRole("2");
        entity.setJhead_icon("");
        VerifyNumberActivity verify = Screens.launch(VerifyNumberActivity.class, new Intent(Screens.app(), VerifyNumberActivity.class)
                .putExtra("KEY", phone).putExtra("key", entity).putExtra("type", "2"));
        Screens.settle();
        return verify;
    }

    /** Turns the picker's wheel to the index and presses 确定. */
    private static void pick(int index) {
        // Takes the latest dialog, so the picker must be the most recent dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(index);
        // Clicks every touchable TextView reading 确定. idle then runs the posted work, so the role
        // field updates before the caller reads it.
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        Screens.idle();
    }

    private static void confirm() {
        // Presses the confirm button of the most recent dialog, whichever screen showed it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    /**
     * Depth-first search: returns the view itself if it matches, else the first match among its
     * children in order, or null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page view of a FragmentPagerAdapter pager at the position. */
    private static View pagerChild(ViewPager pager, int position) {
        // On a FragmentPagerAdapter, instantiateItem returns the fragment already added for that
        // position when there is one. The test can therefore read the page the pager is already
        // showing.
        android.support.v4.app.Fragment f = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, position);
        return f.getView();
    }
}
