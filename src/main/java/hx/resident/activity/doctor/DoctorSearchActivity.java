/*
 * A doctor search screen: each edit of the search field sends the text as a signed POST request,
 * and the reply fills four lists (doctors, expert teams, topics, family doctor teams), each shown
 * in its own RecyclerView inside a LoadingLayout. Past search terms are kept as one comma-joined
 * string in shared preferences. Terms are saved only when the keyboard's search action is used,
 * and the history block is shown again whenever the field becomes empty. All requests carry one
 * tag, so each new search and onDestroy cancel whatever request is still pending.
 */
package hx.resident.activity.doctor;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import hx.resident.R;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.adapter.BeGoodAtAdapter;
import hx.resident.adapter.DoctorAdapter;
import hx.resident.adapter.ExpertTeamAdapter;
import hx.resident.adapter.FamilyDoctorTeamAdapter;
import hx.resident.adapter.TopicSearchAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityDoctorSearchBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.ExpertTeam;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.entity.Topic;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;
import hx.resident.view.WrapLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生搜索界面
 */

public class DoctorSearchActivity extends BaseBindingActivity<ActivityDoctorSearchBinding> {
    /**
     * Also used as the OkGo request tag, so search() and onDestroy() can cancel pending requests
     * by it.
     */
    private static final String TAG = "DoctorSearchActivity";

    /**
     * Cap on stored history terms, applied in saveCacheData only when a new term is put at the
     * front.
     */
    private static final int MAX_SEARCH_COUNT = 10;
    /**
     * Shared by reference with adapterHistory, so it is always changed in place (clear/addAll) and
     * never reassigned.
     */
    private ArrayList<String> histories = new ArrayList<>();
    private BeGoodAtAdapter adapterHistory;
    /**
     * The result adapters are created on the first non-empty result in updateUI and reused after
     * that through notifyDataSetChanged.
     */
    private DoctorAdapter adapterDoctor;
    private ExpertTeamAdapter adapterTeam;
    private TopicSearchAdapter adapterTopic;
    FamilyDoctorTeamAdapter familyDoctorTeamAdapter;
    SimpleDateFormat sdf;

