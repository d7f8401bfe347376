/*
 * Shows one doctor topic whose id comes from the KEY extra. getData fetches the topic, its author
 * and related topics into the shared topic field, and updateUI renders the header, rich-text body,
 * counters and related list. setGood sends the current liked state and adjusts counters from the
 * result code the server returns. Requests carry a per-id TAG, so destroying this screen cancels
 * only its own calls. The topic field stays null until the first successful load, which gates
 * sharing and the result sent back on exit.
 */
package hx.resident.activity.topic;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zzhoujay.richtext.RichText;

import hx.resident.R;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.adapter.TopicAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityTopicDetailsBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.SharedUtils;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicDetailsActivity extends BaseBindingActivity<ActivityTopicDetailsBinding> {

    /**
     * Not static; init appends the topic id, e.g. TopicDetailsActivity42. Each detail screen,
     * including one opened from a related topic, can therefore cancel only its own requests.
     */
    private String TAG = "TopicDetailsActivity";
    /**
     * Created on the first successful load and reused by later reloads, which overwrite its
     * fields.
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
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        // -1 means no id was passed. The screen then shows the empty view with no retry listener
        // and sends no request.
        final int id = getIntent().getIntExtra("KEY", -1);
        if (id == -1) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该话题");
            return;
        }
        TAG += id;
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData(id);
            }
        });
        getData(id);
        // Passes the msgId extra, or -1 when it is absent, to UserManager.readMessage.
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_topic_details;
    }

    private void getData(int id) {
        loadingLayout.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("rid", String.valueOf(id));
        // uid is sent only when a user is logged in, so the returned sfdz flag refers to that
        // user's like.
        if (UserManager.isLogin(this)) {
            params.put("uid", String.valueOf(UserManager.getSPUser(this).getId()));
        }
        // The same map is used to build the signed headers and is sent as query parameters, so
        // both always match.
        OkGo.<String>get("http://community.example/api/v1/detailTopdoct").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject response = new JSONObject(s);
                            if ("1".equals(response.getString("code"))) {
                                JSONObject data = response.getJSONObject("data");
                                JSONObject json = data.getJSONObject("list");
                                if (null == topic) {
                                    topic = new Topic();
                                }
                                topic.setId(json.optInt("id", 0));
                                topic.setBannerUrl(json.optString("master_img_url"));
                                // passed_at is in seconds and is converted to milliseconds, e.g.
                                // 1600000000 becomes 1600000000000. When it is missing or 0,
                                // created_at is used the same way.
                                topic.setTime(json.optLong("passed_at", 0) * 1000);
                                if (topic.getTime() == 0) {
                                    topic.setTime(json.optLong("created_at", 0) * 1000);
                                }
                                topic.setContent(json.optString("content", ""));
                                // The int overload stores the star count used by the 999+ display;
                                // the boolean one on the next line stores whether this user liked
                                // the topic, from sfdz.
                                topic.setGood(json.optInt("stars", 0));
                                topic.setLook(json.optInt("reads", 0));
                                topic.setTitle(json.optString("title", ""));
                                topic.setGood("1".equals(data.optString("sfdz")));
                                // Author fields are only written when user has content; otherwise
                                // they keep earlier values or whatever Topic holds.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(json, "user"))) {
                                    json = json.getJSONObject("user");
                                    topic.getDoctor().setName(json.optString("name", ""));
                                    topic.getDoctor().setId(json.optInt("id", 0));
                                    String url = json.optString("head_icon_url", "");
                                    topic.getDoctor().setHeaderUrl(url.replaceAll("\\/", "/"));

                                    if (!TextUtils.isEmpty(JSONUtils.getContent(json, "community"))) {
                                        // json now points at the nested community object, one
                                        // level deeper than the user object it replaces.
                                        json = json.getJSONObject("community");
                                        topic.getDoctor().setCommunity(json.optString("title", ""));
                                    }
                                }
                                // Reads list again because json was reassigned to user or
                                // community above. type is required and throws if it is missing.
                                json = data.getJSONObject("list").getJSONObject("type");
                                topic.setTag(json.optString("d_name", ""));

                                // sjlist is required. Each entry becomes a lighter Topic that has
                                // only the fields the related list shows.
                                JSONArray topics = data.getJSONArray("sjlist");
                                ArrayList<Topic> list = new ArrayList<>();
                                for (int i = 0; i < topics.length(); i++) {
                                    json = topics.getJSONObject(i);
                                    Topic t = new Topic();
                                    t.setId(json.optInt("id", 0));
                                    t.setTitle(json.optString("title", ""));
                                    t.setGood(json.optInt("stars", 0));
                                    t.setLook(json.optInt("reads", 0));
                                    t.setTime(json.optLong("created_at", 0) * 1000);
                                    String url = json.optString("a_master_img", "");
                                    t.setBannerUrl(url.replaceAll("\\/", "/"));
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(json, "user"))) {
                                        // Reassigning json here does not affect the next entry,
                                        // because the loop reloads it from topics at its start.
                                        json = json.getJSONObject("user");
                                        t.getDoctor().setName(json.optString("name", ""));
                                    }
                                    list.add(t);
                                }
                                updateUI(list);
                            } else {
                                loadingLayout.showEmpty();
                                // getString throws if msg is absent; the catch below then shows
                                // the error view instead of the empty one.
                                loadingLayout.setEmptyText(response.getString("msg"));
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

    private void updateUI(final ArrayList<Topic> topics) {
        loadingLayout.showContent();
        // The share button only appears after a successful load, so topic is non-null whenever it
        // can be clicked.
        binding.ibShare.setVisibility(View.VISIBLE);
        // The avatar is only requested for a non-empty URL; the default header image covers both
        // loading and failure.
        if (!TextUtils.isEmpty(topic.getDoctor().getHeaderUrl())) {
            Glide.with(this).load(topic.getDoctor().getHeaderUrl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_doctor_header_default)
                            .error(R.mipmap.img_doctor_header_default))
                    .into(binding.ivHeader);
        }
        binding.tvName.setText(topic.getDoctor().getName());
        binding.tvCommunity.setText(topic.getDoctor().getCommunity());
        binding.tvTitle.setText(topic.getTitle());
        binding.tvTag.setText(topic.getTag());
        // Formats milliseconds as year-month-day with the China locale; a time of 0 formats as the
        // epoch day.
        SimpleDateFormat pattern = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        binding.tvTime.setText(pattern.format(topic.getTime()));
        try {
            if (!TextUtils.isEmpty(topic.getContent())) {
                // The movement method is set before RichText renders. Rendering errors are caught
                // so the counters and list below still fill.
                binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml(topic.getContent()).clickable(false).into(binding.tvContent);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        // Caps the display at "999+", e.g. 1000 reads shows "999+" and 999 shows "999".
        if (topic.getLook() > 999) {
            binding.tvLook.setText("999+");
        } else {
            binding.tvLook.setText(String.valueOf(topic.getLook()));
        }
        if (topic.getGood() > 999) {
            binding.tvGood.setText("999+");
        } else {
            binding.tvGood.setText(String.valueOf(topic.getGood()));
        }
        if (topic.isGood()) {
            binding.ivGood.setImageResource(R.mipmap.icon_good_true);
        } else {
            binding.ivGood.setImageResource(R.mipmap.icon_good);
        }
        // With no related topics the list is hidden and a hint is shown instead.
        if (null == topics || topics.size() == 0) {
            binding.rvTopic.setVisibility(View.GONE);
            binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvHint.setVisibility(View.GONE);
            binding.rvTopic.setVisibility(View.VISIBLE);
            TopicAdapter adapter = new TopicAdapter(topics);
            binding.rvTopic.setAdapter(adapter);
            adapter.setOnItemViewClickListener(new TopicAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the related topic in a new detail screen and finishes this one, so
                    // this path sets no position result.
                    startActivity(new Intent(TopicDetailsActivity.this, TopicDetailsActivity.class)
                            .putExtra("KEY", topics.get(position).getId()));
                    finish();
                }
            });
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(this, view);
                break;
            case R.id.ibShare:
                // The share link is built from the topic id, and the topic's title and banner go
                // to the share dialog.
                String url = "http://community.example/api/home/articleDetail/" + topic.getId();
                SharedUtils.showSharedDialog(this, url, "医生话题", topic.getTitle(), topic.getBannerUrl());
                break;
            case R.id.ibBack:
                setResultInfo();
                finish();
                break;
            case R.id.tvTag:
                // Sends the tag name as KEY, which TopicActivity matches against its tab names to
                // select a page.
                startActivity(new Intent(TopicDetailsActivity.this, TopicActivity.class).putExtra("KEY", topic.getTag()));
                break;
            case R.id.ivHeader:
            case R.id.tvDoctorHome:
                startActivity(new Intent(TopicDetailsActivity.this, DoctorDetailsActivity.class).putExtra("KEY", topic.getDoctor().getId()));
                break;
            case R.id.llGood:
                // A visitor who is not logged in is sent to login, and no like request is made.
                if (!UserManager.isLogin(this)) {
                    startActivity(new Intent(this, LoginSelectActivity.class));
                    break;
                }
                setGood();
                break;
        }
    }

    private void setGood() {
        // Cancelling the dialog cancels every request under TAG, including a getData still in
        // flight.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("rid", String.valueOf(topic.getId()));
        // is_cancel follows the current state: "1" when not yet liked, "2" when already liked.
        if (!topic.isGood()) {
            params.put("is_cancel", "1");
        } else {
            params.put("is_cancel", "2");
        }
        OkGo.<String>get("http://community.example/api/v1/starsClick").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject response = new JSONObject(s);
                            if ("1".equals(response.getString("code"))) {
                                // Result codes: 1 and 6 mark liked, 3, 4 and 7 mark unliked, and
                                // neither group changes the count. 2 marks liked and adds one, 5
                                // marks unliked and subtracts one, and other values change
                                // nothing. A count of 999 with code 2 displays 1000 without the
                                // 999+ cap until the next load.
                                switch (response.optInt("data", 0)) {
                                    case 1:
                                    case 6:
                                        binding.ivGood.setImageResource(R.mipmap.icon_good_true);
                                        topic.setGood(true);
                                        break;
                                    case 2:
                                        topic.setGood(topic.getGood() + 1);
                                        binding.tvGood.setText(String.valueOf(topic.getGood()));
                                        binding.ivGood.setImageResource(R.mipmap.icon_good_true);
                                        topic.setGood(true);
                                        break;
                                    case 3:
                                    case 4:
                                    case 7:
                                        binding.ivGood.setImageResource(R.mipmap.icon_good);
                                        topic.setGood(false);
                                        break;
                                    case 5:
                                        topic.setGood(topic.getGood() - 1);
                                        binding.tvGood.setText(String.valueOf(topic.getGood()));
                                        binding.ivGood.setImageResource(R.mipmap.icon_good);
                                        topic.setGood(false);
                                        break;
                                }
                                // On any code "1" reply, the topic's tag is stored under
                                // refreshTopicTag in the Resident preferences.
                                SharedPrefsUtil.putValue(TopicDetailsActivity.this, "Resident", "refreshTopicTag", topic.getTag());
                            } else {
                                showToast(response.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity so the caller receives it.
        setResultInfo();
        super.onBackPressed();
    }

    private void setResultInfo() {
        // Nothing is reported if the topic never loaded.
        if (null == topic) {
            return;
        }
        // The caller's list position is echoed back with RESULT_OK; -1 means the caller gave none,
        // and no result is set.
        final int position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            setResult(RESULT_OK, new Intent().putExtra("position", position));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels only this screen's id-suffixed requests before teardown.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
