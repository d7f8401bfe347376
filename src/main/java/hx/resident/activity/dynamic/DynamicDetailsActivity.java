/*
 * Shows one community post, loaded by the integer id the caller passes in the "KEY" extra. Without
 * that id, only an empty state is shown. Otherwise getData sends a signed GET, copies the JSON
 * "data" object into the topic field and calls updateUI to fill the views. A failed call switches
 * the loading layout to its error state, and retry runs getData again with the same id. Leaving
 * through the back button or a back press returns RESULT_OK with the caller's "position" extra
 * once a topic has loaded, and onDestroy cancels any request still tagged with TAG.
 */
package hx.resident.activity.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zzhoujay.richtext.RichText;

import hx.resident.R;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityDynamicDetailsBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedUtils;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicDetailsActivity extends BaseBindingActivity<ActivityDynamicDetailsBinding> {

    /**
     * Used as the OkGo request tag so onDestroy can cancel the pending detail request.
     */
    private static final String TAG = "DynamicDetailsActivity";

    /**
     * Stays null until the first successful response, and setResultInfo relies on that to tell
     * whether anything loaded.
     */
    private Topic topic;

    private LoadingLayout loadingLayout;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        // -1 marks a launch without an id, and no request is sent in that case.
        int id = getIntent().getIntExtra("KEY", -1);
        if (id == -1) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该社区动态");
            return;
        }
        // Retry captures the same id, so a failed load can be repeated without reading the intent
        // again.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(id);
            }
        });
        getData(id);
    }

    private void getData(int id) {
        loadingLayout.showLoading();
        GetRequest<String> request = OkGo.<String>get("http://community.example/api/v1/dynamicdetails").tag(TAG);
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        // One map feeds both createSignHeaders and the query params, so the headers are built from
        // exactly the values sent.
        request.headers(ParamUtils.createSignHeaders(map)).params(map).execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code "1" counts as success; any other code shows the server's "msg"
                    // text as the empty-state message.
                    if ("1".equals(object.getString("code"))) {
                        JSONObject object1 = object.getJSONObject("data");
                        // The same Topic instance is reused on a repeat load, so a retry
                        // overwrites its fields instead of replacing the object.
                        if (topic == null)
                            topic = new Topic();
                        topic.setId(object1.optInt("id", 0));
                        topic.setTitle(object1.optString("title", ""));
                        // the server sends seconds, the UI works with milliseconds
                        topic.setTime(object1.optLong("create_at", 0) * 1000L);
                        topic.setLook(object1.optInt("see_nums", 0));
                        topic.setContent(object1.optString("content", ""));
                        topic.setTag(object1.optString("community_title", ""));
                        // A missing community_id gives -1, and the tvTag click passes this value
                        // on as the "KEY" extra.
                        topic.setTagId(object1.optInt("community_id", -1));
                        updateUI();
                    } else {
                        loadingLayout.showEmpty();
                        loadingLayout.setEmptyText(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    loadingLayout.showError();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingLayout.showError();
            }
        });
    }

    private void updateUI() {
        loadingLayout.showContent();

        binding.ibShare.setVisibility(View.VISIBLE);

        binding.tvTitle.setText(topic.getTitle());
        binding.tvTag.setText(topic.getTag());
        // The stored time is already in milliseconds because getData multiplied create_at by 1000.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        binding.tvTime.setText(formatter.format(topic.getTime()));
        // A failure while parsing the HTML is only logged, so the other views are still filled;
        // empty content leaves tvContent unchanged.
        try {
            if (!TextUtils.isEmpty(topic.getContent())) {
                RichText.fromHtml(topic.getContent()).into(binding.tvContent);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }

        // Large counts are capped for display, e.g. 1500 shows as "999+", while 999 still shows as
        // "999".
        if (topic.getLook() > 999) {
            binding.tvLook.setText("999+");
        } else {
            binding.tvLook.setText(String.valueOf(topic.getLook()));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                setResultInfo();
                finish();
                break;
            case R.id.ibShare:
                // A share title longer than 10 characters keeps its first 10 plus "...", e.g. a
                // 14-character title becomes 10 characters and "..."; shorter titles are passed
                // unchanged.
                SharedUtils.showSharedDialog(this, "http://community.example/dtxq.html?id=" + topic.getId() + "&ip_data=community.example",
                        "社区动态", !TextUtils.isEmpty(topic.getTitle()) && topic.getTitle().length() > 10 ? topic.getTitle().substring(0, 10) + "..." : topic.getTitle(), topic.getBannerUrl());
                break;
            case R.id.tvTag:
                startActivity(new Intent(this, HospitalDetailsActivity.class).putExtra("KEY", topic.getTagId()));
                break;
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(this, view);
                break;
        }
    }

    /**
     * Sets a result only when a topic has loaded and the caller passed a position;
     * DynamicListActivity uses it to add one to that row's view count.
     */
    private void setResultInfo() {
        if (topic == null) return;
        int p = getIntent().getIntExtra("position", -1);
        if (p != -1) {
            setResult(RESULT_OK, new Intent().putExtra("position", p));
        }
    }

    @Override
    public void onBackPressed() {
        setResultInfo();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels the request before the activity is torn down, so its callback no longer updates
        // these views.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
