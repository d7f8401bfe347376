/*
 * Shows doctor topics in category tabs. getData makes one request that returns the tag list, an
 * optional leading hot tag and a suggested search title. updateUI turns each tag into a
 * TopicListFragment page in a ViewPager, with a CommonNavigator tab strip driven by
 * TopicTagAdapter. A tag name passed under the KEY extra, at launch or through a later intent,
 * selects the matching tab. The tags field is written by getData and read by updateUI and loadTag,
 * so tab selection does nothing until the first load succeeds.
 */
package hx.resident.activity.topic;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.adapter.TopicTagAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityTopicBinding;
import hx.resident.entity.TopicTag;
import hx.resident.fragment.topic.TopicListFragment;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicActivity extends BaseBindingActivity<ActivityTopicBinding> {

    /**
     * Static, so every instance tags its requests with the same value, and onDestroy cancels by
     * this tag.
     */
    private static final String TAG = "TopicActivity";
    private LoadingLayout loadingLayout;
    /**
     * Null until the first successful response, and replaced as a whole on each reload rather than
     * edited in place.
     */
    private ArrayList<TopicTag> tags;
    /**
     * Makes the launch intent's KEY apply only after the pages are first built, not again after a
     * retry.
     */
    private boolean isFirst = true;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // A later intent only switches tabs and never reloads data; if tags are not loaded yet,
        // loadTag drops the request.
        String title = intent.getStringExtra("KEY");
        if (null == title) {
            return;
        }
        loadTag(title);
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // Wrapping llTopic lets the loading layout swap it for loading, empty and error views;
        // retry re-runs the whole fetch.
        loadingLayout = LoadingLayout.wrap(binding.llTopic);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        getData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_topic;
    }

    private void getData() {
        loadingLayout.showLoading();
        OkGo.<String>get("http://community.example/api/v1/getLanm").tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject response = new JSONObject(s);
                            // A missing code throws JSONException and ends in the error view. Any
                            // code other than "1" shows the server's msg as the empty text, or the
                            // default text when msg is absent.
                            if ("1".equals(response.getString("code"))) {
                                JSONObject data = response.getJSONObject("data");
                                tags = new ArrayList<>();
                                String tag;
                                JSONArray list = data.getJSONArray("list");
                                // Tags keep server order; a missing id becomes 0 and a missing
                                // name becomes an empty string.
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject json = list.getJSONObject(i);
                                    TopicTag t = new TopicTag();
                                    t.setId(json.optInt("id", 0));
                                    t.setName(json.optString("d_name", ""));
                                    tags.add(t);
                                }
                                // the "hot" tag goes first when enabled
                                JSONObject json = data.getJSONObject("rm");
                                // rm is required: if it is absent, getJSONObject throws and the
                                // whole load shows as an error. An id string of "1" enables the
                                // hot tag, which gets no id. It is inserted at index 0, so every
                                // list tag shifts right by one.
                                if (json.optString("id", "0").equals("1")) {
                                    TopicTag t = new TopicTag();
                                    t.setName(json.optString("d_name", "热门"));
                                    t.setHot(true);
                                    tags.add(0, t);
                                }
                                // The rmht title is passed to updateUI as the search box text; an
                                // empty value keeps the layout's own text.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "rmht"))) {
                                    json = data.getJSONObject("rmht");
                                    tag = json.optString("title", "");
                                } else {
                                    tag = "";
                                }
                                updateUI(tag);
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(response.optString("msg", "暂无数据"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures show the error view, whose retry listener calls getData
                        // again.
                        loadingLayout.showError();
                    }
                });
    }

    private void updateUI(String tag) {
        // Reached when the list is empty and the hot tag is off, e.g. list [] and rm id "0".
        if (null == tags || tags.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无医生话题内容");
            return;
        }
        loadingLayout.showContent();
        if (!TextUtils.isEmpty(tag)) {
            binding.tvSearch.setText(tag);
        }
        // Fragment i is built from tags[i], so tab i and page i always share one TopicTag.
        final Fragment[] fragments = new Fragment[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            fragments[i] = new TopicListFragment().setTag(tags.get(i));
        }
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int id) {
                return fragments[id];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        TopicTagAdapter adapter = new TopicTagAdapter(tags, binding.viewPager);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(adapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Setting the limit to the tag count keeps every created page alive, so switching tabs
        // never rebuilds a list; with 5 tags the limit is 5.
        binding.viewPager.setOffscreenPageLimit(tags.size());
        if (isFirst) {
            isFirst = false;
            String title = getIntent().getStringExtra("KEY");
            if (null == title) {
                return;
            }
            loadTag(title);
        }
    }

    private void loadTag(String title) {
        try {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // Without a binding or tags the pages do not exist yet, and the request is dropped,
            // not queued.
            if (null == binding || null == tags || tags.size() == 0) {
                return;
            }
            int position = -1;
            // Uses an exact, case-sensitive name match, and the first hit wins. For example, tags
            // [hot, A, B] with title "B" selects page 2. With no match the current page is kept.
            for (int i = 0; i < tags.size(); i++) {
                if (title.equals(tags.get(i).getName())) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                binding.viewPager.setCurrentItem(position);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(this, binding.ibMenu);
                break;
            case R.id.tvSearch:
                // Passes the text currently shown in the search box, which is the rmht title when
                // one was loaded.
                startActivity(new Intent(this, TopicSearchActivity.class).putExtra("KEY", binding.tvSearch.getText().toString()));
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request carrying TAG before the activity is torn down, so
        // callbacks do not touch a destroyed UI.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
