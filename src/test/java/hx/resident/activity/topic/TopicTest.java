/*
 * Robolectric tests of the topic screens, run against one backend started for the whole class. The
 * tests cover the column pager and its lists, an article's details with its read and like counts,
 * the like toggle and its login gate, the search, and the search history it stores. Each test
 * drives the screens through the Screens helpers. It then checks both the texts on screen and the
 * backend's tables, so a UI assertion and a data assertion confirm the same step. A Screens.login
 * call affects the screens launched after it, so the order of login and launch inside a test
 * matters.
 */
package hx.resident.activity.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.fragment.topic.TopicListFragment;
import hx.resident.utils.SharedPrefsUtil;

/** Article columns, a column's list, the article with its like, the search. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    /**
     * Created once in startBackend and stopped in stopBackend, so every test in the class talks to
     * the same server instance and reads its tables through server.state.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test; JUnit requires class-level hooks to be static, which is why
        // the field is static too.
        server = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after the last test of the class, so the server outlives every test that uses
        // it.
        server.stop();
    }

    /**
     * Looks up a topic row by its id column, so assertions read the stored reads and stars rather
     * than trusting what the screen shows.
     */
    private static JSONObject topic(int id) throws Exception {
        return server.state.find("topics", "id", id);
    }

    @Test
    public void columnListArticleAndLike() throws Exception {
        // The like checks below look for user id 1 in topic_likes, which this account is expected
        // to be.
        Screens.login("13800138000", "abc12345");
        TopicActivity columns = Screens.launch(TopicActivity.class);
        // Lets the column fragments load their data before any text is read.
        Screens.settle();
        List<String> texts = Screens.texts(columns);
        // containsAll ignores order and any extra texts, so only the presence of the four column
        // titles is checked.
        assertTrue(texts.containsAll(java.util.Arrays.asList("热门", "慢病保健", "母婴儿童", "中医养生")));
        assertEquals("the most read article is offered in the search box", "儿童发热怎么办",
                ((TextView) columns.findViewById(R.id.tvSearch)).getText().toString());

        // 热门 shows the banner as the list's header: a tap on it (outside the pager) opens nothing
        ViewPager pager = columns.findViewById(R.id.viewPager);
        // Each page has its own lvTopic list, and findViewById on the activity would return only
        // the first match, so the list is reached through the fragment at pager item 0.
        ListView hot = ((TopicListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).getView().findViewById(R.id.lvTopic);
        // Position 0 is the header row; a click there must start nothing, which the null from
        // getNextStartedActivity confirms.
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        assertEquals(null, shadowOf(Screens.app()).getNextStartedActivity());

        // the column 慢病保健: its articles, newest first
        pager.setCurrentItem(1, false);
        // Switching pages is not enough on its own; the settle lets the second column fetch its
        // articles before the count is read.
        Screens.settle();
        TopicListFragment column = (TopicListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        ListView list = column.getView().findViewById(R.id.lvTopic);
        assertEquals(5, list.getAdapter().getCount());
        // The click passes no row view, so the app's listener must work from position 3 alone;
        // with newest first, that is the article with topic id 2.
        list.performItemClick(null, 3, 0);
        // Screens.next turns the started intent into a running activity, so its views can be read
        // and clicked.
        TopicDetailsActivity article = (TopicDetailsActivity) Screens.next();
        Screens.settle();
        texts = Screens.texts(article);
        // Besides the article's title, author, centre and column, the screen must show 151 reads
        // and 8 likes.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("冬季如何预防感冒", "刘医生", "锦江社区卫生服务中心", "慢病保健", "151", "8")));
        assertTrue("other articles of the column" + texts, texts.contains("高血压患者的日常饮食"));
        // The stored reads must equal the 151 on screen, so the shown count and the table agree
        // after this open.
        assertEquals(151, topic(2).getInt("reads"));

        // like, then take the like back
        article.findViewById(R.id.llGood).performClick();
        // Waits for the like request to complete before the shown count and the stored stars are
        // read.
        Screens.settle();
        assertEquals("9", ((TextView) article.findViewById(R.id.tvGood)).getText().toString());
        assertEquals(9, topic(2).getInt("stars"));
        // The like also leaves a topic_likes row for topic 2 and user 1, not only a higher count.
        assertNotNull(findLike(2, 1));
        // A second click on the same control removes the like, so the control toggles rather than
        // only adding.
        article.findViewById(R.id.llGood).performClick();
        Screens.settle();
        assertEquals("8", ((TextView) article.findViewById(R.id.tvGood)).getText().toString());
        assertEquals(8, topic(2).getInt("stars"));
        // findLike returns null, so the row is removed rather than flagged.
        assertEquals(null, findLike(2, 1));
    }

    @Test
    public void searchShowsMatchesAndKeepsHistory() throws Exception {
        TopicSearchActivity search = Screens.launch(TopicSearchActivity.class);
        EditText box = search.findViewById(R.id.etSearch);
        // Typing alone starts the search, with no submit needed; the settle lets the results
        // arrive before they are read.
        box.setText("冬季");
        Screens.settle();
        List<String> texts = Screens.texts(search);
        assertTrue(texts.contains("冬季艾灸养生"));
        assertTrue(texts.contains("冬季如何预防感冒"));
        // A title without the query text must be filtered out, not merely listed further down.
        assertFalse(texts.contains("儿童发热怎么办"));
        // Only the keyboard's search action stores the query; typing alone does not add to the
        // history.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        // The history lives in the Resident preferences under SearchTopicHistory; after one search
        // it holds just that query.
        assertEquals("冬季", SharedPrefsUtil.getValue(search, "Resident", "SearchTopicHistory", ""));

        // A query with no matching titles.
        box.setText("骨折");
        Screens.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvHint).getVisibility());
        // With no matches, the hint replaces the results: the hint is visible and the refresh
        // layout is GONE.
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void likeNeedsLoginShowsOwnLikeAndUnknownArticle() throws Exception {
        // logged out: the like asks for a login and changes nothing
        TopicDetailsActivity article = Screens.launch(TopicDetailsActivity.class,
                new android.content.Intent(Screens.app(), TopicDetailsActivity.class).putExtra("KEY", 3));
        // Topic 3 is opened with no one logged in.
        Screens.settle();
        article.findViewById(R.id.llGood).performClick();
        assertEquals(LoginSelectActivity.class.getName(),
                shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
        // The like click writes nothing: topic 3's stars stay at the count it held.
        assertEquals(20, topic(3).getInt("stars"));

        // the second resident liked article 1 before: shown as liked
        Screens.login("13900139000", "abc12345");
        // The login only affects the article screen if it comes before the launch, because the
        // liked state is read when the screen loads.
        article = Screens.launch(TopicDetailsActivity.class,
                new android.content.Intent(Screens.app(), TopicDetailsActivity.class).putExtra("KEY", 1));
        Screens.settle();
        ImageView good = article.findViewById(R.id.ivGood);
        // Drawables cannot be compared directly, so the icon is identified by the resource id its
        // shadow was created from.
        assertEquals(R.mipmap.icon_good_true, shadowOf(good.getDrawable()).getCreatedFromResId());

        // Id 99 has no row in the topics table.
        Activity missing = Screens.launch(TopicDetailsActivity.class,
                new android.content.Intent(Screens.app(), TopicDetailsActivity.class).putExtra("KEY", 99));
        Screens.settle();
        assertTrue(Screens.texts(missing).contains("该话题不存在"));
    }

    /**
     * Scans topic_likes in order and returns the first row whose topic_id and user_id both match,
     * or null when none does; the tests treat null as not liked. table() is called on each pass,
     * so the scan reads the table's current contents.
     */
    private static JSONObject findLike(int topic, int user) throws Exception {
        for (int i = 0; i < server.state.table("topic_likes").length(); i++) {
            JSONObject like = server.state.table("topic_likes").getJSONObject(i);
            if (like.getInt("topic_id") == topic && like.getInt("user_id") == user) {
                return like;
            }
        }
        return null;
    }
}
