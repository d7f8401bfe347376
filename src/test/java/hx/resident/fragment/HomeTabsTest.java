/*
 * Robolectric tests of the bottom-tab screen's three pages: the home feed and its entry points,
 * the map tab's hospital markers and nearest-hospital dialog, and the personal tab before and
 * after login. Each test launches BottomTabActivity, clicks views, and then checks which activity
 * was asked to start. It reads that from the shadow application's queue, with started taking one
 * intent per click. RecyclerView rows are bound by hand through their adapters, so clicks work
 * without a laid-out list. Map markers are tapped by turning a coordinate into screen pixels
 * around the camera point.
 */
package hx.resident.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.activity.doctor.DoctorListActivity;
import hx.resident.activity.doctor.DoctorSearchActivity;
import hx.resident.activity.doctor.ExpertTeamDetailsActivity;
import hx.resident.activity.doctor.ExpertTeamListActivity;
import hx.resident.activity.doctor.FamilyDoctorActivity;
import hx.resident.activity.dynamic.DynamicDetailsActivity;
import hx.resident.activity.dynamic.DynamicListActivity;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.message.MessageActivity;
import hx.resident.activity.personal.HealthFilesActivity;
import hx.resident.activity.personal.MyConsultActivity;
import hx.resident.activity.personal.MyFamilyActivity;
import hx.resident.activity.personal.MyFamilyDoctorActivity;
import hx.resident.activity.personal.MyOrderActivity;
import hx.resident.activity.personal.OrderFollowActivity;
import hx.resident.activity.personal.PersonalDataActivity;
import hx.resident.activity.personal.SetUpActivity;
import hx.resident.activity.topic.TopicActivity;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.app.UserManager;

