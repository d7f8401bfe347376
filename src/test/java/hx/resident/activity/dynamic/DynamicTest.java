/*
 * Checks the community news list and a single news item against one backend shared by the class.
 * The list loads all items, and a community picker narrows them. Opening an item raises its read
 * count in the backend, and the list shows the new count once the item's result is passed back.
 * The item is started for a result. The test takes the recorded request, launches the details
 * screen itself, then hands the result back to the list by hand.
 */
package hx.resident.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;

/** Community news, all or one community's, and a news item. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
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
    public void newsOfOneCommunityAndAnItem() throws Exception {
        DynamicListActivity news = Screens.launch(DynamicListActivity.class);
        Screens.settle();
        List<String> texts = Screens.texts(news);
        // Unfiltered, items from both 锦江 and 青羊 appear.
        assertTrue(texts.containsAll(java.util.Arrays.asList("锦江社区开展免费义诊活动", "青羊社区流感疫苗接种通知", "锦江社区老年人免费体检开始预约")));

        // the drop-down lists getCommunity's communities after 所有社区; pick the first: only its news remain
        ((CheckBox) news.findViewById(R.id.cbCommunity)).setChecked(true);
        Screens.idle();
        RecyclerView picker = news.findViewById(R.id.rvCommunity);
        // The picker has four rows: 所有社区 at 0, followed by the three communities.
        assertEquals(4, picker.getAdapter().getItemCount());
        assertTrue(Screens.texts(news).containsAll(java.util.Arrays.asList("所有社区", "锦江社区卫生服务中心", "武侯社区卫生服务中心")));
        // Row 1 is 锦江社区卫生服务中心. Choosing it keeps its two items and drops 青羊's.
        picker.getLayoutManager().findViewByPosition(1).performClick();
        Screens.settle();
        texts = Screens.texts(news);
        assertTrue(texts.contains("锦江社区开展免费义诊活动"));
        assertFalse(texts.contains("青羊社区流感疫苗接种通知"));
        RecyclerView list = news.findViewById(R.id.rvList);
        assertEquals(2, list.getAdapter().getItemCount());

        // the older item of 锦江社区: read once more, and the list counts the read on return
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.root).performClick();
        // The item was opened for a result. The request is kept to launch the details screen and
        // later to deliver its result.
        ShadowActivity.IntentForResult open = shadowOf(news).getNextStartedActivityForResult();
        DynamicDetailsActivity item = Screens.launch(DynamicDetailsActivity.class, open.intent);
        Screens.settle();
        assertTrue(Screens.texts(item).containsAll(java.util.Arrays.asList("锦江社区开展免费义诊活动", "锦江社区", "89")));
        // Viewing the item raised its stored see_nums to 89, the number the details screen shows.
        assertEquals(89, server.state.find("dynamics", "id", 1).getInt("see_nums"));
        item.findViewById(R.id.ibBack).performClick();
        // The result code and data that the back tap set are fed to the list by hand. The list
        // then shows 89.
        shadowOf(news).receiveResult(open.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        Screens.idle();
        assertTrue(Screens.texts(news).contains("89"));
    }

    @Test
    public void unknownNewsItem() throws Exception {
        Activity item = Screens.launch(DynamicDetailsActivity.class,
                new Intent(Screens.app(), DynamicDetailsActivity.class).putExtra("KEY", 99));
        Screens.settle();
        // Id 99 has no item, so the screen stays open with a not-found message.
        assertTrue(Screens.texts(item).contains("该社区动态不存在"));
    }
}
