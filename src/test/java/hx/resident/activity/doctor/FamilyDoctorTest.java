/*
 * Walks residents through family-doctor signing under Robolectric against one backend shared by
 * the class. Each test logs in as a seeded resident and drives the screens. It then checks both
 * the views and the rows the backend stored, read through server.state. The member's sign_status
 * runs through all the checks. The assertions pair 2 with an application under review, 3 with a
 * bound signing, 4 with a pending end of the signing, 5 with an untied member and 6 with a pending
 * migration. Each test logs in as its own residents.
 */
package hx.resident.activity.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import hx.resident.activity.personal.ApplyMigrationActivity;
import hx.resident.activity.personal.ApplySignActivity;
import hx.resident.activity.personal.MyFamilyDoctorActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.app.UserManager;

/** Family doctor teams, package and sign-up (and migration); my family doctor: bind, untie, release, rebind. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDoctorTest {
    /**
     * There is one backend for all tests of the class, and its state holds what each test's
     * actions stored.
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
    public void residentAppliesToSignATeamWithAFamilyMember() throws Exception {
        Screens.login("13700000203", "abc12345");
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        Screens.settle();
        // Drops the intents recorded while the tabs started, so Screens.next below picks the
        // screen that the tap opens.
        shadowOf(Screens.app()).clearNextStartedActivities();
        tabs.findViewById(R.id.tvFamilyDoctor).performClick();
        // not signed yet: the screen opens on the list of all teams
        Activity family = Screens.next();
        Screens.settle();
        // For an unsigned resident the pager opens on page 1, the list of all teams, next to a
        // not-signed notice.
        assertEquals(1, ((ViewPager) family.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(Screens.texts(family).contains("您还没有签约家庭医生"));
        RecyclerView teams = family.findViewById(R.id.rvList);
        assertEquals(3, teams.getAdapter().getItemCount());
        // Only the row's root view takes the click.
        clickRow(teams, 0, R.id.root);

        Activity team = Screens.next();
        Screens.settle();
        assertEquals("锦江家庭医生一团队", text(team, R.id.tvName));
        assertEquals("锦江社区卫生服务中心", text(team, R.id.tvCommunity));
        assertEquals("共 1 名", text(team, R.id.tvCount3));
        // For an unsigned resident, the order button reads 申请签约 and leads to the application form.
        assertEquals("申请签约", text(team, R.id.tvOrder));
        team.findViewById(R.id.tvOrder).performClick();

        ApplySignActivity apply = (ApplySignActivity) Screens.next();
        Screens.settle();
        // The form comes filled in with the resident's name and the chosen team.
        assertEquals("孙七", text(apply, R.id.applyName));
        assertEquals("锦江家庭医生一团队", text(apply, R.id.applyDoctor));
        apply.findViewById(R.id.add_family).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView members = dialog.findViewById(R.id.rvFamily);
        // The single listed member is selected by a click on its name, and tvEnter adds them to
        // the application. The checks below show this member is user 204.
        assertEquals(1, members.getAdapter().getItemCount());
        clickRow(members, 0, R.id.sign_name);
        dialog.findViewById(R.id.tvEnter).performClick();
        // a harmless slip: the phone number wiped
        ((EditText) apply.findViewById(R.id.applyPhone)).setText("");
        apply.findViewById(R.id.id_tvBtn1).performClick();
        // An empty phone number is refused with a toast. The application goes ahead only once the
        // number is back.
        assertEquals("请输入签约手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.applyPhone)).setText("13700000203");
        apply.findViewById(R.id.id_tvBtn1).performClick();
        Screens.settle();
        // Submitting puts both the resident and the added member under review with status 2. The
        // member's sign record points to team 1 through expert_id.
        assertEquals(2, member(203).getInt("sign_status"));
        assertEquals(2, member(204).getInt("sign_status"));
        assertEquals(1, member(204).getJSONObject("sign").getInt("expert_id"));

        // the tabs are started first, then this screen on top of them
        Activity mine = Screens.next();
        Screens.settle();
        // The screen on top is my family doctor, showing the pending notice. The locally stored
        // user carries the same status 2.
        assertTrue(mine instanceof MyFamilyDoctorActivity);
        assertTrue(Screens.texts(mine).contains("签约申请审核中，请耐心等待"));
        assertEquals(2, UserManager.getSPUser(Screens.app()).getSginStatus());
        // while the application waits, a team's details only say so
        team = Screens.launch(FamilyDoctorDetailsActivity.class, team(3));
        Screens.settle();
        // While an application waits, the order button on another team only closes the screen.
        team.findViewById(R.id.tvOrder).performClick();
        assertTrue(team.isFinishing());
    }

    @Test
    public void signedHouseholderSeesThePackageAndAppliesToMigrate() throws Exception {
        Screens.login("13700000200", "abc12345");
        // The screen is launched with KEY set to true. The checks below expect it to show the
        // signed team's package.
        Activity mine = Screens.launch(MyFamilyDoctorActivity.class,
                new Intent(Screens.app(), MyFamilyDoctorActivity.class).putExtra("KEY", true));
        Screens.settle();
        // the package of the signed team
        assertEquals("基础签约服务包", text(mine, R.id.doctorName));
        // doctorContent joins the service names, each followed by a space, so the text ends with
        // one. The list holds the same three services.
        assertEquals("健康档案管理 慢病随访 年度健康体检 ", text(mine, R.id.doctorContent));
        assertEquals(3, ((ListView) mine.findViewById(R.id.doctorLv)).getAdapter().getCount());
        assertEquals("锦江家庭医生一团队", text(mine.findViewById(R.id.rlInfo), R.id.tvName));
        // Resident 200 is the householder: the master section shows and the stored user reports
        // isSignMaster.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llMaster).getVisibility());
        assertTrue(UserManager.getSPUser(Screens.app()).isSignMaster());

        // the own team offers a follow-up, another team the migration
        Activity team = Screens.launch(FamilyDoctorDetailsActivity.class, team(1));
        Screens.settle();
        // On the resident's own team, the button offers a follow-up and starts
        // FollowReserveActivity.
        assertEquals("申请随访", text(team, R.id.tvOrder));
        team.findViewById(R.id.tvOrder).performClick();
        assertEquals(FollowReserveActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
        team = Screens.launch(FamilyDoctorDetailsActivity.class, team(3));
        Screens.settle();
        assertEquals("申请迁移", text(team, R.id.tvOrder));
        team.findViewById(R.id.tvOrder).performClick();
        Activity migrate = Screens.next();
        assertTrue(migrate instanceof ApplyMigrationActivity);
        // Submitting a migration to team 3 sets status 6 and records the target on the resident's
        // signing row as to_team_id.
        migrate.findViewById(R.id.id_tvBtn1).performClick();
        Screens.settle();
        assertEquals(6, member(200).getInt("sign_status"));
        assertEquals(3, server.state.find("signings", "user_id", 200).getInt("to_team_id"));

        // the tabs are started first, then this screen on top of them
        mine = Screens.next();
        Screens.settle();
        // Until the move is approved, the screen still names the old team and shows the transfer
        // as under review.
        assertEquals("转移申请审核中", text(mine, R.id.tvState));
        assertEquals("锦江家庭医生一团队", text(mine.findViewById(R.id.rlInfo), R.id.tvName));
    }

    @Test
    public void myFamilyDoctorUntieRebindReleaseAndAutoBind() throws Exception {
        // a household member unties from the household's signing, then binds again
        Screens.login("13700000201", "abc12345");
        Activity mine = Screens.launch(MyFamilyDoctorActivity.class);
        Screens.settle();
        // Resident 201 is a household member, not the householder, and is offered the untie
        // action.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvUnbind).getVisibility());
        mine.findViewById(R.id.tvUnbind).performClick();
        // Confirming in the dialog sets the member to status 5 and clears user_id on signing 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals(5, member(201).getInt("sign_status"));
        assertEquals(0, server.state.find("signings", "id", 2).getInt("user_id"));
        // Once untied, the screen offers rebinding. Rebinding sets status 3 and brings the team
        // info back.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.svSignTo).getVisibility());
        mine.findViewById(R.id.tvReBinding).performClick();
        Screens.settle();
        assertEquals(3, member(201).getInt("sign_status"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rlInfo).getVisibility());
        assertEquals("锦江家庭医生一团队", text(mine, R.id.tvName));

        // a resident signed at the counter is bound to that signing on first look
        Screens.login("13700000202", "abc12345");
        mine = Screens.launch(MyFamilyDoctorActivity.class);
        // Merely opening the screen binds resident 202 to signing 3, whose user_id becomes 202.
        // The local user then stores team 2.
        Screens.settle();
        assertEquals("青羊家庭医生团队", text(mine, R.id.tvName));
        assertEquals("暂不随访", text(mine, R.id.tvOrder));
        assertEquals(202, server.state.find("signings", "id", 3).getInt("user_id"));
        assertEquals(2, UserManager.getSPUser(Screens.app()).getSginDoctorTeamId());

        // as the householder he asks to end the signing; a reason is required
        mine.findViewById(R.id.tvUnSign).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming without a reason only shows a toast. The second confirm, with a reason, goes
        // through and the reason is stored on the signing.
        dialog.findViewById(R.id.tvEnter).performClick();
        assertEquals("请输入解约原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etReason)).setText("搬家到外地");
        dialog.findViewById(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // Status 4 marks the pending end of the signing, and the screen shows it as under review.
        assertEquals(4, member(202).getInt("sign_status"));
        assertEquals("搬家到外地", server.state.find("signings", "id", 3).getString("reason"));
        assertEquals("解约申请审核中", text(mine, R.id.tvState));

        // 张建国, signed to the first team, asks to end it as well
        Screens.login("13700137500", "abc12345");
        // A third resident ends his signing too, this time typing the reason before the first
        // confirm.
        mine = Screens.launch(MyFamilyDoctorActivity.class);
        Screens.settle();
        mine.findViewById(R.id.tvUnSign).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etReason)).setText("随子女搬到外地");
        dialog.findViewById(R.id.tvEnter).performClick();
        Screens.settle();
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("解约申请审核中", text(mine, R.id.tvState));
    }

    // ------------------------------------------------------------------ helpers

    private static JSONObject member(int userId) throws Exception {
        // Reads the member object of a seeded user row. A missing user fails here with a clear
        // assertion instead of a null error.
        JSONObject user = server.state.find("users", "id", userId);
        assertNotNull(user);
        return user.getJSONObject("member");
    }

    private static Intent team(int id) {
        return new Intent(Screens.app(), FamilyDoctorDetailsActivity.class).putExtra("KEY", id);
    }

    private static String text(Activity a, int id) {
        // Delegates to the View overload, starting from the window's decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        // Searches only below parent, so with rlInfo as parent a tvName elsewhere on the screen is
        // not picked up.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks the view of the row on show that takes clicks. */
    private static void clickRow(RecyclerView list, int position, int viewId) {
        Screens.idle();
        // Clicks the given child view of the row. A row that is not laid out, or has no such
        // child, makes this throw.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }
}
