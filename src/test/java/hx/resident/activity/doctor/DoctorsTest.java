/*
 * Drives the doctor screens under Robolectric against one local backend shared by the class. Each
 * test launches an activity, calls Screens.settle, then reads views and checks which screen the
 * app asked to start next. Robolectric only records started intents and does not open the screens.
 * So a test that goes on to a second screen takes the recorded intent with started and launches
 * that activity itself. The expected counts, names and ids are the backend's seeded data. The
 * helpers below pop started intents, read a TextView's text and click a list row.
 */
package hx.resident.activity.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.utils.SharedPrefsUtil;

/** Doctor search and the doctor list, doctor details and articles, expert teams. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {
    /**
     * Created before the first test and stopped after the last, so any state one test leaves on it
     * is still there for the tests that run after it.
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
    public void searchFindsDoctorsTeamsArticlesAndFamilyTeams() throws Exception {
        DoctorSearchActivity search = Screens.launch(DoctorSearchActivity.class);
        EditText box = search.findViewById(R.id.etSearch);
        // searching nothing is refused
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the box empty, the search action yields only this toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        box.setText("高血压");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        // A successful search stores the term under the SearchHistory key of the Resident prefs.
        // Here the stored value equals the single term searched so far.
        assertEquals("高血压", SharedPrefsUtil.getValue(search, "Resident", "SearchHistory", ""));
        RecyclerView doctors = search.findViewById(R.id.rvDoctor);
        // 高血压 matches one doctor, one expert team and one article, and the family-team hint is
        // shown.
        assertEquals(1, doctors.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvTeam)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvTopic)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvHintFamilyTeam).getVisibility());
        clickRow(doctors, 0);
        // The row's click starts the details screen with the doctor's id as an int under KEY. The
        // default of -1 makes a missing extra fail the check.
        assertEquals(1, started(DoctorDetailsActivity.class).getIntExtra("KEY", -1));

        // There is no editor action this time: changing the text alone is expected to rerun the
        // search. 锦江 widens the result to six doctors and one family team.
        box.setText("锦江");
        Screens.settle();
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvFamilyTeam)).getAdapter().getItemCount());
        assertEquals(6, doctors.getAdapter().getItemCount());
        // The family-team row opens FamilyDoctorDetailsActivity rather than the doctor screen,
        // again with the id under KEY.
        clickRow(search.findViewById(R.id.rvFamilyTeam), 0);
        assertEquals(1, started(FamilyDoctorDetailsActivity.class).getIntExtra("KEY", -1));

        box.setText("没有这个词");
        Screens.settle();
        // A term with no match shows the empty-result text somewhere among the activity's views.
        assertTrue(Screens.texts(search).contains("未搜索到相关内容"));
    }

    @Test
    public void doctorListPagesAllDoctorsAndFiltersByCommunity() throws Exception {
        DoctorListActivity list = Screens.launch(DoctorListActivity.class);
        Screens.settle();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // With no filter, the list holds all nine seeded doctors.
        assertEquals(9, rows.getAdapter().getItemCount());
        ((CompoundButton) list.findViewById(R.id.cbCommunity)).setChecked(true);
        // Checking the community box opens the picker. Its list sits inside layoutCommunity, so it
        // is looked up there.
        RecyclerView communities = list.findViewById(R.id.layoutCommunity).findViewById(R.id.rvCommunity);
        assertEquals(4, communities.getAdapter().getItemCount());
        // Row 2 of the four is 青羊社区卫生服务中心. Choosing it renames the box and leaves one doctor, the
        // one with id 3.
        clickRow(communities, 2);
        Screens.settle();
        assertEquals("青羊社区卫生服务中心", ((TextView) list.findViewById(R.id.cbCommunity)).getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());
        clickRow(rows, 0);
        assertEquals(3, started(DoctorDetailsActivity.class).getIntExtra("KEY", -1));
    }

    @Test
    public void doctorDetailsShowTheDoctorAndOpenArticlesAndConsult() throws Exception {
        DoctorDetailsActivity details = Screens.launch(DoctorDetailsActivity.class, doctor(1));
        Screens.settle();
        assertEquals("王医生", text(details, R.id.tvName));
        assertEquals("全科医生", text(details, R.id.tvType));
        assertEquals("锦江社区", text(details, R.id.tvStation));
        assertEquals("全科主任医师", text(details, R.id.tvTitle));
        assertEquals("在线", text(details, R.id.tvOnline));
        RecyclerView topics = details.findViewById(R.id.rvTopic);
        // The details screen shows four of the doctor's articles; the full list further down has
        // five.
        assertEquals(4, topics.getAdapter().getItemCount());
        clickRow(topics, 0);
        assertEquals(1, started(TopicDetailsActivity.class).getIntExtra("KEY", -1));
        // logged out, consulting asks for a login
        details.findViewById(R.id.llChat).performClick();
        // Only the class of the started screen is checked. The intent is still popped, so later
        // calls to started see what comes after it.
        started(LoginSelectActivity.class);

        details.findViewById(R.id.tvTopicMore).performClick();
        // The tap on the more link recorded an intent. It is popped here and used to launch the
        // list screen by hand.
        DoctorTopicMroeListActivity more = (DoctorTopicMroeListActivity) Screens.launch(DoctorTopicMroeListActivity.class,
                started(DoctorTopicMroeListActivity.class));
        Screens.settle();
        RecyclerView all = more.findViewById(R.id.rvList);
        assertEquals(5, all.getAdapter().getItemCount());
        List<String> texts = Screens.texts(more);
        // This relies on Screens.texts keeping view order. Comparing the indexes checks that the
        // hypertension article is listed before the diabetes one.
        assertTrue(texts.indexOf("高血压患者的日常饮食") < texts.indexOf("糖尿病患者的饮食要点"));

        Screens.login("13900139000", "abc12345");
        // After logging in, the screen is launched afresh so that it reads the logged-in state.
        details = Screens.launch(DoctorDetailsActivity.class, doctor(1));
        Screens.settle();
        details.findViewById(R.id.llChat).performClick();
        Screens.settle();
        // no open image-text consult with this doctor: a new one starts
        Intent consult = started(ImageTextConsultActivity.class);
        // The new consult gets the whole Doctor object as a parcelable under KEY, not just its id.
        assertEquals("王医生", ((hx.resident.entity.Doctor) consult.getParcelableExtra("KEY")).getName());

        // a doctor with few articles has no "more" link; an unknown doctor is refused
        details = Screens.launch(DoctorDetailsActivity.class, doctor(3));
        Screens.settle();
        // Doctor 3 has too few articles for the more link and shows as offline.
        assertEquals(View.GONE, details.findViewById(R.id.tvTopicMore).getVisibility());
        assertEquals("离线", text(details, R.id.tvOnline));
        // he takes no bookings: his duty days have no 坐诊 cell
        assertFalse(Screens.texts(details).contains("坐诊"));
        // 刘医生 sits 08:00-17:30: when the phone's clock shows 20:00 he is off duty, at 10:00 on duty
        TimeZone zone = TimeZone.getDefault();
        try {
            for (int hour : new int[]{20, 10}) {
                // Each pass moves the phone's clock to the given hour without touching the real
                // time. The screen is then launched afresh so the on-duty check runs again.
                TimeZone.setDefault(showing(hour));
                details = Screens.launch(DoctorDetailsActivity.class, doctor(2));
                Screens.settle();
                // His hours are 08:00 to 17:30, so 20:00 falls outside them and 10:00 inside.
                assertEquals(hour == 20 ? "离线" : "在线", text(details, R.id.tvOnline));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
        // 赵医生 scores 3: three stars lit and two grey; the duty table shows both half-days
        details = Screens.launch(DoctorDetailsActivity.class, doctor(4));
        Screens.settle();
        // The ivStar views are TextViews, so each star's state shows as a text colour. With a
        // score of 3, star 3 and star 4 must differ.
        int lit = ((TextView) details.findViewById(R.id.ivStar3)).getCurrentTextColor();
        assertNotEquals(lit, ((TextView) details.findViewById(R.id.ivStar4)).getCurrentTextColor());
        // The first child of vpTime is the duty table. Its first row must end within the table's
        // height, so the table is laid out tall enough for it.
        ViewGroup table = (ViewGroup) ((ViewGroup) details.findViewById(R.id.vpTime)).getChildAt(0);
        assertTrue(table.getChildAt(0).getBottom() <= table.getHeight());
        details = Screens.launch(DoctorDetailsActivity.class, doctor(99));
        Screens.settle();
        // An id the backend lacks leaves the screen open with a not-found message.
        assertTrue(Screens.texts(details).contains("未找到该医生"));
    }

    @Test
    public void expertTeamsByCommunityAndTeamDetails() throws Exception {
        ExpertTeamListActivity list = Screens.launch(ExpertTeamListActivity.class);
        Screens.settle();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Three expert teams are listed before any filtering.
        assertEquals(3, rows.getAdapter().getItemCount());
        ((CompoundButton) list.findViewById(R.id.cbCommunity)).setChecked(true);
        // Picker row 3 leaves one team, 中医康复专家团队, whose centre is the 武侯 one checked below.
        clickRow(list.findViewById(R.id.rvCommunity), 3);
        Screens.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).contains("中医康复专家团队"));
        clickRow(rows, 0);

        ExpertTeamDetailsActivity team = (ExpertTeamDetailsActivity) Screens.launch(ExpertTeamDetailsActivity.class,
                started(ExpertTeamDetailsActivity.class));
        Screens.settle();
        assertEquals("中医康复专家团队", text(team, R.id.tvName));
        assertEquals("武侯社区卫生服务中心", text(team, R.id.tvStation));
        // The consult and booking counts from the team's record are shown inside sentences, and 共
        // 2 名 counts its members.
        assertEquals("已有 15 位患者咨询", text(team, R.id.tvConsult));
        assertEquals("已有 6 位患者预约", text(team, R.id.tvOrder));
        assertEquals("共 2 名", text(team, R.id.tvCount));
        clickRow(team.findViewById(R.id.rvMember), 1);
        // The second member row opens that doctor's details with id 8.
        assertEquals(8, started(DoctorDetailsActivity.class).getIntExtra("KEY", -1));
        team.findViewById(R.id.tvStation).performClick();
        // Tapping the station opens the hospital screen for hospital 3, the team's centre.
        assertEquals(3, started(HospitalDetailsActivity.class).getIntExtra("KEY", -1));

        // This intent is built by hand for an id that has no team.
        team = Screens.launch(ExpertTeamDetailsActivity.class,
                new Intent(Screens.app(), ExpertTeamDetailsActivity.class).putExtra("KEY", 99));
        Screens.settle();
        assertTrue(Screens.texts(team).contains("未找到该团队"));
    }

    // ------------------------------------------------------------------ helpers

    /** A time zone in which the phone's clock now shows the hour. */
    private static TimeZone showing(int hour) {
        // Takes the current UTC hour and picks the whole-hour offset that turns it into the given
        // hour. At 14 UTC, hour 20 gives (20-14+36)%24-12 = 6, which %+03d formats as GMT+06:00.
        // Hour 10 gives 32%24-12 = -4, which becomes GMT-04:00. Adding 36 keeps the dividend
        // positive, so the offset always lies between -12 and +11.
        int utc = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour();
        return TimeZone.getTimeZone(String.format("GMT%+03d:00", (hour - utc + 36) % 24 - 12));
    }

    private static Intent doctor(int id) {
        // Builds the details intent with the doctor id under KEY, the same way the list and search
        // rows send it.
        return new Intent(Screens.app(), DoctorDetailsActivity.class).putExtra("KEY", id);
    }

    private static Intent started(Class<?> type) {
        // Pops the next intent the app started and checks its target class. A null intent is
        // compared as null, so a missing start fails the assertion instead of throwing.
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row on show where it takes clicks (its "root" view). */
    private static void clickRow(RecyclerView list, int position) {
        Screens.idle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. The list is
        // idled first, and the position must be on screen.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Rows that have a root view take clicks there; rows without one are clicked as a whole.
        View root = row.findViewById(R.id.root);
        (root == null ? row : root).performClick();
    }
}
