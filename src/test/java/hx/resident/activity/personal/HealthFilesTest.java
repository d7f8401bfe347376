/*
 * Checks the health files screen for two residents against a backend shared by the class. The
 * first test reaches the screen from the third bottom tab and walks its three pages: latest
 * readings, check reports (opening the first one), and the public health file. The second test
 * uses a resident with no data and expects the empty hints on every page, plus a not-found message
 * when a report is opened directly by hid. Most assertions search all visible texts through
 * Screens.texts and print that list when they fail.
 */
package hx.resident.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;

/** Health files — latest readings, check reports and their details, public health files. */
@RunWith(RobolectricTestRunner.class)
public class HealthFilesTest {
    /**
     * Shared by both tests; started before the first and stopped after the last.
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
    public void readingsReportsAndPublicFilesOfTheResident() throws Exception {
        Screens.login("13800138000", "abc12345");
        BottomTabActivity tabs = Screens.launch(BottomTabActivity.class);
        Screens.settle();
        ((ViewPager) tabs.findViewById(R.id.viewPage)).setCurrentItem(2, false);
        Screens.settle();
        tabs.findViewById(R.id.data_rl).performClick();
        HealthFilesActivity files = (HealthFilesActivity) Screens.next();
        Screens.settle();
        List<String> texts = Screens.texts(files);
        // Passing texts.toString() as the message prints every visible text when an expected
        // reading is missing.
        assertTrue(texts.toString(), texts.contains("66.8") && texts.contains("12月15日,早餐后血糖")
                && texts.contains("7.8") && texts.contains("135/88"));

        ViewPager pages = files.findViewById(R.id.vp_content);
        pages.setCurrentItem(1, false);
        Screens.settle();
        ListView reports = files.findViewById(R.id.healthFragment2);
        // Two reports are listed, the 2025 one first, so position 0 opens the newer report.
        assertEquals(2, reports.getCount());
        texts = Screens.texts(files);
        assertTrue(texts.toString(), texts.contains("2025年06月11日") && texts.contains("2024年06月11日"));
        reports.performItemClick(reports, 0, 0);
        Activity report = Screens.next();
        Screens.settle();
        texts = Screens.texts(report);
        // The report details must show complaints, the doctor, the blood pressure with its side,
        // and a duration, each as a separate text.
        assertTrue(texts.toString(), texts.contains("头痛 , 偶有乏力") && texts.contains("王医生")
                && texts.contains("左侧128/82mmHg") && texts.contains("2年3个月"));

        pages.setCurrentItem(2, false);
        Screens.settle();
        texts = Screens.texts(files);
        assertTrue(texts.toString(), texts.contains("城镇职工基本医疗保险，商业医疗保险") && texts.contains("阑尾切除术"));
    }

    @Test
    public void emptyFilesAndReportsOutsideTheFamily() throws Exception {
        Screens.login("13900139000", "abc12345");
        HealthFilesActivity files = Screens.launch(HealthFilesActivity.class);
        Screens.settle();
        // This resident has no readings, so all three reading hints show.
        for (int id : new int[]{R.id.hint1, R.id.hint2, R.id.hint3}) {
            assertEquals(View.VISIBLE, files.findViewById(id).getVisibility());
        }
        ViewPager pages = files.findViewById(R.id.vp_content);
        pages.setCurrentItem(1, false);
        Screens.settle();
        assertTrue(Screens.texts(files).contains("暂无数据"));
        pages.setCurrentItem(2, false);
        Screens.settle();
        assertTrue(Screens.texts(files).contains("未找到该公卫信息"));

        // Per the test name, hid "1" is a report outside this resident's family; it is opened
        // directly to check it is refused rather than shown.
        Activity report = Screens.launch(CheckReportDetailsActivity.class,
                new Intent(Screens.app(), CheckReportDetailsActivity.class).putExtra("hid", "1"));
        Screens.settle();
        assertTrue(Screens.texts(report).contains("未找到该体检报告"));
    }
}
