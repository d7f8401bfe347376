package hx.resident.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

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
import hx.resident.activity.topic.TopicDetailsActivity;

/** Sharing an article; no social app is installed here, copying the link works. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Opens the share panel of the article and presses one of its buttons. */
    private static void press(TopicDetailsActivity article, int button) {
        article.findViewById(R.id.ibShare).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(button).performClick();
        Screens.idle();
        assertFalse("every button closes the panel", panel.isShowing());
    }

    @Test
    public void shareArticleToAppsThatAreMissingOrCopyItsLink() throws Exception {
        TopicDetailsActivity article = Screens.launch(TopicDetailsActivity.class,
                new Intent(Screens.app(), TopicDetailsActivity.class).putExtra("KEY", 1));
        Screens.settle();

        press(article, R.id.tvWx);
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        // QZone skips the client check and goes to the share itself, which fails
        press(article, R.id.tvQQZone);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        press(article, R.id.tvCopy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://community.example/api/home/articleDetail/1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