/** Home tab, nearby hospitals on the map tab, Me tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Created once before all tests and stopped after them; the feed counts, hospitals and signing
     * data asserted below come from this server.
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
    public void homeFeedAndEntriesOpenTheirScreens() throws Exception {
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        Screens.settle();
        // the newest articles and news come first
        RecyclerView topics = tabs.findViewById(R.id.rvTopic);
        // The topic strip holds five rows, and row 0 must be the newest article.
        assertEquals(5, topics.getAdapter().getItemCount());
        assertEquals("儿童发热怎么办", rowText(topics, 0, R.id.tvTitle));
        RecyclerView dynamics = tabs.findViewById(R.id.rvDynamic);
        // Three news rows are shown.
        assertEquals(3, dynamics.getAdapter().getItemCount());
        assertTrue(Screens.texts(tabs).contains("青羊社区流感疫苗接种通知"));

        clickRow(topics, 0);
        // The first topic row opens the details screen with topic id 3 in the KEY extra.
        assertEquals(3, started(TopicDetailsActivity.class).getIntExtra("KEY", -1));
        clickRow(dynamics, 0);
        assertEquals(3, started(DynamicDetailsActivity.class).getIntExtra("KEY", -1));
        // Pairs of view id and expected activity; started takes one intent per click, so each
        // click is matched against its own start only.
        Object[][] entries = {{R.id.tvSearch, DoctorSearchActivity.class}, {R.id.tvDoctorAll, DoctorListActivity.class},
                {R.id.tvExpertTeam, ExpertTeamListActivity.class}, {R.id.llTopic, TopicActivity.class},
                {R.id.llDynamic, DynamicListActivity.class}};
        for (Object[] e : entries) {
            // The Object array holds boxed ids, hence the cast to Integer before findViewById.
            tabs.findViewById((Integer) e[0]).performClick();
            started((Class<?>) e[1]);
        }
        // logged out, the personal entries ask for a login
        tabs.findViewById(R.id.llMyFamilyDoctor).performClick();
        // While logged out, the personal entry starts LoginSelectActivity instead of the personal
        // screen.
        started(LoginSelectActivity.class);
        // "nearby" turns to the map tab
        tabs.findViewById(R.id.tvDoctorNearby).performClick();
        Screens.settle();
        // Page 1 of viewPage is the map tab.
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.viewPage)).getCurrentItem());

        // A different account, whose stored signing data drives the checks below.
        Screens.login("13700000200", "abc12345");
        tabs = Screens.launch(BottomTabActivity.class);
        Screens.settle();
        // Drops the starts queued by login and the launch, so the next started call sees only the
        // click's intent.
        shadowOf(Screens.app()).clearNextStartedActivities();
        tabs.findViewById(R.id.tvFamilyDoctor).performClick();
        // a signed user opens the family doctor screen on its first tab
        assertFalse(started(FamilyDoctorActivity.class).getBooleanExtra("KEY", false));
        tabs.findViewById(R.id.llPackage).performClick();
        // The package entry opens MyFamilyDoctorActivity with KEY set to true, unlike the
        // family-doctor entry above.
        assertTrue(started(MyFamilyDoctorActivity.class).getBooleanExtra("KEY", false));
        tabs.findViewById(R.id.ivMessage).performClick();
        started(MessageActivity.class);
    }

    @Test
    public void mapTabShowsHospitalsAndTheNearestOpensItsDetails() throws Exception {
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        Screens.settle();
        ViewPager pages = tabs.findViewById(R.id.viewPage);
        // Switches straight to the map tab without animation, so the settle below runs its
        // loading.
        pages.setCurrentItem(1, false);
        Screens.settle();
        MapView mapView = tabs.findViewById(R.id.vMap);
        AMap map = mapView.getMap();
        // on first open the map reports its own centre, a short walk from the first centre (Jinjiang),
        // and the others are in view around it
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On first open, a dialog shows the hospital nearest to the map's own position and marks
        // it as nearest.
        assertEquals("锦江社区卫生服务中心", text(dialog, R.id.dialog_name));
        assertEquals("离我最近", text(dialog, R.id.dialog_lately));
        // The point and the camera differ, so this tap also exercises the pixel conversion away
        // from the screen centre.
        tapMarkerAt(mapView, new LatLng(40.8260, 111.6700), new LatLng(40.831431, 111.665415));
        // The same Dialog object now shows the tapped hospital, so the tap updates the existing
        // dialog instead of opening another.
        assertEquals("武侯社区卫生服务中心", text(dialog, R.id.dialog_name));
        // the resident stands by the third centre (Wuhou)
        map.reportMyLocation(new LatLng(40.8262, 111.6698));
        pages.setCurrentItem(0, false);
        pages.setCurrentItem(1, false);
        Screens.settle();
        // Fetched again because returning to the tab may have shown a new dialog.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("武侯社区卫生服务中心", text(dialog, R.id.dialog_name));
        assertEquals("离我最近", text(dialog, R.id.dialog_lately));
        assertEquals("028-86660003", text(dialog, R.id.dialog_phone));
        // a marker of another hospital shows that one, without the nearest label
        tapMarkerAt(mapView, new LatLng(40.8330, 111.6670), new LatLng(40.8330, 111.6670));
        assertEquals("锦江社区卫生服务中心", text(dialog, R.id.dialog_name));
        // The nearest label is GONE, not just empty, for a hospital that is not the nearest.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_lately).getVisibility());
        dialog.findViewById(R.id.dialog_expert_more).performClick();
        Intent details = started(HospitalDetailsActivity.class);
        // The tapped hospital's id 1 travels in the KEY extra.
        assertEquals(1, details.getIntExtra("KEY", -1));

        // Launched with the captured intent, so the details screen gets the same KEY the dialog
        // sent.
        Activity hospital = Screens.launch(HospitalDetailsActivity.class, details);
        Screens.settle();
        List<String> texts = Screens.texts(hospital);
        assertTrue(texts.toString(), texts.contains("锦江社区卫生服务中心"));
        assertTrue(texts.contains("锦江家庭医生一团队"));
        assertTrue(texts.contains("心血管慢病专家团队"));
        assertTrue(texts.contains("锦江社区开展免费义诊活动"));
        assertTrue(texts.contains("测血压的正确方法"));
        clickRow(hospital.findViewById(R.id.rvExpertTeam), 0);
        assertEquals(1, started(ExpertTeamDetailsActivity.class).getIntExtra("KEY", -1));
        clickRow(hospital.findViewById(R.id.rvDoctor), 1);
        // Row 1 of the doctor list carries doctor id 2.
        assertEquals(2, started(DoctorDetailsActivity.class).getIntExtra("KEY", -1));
        // a family doctor team needs a login
        clickRow(hospital.findViewById(R.id.rvFamilyTeam), 0);
        started(LoginSelectActivity.class);

        // an unknown hospital is refused with the service's message
        hospital = Screens.launch(HospitalDetailsActivity.class, new Intent(Screens.app(), HospitalDetailsActivity.class).putExtra("KEY", 99));
        // Lets the failed lookup finish before its message is read.
        Screens.settle();
        assertTrue(Screens.texts(hospital).contains("未找到该医院信息"));
    }

    @Test
    public void meTabOffersLoginThenShowsTheUserAndOpensEntries() throws Exception {
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPage)).setCurrentItem(2, false);
        // The personal page's content is read only after the settle.
        Screens.settle();
        // Logged out, teb_ll is visible and tab_fragment3 is GONE; the login button lives there.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.teb_ll).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.tab_fragment3).getVisibility());
        tabs.findViewById(R.id.tvLogin).performClick();
        started(LoginSelectActivity.class);

        Screens.login("13700000200", "abc12345");
        // Relaunched after login, because the tab screen reads the stored user when it starts.
        tabs = Screens.launch(BottomTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPage)).setCurrentItem(2, false);
        Screens.settle();
        // Drops the queued starts, so the entry loop below pairs each click with its own start.
        shadowOf(Screens.app()).clearNextStartedActivities();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.tab_fragment3).getVisibility());
        assertEquals("老王", ((TextView) tabs.findViewById(R.id.personal_nick_name)).getText().toString());
        // Sex and age are joined by four spaces, and the age is followed by " 岁".
        assertEquals("男    46 岁", ((TextView) tabs.findViewById(R.id.tab_sex_age)).getText().toString());
        // the stored user now holds the signing state that "me" answered
        assertEquals(3, UserManager.getSPUser(Screens.app()).getSginStatus());
        // Signing status 3 and team id 1 come from the server's answer for this account and are
        // written into the stored user.
        assertEquals(1, UserManager.getSPUser(Screens.app()).getSginDoctorTeamId());
        Object[][] entries = {{R.id.center, PersonalDataActivity.class}, {R.id.my_family, MyFamilyActivity.class},
                {R.id.btn, SetUpActivity.class}, {R.id.family_doctor, MyFamilyDoctorActivity.class},
                {R.id.order_follow, OrderFollowActivity.class}, {R.id.my_consult, MyConsultActivity.class},
                {R.id.my_order, MyOrderActivity.class}, {R.id.data_rl, HealthFilesActivity.class},
                {R.id.data_rl2, MessageActivity.class}};
        for (Object[] e : entries) {
            tabs.findViewById((Integer) e[0]).performClick();
            started((Class<?>) e[1]);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The activity last started must be of the type; its intent. */
    private static Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // When nothing started it gives null, and the comparison fails on the class name instead
        // of throwing a NullPointerException.
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Binds the row as the list would and clicks it where it takes clicks (its "root" view). */
    static void clickRow(RecyclerView list, int position) {
        // The row is built and bound but never attached to the list, so layout and scrolling play
        // no part.
        View row = bindRow(list, position);
        // Rows whose layout has no root id are clicked as a whole.
        View root = row.findViewById(R.id.root);
        (root == null ? row : root).performClick();
    }

    /**
     * Creates a fresh holder for the view type at that position and binds it, as RecyclerView
     * would; getAdapter returns a wildcard type, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static View bindRow(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Reads a text from a freshly bound row, so it shows what the adapter binds rather than
        // what is on screen.
        return ((TextView) bindRow(list, position).findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Pans the map to the camera point and taps the marker drawn at the point (its icon sits above the point). */
    private static void tapMarkerAt(MapView mapView, LatLng point, LatLng camera) {
        // The camera moves first, so the screen centre stands for the camera point in the
        // arithmetic below.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(camera));
        // pixels a degree at zoom 14 (Web Mercator, near enough a short way from the camera)
        double scale = 256 * Math.pow(2, 14) * mapView.getResources().getDisplayMetrics().density / 360;
        // Each degree of longitude is a fixed number of pixels at zoom 14. At density 1, scale =
        // 256 * 16384 / 360 ≈ 11650.8, so in the first tap the 0.004585° gap puts x about 53.4 px
        // right of centre.
        float x = (float) (mapView.getWidth() / 2f + (point.longitude - camera.longitude) * scale);
        // Screen y grows downward, so a point further north moves up, and dividing by
        // cos(latitude) stretches latitude as Mercator does. In the first tap, -0.005431° ×
        // 11650.8 / cos 40.826° ≈ -83.6, so y is about 83.6 px below centre, less 2 px to hit the
        // icon above the point.
        float y = (float) (mapView.getHeight() / 2f
                - (point.latitude - camera.latitude) * scale / Math.cos(Math.toRadians(point.latitude))) - 2;
        // A DOWN followed by an UP at the same spot reads as a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the queued work, so the dialog shows the tapped hospital before the assertions.
        Screens.idle();
    }
}
