/*
 * Shows one community hospital's detail page. The hospital id comes from the launching intent and
 * is posted to the server. The JSON reply is parsed into a CommunityHospital holding departments,
 * doctors, family doctor teams, expert teams, dynamics and topics, and updateUI then fills one
 * layout section per list. The hospital field is set only by a successful reply, and updateUI, the
 * click handlers and onActivityResult all read it afterwards. Scrolling fades the header and swaps
 * icon colours. The doctor, family and expert lists toggle between a short and a full view, and
 * returning from a dynamic or topic bumps that item's local view count.
 */
package hx.resident.activity.hospital;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zzhoujay.richtext.RichText;

import hx.resident.R;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.activity.doctor.ExpertTeamDetailsActivity;
import hx.resident.activity.doctor.FamilyDoctorDetailsActivity;
import hx.resident.activity.dynamic.DynamicDetailsActivity;
import hx.resident.activity.dynamic.DynamicListActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.topic.TopicActivity;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.adapter.CommunityDynamicAdapter;
import hx.resident.adapter.DepartmentInfoAdapter;
import hx.resident.adapter.DoctorTeamAdapter;
import hx.resident.adapter.ExpertTeamAdapter;
import hx.resident.adapter.HospitalFamilyDoctorTeamAdapter;
import hx.resident.adapter.TopicAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.callback.OnRxPermissionsListener;
import hx.resident.databinding.ActivityHospitalDetailsBinding;
import hx.resident.entity.CommunityHospital;
import hx.resident.entity.Department;
import hx.resident.entity.Doctor;
import hx.resident.entity.ExpertTeam;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.entity.Topic;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.ObservableScrollView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区医院详情
 */
public class HospitalDetailsActivity extends BaseBindingActivity<ActivityHospitalDetailsBinding> {

    /**
     * Wraps the scroll view so the page can switch between loading, empty, error and content
     * states; getData, its retry listener and updateUI all drive it.
     */
    private LoadingLayout loadingLayout;
    private static final String TAG = "HospitalDetailsActivity";
    /**
     * Null until the first successful reply. Each successful reply replaces it with a new
     * instance, so a retry never appends to lists from an earlier load.
     */
    private CommunityHospital hospital;
    /**
     * True while the dark back and menu icons and dark status bar font are shown. It starts false,
     * matching the white icons, and lets the scroll listener switch only once per crossing of the
     * halfway point.
     */
    private boolean isBlack;
    /**
     * Full card shadow in pixels (2dp converted in init); the scroll listener multiplies it by the
     * header opacity.
     */
    private float elevation;
    /**
     * Kept as fields so onClick can change how many rows they show; each stays null unless
     * updateUI built it for a non-empty list.
     */
    private DoctorTeamAdapter adapterDoctor;
    private HospitalFamilyDoctorTeamAdapter adapterFamily;
    private ExpertTeamAdapter adapterExpert;

