/*
 * Robolectric tests of UpdateService's version check and download, against a backend whose version
 * record is set to code 2 before each test. start builds and creates the service, then waits until
 * it either starts the update dialog or stops itself. From there, the dialog's buttons decide
 * whether a download happens. After a download, the file is read as a package and compared with
 * the installed app. Only a match leads to an install intent and a finished notification;
 * otherwise the file is deleted and nothing is offered.
 */
package hx.resident.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.update.UpdateDialogActivity;
import hx.resident.utils.SharedPrefsUtil;

/** The version check, the update dialog, the download and the hand-over to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    /**
     * Created once before all tests and stopped after them; serves the version record and the
     * downloaded file.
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

    @Before
    public void newerVersionOnTheServer() throws Exception {
        // Runs before every test, so each test starts from a newer version regardless of what an
        // earlier test wrote into the record.
        server.state.object("version").put("version_code", "2").put("version_name", "1.1").put("update_log", "修复已知问题");
    }

    /** Starts the service as MainActivity does and opens the dialog that it asks for. */
    private UpdateService start() throws Exception {
        // Only create is called, so the version check must start from onCreate; no start command
        // is sent.
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // Waiting on either outcome lets the no-update path return as soon as the service stops,
        // instead of waiting for a dialog that never comes.
        Screens.await(() -> shadowOf(Screens.app()).peekNextStartedActivity() != null || shadowOf(service).isStoppedBySelf());
        return service;
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // the installer reads the downloaded file as this app, signed like the installed one
        Signature signer = new Signature("0102030405");
        // Gives the installed package this signature, which the downloaded archive must match.
        shadowOf(Screens.app().getPackageManager()).getInternalMutablePackageInfo("hx.resident").signatures = new Signature[]{signer};
        File apk = new File(Screens.app().getFilesDir(), "Resident.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = "hx.resident";
        archive.signatures = new Signature[]{signer};
        // The archive info is registered for the exact path the download writes, so reading that
        // file yields the same package name and signer.
        shadowOf(Screens.app().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        UpdateService service = start();
        Activity dialog = Screens.next();
        assertTrue(dialog instanceof UpdateDialogActivity);
        assertTrue(Screens.texts(dialog).contains("发现新版本：1.1"));
        // A newer version also sets isUpdate in the Resident preferences; it is read with a
        // default of false, so only a stored true passes.
        assertTrue(SharedPrefsUtil.getValue(Screens.app(), "Resident", "isUpdate", false));

        dialog.findViewById(R.id.tvUpdate).performClick();
        // The service stops itself only after the download and the install hand-over, so waiting
        // on that covers the whole flow.
        assertTrue(Screens.await(() -> shadowOf(service).isStoppedBySelf()));
        Screens.settle();

        // The file must hold exactly the bytes the backend served.
        assertEquals("stand-in apk bytes", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at a content URI from the app's file provider, not at a plain
        // file path.
        assertEquals("content://hx.resident.fileprovider/files/Resident.apk", install.getData().toString());
        NotificationManager nm = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The finished notification is posted under id 111.
        Notification done = shadowOf(nm).getNotification(111);
        assertEquals(Screens.app().getString(R.string.app_name) + "下载完成，点击安装",
                done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue("the dialog closes at 100%", dialog.isFinishing());
    }

    @Test
    public void sameVersionCancelAndForeignApk() throws Exception {
        // the server has the installed version: no dialog, the service ends
        server.state.object("version").put("version_code", "1");
        UpdateService same = start();
        assertTrue(shadowOf(same).isStoppedBySelf());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
        // Read with a default of true, so only a stored false passes; a missing key would fail the
        // check.
        assertFalse(SharedPrefsUtil.getValue(Screens.app(), "Resident", "isUpdate", true));

        // a newer version, but the user cancels: nothing is downloaded
        server.state.object("version").put("version_code", "2");
        // Back to a newer version, so the dialog appears again.
        UpdateService cancelled = start();
        UpdateDialogActivity dialog = (UpdateDialogActivity) Screens.next();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertTrue(Screens.await(() -> shadowOf(cancelled).isStoppedBySelf()));
        File apk = new File(Screens.app().getFilesDir(), "Resident.apk");
        // The file is checked at the same path the download would use.
        assertFalse(apk.exists());

        // the download is not this app's signed package: deleted, never offered for install
        UpdateService foreign = start();
        // This test registers no archive info for the download path, so the file does not read as
        // this app's signed package.
        dialog = (UpdateDialogActivity) Screens.next();
        dialog.findViewById(R.id.tvUpdate).performClick();
        assertTrue(Screens.await(() -> shadowOf(foreign).isStoppedBySelf()));
        Screens.settle();
        assertFalse(apk.exists());
        // No install screen is started for the deleted file.
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
    }
}
