/*
 * Loads one doctor's profile by the integer id passed as the "KEY" extra and shows it, with the
 * follow-up actions a resident can take from it. init checks the id and calls getData, which sends
 * a signed GET request. getData parses the reply into the doctor field, the topics list and a list
 * of service dynamics, then hands them to updateUI, which binds every view. onClick, checkChat and
 * onActivityResult later read those same fields, so share, booking, phone and chat assume a load
 * has succeeded. Every request carries TAG, so onDestroy or cancelling the chat loading dialog
 * stops them all at once.
 */
package hx.resident.activity.doctor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.consult.PhoneConsultActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.reserve.ReserveOutpatientActivity;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.adapter.CustomServiceViewMF;
import hx.resident.adapter.DutyTableAdapter;
import hx.resident.adapter.TopicAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityDoctorDetailsBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.DutyTable;
import hx.resident.entity.ServiceDynamics;
import hx.resident.entity.Topic;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedUtils;
import hx.resident.utils.Tools;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorDetailsActivity extends BaseBindingActivity<ActivityDoctorDetailsBinding> {

    /**
     * Used as the OkGo request tag for both endpoints, so a single cancelTag call stops whichever
     * request is in flight.
     */
    private static final String TAG = "DoctorDetailsActivity";
    /**
     * Wraps the page content and switches it among loading, empty, error and content states; set
     * up first in init, before any request can report back.
     */
    private LoadingLayout loadingLayout;
    /**
     * Null until the first successful parse; onClick and checkChat dereference it for share,
     * booking, phone and chat.
     */
    private Doctor doctor;
    /**
     * The same list instance backs the topic adapter, its click listener and onActivityResult,
     * which changes items in place and then refreshes the adapter.
     */
    private ArrayList<Topic> topics;
    /**
     * Non-null only when updateUI built a marquee, so onStart and onStop use it to decide whether
     * there is anything to start or stop flipping.
     */
    private CustomServiceViewMF serviceViewMF;

    @Override
    protected void initImmersionBar() {
        // Dark status-bar icons on a white bar keep them readable, and fitsSystemWindows keeps the
        // layout below the status bar.
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_doctor_details;
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.linearLayout);
        // -1 is the default when the extra is absent, so a missing id and an explicit -1 are both
        // treated as "doctor not found".
        int id = getIntent().getIntExtra("KEY", -1);
        // With no valid id the page goes straight to the empty state, with no request and no retry
        // listener.
        if (id == -1) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该医生");
            return;
        }
        // The retry listener is registered before the first request, so the error state shown by
        // onError can reload with the same id.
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
        OkGo.<String>get("https://clinic.example/api/v1/getDoctorInfoById/" + id)
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Android's org.json getString coerces a numeric code to text, so the
                            // code passes whether the server sends it as the number 1 or the
                            // string "1"; any other code shows the server's msg, or "doctor not
                            // found".
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONObject baseInfo = data.getJSONObject("base_info");
                                doctor = new Doctor();
                                doctor.setId(baseInfo.getInt("id"));
                                doctor.setPhone(baseInfo.getString("phone"));
                                doctor.setCommunityId(baseInfo.getInt("community_id"));
                                doctor.setName(baseInfo.getString("name"));
                                doctor.setImName(baseInfo.getString("tencent_uuid"));
                                doctor.setHeaderUrl(baseInfo.getString("head_icon_url").replaceAll("\\/", "/"));
                                // The optInt defaults let a missing count or score show as 0
                                // instead of failing the whole parse.
                                doctor.setImageCount(baseInfo.optInt("text_consult_count", 0));
                                doctor.setPhoneCount(baseInfo.optInt("phone_consult_count", 0));
                                doctor.setScore(baseInfo.optInt("scores", 0));
                                // The user block is parsed only when getContent gives non-empty
                                // text for it, but once it is entered, good_at, edu_back, intro
                                // and message are all required; a missing one throws into the
                                // outer catch.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(baseInfo, "user"))) {
                                    JSONObject user = baseInfo.getJSONObject("user");
                                    doctor.setBeGoodAt(user.getString("good_at"));
                                    doctor.setEducation(user.getString("edu_back"));
                                    doctor.setInfo(user.getString("intro"));
                                    doctor.setMessage(user.getString("message"));
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(user, "dtypes")))
                                        doctor.setType(user.getJSONObject("dtypes").getString("d_name"));
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(user, "keshi"))) {
                                        doctor.setDepartmentId(user.getJSONObject("keshi").getInt("id"));
                                        doctor.setDepartment(user.getJSONObject("keshi").getString("d_name"));
                                    }
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(user, "title")))
                                        doctor.setTitle(user.getJSONObject("title").getString("d_name"));
                                }
                                if (!TextUtils.isEmpty(JSONUtils.getContent(baseInfo, "community")))
                                    doctor.setCommunity(baseInfo.getJSONObject("community").getString("community_name"));
                                // The doctor is online only when status is "1" and the current
                                // HHmm value lies within start_at and end_at, both ends included.
                                // For example, at 09:05 the value is 905, so start "0800" and end
                                // "1730" mark the doctor online.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(baseInfo, "online"))) {
                                    JSONObject online = baseInfo.getJSONObject("online");
                                    if ("1".equals(online.optString("status", ""))) {
                                        String startAt = JSONUtils.getContent(online, "start_at");
                                        String endAt = JSONUtils.getContent(online, "end_at");
                                        if (!TextUtils.isEmpty(startAt) && !TextUtils.isEmpty(endAt)) {
                                            // This inner catch keeps non-numeric hours from
                                            // failing the page; the doctor simply stays offline.
                                            try {
                                                // The locale affects only formatting; the hour and
                                                // minute come from the device's default time zone.
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("HHmm", Locale.CHINA);
                                                int value = Integer.valueOf(dateFormat.format(System.currentTimeMillis()));
                                                if (value >= Integer.parseInt(startAt) && value <= Integer.parseInt(endAt)) {
                                                    doctor.setOnline(true);
                                                }
                                            }catch (Exception e) {
                                                ExceptionUtil.handleException(e);
                                            }
                                        }
                                    }
                                }
                                // Defaults to false, so booking stays disabled unless the server
                                // explicitly sends is_appointment as true.
                                doctor.setOrder(baseInfo.optBoolean("is_appointment", false));
                                if (!TextUtils.isEmpty(JSONUtils.getContent(data, "visit_time"))) {
                                    JSONArray table = data.getJSONArray("visit_time");
                                    ArrayList<DutyTable> dutyTables = new ArrayList<>();
                                    // A malformed day entry is logged and skipped with continue,
                                    // so the list can end up shorter than the JSON array, but the
                                    // rest of the timetable still loads.
                                    for (int i = 0; i < table.length(); i++) {
                                        DutyTable dutyTable;
                                        try {
                                            JSONObject item = table.getJSONObject(i);
                                            dutyTable = new DutyTable();
                                            // The server sends seconds; multiplying by 1000 gives
                                            // the milliseconds the timetable uses.
                                            dutyTable.setTime(item.getLong("unix_timestamp") * 1000);
                                            dutyTable.setAm("1".equals(item.getString("am")));
                                            dutyTable.setPm("1".equals(item.getString("pm")));
                                        }catch (Exception e) {
                                            ExceptionUtil.handleException(e);
                                            continue;
                                        }
                                        dutyTables.add(dutyTable);
                                    }
                                    doctor.setDutyTables(dutyTables);
                                }
                                // The topic array is required: if it is missing, getJSONArray
                                // throws and the whole response ends in the empty state, even
                                // though the doctor was parsed.
                                JSONArray jsonArray = data.getJSONArray("topic");
                                topics = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    Topic topic = new Topic();
                                    topic.setId(item.optInt("id", 0));
                                    // Each topic's nested user object is required; only its
                                    // display_name is kept, with an empty string as the default.
                                    topic.getDoctor().setName(item.getJSONObject("user").optString("display_name", ""));
                                    topic.setTitle(item.optString("title", ""));
                                    // stars, reads and passed_at are each guarded on their own, so
                                    // a bad value leaves that one property unset and the topic is
                                    // still kept; master_img_url, by contrast, is required.
                                    try {
                                        topic.setGood(item.getInt("stars"));
                                    } catch (Exception e) {
                                        ExceptionUtil.handleException(e);
                                    }
                                    try {
                                        topic.setLook(item.getInt("reads"));
                                    } catch (Exception e) {
                                        ExceptionUtil.handleException(e);
                                    }
                                    try {
                                        topic.setTime(item.getLong("passed_at") * 1000);
                                    } catch (Exception e) {
                                        ExceptionUtil.handleException(e);
                                    }
                                    topic.setBannerUrl(item.getString("master_img_url"));
                                    topics.add(topic);
                                }
                                //服务动态
                                ArrayList<ServiceDynamics> serviceDynamics = new ArrayList<>();
                                // Required like topic, but each entry falls back to defaults: name
                                // "匿名" (anonymous), type 2 with type name "预约服务" (booking
                                // service), and a create_at of 0 seconds.
                                JSONArray dynamicService = data.getJSONArray("dynamic_service");
                                for (int i = 0; i < dynamicService.length(); i++) {
                                    ServiceDynamics item = new ServiceDynamics();
                                    JSONObject object = dynamicService.getJSONObject(i);
                                    item.setName(object.optString("name", "匿名"));
                                    item.setTime(object.optLong("create_at", 0) * 1000);
                                    item.setType(object.optInt("type_id", 2));
                                    item.setTypeName(object.optString("type_name", "预约服务"));
                                    serviceDynamics.add(item);
                                }
                                updateUI(serviceDynamics, topics);
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(jsonObject.optString("msg", "未找到该医生"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该医生");
                        }
                    }

                    // The error state's retry button uses the listener set in init to call getData
                    // again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void updateUI(ArrayList<ServiceDynamics> serviceDynamics, ArrayList<Topic> topics) {
        // Returns early with the "暂无数据" (no data) empty state when no doctor has been parsed.
        if (doctor == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
            return;
        }
        loadingLayout.showContent();
        // Giving the header focus makes the screen open at the top instead of at a list further
        // down that would otherwise take focus.
        binding.llHead.setFocusable(true);
        binding.llHead.setFocusableInTouchMode(true);
        binding.llHead.requestFocus();
        // Share becomes visible only once data is bound, so the share click always finds a loaded
        // doctor.
        binding.ibShare.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(doctor.getHeaderUrl())) {
            Glide.with(this)
                    .load(doctor.getHeaderUrl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_doctor_header_default)
                            .error(R.mipmap.img_doctor_header_default))
                    .into(binding.rivHeader);
        }
        if (doctor.isOnline()) {
            // The enabled flag drives the online or offline styling, and the text reads "在线"
            // (online) or "离线" (offline).
            binding.tvOnline.setEnabled(true);
            binding.tvOnline.setText("在线");
        } else {
            binding.tvOnline.setEnabled(false);
            binding.tvOnline.setText("离线");
        }
        binding.tvName.setText(doctor.getName());
        binding.tvType.setText(doctor.getType());
        binding.tvStation.setText(doctor.getCommunity());
        binding.tvTitle.setText(doctor.getDepartment() + doctor.getTitle());
        // Fall through on purpose: a lower score greys out every star above it
        switch (doctor.getScore()) {
            // Example: a score of 2 enters at case 2 and disables stars 3, 4 and 5, leaving two
            // lit. A score of 5 or more, or a negative score, matches no case and leaves all five
            // stars as the layout set them.
            case 0:
                binding.ivStar1.setEnabled(false);
            case 1:
                binding.ivStar2.setEnabled(false);
            case 2:
                binding.ivStar3.setEnabled(false);
            case 3:
                binding.ivStar4.setEnabled(false);
            case 4:
                binding.ivStar5.setEnabled(false);
                break;
        }
        binding.tvImageCount.setText(String.valueOf(doctor.getImageCount()));
        binding.tvPhoneCount.setText(String.valueOf(doctor.getPhoneCount()));
        // Entries are grouped into pages of three for the marquee. For example, 7 entries give
        // pages of 3, 3 and 1: i=3 and i=6 close full pages, and i=7 adds the remainder. With 6
        // entries no trailing empty page is added, because 6 % 3 == 0.
        if (serviceDynamics != null && serviceDynamics.size() != 0) {
            binding.tvServiceHint.setVisibility(View.GONE);
            // Assigning the field here is what lets onStart resume flipping after the activity
            // comes back into view.
            serviceViewMF = new CustomServiceViewMF(this);
            List<ArrayList<ServiceDynamics>> data=new ArrayList<>();
            ArrayList<ServiceDynamics> list = new ArrayList<>();
            for (int i = 1; i < serviceDynamics.size() + 1; i++) {
                list.add(serviceDynamics.get(i - 1));
                if(i%3==0){
                    data.add(list);
                    list = new ArrayList<>();
                }
                if(i==serviceDynamics.size()&&i%3!=0)
                    data.add(list);
            }
            serviceViewMF.setData(data);
            binding.mvService.setMarqueeFactory(serviceViewMF);
            binding.mvService.startFlipping();
        } else {
            // With no dynamics the marquee is hidden and tvServiceHint stays visible as the
            // placeholder.
            binding.mvService.setVisibility(View.GONE);
        }
        // The same chunking runs with a page size of seven, one ViewPager page per seven duty
        // entries; 10 entries give pages of 7 and 3. An empty list gives zero pages and no
        // indicator dots.
        ArrayList<DutyTable> dutyTables = doctor.getDutyTables();
        ArrayList<ArrayList<DutyTable>> dutyTableLists=new ArrayList<>();
        ArrayList<DutyTable> dutyTableList = new ArrayList<>();
        for (int i = 1; i < dutyTables.size() + 1; i++) {
            dutyTableList.add(dutyTables.get(i - 1));
            if(i%7==0){
                dutyTableLists.add(dutyTableList);
                dutyTableList = new ArrayList<>();
            }
            if(i==dutyTables.size()&&i%7!=0)
                dutyTableLists.add(dutyTableList);
        }
        binding.vpTime.setAdapter(new DutyTableAdapter(this, dutyTableLists, doctor));
        // Each dot is 9dp wide and 3dp tall, with 3dp margins on either side, all converted from
        // this single 3dp pixel value.
        int width = UIUtil.dip2px(this, 3);
        for (int i = 0; i < dutyTableLists.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.bg_indicator);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 3, width);
            layoutParams.leftMargin = width;
            layoutParams.rightMargin = width;
            view.setLayoutParams(layoutParams);
            // Every dot starts disabled; the enabled state marks the current page, and the first
            // dot is switched on just below.
            view.setEnabled(false);
            binding.llIndicator.addView(view);
        }
        // The guard covers the case with zero pages, where getChildAt(0) would return null.
        if (binding.llIndicator.getChildCount() > 0)
            binding.llIndicator.getChildAt(0).setEnabled(true);
        binding.vpTime.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers which dot is lit, so each page change switches off only that dot; it
            // starts at 0 to match the first dot enabled above.
            private int currentPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.llIndicator.getChildAt(currentPosition).setEnabled(false);
                binding.llIndicator.getChildAt(position).setEnabled(true);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //医生擅长
        if (TextUtils.isEmpty(doctor.getBeGoodAt()))
            binding.tvBeGoodAt.setText("　　暂无");
        else binding.tvBeGoodAt.setText("　　" + doctor.getBeGoodAt());
        //教育背景
        if (TextUtils.isEmpty(doctor.getEducation()))
            binding.tvEducation.setText("　　暂无");
        else binding.tvEducation.setText("　　" + doctor.getEducation());
        //简介
        if (TextUtils.isEmpty(doctor.getInfo()))
            binding.tvInfo.setText("　　暂无");
        else binding.tvInfo.setText("　　" + doctor.getInfo());
        //给病人的话
        if (TextUtils.isEmpty(doctor.getMessage()))
            binding.tvMessage.setText("　　暂无");
        else binding.tvMessage.setText("　　" + doctor.getMessage());
        // With no topics the list is hidden and the disabled "more" text reads "医生暂未发布话题" (the
        // doctor has not posted topics yet).
        if (topics == null || topics.size() == 0) {
            binding.rvTopic.setVisibility(View.GONE);
            binding.tvTopicMore.setEnabled(false);
            binding.tvTopicMore.setText("医生暂未发布话题");
        } else {
            TopicAdapter adapter = new TopicAdapter(topics);
            binding.rvTopic.setAdapter(adapter);
            adapter.setOnItemViewClickListener(new TopicAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The list position is sent along so that onActivityResult can find the same
                    // topic when the details screen returns.
                    startActivityForResult(new Intent(DoctorDetailsActivity.this, TopicDetailsActivity.class)
                            .putExtra("KEY", topics.get(position).getId())
                            .putExtra("position", position), 101);
                }
            });
            // The "more" link appears only with more than three topics. Its tag carries the doctor
            // id, and a null tag makes the click do nothing.
            if(topics.size()>3){
                binding.tvTopicMore.setTag(doctor.getId());
            }else {
                binding.tvTopicMore.setVisibility(View.GONE);
            }
        }
        // Booking is clickable only when is_appointment was true; otherwise the label reads
        // "暂未开通预约" (booking not open yet).
        binding.llOrder.setEnabled(doctor.isOrder());
        if (!doctor.isOrder()) {
            binding.tvOrder.setText("暂未开通预约");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Flipping runs only while the activity is visible, and pages that never built a marquee
        // skip both the start and the stop.
        if (serviceViewMF != null)
            binding.mvService.startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (serviceViewMF != null)
            binding.mvService.stopFlipping();
    }

    /**
     * Routes clicks by view id. Booking, phone and chat open the login selection screen when the
     * user is not logged in, and share, booking, phone and chat all read the loaded doctor.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.ibShare:
                // The share link embeds the doctor id; the doctor's name, type and avatar URL go
                // to the share dialog along with it.
                SharedUtils.showSharedDialog(this,
                        "http://clinic.example/" + "fenxiang.html?id=" + doctor.getId() + "&ip_data=" + "clinic.example",
                        doctor.getName(),
                        doctor.getType(),
                        doctor.getHeaderUrl());
                break;
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(this, view);
                break;
            case R.id.llOrder:
                if (UserManager.isLogin(this)) {
                    startActivity(new Intent(this, ReserveOutpatientActivity.class).putExtra("KEY", doctor));
                } else startActivity(new Intent(this, LoginSelectActivity.class));
                break;
            case R.id.llPhone:
                if (UserManager.isLogin(this)) {
                    startActivity(new Intent(this, PhoneConsultActivity.class).putExtra("KEY", doctor));
                } else startActivity(new Intent(this, LoginSelectActivity.class));
                break;
            case R.id.llChat:
                if (UserManager.isLogin(this)) {
                    checkChat();
                } else startActivity(new Intent(this, LoginSelectActivity.class));
                break;
            case R.id.llHome:
                startActivity(new Intent(this, BottomTabActivity.class));
                break;
            case R.id.tvTopicMore:
                if(binding.tvTopicMore.getTag()==null){
                    return;
                }
                startActivity(new Intent(this,DoctorTopicMroeListActivity.class)
                        .putExtra("KEY",((int)binding.tvTopicMore.getTag())));
                break;
        }
    }

    /**
     * Asks whether a text consultation with this doctor already exists. The loading dialog's
     * cancel handler cancels every request tagged TAG, including a profile load that is still
     * running.
     */
    private void checkChat() {
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        OkGo.<String>get("https://clinic.example/api/v1/checkIsExistText/" + doctor.getId())
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                // An empty data array means there is no existing consultation, so
                                // a new image-and-text consult starts with the doctor passed
                                // along.
                                if (data.length() <= 0) {
                                    startActivity(new Intent(DoctorDetailsActivity.this, ImageTextConsultActivity.class)
                                            .putExtra("KEY", doctor));
                                    return;
                                }
                                int id = data.getJSONObject(0).optInt("id", 0);
                                // The tab screen is started first so the chat for the first
                                // returned consultation id opens on top of it.
                                startActivity(new Intent(DoctorDetailsActivity.this, BottomTabActivity.class));
                                startActivity(new Intent(DoctorDetailsActivity.this, ChatActivity2.class).putExtra("id", id));
                            } else {
                                showToast(jsonObject.optString("msg", "无法发起咨询"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到服务器");
                    }

                    // onFinish dismisses the loading dialog whether the request succeeded or
                    // failed.
                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any RESULT_OK with an in-range position adds one to
        // that topic's read count locally and refreshes the list, without reloading from the
        // server.
        if (resultCode == RESULT_OK) {
            if (data != null && topics != null && binding.rvTopic.getAdapter() != null) {
                int position = data.getIntExtra("position", -1);
                if (position != -1 && topics.size() > position) {
                    topics.get(position).setLook(topics.get(position).getLook() + 1);
                    binding.rvTopic.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before super.onDestroy, so no callback touches the views
        // after the activity is gone.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
