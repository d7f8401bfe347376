/*
 * Helpers shared by the booking tests. They drive the app's picker dialogs by walking the latest
 * dialog's view tree instead of looking views up by id. Wheels are collected in tree order and the
 * confirm button is found by its text. Every helper therefore acts on whatever dialog Robolectric
 * recorded last, so the caller must open the right picker with a click just before. fromTabs goes
 * through the bottom tabs and returns the started intent without launching it, so the test
 * launches the screen itself.
 */
package hx.resident.activity.reserve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;

/** Test helpers for the booking screens: their entries on the main tabs, the picker dialogs and dialogs' views. */
public final class Taps {

    private Taps() {
    }

    /** Opens the main tabs on the page and taps the entry, which must start the screen; returns its intent. */
    public static Intent fromTabs(int page, int id, Class<?> screen) throws InterruptedException {
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPage)).setCurrentItem(page, false);
        Screens.settle();
        tabs.findViewById(id).performClick();
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return intent;
    }

    /** The labels on the first wheel of the picker on show. */
    public static String[] labels() {
        return wheels().get(0).getDisplayedValues();
    }

    /** Turns the option wheels of the picker on show to the indexes and presses 确定. */
    public static void choose(int... indexes) {
        // Indexes go to the wheels in tree order: the first index to the first wheel. Extra wheels
        // keep their values, and with no indexes the dialog is only confirmed.
        List<NumberPicker> wheels = wheels();
        for (int i = 0; i < indexes.length; i++) {
            // NumberPicker.setValue does not call the value-change listener, so this only works
            // for pickers that read their wheels when 确定 is pressed.
            wheels.get(i).setValue(indexes[i]);
        }
        submit();
    }

    /** Turns the date picker on show (year, month, day wheels) to the date and presses 确定. */
    public static void chooseDate(LocalDate date) {
        List<NumberPicker> wheels = wheels();
        int[] values = {date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // The wheel's own listener is called with the old and new value, in year, month, day
            // order, so the date dialog reacts as it would to a scroll; the wheel's value is not
            // set here.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), values[i]);
        }
        submit();
    }

    /** A view of the dialog on show, by id. */
    public static <T extends View> T inDialog(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    private static void submit() {
        // Clicks the first TextView whose text equals 确定 exactly; if none exists, find returns
        // null and the click throws. The list only collects wheels during the walk and is
        // discarded.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定", new ArrayList<>()).performClick();
    }

    private static List<NumberPicker> wheels() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> out = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), null, out);
        return out;
    }

    /**
     * Depth-first walk. A NumberPicker is collected and its children are not searched. The first
     * TextView with matching text ends the walk, so wheels after it are not collected. With a null
     * text, nothing matches and every wheel is collected.
     */
    private static View find(View view, String text, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
            return null;
        }
        if (text != null && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, wheels);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
