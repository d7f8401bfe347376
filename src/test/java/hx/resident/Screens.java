/*
 * Provides shared test plumbing: it starts the backend and redirects System.out, so the SMS codes
 * the backend logs land in a per-phone inbox. It also drives screens the way Android would.
 * Launching runs an activity through its lifecycle, and next() follows the start request that the
 * last screen made. Waiting works by idling the main looper while requests finish on other
 * threads: await polls a condition, and settle watches the OkGo client until it goes quiet.
 * Reading helpers collect the visible texts or draw the window to a PNG.
 */
package hx.resident;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** Test helpers: the backend stand-in, running screens as Android would, and reading them. */
public final class Screens {

    private Screens() {
    }

    /**
     * Group 1 is the phone number and group 2 is the six-digit code, as the backend writes them to
     * its log.
     */
    private static final Pattern SMS = Pattern.compile("SMS to (\\d+): 验证码 (\\d{6})");
    /** The codes the backend printed to its log (the stand-in for the phone), by phone. */
    private static final Map<String, String> inbox = new ConcurrentHashMap<>();

    /** Starts the backend stand-in on a free port and points the app at it (read by App). */
    public static BackendServer backend() throws IOException {
        // the log stands in for the phone; each test class's sandbox has its own Screens, so each
        // puts its own reader in front of System.out
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                // String.valueOf turns a null line into "null", so printing null never reaches the
                // matcher as null.
                Matcher m = SMS.matcher(String.valueOf(line));
                if (m.find()) {
                    // Only the latest code per phone is kept; a second code to the same phone
                    // replaces the first.
                    inbox.put(m.group(1), m.group(2));
                }
                // The line is still written to the real output after it has been read.
                super.println(line);
            }
        });
        // The inbox is static, so it is cleared here; otherwise codes from an earlier start could
        // satisfy smsTo.
        inbox.clear();
        // Port 0 lets the system choose a free port, so test classes do not clash.
        BackendServer server = BackendServer.start(0);
        // This has to be set before the app first reads hx.backend, which is why tests call this
        // from @BeforeClass.
        System.setProperty("hx.backend", server.address());
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes the activity, then runs what it posted. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible in one call.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs what onCreate or onResume posted to the main looper, so the returned screen has
        // done its first work.
        idle();
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /** Launches the activity that the last startActivity asked for; null when there is none. */
    @SuppressWarnings("unchecked")
    public static Activity next() throws ClassNotFoundException {
        // Taking the intent also removes it, so each call moves on to the following request.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Intents that do not name a component, for example ones aimed at other apps, count as
        // none.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * Logs in as a resident would: the password login screen, phone and password typed, the login
     * button pressed; waits until the app has stored the login. Leaves the next screen unopened.
     */
    public static void login(String phone, String password) throws InterruptedException {
        hx.resident.activity.login.LoginActivity login = launch(hx.resident.activity.login.LoginActivity.class);
        ((TextView) login.findViewById(hx.resident.R.id.etPhone)).setText(phone);
        ((TextView) login.findViewById(hx.resident.R.id.etPwd)).setText(password);
        login.findViewById(hx.resident.R.id.tvLogin).performClick();
        // Login is asynchronous; await gives it about five seconds before the test fails.
        if (!await(() -> hx.resident.app.UserManager.isLogin(app()))) {
            throw new AssertionError("login failed for " + phone);
        }
        // Lets requests that follow the login finish, so they do not overlap the test's own steps.
        settle();
        // Drops the screen that the login asked for, so the test's next() call does not pick it
        // up.
        shadowOf(app()).clearNextStartedActivities();
    }

    /** Waits for the next SMS code that the backend sends to the phone. */
    public static String smsTo(String phone) throws InterruptedException {
        // The code arrives through the log reader on the backend's thread, so the inbox is polled.
        if (!await(() -> inbox.containsKey(phone))) {
            throw new AssertionError("no code was sent to " + phone);
        }
        settle();
        // The code is removed, so a later call for the same phone waits for a fresh one.
        return inbox.remove(phone);
    }

    /** Runs everything due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, so delayed posts fire. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper while requests run on other threads, until the condition holds. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms comes to at least five seconds. On timeout this returns false
        // instead of throwing, so each caller words its own failure.
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // Sleeping gives the network and backend threads time to post their results to the
            // main looper.
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Idles the main looper until no request is in flight and the answers have been handled (at
     * most about ten seconds).
     */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Stops after five quiet checks in a row, about 50 ms with nothing running or queued, or
        // after 1000 rounds. Any call in flight resets the count to zero.
        for (int i = 0, quiet = 0; i < 1000 && quiet < 5; i++) {
            idle();
            Thread.sleep(10);
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
        // One last idle runs the callbacks that the final responses posted after the last check.
        idle();
    }

    /** The texts shown on screen (visible TextViews), top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, whether it is GONE or INVISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts come in depth-first tree order, parent before children and children by index.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty TextViews are skipped, so blank labels do not appear in the list.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the window out at phone size and writes target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = 1080;
        int h = 1920;
        // EXACTLY forces the 1080 × 1920 size whatever the root's own layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project root under Maven.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