    /**
     * Initial row limits handed to the adapters: up to 8 doctors and one family or expert team
     * before the user expands a section.
     */
    private static final int SHOW_MAX_DOCTOR = 8;
    private static final int SHOW_MAX_FAMILY = 1;
    private static final int SHOW_MAX_EXPERT = 1;
    /**
     * Request codes for the detail screens opened with startActivityForResult; onActivityResult
     * switches on them to know which list to update.
     */
    public static final int REQUEST_CODE_LOOK_DYNAMIC = 0x65;
    public static final int REQUEST_CODE_LOOK_TOPIC = 0x66;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Registers ivHeader as the title bar with the immersion bar so the header is adjusted for
        // the transparent status bar area.
        ImmersionBar.setTitleBar(this, binding.ivHeader);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_hospital_details;
    }

    @Override
    protected void init() {
        loadingLayout = LoadingLayout.wrap(binding.scrollView);
        // The hospital id travels in the "KEY" extra; -1 marks it as absent, and then the page
        // shows the empty state without a scroll listener, retry listener or request.
        int id = getIntent().getIntExtra("KEY", -1);
        if (id == -1) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该社区医院");
            return;
        }
        // Must be set before the scroll listener can fire, since the listener scales the card
        // shadow by it.
        elevation = UIUtil.dip2px(this, 2);
        binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int offsetX, int scrollY) {
                // Opacity falls linearly from 1 at the top to 0 at 300px of scroll; at scrollY 150
                // it is 0.5, and past 300 it goes negative (600 gives -1). The try block turns any
                // exception from the view calls below into a log line.
                float depth = 1 - scrollY / 300f;
                try {
                    binding.ivHeader.setAlpha(depth);
                    // At exactly 0.5 neither branch runs, so the icons keep their current colour;
                    // isBlack ensures the images and status bar are only reapplied when the
                    // threshold is actually crossed.
                    if (depth > 0.5 && isBlack) {
                        binding.ibBack.setImageResource(R.mipmap.img_left_back_white);
                        binding.ibMenu.setImageResource(R.mipmap.img_menu_white);
                        // Light status bar text while the header is still mostly opaque; init() is
                        // needed for the changed setting to take effect.
                        mImmersionBar.statusBarDarkFont(false).init();
                        isBlack = false;
                    } else if (depth < 0.5 && !isBlack) {
                        binding.ibBack.setImageResource(R.mipmap.img_left_back_black);
                        binding.ibMenu.setImageResource(R.mipmap.img_menu_black);
                        mImmersionBar.statusBarDarkFont(true).init();
                        isBlack = true;
                    }
                    // Shadow shrinks with the header, e.g. at depth 0.5 the card gets half of the
                    // 2dp elevation.
                    binding.cardView.setCardElevation(elevation * depth);
                } catch (Exception e) {
                    LogUtils.e("elevation error");
                }


            }
        });
        // Retry reloads with the same id captured from the intent.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData(id);
            }
        });
        // First load; the loading state is shown inside getData.
        getData(id);
    }


    /**
     * Posts the id, with sign headers built from the same parameter map, and tags the request with
     * TAG so onDestroy can cancel it. A code of "1" leads to parsing and updateUI; any other code
     * shows the empty state with the server's message. A JSONException or network error shows the
     * error state, whose retry calls this method again.
     */
    private void getData(final int id) {
        loadingLayout.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        OkGo.<String>post("http://resident.example/api/v1/communityhospital")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            // getString turns a numeric code into text, so both 1 and "1" count as
                            // success.
                            if ("1".equals(code)) {
                                JSONObject data = object.getJSONObject("data");
                                JSONObject hospitalObj = data.getJSONObject("communityhospital");
                                // A fresh object per reply; its lists are filled below and only
                                // then handed to updateUI.
                                hospital = new CommunityHospital();
                                hospital.setId(hospitalObj.optInt("id", 0));
                                // Coordinates arrive as strings. A value Double cannot parse
                                // throws, and that throw is caught here so the rest of the
                                // hospital still loads; go() later treats a zero coordinate as
                                // unknown.
                                try {
                                    hospital.setLongitude(Double.valueOf(hospitalObj.optString("longitude", "0")));
                                    hospital.setLatitude(Double.valueOf(hospitalObj.optString("latitude", "0")));
                                } catch (Exception e) {
                                    ExceptionUtil.handleException(e);
                                }
                                hospital.setInfo(hospitalObj.optString("detail", ""));
                                hospital.setService(hospitalObj.optString("special_service", ""));
                                hospital.setAddress(hospitalObj.optString("addr", ""));
                                hospital.setName(JSONUtils.getContent(hospitalObj, "title"));
                                // The community name (p_title) is only read when level is 5;
                                // otherwise it stays unset and updateUI hides tvStation.
                                if (5 == hospitalObj.optInt("level", 0)) {
                                    hospital.setCommunity(JSONUtils.getContent(hospitalObj, "p_title"));
                                }
                                hospital.setPhone(hospitalObj.optString("telphone", ""));

                                // Unlike the scalar fields, which fall back to defaults via opt
                                // calls, every array here and below is read with getJSONArray. A
                                // missing array throws JSONException and sends the whole page to
                                // the error state.
                                JSONArray departmentArray = hospitalObj.getJSONArray("depts");
                                JSONObject departmentObj;
                                Department department;
                                for (int i = 0; i < departmentArray.length(); i++) {
                                    departmentObj = departmentArray.getJSONObject(i);
                                    department = new Department();
                                    department.setId(departmentObj.optInt("id", 0));
                                    department.setInfo(departmentObj.optString("detail", ""));
                                    // The department name is taken from the nested dept object's
                                    // d_name only when JSONUtils reports content under dept;
                                    // otherwise the name stays unset.
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(departmentObj, "dept"))) {
                                        department.setName(departmentObj.getJSONObject("dept").optString("d_name", ""));
                                    }
                                    hospital.getDepartments().add(department);
                                }

                                JSONArray doctorArray = data.getJSONArray("doctor");
                                Doctor doctor;
                                for (int i = 0; i < doctorArray.length(); i++) {
                                    JSONObject doctorObj = doctorArray.getJSONObject(i);
                                    doctor = new Doctor();
                                    doctor.setId(doctorObj.optInt("id", 0));
                                    doctor.setName(doctorObj.optString("name", ""));
                                    // A doctor is marked online only when zzz reads "1"; any other
                                    // or missing value leaves the default.
                                    if ("1".equals(doctorObj.optString("zzz", ""))) {
                                        doctor.setOnline(true);
                                    }
                                    doctor.setHeaderUrl(doctorObj.optString("head_icon_url", ""));
                                    hospital.getDoctors().add(doctor);
                                }

                                JSONArray familyDoctorArray = data.getJSONArray("familydoctor");
                                JSONObject familyDoctorObj;
                                FamilyDoctorTeam familyDoctorTeam;
                                for (int i = 0; i < familyDoctorArray.length(); i++) {
                                    familyDoctorObj = familyDoctorArray.getJSONObject(i);
                                    familyDoctorTeam = new FamilyDoctorTeam();
                                    familyDoctorTeam.setId(familyDoctorObj.optInt("id", 0));
                                    familyDoctorTeam.setName(familyDoctorObj.optString("name", ""));
                                    // Team size is the number of comma-separated entries, e.g.
                                    // "3,7,9" gives 3. An empty or missing value still splits into
                                    // one empty piece, giving 1.
                                    familyDoctorTeam.setCount(familyDoctorObj.optString("count", "").split(",").length);

                                    // Community names covered by the team are copied in order from
                                    // the area_name string array.
                                    JSONArray nameArray = familyDoctorObj.getJSONArray("area_name");
                                    for (int j = 0; j < nameArray.length(); j++) {
                                        familyDoctorTeam.getCommunities().add(nameArray.getString(j));
                                    }
                                    hospital.getFamilyDoctorTeams().add(familyDoctorTeam);
                                }

                                JSONArray teamExpertArray = data.getJSONArray("teamexpert");
                                JSONObject teamExpertObj;
                                ExpertTeam expertTeam;
                                for (int i = 0; i < teamExpertArray.length(); i++) {
                                    teamExpertObj = teamExpertArray.getJSONObject(i);
                                    expertTeam = new ExpertTeam();
                                    expertTeam.setId(teamExpertObj.optInt("id", 0));
                                    expertTeam.setName(teamExpertObj.optString("name", ""));
                                    expertTeam.setInfo(teamExpertObj.optString("intro", ""));
                                    expertTeam.setStation(teamExpertObj.optString("title", ""));
                                    // Only each member's head icon URL is kept; these Doctor
                                    // objects carry avatars for the team card and nothing else.
                                    JSONArray memberArray = teamExpertObj.getJSONArray("member");
                                    JSONObject memberObj;
                                    for (int j = 0; j < memberArray.length(); j++) {
                                        memberObj = memberArray.getJSONObject(j);
                                        doctor = new Doctor();
                                        doctor.setHeaderUrl(memberObj.optString("head_icon_url", ""));
                                        expertTeam.getDoctors().add(doctor);
                                    }
                                    // Total consultations and online doctor count, both defaulting
                                    // to 0 when absent.
                                    expertTeam.setConsult(teamExpertObj.optInt("total_talk", 0));
                                    expertTeam.setOnline(teamExpertObj.optInt("online_doctor", 0));
                                    hospital.getExpertTeams().add(expertTeam);
                                }

                                JSONArray dynamicArray = data.getJSONArray("dynamic");
                                JSONObject dynamicObj;
                                Topic topic;
                                for (int i = 0; i < dynamicArray.length(); i++) {
                                    dynamicObj = dynamicArray.getJSONObject(i);
                                    topic = new Topic();
                                    topic.setId(dynamicObj.optInt("id", 0));
                                    topic.setTitle(dynamicObj.optString("title", ""));
                                    topic.setContent(dynamicObj.optString("content", ""));
                                    // create_at is in seconds and Topic stores milliseconds, e.g.
                                    // 1,000 becomes 1,000,000; note that dynamics use create_at
                                    // while topics use created_at.
                                    topic.setTime(dynamicObj.optLong("create_at", 0) * 1000);
                                    topic.setLook(dynamicObj.optInt("see_nums", 0));
                                    hospital.getDynamics().add(topic);
                                }

                                JSONArray topicArray = data.getJSONArray("topic");
                                JSONObject topicObj;
                                for (int i = 0; i < topicArray.length(); i++) {
                                    topicObj = topicArray.getJSONObject(i);
                                    topic = new Topic();
                                    topic.setId(topicObj.optInt("id", 0));
                                    topic.setTitle(topicObj.optString("title", ""));
                                    topic.setTime(topicObj.optLong("created_at", 0) * 1000);
                                    // stars and reads may arrive as strings. A value that is
                                    // missing or not numeric falls back to 0.
                                    topic.setGood(topicObj.optInt("stars", 0));
                                    topic.setLook(topicObj.optInt("reads", 0));
                                    // The topic author's name is stored on the topic's doctor
                                    // object rather than on the topic itself.
                                    topic.getDoctor().setName(topicObj.optString("name", ""));
                                    topic.setBannerUrl(topicObj.optString("master_imgs", ""));
                                    hospital.getTopics().add(topic);
                                }
                                // Runs only after every list above parsed, so the UI is filled
                                // from a complete hospital or not at all.
                                updateUI();
                            } else {
                                loadingLayout.showEmpty();
                                // Falls back to a local message when the reply has no msg field.
                                loadingLayout.setEmptyText(object.optString("msg", "未找到该医院信息"));
                            }
                        } catch (JSONException e) {
                            // Any parsing failure above lands here, leaving the error view whose
                            // retry calls getData again.
                            ExceptionUtil.handleException(e);
                            loadingLayout.showError();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base callback's error handling runs first, then the page switches to
                        // the error state with retry available.
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });

    }

    /**
     * Builds every section from hospital. A section with an empty list hides its RecyclerView and
     * its "more" label, leaving the hint text. A non-empty section hides the hint and gets an
     * adapter whose click handler opens the matching detail screen by the item's id.
     */
    private void updateUI() {
        if (hospital == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该团队");
        } else {
            loadingLayout.showContent();
            binding.ivHeader.setVisibility(View.VISIBLE);
            //医院名称
            binding.tvName.setText(hospital.getName());
            //社区名称
            if (TextUtils.isEmpty(hospital.getCommunity())) {
                binding.tvStation.setVisibility(View.GONE);
            } else {
                binding.tvStation.setText(hospital.getCommunity());
            }
            //地址
            binding.tvAddress.setText(hospital.getAddress());
            // The phone number rides on the call icon's tag; onClick reads it back and checks for
            // an empty value.
            binding.ivCall.setTag(hospital.getPhone());

            //医院简介
            if (!TextUtils.isEmpty(hospital.getInfo()))
                RichText.fromHtml(hospital.getInfo()).into(binding.tvInfo);
            //特色服务
            if (!TextUtils.isEmpty(hospital.getService()))
                RichText.fromHtml(hospital.getService()).into(binding.tvService);

            //科室
            if (hospital.getDepartments().size() == 0) {
                binding.rvDepartment.setVisibility(View.GONE);
            } else {
                binding.tvDepartmentHint.setVisibility(View.GONE);
                // Nested scrolling is turned off so these lists scroll with the outer scroll view
                // instead of on their own.
                binding.rvDepartment.setAdapter(new DepartmentInfoAdapter(hospital.getDepartments()));
                binding.rvDepartment.setNestedScrollingEnabled(false);
                binding.rvDepartment.setHasFixedSize(true);
            }

            //医生
            if (hospital.getDoctors().size() == 0) {
                binding.rvDoctor.setVisibility(View.GONE);
                binding.tvDoctorMore.setVisibility(View.GONE);
            } else {
                binding.tvDoctorHint.setVisibility(View.GONE);

                // The adapter starts capped at SHOW_MAX_DOCTOR; tvDoctorMore in onClick changes
                // that cap later.
                adapterDoctor = new DoctorTeamAdapter(hospital.getDoctors(), SHOW_MAX_DOCTOR);
                binding.rvDoctor.setAdapter(adapterDoctor);
                adapterDoctor.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The click position indexes the full doctor list held by hospital, which
                        // the adapter shares.
                        startActivity(new Intent(HospitalDetailsActivity.this, DoctorDetailsActivity.class).putExtra("KEY", hospital.getDoctors().get(position).getId()));
                    }
                });
                binding.rvDoctor.setNestedScrollingEnabled(false);
                binding.rvDoctor.setHasFixedSize(true);
                // The "more" label appears only when rows are hidden, e.g. 10 doctors against a
                // limit of 8 shows it, exactly 8 does not.
                if (hospital.getDoctors().size() > SHOW_MAX_DOCTOR) {
                    binding.tvDoctorMore.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDoctorMore.setVisibility(View.GONE);
                }
            }
            //家庭医生
            if (hospital.getFamilyDoctorTeams().size() == 0) {
                binding.rvFamilyTeam.setVisibility(View.GONE);
                binding.tvFamilyMore.setVisibility(View.GONE);
            } else {
                adapterFamily = new HospitalFamilyDoctorTeamAdapter(hospital.getFamilyDoctorTeams(), SHOW_MAX_FAMILY);
                binding.rvFamilyTeam.setAdapter(adapterFamily);
                adapterFamily.setOnItemViewClickListener(new HospitalFamilyDoctorTeamAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Family team details require a logged-in user; otherwise the login choice
                        // screen opens instead.
                        if (UserManager.isLogin(HospitalDetailsActivity.this))
                            startActivity(new Intent(HospitalDetailsActivity.this, FamilyDoctorDetailsActivity.class).putExtra("KEY", hospital.getFamilyDoctorTeams().get(position).getId()));
                        else {
                            startActivity(new Intent(HospitalDetailsActivity.this, LoginSelectActivity.class));
                        }
                    }
                });
                binding.rvFamilyTeam.setNestedScrollingEnabled(false);
                binding.rvFamilyTeam.setHasFixedSize(true);
                if (hospital.getFamilyDoctorTeams().size() > SHOW_MAX_FAMILY) {
                    binding.tvFamilyMore.setVisibility(View.VISIBLE);
                } else {
                    binding.tvFamilyMore.setVisibility(View.GONE);
                }
            }

            //专家组
            if (hospital.getExpertTeams().size() == 0) {
                binding.rvExpertTeam.setVisibility(View.GONE);
                binding.tvExpertMore.setVisibility(View.GONE);
            } else {
                binding.tvExpertTeamHint.setVisibility(View.GONE);
                adapterExpert = new ExpertTeamAdapter(hospital.getExpertTeams(), SHOW_MAX_EXPERT);
                binding.rvExpertTeam.setAdapter(adapterExpert);
                adapterExpert.setOnItemViewClickListener(new ExpertTeamAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startActivity(new Intent(HospitalDetailsActivity.this, ExpertTeamDetailsActivity.class).putExtra("KEY", hospital.getExpertTeams().get(position).getId()));
                    }
                });
                binding.rvExpertTeam.setNestedScrollingEnabled(false);
                binding.rvExpertTeam.setHasFixedSize(true);
                if (hospital.getExpertTeams().size() > SHOW_MAX_EXPERT) {
                    binding.tvExpertMore.setVisibility(View.VISIBLE);
                } else {
                    binding.tvExpertMore.setVisibility(View.GONE);
                }
            }
            //社区动态
            if (hospital.getDynamics().size() == 0) {
                binding.rvCommunityDynamic.setVisibility(View.GONE);
                binding.tvDynamicMore.setVisibility(View.GONE);
            } else {
                binding.tvCommunityDynamicHint.setVisibility(View.GONE);
                CommunityDynamicAdapter adapter = new CommunityDynamicAdapter(hospital.getDynamics());
                binding.rvCommunityDynamic.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new CommunityDynamicAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is sent along and expected back in the result so
                        // onActivityResult knows which dynamic's view count to raise.
                        startActivityForResult(new Intent(HospitalDetailsActivity.this, DynamicDetailsActivity.class).putExtra("KEY", hospital.getDynamics().get(position).getId()).putExtra("position", position), REQUEST_CODE_LOOK_DYNAMIC);
                    }
                });
                binding.rvCommunityDynamic.setNestedScrollingEnabled(false);
                binding.rvCommunityDynamic.setHasFixedSize(true);
            }
            //话题
            if (hospital.getTopics().size() == 0) {
                binding.rvTopic.setVisibility(View.GONE);
                binding.tvTopicMore.setVisibility(View.GONE);
            } else {
                binding.tvTopicHint.setVisibility(View.GONE);
                TopicAdapter adapter = new TopicAdapter(hospital.getTopics());
                binding.rvTopic.setAdapter(adapter);
                adapter.setOnItemViewClickListener(new TopicAdapter.OnItemViewClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same pattern as dynamics: the returned position picks the topic whose
                        // read count is raised locally.
                        startActivityForResult(new Intent(HospitalDetailsActivity.this, TopicDetailsActivity.class).putExtra("KEY", hospital.getTopics().get(position).getId()).putExtra("position", position), REQUEST_CODE_LOOK_TOPIC);
                    }
                });
                binding.rvTopic.setNestedScrollingEnabled(false);
                binding.rvTopic.setHasFixedSize(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK with a returned position inside the current list, the local view count of
        // that item goes up by one and its adapter redraws. For example, position 2 of 5 dynamics
        // with 10 views becomes 11. A missing position (-1), a position out of range, no loaded
        // hospital or no adapter changes nothing.
        switch (requestCode) {
            case REQUEST_CODE_LOOK_DYNAMIC:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        if (position != -1) {
                            if (hospital != null && hospital.getDynamics().size() > position) {
                                if (binding.rvCommunityDynamic.getAdapter() != null) {
                                    hospital.getDynamics().get(position).setLook(hospital.getDynamics().get(position).getLook() + 1);
                                    binding.rvCommunityDynamic.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
            case REQUEST_CODE_LOOK_TOPIC:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        if (position != -1) {
                            if (hospital != null && hospital.getTopics().size() > position) {
                                if (binding.rvTopic.getAdapter() != null) {
                                    hospital.getTopics().get(position).setLook(hospital.getTopics().get(position).getLook() + 1);
                                    binding.rvTopic.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Dispatches clicks by view id: calling, opening the map, the two list screens, expanding or
     * collapsing the three capped lists, going back and the popup menu.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCall:
                // A missing or empty tag (no phone in the reply, or nothing loaded yet) only shows
                // a toast.
                if (v.getTag() == null || TextUtils.isEmpty((String) v.getTag())) {
                    showToast("未填写电话号码");
                    return;
                }
                String phone = (String) v.getTag();
                callPhone(phone);
                break;
            case R.id.tvAddress:
                go();
                break;
            case R.id.tvDynamicMore:
                // Opens the general dynamic list screen; no hospital id is passed.
                startActivity(new Intent(HospitalDetailsActivity.this, DynamicListActivity.class));
                break;
            case R.id.tvDoctorMore:
                if (adapterDoctor != null) {
                    // The label text is the expanded state: "收起" means all rows are shown, so
                    // tapping collapses back to the limit. Otherwise the cap is raised to the full
                    // size, e.g. 12 doctors show 12 and the label becomes "收起"; the next tap
                    // returns to 8.
                    if (binding.tvDoctorMore.getText().equals("收起")) {
                        adapterDoctor.setShowMax(SHOW_MAX_DOCTOR);
                        binding.tvDoctorMore.setText("查看全部");
                    } else {
                        adapterDoctor.setShowMax(hospital.getDoctors().size());
                        binding.tvDoctorMore.setText("收起");
                    }
                    adapterDoctor.notifyDataSetChanged();
                }
                break;
            case R.id.tvFamilyMore:
                if (adapterFamily != null) {
                    // Same toggle as doctors, collapsing back to one family team.
                    if (binding.tvFamilyMore.getText().equals("收起")) {
                        adapterFamily.setShowMax(SHOW_MAX_FAMILY);
                        binding.tvFamilyMore.setText("查看全部");
                    } else {
                        adapterFamily.setShowMax(hospital.getFamilyDoctorTeams().size());
                        binding.tvFamilyMore.setText("收起");
                    }
                    adapterFamily.notifyDataSetChanged();
                }
                break;
            case R.id.tvExpertMore:
                if (adapterExpert != null) {
                    // Same toggle as doctors, collapsing back to one expert team.
                    if (binding.tvExpertMore.getText().equals("收起")) {
                        adapterExpert.setShowMax(SHOW_MAX_EXPERT);
                        binding.tvExpertMore.setText("查看全部");
                    } else {
                        adapterExpert.setShowMax(hospital.getExpertTeams().size());
                        binding.tvExpertMore.setText("收起");
                    }
                    adapterExpert.notifyDataSetChanged();
                }
                break;
            case R.id.tvTopicMore:
                // Opens the general topic screen with no hospital id.
                startActivity(new Intent(HospitalDetailsActivity.this, TopicActivity.class));
                break;
            case R.id.ibBack:
                finish();
                break;
            case R.id.ibMenu:
                // The menu popup is anchored to the tapped menu button.
                Tools.showPopupWindowMenu(this, v);
                break;
        }
    }

    private void go() {
        // Zero in either coordinate counts as no location, covering both a value the server sent
        // as 0 and a missing one.
        if (hospital.getLatitude() == 0 || hospital.getLongitude() == 0) {
            showToast("抱歉，未找到该医院位置");
            return;
        }
        // Hands the coordinates and hospital name to an external map app.
        Tools.startExternalMap(this, hospital.getLatitude(), hospital.getLongitude(), hospital.getName());
    }

    /**
     * Requests CALL_PHONE first; only when it is granted does it open the dialer with a tel: URI
     * for the number. A denial or an error from the permission request shows a toast instead.
     */
    private void callPhone(final String phoneNum) {
        Tools.setOneOrMorePermissions(this, new OnRxPermissionsListener() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // 已经获取权限
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    showToast("未获取到电话权限");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                showToast("未获取到电话权限");
            }

            @Override
            public void onComplete() {

            }
        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still tagged TAG, so a late reply cannot update views of a destroyed
        // activity.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}
