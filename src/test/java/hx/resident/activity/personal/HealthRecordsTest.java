/*
 * Drives the weight, blood sugar and blood pressure record screens against a shared backend.
 * Screens are held as ActivityControllers so a list screen can be paused and resumed to reload
 * after a record is saved on another screen. next() builds whichever activity was last asked for,
 * save() types a value and presses save, and newest() finds, by scanning server state, the id of
 * the record a list shows first. swipeAndTap and touch send raw touch events to uncover a row's
 * options, while wheel and pick work the period picker dialog. Steps within a test run in order,
 * since each save changes the counts the next step checks.
 */
package hx.resident.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;

/** Blood pressure, blood sugar and weight records — list, add, rewrite, delete. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsTest {
    /**
     * One backend for both tests. Records added by the first test stay for the second, and
     * newest() reads from it.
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
    public void weightIsAddedRewrittenAndDeleted() throws Exception {
        Screens.login("13800138000", "abc12345");
        // setup() drives the activity to resumed. Keeping the controller lets the test resume this
        // screen later, once the weight has changed.
        ActivityController<HealthFilesActivity> files = Robolectric.buildActivity(HealthFilesActivity.class).setup();
        Screens.settle();
        files.get().findViewById(R.id.weight_cv).performClick();
        ActivityController<?> weights = next();
        Screens.settle();
        RecyclerView rows = weights.get().findViewById(R.id.auditLv);
        // The resident starts with three weight records, and weightTv shows the newest.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("66.8", text(weights.get(), R.id.weightTv));

        weights.get().findViewById(R.id.health_weight).performClick();
        Activity add = save(next(), R.id.add_weight_et, "65.5");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The add screen closes itself after a successful save.
        assertTrue(add.isFinishing());
        // The add screen is a separate controller, so the list only reloads when it is paused and
        // resumed. The count then goes from 3 to 4.
        weights.pause().resume();
        Screens.settle();
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("65.5", text(weights.get(), R.id.weightTv));

        // Tapping the latest reading opens the add screen in edit mode. Saving there shows 修改成功
        // and leaves the count at 4.
        weights.get().findViewById(R.id.llWeight).performClick();
        save(next(), R.id.add_weight_et, "64.0");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        weights.pause().resume();
        Screens.settle();
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("64.0", text(weights.get(), R.id.weightTv));

        // the health files page shows the newest weight when it comes back
        files.pause().resume();
        Screens.settle();
        assertEquals("64.0", text(files.get(), R.id.health_weight_value));

        // The id is taken before deleting, so the test can check afterwards that exactly this row
        // left the server.
        int id = newest(1);
        swipeAndTap(weights.get(), rows, 0, R.id.change2);
        // Delete asks for confirmation. After confirming, the list drops back to 3 rows and the
        // latest weight returns to 66.8.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Screens.settle();
        assertNull(server.state.find("health_records", "id", id));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("66.8", text(weights.get(), R.id.weightTv));
    }

    @Test
    public void sugarAndPressureRecordsAndWhatIsRefused() throws Exception {
        Screens.login("13800138000", "abc12345");
        ActivityController<HealthManageWeightActivity> weights = Robolectric.buildActivity(HealthManageWeightActivity.class).setup();
        Screens.settle();
        weights.get().findViewById(R.id.health_weight).performClick();
        // An out-of-range weight is refused with a toast.
        save(next(), R.id.add_weight_et, "600");
        assertEquals("请填写正确的体重", ShadowToast.getTextOfLatestToast());

        // blood sugar: a period must be picked; the list shows the newest, also past ten records
        for (int i = 0; i < 10; i++) {
            server.state.insert("health_records", new JSONObject().put("user_id", 1).put("type_id", 2)
                    .put("value", "5." + i).put("min_press", 0).put("max_press", 0).put("ntime", 1700000000 + i));
        }
        ActivityController<HealthManageSugarActivity> sugar = Robolectric.buildActivity(HealthManageSugarActivity.class).setup();
        Screens.settle();
        sugar.get().findViewById(R.id.health_suger).performClick();
        ActivityController<?> add = next();
        // The same add controller is reused, since a refused save keeps its screen open. The empty
        // value is rejected first, then the missing period.
        save(add, R.id.add_sugar_et, "");
        assertEquals("请输入血糖", ShadowToast.getTextOfLatestToast());
        save(add, R.id.add_sugar_et, "6.5");
        assertEquals("请选择时段", ShadowToast.getTextOfLatestToast());
        add.get().findViewById(R.id.sugar_time).performClick();
        // Index 4 of the wheel is the period the list later shows as 晚餐前.
        pick(4);
        save(add, R.id.add_sugar_et, "6.5");
        sugar.pause().resume();
        Screens.settle();
        assertEquals("6.5", text(sugar.get(), R.id.sugarVel));
        assertEquals("晚餐前", text(sugar.get(), R.id.sugarChi));

        sugar.get().findViewById(R.id.llSugar).performClick();
        save(next(), R.id.add_sugar_et, "7.1");
        sugar.pause().resume();
        Screens.settle();
        assertEquals("7.1", text(sugar.get(), R.id.sugarVel));
        // The edited record is stored with type_id 6. That value falls within the 2 to 8 range
        // newest() counts as sugar, so the lookup finds it.
        assertEquals(6, server.state.find("health_records", "id", newest(2)).getInt("type_id"));

        // blood pressure: every field is needed, and systolic must be above diastolic
        ActivityController<HealthManagePressureActivity> pressure = Robolectric.buildActivity(HealthManagePressureActivity.class).setup();
        Screens.settle();
        pressure.get().findViewById(R.id.health_pressure).performClick();
        add = next();
        // With every field empty, the diastolic field is the one reported first.
        save(add, R.id.pressure_min, "");
        assertEquals("请输入舒张压", ShadowToast.getTextOfLatestToast());
        ((TextView) add.get().findViewById(R.id.pressure_max)).setText("80");
        ((TextView) add.get().findViewById(R.id.pressure_xin_lv)).setText("75");
        // Systolic 80 against diastolic 90 is refused. Raising systolic to 130 then lets the same
        // 90 save.
        save(add, R.id.pressure_min, "90");
        assertEquals("收缩压应高于舒张压", ShadowToast.getTextOfLatestToast());
        ((TextView) add.get().findViewById(R.id.pressure_max)).setText("130");
        save(add, R.id.pressure_min, "90");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        pressure.pause().resume();
        Screens.settle();
        assertEquals("130/90", text(pressure.get(), R.id.pressurePass));
        // The heart-rate field ends up in the record's value column, while pressurePass shows
        // systolic over diastolic.
        assertEquals("75", server.state.find("health_records", "id", newest(3)).getString("value"));
        // one bound over is enough to be marked high: 150/85
        pressure.get().findViewById(R.id.health_pressure).performClick();
        add = next();
        ((TextView) add.get().findViewById(R.id.pressure_max)).setText("150");
        ((TextView) add.get().findViewById(R.id.pressure_xin_lv)).setText("75");
        // Systolic 150 goes over its bound while diastolic 85 does not, and the row is still
        // marked 偏高.
        save(add, R.id.pressure_min, "85");
        pressure.pause().resume();
        Screens.settle();
        // Position 0 of the pressure list is the record just saved, 150/85.
        View row = ((RecyclerView) pressure.get().findViewById(R.id.pressureLv)).getLayoutManager().findViewByPosition(0);
        assertEquals("150/85", ((TextView) row.findViewById(R.id.pressurePass)).getText().toString());
        assertEquals("偏高", ((TextView) row.findViewById(R.id.pressureType)).getText().toString());
    }

    /** Opens the screen the last startActivity asked for, keeping its controller. */
    private static ActivityController<?> next() {
        // Throws a NullPointerException if nothing was started since the last call, because the
        // intent is consumed here.
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            // Building with the same intent passes the extras, such as an edit record, on to the
            // new activity.
            ActivityController<?> controller = Robolectric.buildActivity(type, intent).setup();
            Screens.idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the value into the field of the add screen and presses save. */
    private static Activity save(ActivityController<?> add, int field, String value) throws InterruptedException {
        ((TextView) add.get().findViewById(field)).setText(value);
        add.get().findViewById(R.id.add_save).performClick();
        Screens.settle();
        return add.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The id of the user 1's newest record of the kind (1 weight, 2 sugar, 3 pressure) by the list the app reads. */
    private static int newest(int kind) throws Exception {
        // Picks the row with the greatest ntime among user 1's rows of the kind: type 1, types 2
        // to 8, or type 9. Because the comparison is >=, on equal ntime the later row in the table
        // wins; for two rows both at ntime 5, the second one's id is returned. Returns 0 when no
        // row matches.
        org.json.JSONArray rows = server.state.table("health_records");
        int id = 0;
        long time = -1;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.getJSONObject(i);
            int type = r.getInt("type_id");
            boolean match = kind == 1 ? type == 1 : kind == 2 ? type >= 2 && type <= 8 : type == 9;
            if (r.getInt("user_id") == 1 && match && r.getLong("ntime") >= time) {
                time = r.getLong("ntime");
                id = r.getInt("id");
            }
        }
        return id;
    }

    /** Swipes the row left with a finger, as a person would, then taps the uncovered option. */
    private static void swipeAndTap(Activity activity, RecyclerView list, int position, int option) {
        // The row's position is read on screen, and the drag runs along its vertical middle from
        // 90% to 10% of its width in ten equal moves. For a row 1000 wide at x 0, that is 900,
        // then 820, 740 and so on down to 100.
        View row = list.getLayoutManager().findViewByPosition(position);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        float from = at[0] + row.getWidth() * 0.9f;
        float to = at[0] + row.getWidth() * 0.1f;
        touch(activity, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 10; i++) {
            touch(activity, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y);
        }
        touch(activity, MotionEvent.ACTION_UP, to, y);
        // Waits before reading the option's position, because the swipe moves the row and the
        // button with it.
        Screens.idleFor(500);
        View button = row.findViewById(option);
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        y = at[1] + button.getHeight() / 2f;
        // The tap includes a one-pixel move between down and up.
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_MOVE, x + 1, y);
        touch(activity, MotionEvent.ACTION_UP, x + 1, y);
        Screens.idle();
    }

    private static void touch(Activity activity, int action, float x, float y) {
        // Each event uses the same time as both down time and event time. Events go to the
        // activity rather than the decor view.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A depth-first search that returns the first NumberPicker in the tree, or null. The loop
     * condition stops at leaf views.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns the picker's wheel to the index and presses 确定. */
    private static void pick(int index) {
        // Throws a NullPointerException if the dialog holds no NumberPicker. Every touchable
        // TextView reading 确定 is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        wheel(root).setValue(index);
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        Screens.idle();
    }
}