    /**
     * The four result lists are handed straight to their adapters, so search() empties and refills
     * these same objects rather than building new ones.
     */
    private ArrayList<Doctor> doctors = new ArrayList<>();
    private ArrayList<ExpertTeam> teams = new ArrayList<>();
    private ArrayList<Topic> topics = new ArrayList<>();
    private ArrayList<FamilyDoctorTeam> familyDoctorTeams = new ArrayList<>();
    /**
     * Wraps scrollView and switches it between the loading, content, empty and error states.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_doctor_search;
    }

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        readCacheData();

        loadingLayout = LoadingLayout.wrap(binding.scrollView);
        // Retry runs the search again with whatever text is in the field now.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(binding.etSearch.getText().toString());
            }
        });

        sdf = new SimpleDateFormat("HHmm", Locale.CHINA);

        binding.etSearch.setFocusable(true);
        binding.etSearch.setFocusableInTouchMode(true);
        binding.etSearch.requestFocus();
        // The cancel button is shown while the field has focus or is empty. The menu button
        // replaces it only when focus leaves a field that holds text.
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.ibMenu.setVisibility(View.GONE);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                } else {
                    String content = binding.etSearch.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        binding.ibMenu.setVisibility(View.GONE);
                        binding.tvCancel.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvCancel.setVisibility(View.GONE);
                        binding.ibMenu.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Every edit starts a search, including setText from a history click. That click then
        // searches twice, and the second call cancels the first by tag.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                search(editable.toString());
            }
        });
        // Only this search action saves the term to history. Empty input shows a toast and returns
        // false, leaving the event unconsumed; every other path returns true.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = binding.etSearch.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入搜索内容");
                        return false;
                    }
                    saveCacheData(content);
                    search(content);
                    Tools.closeInputKeyboard(DoctorSearchActivity.this);
                    // Moving focus to the root makes the focus listener show the menu button,
                    // because the field is known to hold text here.
                    binding.root.requestFocus();
                }
                return true;
            }
        });

        // Shows the soft keyboard on the search field 100 ms after init, following the focus
        // request above.
        binding.etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(binding.etSearch, 0);
            }
        }, 100);
    }

    /**
     * Rebuilds histories from the stored string and shows or hides the history block to match. The
     * isEmpty check matters because splitting "" would give a single empty term.
     */
    private void readCacheData() {
        String history = SharedPrefsUtil.getValue(this, "Resident", "SearchHistory", "");
        histories.clear();
        if (!TextUtils.isEmpty(history)) {
            histories.addAll(Arrays.asList(history.split(",")));
        }

        // The adapter and its layout manager are set up only once. Later calls just refresh the
        // list that already exists.
        if (adapterHistory == null) {
            WrapLayoutManager layoutManager = new WrapLayoutManager();
            layoutManager.setAutoMeasureEnabled(true);
            binding.rvHistory.setLayoutManager(layoutManager);
            adapterHistory = new BeGoodAtAdapter(histories);
            binding.rvHistory.setAdapter(adapterHistory);
            adapterHistory.setOnItemClickListener(new BeGoodAtAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Puts the term in the field and shows the menu button, as if focus had left a
                    // filled field.
                    binding.etSearch.setText(histories.get(position));
                    binding.tvCancel.setVisibility(View.GONE);
                    binding.ibMenu.setVisibility(View.VISIBLE);
                    search(histories.get(position));
                }
            });
        } else {
            adapterHistory.notifyDataSetChanged();
        }

        if (histories.size() == 0) {
            binding.llHistory.setVisibility(View.GONE);
        } else {
            binding.llHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the stored history string. A term already stored is swapped with the first entry:
     * "a,b,c" plus "c" gives "c,b,a". A new term is put in front: "a,b" plus "d" gives "d,a,b".
     * The in-memory histories list is not touched here; it is reloaded the next time the field is
     * empty.
     */
    private void saveCacheData(String content) {
        StringBuilder historyBuilder;
        String history = SharedPrefsUtil.getValue(this, "Resident", "SearchHistory", "");
        if (TextUtils.isEmpty(history)) {
            historyBuilder = new StringBuilder(content);
        } else {
            historyBuilder = new StringBuilder(history);
            if (!TextUtils.isEmpty(historyBuilder.toString())) {
                String[] his = historyBuilder.toString().split(",");
                boolean b = false;
                // Linear search for the term. When found at index i > 0, only positions 0 and i
                // change places; the entries in between keep their order.
                for (int i = 0; i < his.length; i++) {
                    if (content.equals(his[i])) {
                        b = true;
                        if (i != 0) {
                            String s = his[0];
                            his[0] = his[i];
                            his[i] = s;
                        }
                        break;
                    }
                }
                if (!b) {
                    // Insert first, then check the size. With ten stored terms t1..t10, adding x
                    // gives eleven, so the text after the last comma (t10) is cut off, leaving
                    // x,t1..t9.
                    historyBuilder.insert(0, content + ",");
                    String[] h = historyBuilder.toString().split(",");
                    if (h.length > MAX_SEARCH_COUNT) {
                        historyBuilder = new StringBuilder(historyBuilder.substring(0, historyBuilder.lastIndexOf(",")));
                    }
                } else {
                    // Joins the swapped array with commas, then drops the final comma.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String aHis : his) {
                        stringBuilder.append(aHis);
                        stringBuilder.append(",");
                    }
                    historyBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
                }
            }
        }
        SharedPrefsUtil.putValue(this, "Resident", "SearchHistory", historyBuilder.toString());
    }

    /**
     * Runs one search for key. An empty key shows the history instead, and any other key goes to
     * the server.
     */
    private void search(String key) {
        // Cancels any earlier tagged request first, so only the latest key's request is still
        // pending.
        OkGo.getInstance().cancelTag(TAG);

        if (TextUtils.isEmpty(key)) {
            // Empty key: reload the history, put loadingLayout back in its content state and hide
            // the result scroll view.
            readCacheData();

            loadingLayout.showContent();
            binding.scrollView.setVisibility(View.GONE);
        } else {
            binding.llHistory.setVisibility(View.GONE);
            loadingLayout.showLoading();
            Map<String, String> params = new HashMap<>();
            // The same map is used to build the signature headers and as the form body, so both
            // cover the same "title" value.
            params.put("title", key);
            PostRequest<String> request = OkGo.<String>post("http://api.example/api/v1/searchresults")
                    .tag(TAG)
                    .headers(ParamUtils.createSignHeaders(params))
                    .params(params);
            request.execute(new MStringCallback() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);

                        // The lists are cleared before the code check. Any code other than "1"
                        // leaves all four empty, and updateUI then shows the empty message.
                        doctors.clear();
                        teams.clear();
                        topics.clear();
                        familyDoctorTeams.clear();
                        // getString also returns numeric values as text, so the code is matched
                        // whether it is sent as 1 or "1".
                        if ("1".equals(jsonObject.getString("code"))) {
                            JSONObject object = jsonObject.getJSONObject("data");

                            // 医生
                            JSONArray doctorArr = object.getJSONArray("doctor");
                            for (int i = 0; i < doctorArr.length(); i++) {
                                JSONObject obj = doctorArr.getJSONObject(i);
                                Doctor doctor = new Doctor();
                                // getString/getInt throw JSONException when a key is missing.
                                // optInt defaults the score to 0 and the online flag to false
                                // unless "zzz" equals 1.
                                doctor.setId(obj.getInt("id"));
                                doctor.setName(obj.getString("name"));
                                doctor.setStation(obj.getString("title"));
                                doctor.setBeGoodAt(obj.getString("good_at"));
                                doctor.setType(JSONUtils.getContent(obj, "d_name"));
                                doctor.setScore(obj.optInt("fenshu", 0));
                                doctor.setOnline(1 == obj.optInt("zzz", 0));
                                doctor.setHeaderUrl(obj.getString("head_icon_url"));
                                doctors.add(doctor);
                            }
                            // 专家团队
                            JSONArray teamExpert = object.getJSONArray("teamexpert");
                            for (int i = 0; i < teamExpert.length(); i++) {
                                JSONObject obj = teamExpert.getJSONObject(i);
                                ExpertTeam team = new ExpertTeam();
                                team.setId(obj.getInt("id"));
                                team.setName(obj.getString("name"));
                                team.setInfo(obj.getString("intro"));
                                team.setStation(obj.getString("title"));

                                JSONArray member = obj.getJSONArray("member");
                                // This local list shadows the field of the same name. It holds
                                // only the member avatars and names of this team, and the doctors
                                // result field is left as it is.
                                ArrayList<Doctor> doctors = new ArrayList<>();
                                for (int j = 0; j < member.length(); j++) {
                                    JSONObject d = member.getJSONObject(j);
                                    Doctor doctor = new Doctor();
                                    doctor.setName(d.getString("name"));
                                    doctor.setHeaderUrl(d.getString("head_icon_url"));
                                    doctors.add(doctor);
                                }
                                team.setDoctors(doctors);
                                // Consultation total and online doctor count are read as required
                                // integers; a missing key aborts the rest of the parsing.
                                team.setConsult(obj.getInt("total_talk"));
                                team.setOnline(obj.getInt("online_doctor"));
                                teams.add(team);
                            }
                            // 话题，高亮搜索词
                            JSONArray topicArr = object.getJSONArray("topic");
                            for (int i = 0; i < topicArr.length(); i++) {
                                JSONObject obj = topicArr.getJSONObject(i);
                                Topic topic = new Topic();
                                topic.setId(obj.getInt("id"));
                                // Wraps every exact, case-sensitive occurrence of the key in a
                                // font tag. With key "头痛", the title "头痛怎么办" becomes "<font
                                // color='#FFAE00'>头痛</font>怎么办".
                                topic.setTitle(obj.getString("title")
                                        .replace(key, "<font color='#FFAE00'>" + key + "</font>"));
                                topic.setContent(obj.getString("content")
                                        .replace(key, "<font color='#FFAE00'>" + key + "</font>"));
                                topics.add(topic);
                            }
                            // 家庭医生团队
                            JSONArray familyDoctorTeamArr = object.getJSONArray("family_doctor");
                            for (int i = 0; i < familyDoctorTeamArr.length(); i++) {
                                JSONObject obj = familyDoctorTeamArr.optJSONObject(i);
                                FamilyDoctorTeam team = new FamilyDoctorTeam();
                                team.setId(obj.getInt("id"));
                                team.setName(obj.getString("name"));
                                team.setCommunity(obj.getString("title"));
                                // The member count is the number of comma-separated items, so
                                // "3,7,9" gives 3. An empty string still splits into one item and
                                // gives 1.
                                team.setCount(obj.getString("count").split(",").length);

                                JSONArray areaNameArr = obj.getJSONArray("area_name");
                                ArrayList<String> areas = new ArrayList<>();
                                for (int j = 0; j < areaNameArr.length(); j++) {
                                    areas.add(areaNameArr.getString(j));
                                }
                                team.setCommunities(areas);
                                familyDoctorTeams.add(team);
                            }
                        }
                    } catch (JSONException e) {
                        // Parsing stops at the first bad field. Lists filled before that point are
                        // kept, and updateUI still runs below.
                        ExceptionUtil.handleException(e);
                    }
                    // Runs after both success and a parse failure, so the loading state is always
                    // replaced.
                    updateUI();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Shows the error view, whose retry listener re-runs the search with the
                    // field's current text.
                    loadingLayout.showError();
                }
            });
        }
    }

    /**
     * Picks the empty view when all four lists are empty. Otherwise each section shows either its
     * RecyclerView or its hint text, depending on whether its list has items.
     */
    private void updateUI() {
        if (doctors.size() == 0 && teams.size() == 0 && topics.size() == 0 && familyDoctorTeams.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未搜索到相关内容");
        } else {
            loadingLayout.showContent();

            // 名医
            if (doctors.size() == 0) {
                binding.rvDoctor.setVisibility(View.GONE);
                binding.tvHintDoctor.setVisibility(View.VISIBLE);
            } else {
                binding.tvHintDoctor.setVisibility(View.GONE);
                binding.rvDoctor.setVisibility(View.VISIBLE);
                // On first use, the adapter is bound to the field list and the click target is
                // set. Nested scrolling is turned off so the list scrolls together with the
                // enclosing scroll view.
                if (adapterDoctor == null) {
                    adapterDoctor = new DoctorAdapter(doctors);
                    binding.rvDoctor.setAdapter(adapterDoctor);
                    adapterDoctor.setOnItemViewClickListener(new DoctorAdapter.OnItemViewClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // The clicked doctor's id is passed under "KEY". Each of the other
                            // sections passes its item's id the same way.
                            startActivity(new Intent(DoctorSearchActivity.this, DoctorDetailsActivity.class)
                                    .putExtra("KEY", doctors.get(position).getId()));
                        }
                    });
                    binding.rvDoctor.setNestedScrollingEnabled(false);
                    binding.rvDoctor.setHasFixedSize(true);
                } else {
                    adapterDoctor.notifyDataSetChanged();
                }
            }

            // 团队
            if (teams.size() == 0) {
                binding.rvTeam.setVisibility(View.GONE);
                binding.tvHintTeam.setVisibility(View.VISIBLE);
            } else {
                binding.tvHintTeam.setVisibility(View.GONE);
                binding.rvTeam.setVisibility(View.VISIBLE);
                if (adapterTeam == null) {
                    adapterTeam = new ExpertTeamAdapter(teams);
                    binding.rvTeam.setAdapter(adapterTeam);
                    adapterTeam.setOnItemViewClickListener(new ExpertTeamAdapter.OnItemViewClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            startActivity(new Intent(DoctorSearchActivity.this, ExpertTeamDetailsActivity.class)
                                    .putExtra("KEY", teams.get(position).getId()));
                        }
                    });
                    binding.rvTeam.setNestedScrollingEnabled(false);
                    binding.rvTeam.setHasFixedSize(true);
                } else {
                    adapterTeam.notifyDataSetChanged();
                }
            }

            // 话题
            if (topics.size() == 0) {
                binding.rvTopic.setVisibility(View.GONE);
                binding.tvHintTopic.setVisibility(View.VISIBLE);
            } else {
                binding.tvHintTopic.setVisibility(View.GONE);
                binding.rvTopic.setVisibility(View.VISIBLE);
                if (adapterTopic == null) {
                    adapterTopic = new TopicSearchAdapter(topics);
                    binding.rvTopic.setAdapter(adapterTopic);
                    adapterTopic.setOnItemViewClickListener(new TopicSearchAdapter.OnItemViewClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            startActivity(new Intent(DoctorSearchActivity.this, TopicDetailsActivity.class)
                                    .putExtra("KEY", topics.get(position).getId()));
                        }
                    });
                    binding.rvTopic.setNestedScrollingEnabled(false);
                    binding.rvTopic.setHasFixedSize(true);
                } else {
                    adapterTopic.notifyDataSetChanged();
                }
            }

            // 家庭医生团队
            if (familyDoctorTeams.size() == 0) {
                binding.rvFamilyTeam.setVisibility(View.GONE);
                binding.tvHintFamilyTeam.setVisibility(View.VISIBLE);
            } else {
                binding.tvHintFamilyTeam.setVisibility(View.GONE);
                binding.rvFamilyTeam.setVisibility(View.VISIBLE);
                if (familyDoctorTeamAdapter == null) {
                    familyDoctorTeamAdapter = new FamilyDoctorTeamAdapter(familyDoctorTeams);
                    binding.rvFamilyTeam.setAdapter(familyDoctorTeamAdapter);
                    familyDoctorTeamAdapter.setOnItemViewClickListener(new FamilyDoctorTeamAdapter.OnItemViewClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            startActivity(new Intent(DoctorSearchActivity.this, FamilyDoctorDetailsActivity.class)
                                    .putExtra("KEY", familyDoctorTeams.get(position).getId()));
                        }
                    });
                    binding.rvFamilyTeam.setNestedScrollingEnabled(false);
                    binding.rvFamilyTeam.setHasFixedSize(true);
                } else {
                    familyDoctorTeamAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.tvCancel:
                finish();
                break;
            case R.id.ibDelete:
                // Clearing the history empties the stored string and the in-memory list and hides
                // the block. The adapter is refreshed later, the next time readCacheData runs.
                SharedPrefsUtil.putValue(DoctorSearchActivity.this, "Resident", "SearchHistory", "");
                histories.clear();
                binding.llHistory.setVisibility(View.GONE);
                break;
            case R.id.ibMenu:
                Tools.showPopupWindowMenu(this, binding.ibMenu);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch before normal dispatch. Moving focus to the root also triggers the
        // search field's focus listener to update the buttons.
        Tools.closeInputMethod(this, ev);
        binding.root.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending search so its callback does not update views after the activity is
        // gone.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

}
