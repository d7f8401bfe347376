/*
 * Keeps the app's preferences from one run to the next through a properties file. Before launch,
 * restore writes each saved "file/type/key" entry back into SharedPreferences with its type. After
 * the screen has been printed, save reads both preference files back into the same format, and the
 * run counter is added to it. Restore must come before the launch intent is built, so that the
 * app's first-run check sees the values kept from the last run.
 */
package hx.resident;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import hx.resident.activity.welcome.WelcomeActivity;

/**
 * The README's start (not one of the tests: run it with `mvn -B test -Dtest=StartApp`): starts the
 * backend stand-in, then runs the app from its launcher activity as Android would (permissions
 * granted, delays run), prints the screen on show and its texts, and saves a screenshot under
 * target/screens/. On the first-run welcome pages it then pages to the end and presses enter, as a
 * new user would. The app's preferences are kept in target/start/ between runs, so a second run
 * goes past the welcome pages to the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final File STATE = new File("target/start/prefs.properties");
    /**
     * Only these SharedPreferences files are saved and restored; preferences in other files start
     * empty on every run.
     */
    private static final String[] PREFS = {"Resident", "UserInfo"};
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
    public void start() throws Exception {
        Context app = Screens.app();
        Properties saved = new Properties();
        // On a first run there is no file, so nothing is restored and the run counter starts from
        // 0.
        if (STATE.exists()) {
            try (FileInputStream in = new FileInputStream(STATE)) {
                saved.load(in);
            }
        }
        restore(app, saved);
        // Grants every permission the manifest requests, so no permission prompt stops the launch.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(Screens.app()).grantPermissions(permissions);

        // The same activity that the home screen would open: the package's main launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity shown = Screens.launch(type, launcher);
        // Follows at most five hand-offs. Each round advances the clock 2 s so delayed starts
        // fire, waits for requests, then opens whatever was started. It stops as soon as a screen
        // starts nothing, for example Main → Welcome, then stop.
        for (int i = 0; i < 5; i++) {
            Screens.idleFor(2000);
            Screens.settle();
            Activity next = Screens.next();
            if (next == null) {
                break;
            }
            shown = next;
        }
        Screens.settle();
        // The run number comes from the counter stored last time, so the first run is 1.
        int run = Integer.parseInt(saved.getProperty("run", "0")) + 1;
        System.out.println("=== run " + run + ": on show " + shown.getClass().getName());
        for (String text : Screens.texts(shown)) {
            System.out.println("    " + text);
        }
        System.out.println("=== screenshot " + Screens.screenshot(shown, "start-" + run).getPath());
        if (shown instanceof WelcomeActivity) {
            // As a new user would: page to the last welcome page and press its enter button.
            ViewPager pager = shown.findViewById(R.id.viewPager);
            // Jumps straight to the last page without animation, so there is no scroll to wait
            // for.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            Screens.idle();
            // The pager keeps neighbouring pages as children too, so only the page whose enter
            // button is visible gets the click.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View enter = pager.getChildAt(i).findViewById(R.id.tvEnter);
                if (enter.getVisibility() == View.VISIBLE) {
                    enter.performClick();
                }
            }
            Screens.idle();
            System.out.println("=== entered from the welcome pages; the next run starts at the tabs");
        }

        // Saved after the enter press, so the first-run flag it changed is kept and the next run
        // skips the welcome pages.
        Properties state = save(app);
        state.setProperty("run", String.valueOf(run));
        STATE.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(STATE)) {
            state.store(out, "app preferences kept between runs of StartApp");
        }
    }

    /** Writes the saved values back, each with the type it was stored with. */
    private static void restore(Context app, Properties saved) {
        for (String file : PREFS) {
            SharedPreferences.Editor editor = app.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
            for (String key : saved.stringPropertyNames()) {
                // Every key is scanned for each file; keys that belong to the other file are
                // skipped.
                if (!key.startsWith(file + "/")) {
                    continue;
                }
                // Example: "Resident/b/isFirst": "Resident" has 8 characters, the type letter is
                // at 9 ('b') and the name starts at 11 ("isFirst").
                String name = key.substring(file.length() + 3);
                String value = saved.getProperty(key);
                // Any letter other than b, i or l restores as a string, so values of other types
                // come back as strings.
                switch (key.charAt(file.length() + 1)) {
                    case 'b':
                        editor.putBoolean(name, Boolean.parseBoolean(value));
                        break;
                    case 'i':
                        editor.putInt(name, Integer.parseInt(value));
                        break;
                    case 'l':
                        editor.putLong(name, Long.parseLong(value));
                        break;
                    default:
                        editor.putString(name, value);
                }
            }
            // commit writes synchronously, so the values are in place before the launched activity
            // reads them.
            editor.commit();
        }
    }

    private static Properties save(Context app) {
        Properties out = new Properties();
        for (String file : PREFS) {
            for (Map.Entry<String, ?> e : app.getSharedPreferences(file, Context.MODE_PRIVATE).getAll().entrySet()) {
                Object v = e.getValue();
                // Boolean, Integer and Long keep a letter of their own; every other value is
                // tagged 's' and stored through String.valueOf.
                char type = v instanceof Boolean ? 'b' : v instanceof Integer ? 'i' : v instanceof Long ? 'l' : 's';
                out.setProperty(file + "/" + type + "/" + e.getKey(), String.valueOf(v));
            }
        }
        return out;
    }
}
