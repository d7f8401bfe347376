/*
 * Shows one health check report: it reads the report id from the launching intent, posts it with
 * signed headers, and turns the JSON reply into a CheckReport that holds a header (time, hospital,
 * doctor, symptoms) and twelve lists of label/value rows. init starts the request, the success
 * callback builds every list in one pass, and updateUI then binds each list to its own
 * RecyclerView, rv1 to rv12, in matching order. The LoadingLayout wrapped around the refresh
 * layout is the one shared piece of state; it switches between loading, content, empty and error
 * views, and its retry button reruns the same request.
 */
package hx.resident.activity.personal;

import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import hx.resident.R;
import hx.resident.adapter.CheckReportItemAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityCheckReportDetailsBinding;
import hx.resident.entity.CheckReport;
import hx.resident.entity.CheckReportItem;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述：       体 检 报 告详情
 */
public class CheckReportDetailsActivity extends BaseBindingActivity<ActivityCheckReportDetailsBinding> {

    /**
     * Created in init by wrapping binding.refreshLayout, so every later call (showLoading,
     * showEmpty, showError, showContent) assumes init has already run.
     */
    private LoadingLayout loadingLayout;

    /**
     * Tag attached to each report request, which lets OkGo find or cancel the requests of this
     * screen as one group.
     */
    private static final String TAG = "CheckReportDetailsActivity";

    /**
     * Gives the status bar a white background with dark icons, and fitsSystemWindows keeps the
     * layout from being drawn underneath it.
     */
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();

    }

    /**
     * Supplies the layout that the base class inflates into binding, so the rv1 to rv12 and tv*
     * views used below must exist in activity_check_report_details.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_check_report_details;
    }

    /**
     * Startup path: check the id, mark the message read, then start the first load. When the id is
     * missing, nothing is requested and no retry listener is set, so the empty view stays as the
     * only state.
     */
    @Override
    protected void init() {
        // The wrap has to come before any state change, since both the early return and getData
        // call methods on loadingLayout.
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        // The report id arrives under the extra key "hid" and is sent to the server as "rid" in
        // getData.
        String id = getIntent().getStringExtra("hid");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and either one
        // ends on the empty view with the not-found text.
        if (TextUtils.isEmpty(id)) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该体检报告");
            return;
        }
        // The retry lambda captures the same id, so a retry after an error repeats the exact
        // request rather than loading another report.
        loadingLayout.setRetryListener(v -> getData(id));
        // -1 is the fallback when no "msgId" extra was passed, and that value is still handed to
        // UserManager.readMessage unchanged.
        int msgId = getIntent().getIntExtra("msgId", -1);
        UserManager.readMessage(msgId);
        // The first load runs after the retry listener is registered, so an error in this call can
        // already be retried.
        getData(id);
    }

    /**
     * Requests one report by id and builds the whole CheckReport inside the success callback;
     * updateUI runs only if every part parsed, and a JSONException at any step replaces the screen
     * with the empty view.
     */
    private void getData(String id) {
        // The loading view is shown on every call, including retries, so a retry clears the error
        // view before the new reply arrives.
        loadingLayout.showLoading();
        Map<String, String> params = new HashMap<>();
        // The same params map feeds both the signed headers and the form body, so anything added
        // here after the header call would not be covered by the signature.
        params.put("rid", id);
        OkGo.<String>post("https://residents.example/api/v1/detailPhysiation")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    // Runs when the HTTP request succeeds; the body may still report a failure
                    // through its "code" field, which is checked first.
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // getString throws when "code" is missing, so a reply with no code
                            // drops to the catch block and the not-found text rather than to the
                            // server's msg branch.
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                CheckReport checkReport = new CheckReport();
                                // The server sends seconds, and the factor 1000 turns them into
                                // the milliseconds SimpleDateFormat expects; for example 1,500
                                // becomes 1,500,000. A missing value gives 0, which updateUI shows
                                // as 无.
                                checkReport.setTime(jsonData.optLong("tj_create_time", 0) * 1000);

                                // The user block is optional; if it is skipped, hospital and
                                // doctor stay unset and updateUI falls back to 无 for both.
                                if (!TextUtils.isEmpty(JSONUtils.getContent(jsonData, "user"))) {
                                    JSONObject jsonObjectUser = jsonData.getJSONObject("user");
                                    checkReport.setHospital(jsonObjectUser.optString("com_name"));
                                    checkReport.setDoctor(jsonObjectUser.optString("name", ""));
                                }

                                JSONObject jsonObjectPhysical;
                                // An absent block is replaced by an empty JSONObject so that all
                                // the lookups below still run and fill each row with its fallback
                                // instead of throwing.
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_box"))) {
                                    // 未填写，设置空解析数据
                                    jsonObjectPhysical = new JSONObject();
                                } else {
                                    jsonObjectPhysical = jsonData.getJSONObject("physical_box");
                                }
                                // optString with "" as fallback keeps symptom non-null, so the
                                // concatenation below never produces the text "null".
                                String symptom = jsonObjectPhysical.optString("py_symptom", "");
                                String otherSymptom = "";
                                // The extra symptom text gets a " , " prefix only when it is
                                // present; with symptom "头痛" and other "乏力" the state becomes "头痛
                                // , 乏力", and with only the other text it starts with " , ".
                                if (!TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_symptom_other", ""))) {
                                    otherSymptom = " , " + JSONUtils.getContent(jsonObjectPhysical, "py_symptom_other", "");
                                }
                                // An empty result here makes updateUI show 无症状 in place of the
                                // state.
                                checkReport.setState(symptom + otherSymptom);

                                // list1 holds vital signs and the elderly self-assessments, and it
                                // is bound to rv1; the getters hand back the report's own lists,
                                // since rows are added to them directly.
                                ArrayList<CheckReportItem> list = checkReport.getList1();
                                list.add(new CheckReportItem("体温", JSONUtils.getContent(jsonObjectPhysical, "py_temperature", "°C", "无")));
                                list.add(new CheckReportItem("脉率", JSONUtils.getContent(jsonObjectPhysical, "py_pulse", "次/分钟", "无")));
                                list.add(new CheckReportItem("呼吸频率", JSONUtils.getContent(jsonObjectPhysical, "py_breathing", "次/分钟", "无")));
                                // Blood pressure is built from two lookups per side; only the
                                // second lookup passes the mmHg unit, so a left reading prints as
                                // 左侧 high/low followed by mmHg, with "--" wherever a value is
                                // missing.
                                list.add(new CheckReportItem("血压", "左侧" + JSONUtils.getContent(jsonObjectPhysical, "py_pressure_lefth", "--") + "/" + JSONUtils.getContent(jsonObjectPhysical, "py_pressure_leftl", "mmHg", "--")));
                                // The label of four spaces leaves the label column blank, so the
                                // right-side reading lines up under the 血压 row above it.
                                list.add(new CheckReportItem("    ", "右侧" + JSONUtils.getContent(jsonObjectPhysical, "py_pressure_righth", "--") + "/" + JSONUtils.getContent(jsonObjectPhysical, "py_pressure_rightl", "mmHg", "--")));
                                list.add(new CheckReportItem("身高", JSONUtils.getContent(jsonObjectPhysical, "py_height", "cm", "无")));
                                list.add(new CheckReportItem("体重", JSONUtils.getContent(jsonObjectPhysical, "py_weight", "kg", "无")));
                                list.add(new CheckReportItem("腰围", JSONUtils.getContent(jsonObjectPhysical, "py_waist", "cm", "无")));
                                list.add(new CheckReportItem("体质指数（BMI）", JSONUtils.getContent(jsonObjectPhysical, "py_bmi", "无")));
                                list.add(new CheckReportItem("老年健康状态自我评估", JSONUtils.getContent(jsonObjectPhysical, "py_healthy", "", "无")));
                                list.add(new CheckReportItem("老年人生活自理能力自我评价", JSONUtils.getContent(jsonObjectPhysical, "py_self", "", "无")));
                                // This row and the next one carry a second text (the test result)
                                // and true, the same constructor form later used for findings that
                                // have a free-text detail.
                                list.add(new CheckReportItem("老年人认知能力", JSONUtils.getContent(jsonObjectPhysical, "py_cognition", "", "无"), JSONUtils.getContent(jsonObjectPhysical, "py_intelligence_test", ""), true));
                                list.add(new CheckReportItem("老年人感情状态", JSONUtils.getContent(jsonObjectPhysical, "py_love", "", "无"), JSONUtils.getContent(jsonObjectPhysical, "py_depression_test", ""), true));

                                // list2 holds lifestyle data for rv2. The rows with an empty value
                                // and true, placed before each group, serve as the group headings.
                                ArrayList<CheckReportItem> list2 = checkReport.getList2();
                                // Heading row for the exercise group.
                                list2.add(new CheckReportItem("体育锻炼", "", true));
                                list2.add(new CheckReportItem("锻炼频率", JSONUtils.getContent(jsonObjectPhysical, "py_exercise_frequency", "", "无")));
                                list2.add(new CheckReportItem("每次锻炼时间", JSONUtils.getContent(jsonObjectPhysical, "py_exercise_time", "分钟", "无")));
                                // Duration is put together from separate year and month fields;
                                // "--" stays only when both are 0 or missing.
                                String time = "--";
                                int year = jsonObjectPhysical.optInt("py_exercise__hold_time_year", 0);
                                if (year > 0) {
                                    time = year + "年";
                                }
                                // Trace: year 2 and month 3 give "2年3个月", year 0 and month 5 give
                                // "5个月", and year 2 with month 0 gives "2年". The month field name
                                // is spelled "mouth" in the key and has to match the server
                                // exactly.
                                int month = jsonObjectPhysical.optInt("py_exercise__hold_time_mouth", 0);
                                if (month > 0) {
                                    if (year > 0) {
                                        time = time + month + "个月";
                                    } else {
                                        time = month + "个月";
                                    }
                                }
                                // time is never empty at this point, because it holds either "--"
                                // or at least one unit.
                                list2.add(new CheckReportItem("坚持锻炼时间", time));
                                list2.add(new CheckReportItem("锻炼方式", JSONUtils.getContent(jsonObjectPhysical, "py_exercise_type", "", "无")));

                                list2.add(new CheckReportItem("饮食习惯", "", true));
                                list2.add(new CheckReportItem("饮食习惯", JSONUtils.getContent(jsonObjectPhysical, "py_eating_habits", "", "无")));

                                // The smoking group adds a different number of rows depending on
                                // the status text, so the rows that follow it do not sit at fixed
                                // positions.
                                list2.add(new CheckReportItem("吸烟情况", "", true));
                                // Checked first so that getString below only runs when the key
                                // holds content.
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_smock"))) {
                                    list2.add(new CheckReportItem("吸烟状况", "无"));
                                } else {
                                    list2.add(new CheckReportItem("吸烟状况", JSONUtils.getContent(jsonObjectPhysical, "py_smock", "", "无")));
                                    // getString is used for the raw value because the branches
                                    // below compare exact text instead of codes.
                                    String py_smock = jsonObjectPhysical.getString("py_smock");
                                    // 从不吸烟 adds nothing more, 吸烟 adds daily amount and starting
                                    // age, and any other non-empty status, such as a quit status,
                                    // adds only the age at quitting.
                                    if (!py_smock.equals("从不吸烟")) {
                                        if (py_smock.equals("吸烟")) {
                                            list2.add(new CheckReportItem("日吸烟量", JSONUtils.getContent(jsonObjectPhysical, "py_smock_date", "支", "无")));
                                            list2.add(new CheckReportItem("开始吸烟年龄", JSONUtils.getContent(jsonObjectPhysical, "py_smock_start", "岁", "无")));
                                        } else {
                                            list2.add(new CheckReportItem("戒烟年龄", JSONUtils.getContent(jsonObjectPhysical, "py_smock_end", "岁", "无")));
                                        }
                                    }
                                }
                                // The drinking group below always shows frequency and daily
                                // amount, and the rest depends on the numeric quit flag.
                                list2.add(new CheckReportItem("饮酒情况", "", true));

                                list2.add(new CheckReportItem("饮酒频率", JSONUtils.getContent(jsonObjectPhysical, "py_alcohol_frequency", "", "无")));
                                list2.add(new CheckReportItem("日饮酒量", JSONUtils.getContent(jsonObjectPhysical, "py_alcohol_frequency_data", "两", "无")));
                                // An absent or empty flag shows 无 and skips all the follow-up
                                // rows.
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_alcohol_is"))) {
                                    list2.add(new CheckReportItem("是否戒酒", "无"));
                                } else {
                                    // Code 1 means quit and 2 means not quit; any other value,
                                    // including text that optInt cannot parse to a number (0),
                                    // shows 无 but still takes the not-quit path below.
                                    int isAlcohol = jsonObjectPhysical.optInt("py_alcohol_is", 0);
                                    list2.add(new CheckReportItem("是否戒酒", 1 == isAlcohol ? "已戒酒" : 2 == isAlcohol ? "未戒酒" : "无"));
                                    // Only a quitter gets the age at quitting; the other branch
                                    // asks about drunkenness in the past year.
                                    if (isAlcohol == 1) {
                                        list2.add(new CheckReportItem("戒酒年龄", JSONUtils.getContent(jsonObjectPhysical, "py_alcohol_age", "岁", "无")));
                                        list2.add(new CheckReportItem("开始饮酒年龄", JSONUtils.getContent(jsonObjectPhysical, "py_alcohol_start", "岁", "无")));
                                    } else {
                                        list2.add(new CheckReportItem("开始饮酒年龄", JSONUtils.getContent(jsonObjectPhysical, "py_alcohol_start", "岁", "无")));
                                        // The drunkenness question follows the same pattern: an
                                        // empty field gives 无, otherwise code 1 is 是 and 2 is 否.
                                        if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_alcohol_drunk"))) {
                                            list2.add(new CheckReportItem("近一年内是否曾醉酒", "无"));
                                        } else {
                                            int drunkAlcohol = jsonObjectPhysical.optInt("py_alcohol_drunk", 0);
                                            list2.add(new CheckReportItem("近一年内是否曾醉酒", 1 == drunkAlcohol ? "是" : 2 == drunkAlcohol ? "否" : "无"));
                                            // The kind of drink is listed only after a 是 answer;
                                            // for 否 or an unknown code the group ends here.
                                            if (drunkAlcohol == 1) {
                                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_alcohol_type"))) {
                                                    list2.add(new CheckReportItem("饮酒种类", "无"));
                                                } else {
                                                    // Codes 1 to 5 map to 白酒, 啤酒, 红酒, 黄酒 and 其他, and any
                                                    // other number falls to 无 in the default branch.
                                                    int drunkType = jsonObjectPhysical.optInt("py_alcohol_type", 0);
                                                    switch (drunkType) {
                                                        case 1:
                                                            list2.add(new CheckReportItem("饮酒种类", "白酒"));
                                                            break;
                                                        case 2:
                                                            list2.add(new CheckReportItem("饮酒种类", "啤酒"));
                                                            break;
                                                        case 3:
                                                            list2.add(new CheckReportItem("饮酒种类", "红酒"));
                                                            break;
                                                        case 4:
                                                            list2.add(new CheckReportItem("饮酒种类", "黄酒"));
                                                            break;
                                                        case 5:
                                                            list2.add(new CheckReportItem("饮酒种类", "其他"));
                                                            break;
                                                        default:
                                                            list2.add(new CheckReportItem("饮酒种类", "无"));
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // list3 lists occupational hazard exposure for rv3, and it is only
                                // filled when exposure is recorded as code 2.
                                ArrayList<CheckReportItem> list3 = checkReport.getList3();
                                // The summary row for occupational exposure is added to list2, not
                                // list3, so it shows at the end of the lifestyle section whichever
                                // branch runs.
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_occupational_diseases"))) {
                                    list2.add(new CheckReportItem("职业病危害因素接触史", "无", true));
                                    binding.rv3.setVisibility(View.GONE);
                                } else {
                                    // rv3 is set visible for any non-empty value, so with code 1
                                    // (无) the section is shown but list3 stays empty.
                                    binding.rv3.setVisibility(View.VISIBLE);
                                    int py_occupational = jsonObjectPhysical.optInt("py_occupational_diseases", 0);
                                    list2.add(new CheckReportItem("职业病危害因素接触史", 1 == py_occupational ? "无" : 2 == py_occupational ? "有" : "无", true));
                                    // Code 2 (有) adds job type and years, then two rows for each
                                    // of five hazard kinds: the substance with its text, and the
                                    // protection measure.
                                    if (py_occupational == 2) {
                                        list3.add(new CheckReportItem("工种", JSONUtils.getContent(jsonObjectPhysical, "py_occupational_type", "", "无")));
                                        list3.add(new CheckReportItem("从业时间", JSONUtils.getContent(jsonObjectPhysical, "py_occupational_year", "年", "无")));
                                        // In each hazard pair an empty *_is flag shows the
                                        // protection as plain 无; otherwise flag 1 shows 有 and
                                        // every other value 无, and the *_after text is attached as
                                        // detail.
                                        if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_poison_dust_is"))) {
                                            list3.add(new CheckReportItem("粉尘", "", JSONUtils.getContent(jsonObjectPhysical, "py_poison_dust"), true, true));
                                            list3.add(new CheckReportItem("粉尘防护措施", "无"));
                                        } else {
                                            int isDust = jsonObjectPhysical.optInt("py_poison_dust_is", 0);
                                            list3.add(new CheckReportItem("粉尘", "", JSONUtils.getContent(jsonObjectPhysical, "py_poison_dust"), true, true));
                                            list3.add(new CheckReportItem("粉尘防护措施", 1 == isDust ? "有" : "无", JSONUtils.getContent(jsonObjectPhysical, "py_poison_dust_after"), true));
                                        }
                                        if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_poison_radioactive_is"))) {
                                            list3.add(new CheckReportItem("放射物质", "", JSONUtils.getContent(jsonObjectPhysical, "py_poison_radioactive"), true, true));
                                            list3.add(new CheckReportItem("放射物质防护措施", "无"));
                                        } else {
                                            int isRadioactive = jsonObjectPhysical.optInt("py_poison_radioactive_is", 0);
                                            list3.add(new CheckReportItem("放射物质", "", JSONUtils.getContent(jsonObjectPhysical, "py_poison_radioactive"), true, true));
                                            list3.add(new CheckReportItem("放射物质防护措施", 1 == isRadioactive ? "有" : "无", JSONUtils.getContent(jsonObjectPhysical, "py_poison_radioactive_after"), true));
                                        }
                                        if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_physics_is"))) {
                                            list3.add(new CheckReportItem("物理因素", "", JSONUtils.getContent(jsonObjectPhysical, "py_physics"), true, true));
                                            list3.add(new CheckReportItem("物理因素防护措施", "无"));
                                        } else {
                                            int isPhysics = jsonObjectPhysical.optInt("py_physics_is", 0);
                                            list3.add(new CheckReportItem("物理因素", "", JSONUtils.getContent(jsonObjectPhysical, "py_physics"), true, true));
                                            list3.add(new CheckReportItem("物理因素防护措施", 1 == isPhysics ? "有" : "无", JSONUtils.getContent(jsonObjectPhysical, "py_physics_after"), true));
                                        }
                                        if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_chemistry_is"))) {
                                            list3.add(new CheckReportItem("化学因素", "", JSONUtils.getContent(jsonObjectPhysical, "py_chemistry"), true, true));
                                            list3.add(new CheckReportItem("化学物质防护措施", "无"));
                                        } else {
                                            int isChemistry = jsonObjectPhysical.optInt("py_chemistry_is", 0);
                                            list3.add(new CheckReportItem("化学因素", "", JSONUtils.getContent(jsonObjectPhysical, "py_chemistry"), true, true));
                                            list3.add(new CheckReportItem("化学物质防护措施", 1 == isChemistry ? "有" : "无", JSONUtils.getContent(jsonObjectPhysical, "py_chemistry_after"), true));
                                        }
                                        if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectPhysical, "py_others_is"))) {
                                            list3.add(new CheckReportItem("其他", "", JSONUtils.getContent(jsonObjectPhysical, "py_others"), true, true));
                                            list3.add(new CheckReportItem("其他因素", "无"));
                                        } else {
                                            int isOthers = jsonObjectPhysical.optInt("py_others_is", 0);
                                            list3.add(new CheckReportItem("其他", "", JSONUtils.getContent(jsonObjectPhysical, "py_others"), true, true));
                                            list3.add(new CheckReportItem("其他因素", 1 == isOthers ? "有" : "无", JSONUtils.getContent(jsonObjectPhysical, "py_others_after"), true));
                                        }
                                    }
                                }

                                // Same empty-object fallback as physical_box, applied to the organ
                                // examination block that feeds list4 and list5.
                                JSONObject jsonObjectCaesarean;
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_viscera"))) {
                                    // 未填写，设置空解析数据
                                    jsonObjectCaesarean = new JSONObject();
                                } else {
                                    jsonObjectCaesarean = jsonData.getJSONObject("physical_viscera");
                                }

                                // list4 holds the mouth, vision, hearing and motor checks for rv4;
                                // every lookup uses 无 or "--" as its last argument.
                                ArrayList<CheckReportItem> list4 = checkReport.getList4();
                                list4.add(new CheckReportItem("口腔", "", true));
                                list4.add(new CheckReportItem("口唇", JSONUtils.getContent(jsonObjectCaesarean, "pz_mouth_id", "", "无")));
                                list4.add(new CheckReportItem("齿列", JSONUtils.getContent(jsonObjectCaesarean, "pz_tooth_id", "", "无")));
                                // Missing, denture and caries teeth are stored per quadrant, so
                                // each block gives four rows, quadrants one to four.
                                list4.add(new CheckReportItem("缺齿第一象限", JSONUtils.getContent(jsonObjectCaesarean, "pz_miss_teech1", "", "无")));
                                list4.add(new CheckReportItem("缺齿第二象限", JSONUtils.getContent(jsonObjectCaesarean, "pz_miss_teech2", "", "无")));
                                list4.add(new CheckReportItem("缺齿第三象限", JSONUtils.getContent(jsonObjectCaesarean, "pz_miss_teech3", "", "无")));
                                list4.add(new CheckReportItem("缺齿第四象限", JSONUtils.getContent(jsonObjectCaesarean, "pz_miss_teech4", "", "无")));
                                list4.add(new CheckReportItem("义齿第一象限", JSONUtils.getContent(jsonObjectCaesarean, "pz_denture_teech1", "", "无")));
                                list4.add(new CheckReportItem("义齿第二象限", JSONUtils.getContent(jsonObjectCaesarean, "pz_denture_teech2", "", "无")));
                                list4.add(new CheckReportItem("义齿第三象限", JSONUtils.getContent(jsonObjectCaesarean, "pz_denture_teech3", "", "无")));
                                list4.add(new CheckReportItem("义齿第四象限", JSONUtils.getContent(jsonObjectCaesarean, "pz_denture_teech4", "", "无")));
                                list4.add(new CheckReportItem("龋齿第一象限值", JSONUtils.getContent(jsonObjectCaesarean, "pz_dental_teech1", "", "无")));
                                list4.add(new CheckReportItem("龋齿第二象限值", JSONUtils.getContent(jsonObjectCaesarean, "pz_dental_teech2", "", "无")));
                                list4.add(new CheckReportItem("龋齿第三象限值", JSONUtils.getContent(jsonObjectCaesarean, "pz_dental_teech3", "", "无")));
                                list4.add(new CheckReportItem("龋齿第四象限值", JSONUtils.getContent(jsonObjectCaesarean, "pz_dental_teech4", "", "无")));
                                list4.add(new CheckReportItem("咽部", JSONUtils.getContent(jsonObjectCaesarean, "pz_pharynx_id", "", "无")));
                                list4.add(new CheckReportItem("视力", "", true));
                                // Each eye's row joins the plain reading and the corrected reading
                                // into one text, for example 左眼4.8  矫正5.0, with "--" for any
                                // reading that is missing.
                                list4.add(new CheckReportItem("视力", "左眼" + JSONUtils.getContent(jsonObjectCaesarean, "pz_eyes_left", "--") + "  矫正" + JSONUtils.getContent(jsonObjectCaesarean, "pz_eyes_correct_left", "--")));
                                list4.add(new CheckReportItem("    ", "右眼" + JSONUtils.getContent(jsonObjectCaesarean, "pz_eyes_right", "--") + "  矫正" + JSONUtils.getContent(jsonObjectCaesarean, "pz_eyes_correct_right", "--")));
                                list4.add(new CheckReportItem("听力", "", true));
                                list4.add(new CheckReportItem("听力", JSONUtils.getContent(jsonObjectCaesarean, "pz_ear_id", "", "无")));
                                list4.add(new CheckReportItem("运动功能", "", true));
                                list4.add(new CheckReportItem("运动功能", JSONUtils.getContent(jsonObjectCaesarean, "pz_active_id", "", "无")));

                                // list5 holds the body examination for rv5; most findings pass an
                                // extra *_others or *_input text as the detail for an abnormal
                                // result.
                                ArrayList<CheckReportItem> list5 = checkReport.getList5();
                                list5.add(new CheckReportItem("眼底", "", true));
                                // Heading row and finding row share the label 眼底, so the heading
                                // comes first and the finding sits under it with the same name.
                                list5.add(new CheckReportItem("眼底", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_eyes_id", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_eyes_id_others"), true));
                                list5.add(new CheckReportItem("皮肤", "", true));
                                list5.add(new CheckReportItem("皮肤", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_skin_id", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_skin_id_others"), true));
                                list5.add(new CheckReportItem("巩膜", "", true));
                                list5.add(new CheckReportItem("巩膜", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_sclera_id", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_sclera_id_others"), true));
                                list5.add(new CheckReportItem("淋巴结", "", true));
                                list5.add(new CheckReportItem("淋巴结", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_lymph_id", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_lymph_id_others"), true));
                                list5.add(new CheckReportItem("肺部", "", true));
                                list5.add(new CheckReportItem("桶状胸", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_barrel_chest", "", "无")));
                                list5.add(new CheckReportItem("呼吸音", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_breath_sounds", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_breath_sounds_others"), true));
                                list5.add(new CheckReportItem("罗音", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_rales", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_rales_others"), true));
                                list5.add(new CheckReportItem("心脏", "", true));
                                list5.add(new CheckReportItem("心率", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_heart_rate", "次/分钟", "无")));
                                list5.add(new CheckReportItem("心率状态", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_heart_rhythm", "", "无")));
                                list5.add(new CheckReportItem("杂音", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_noise", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_noise_input"), true));
                                list5.add(new CheckReportItem("腹部", "", true));
                                list5.add(new CheckReportItem("压痛", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_tenderness", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_tenderness_input"), true));
                                list5.add(new CheckReportItem("包块", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_chunks", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_chunks_input"), true));
                                list5.add(new CheckReportItem("肝大", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_hepatomegaly", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_hepatomegaly_input"), true));
                                list5.add(new CheckReportItem("脾大", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_splenomegaly", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_splenomegaly_input"), true));
                                list5.add(new CheckReportItem("移动性浊音", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_shifting_dullness", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_shifting_dullness_input"), true));
                                list5.add(new CheckReportItem("下肢水肿", "", true));
                                list5.add(new CheckReportItem("下肢水肿", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_edema_of_lower_extremity", "", "无")));
                                list5.add(new CheckReportItem("足背动脉搏动", "", true));
                                list5.add(new CheckReportItem("足背动脉搏动", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_rsalis_pedis", "", "无")));
                                list5.add(new CheckReportItem("肛门指诊", "", true));
                                list5.add(new CheckReportItem("肛门指诊", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_dre", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_dre_input"), true));
                                list5.add(new CheckReportItem("乳腺", "", true));
                                list5.add(new CheckReportItem("乳腺", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_breast", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_breast_input"), true));
                                list5.add(new CheckReportItem("妇科", "", true));
                                list5.add(new CheckReportItem("外阴", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_vulva", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_vulva_input"), true));
                                list5.add(new CheckReportItem("阴道", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_vagina", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_vagina_input"), true));
                                list5.add(new CheckReportItem("宫颈", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_cervical", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_cervical_input"), true));
                                list5.add(new CheckReportItem("宫体", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_corpus", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_corpus_input"), true));
                                list5.add(new CheckReportItem("附件", JSONUtils.getContent(jsonObjectCaesarean, "pz_body_enclosure", "", "无"), JSONUtils.getContent(jsonObjectCaesarean, "pz_body_enclosure_input"), true));
                                list5.add(new CheckReportItem("其他", JSONUtils.getContent(jsonObjectCaesarean, "pz_others", "", "无")));

                                // Fallback for the auxiliary test block, which feeds list6.
                                JSONObject jsonObjectPostoperative;
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_accessory"))) {
                                    // 未填写，设置空解析数据
                                    jsonObjectPostoperative = new JSONObject();
                                } else {
                                    jsonObjectPostoperative = jsonData.getJSONObject("physical_accessory");
                                }

                                // list6 holds lab and imaging results for rv6, each reading with
                                // its unit; the white cell and platelet units begin with a space
                                // so the number stays apart from "×".
                                ArrayList<CheckReportItem> list6 = checkReport.getList6();
                                list6.add(new CheckReportItem("血常规", "", true));
                                list6.add(new CheckReportItem("血红蛋白", JSONUtils.getContent(jsonObjectPostoperative, "ac_hemoglobin", "g/L", "无")));
                                list6.add(new CheckReportItem("白细胞", JSONUtils.getContent(jsonObjectPostoperative, "ac_leukocyte", " × 10^9/L", "无")));
                                list6.add(new CheckReportItem("血小板", JSONUtils.getContent(jsonObjectPostoperative, "ac_platelet", " × 10^9/L", "无")));
                                list6.add(new CheckReportItem("其他", JSONUtils.getContent(jsonObjectPostoperative, "ac_others", "", "无")));

                                list6.add(new CheckReportItem("尿常规", "", true));
                                list6.add(new CheckReportItem("尿蛋白", JSONUtils.getContent(jsonObjectPostoperative, "ac_urine_protein", "", "无")));
                                list6.add(new CheckReportItem("尿糖", JSONUtils.getContent(jsonObjectPostoperative, "ac_urine_sugar", "", "无")));
                                list6.add(new CheckReportItem("尿酮体", JSONUtils.getContent(jsonObjectPostoperative, "ac_ketone_bodies", "", "无")));
                                list6.add(new CheckReportItem("尿潜血", JSONUtils.getContent(jsonObjectPostoperative, "ac_bld", "", "无")));
                                list6.add(new CheckReportItem("其他", JSONUtils.getContent(jsonObjectPostoperative, "ac_bld_others", "", "无")));

                                list6.add(new CheckReportItem("空腹血糖", "", true));
                                list6.add(new CheckReportItem("空腹血糖", JSONUtils.getContent(jsonObjectPostoperative, "ac_blood_glucose1", "mmol/L", "无")));
                                // The second fasting glucose reading in mg/dL is optional and is
                                // shown as an 或 alternative to the mmol/L row.
                                String tmp = JSONUtils.getContent(jsonObjectPostoperative, "ac_blood_glucose2", "mg/dL", "无");
                                // The row is added only when the result differs from the 无 given
                                // as last argument, so an absent mg/dL value adds no row at all.
                                if (!"无".equals(tmp)) {
                                    list6.add(new CheckReportItem("", "或" + tmp));
                                }

                                list6.add(new CheckReportItem("心电图", "", true));
                                list6.add(new CheckReportItem("心电图", JSONUtils.getContent(jsonObjectPostoperative, "ac_electrocardiogram", "", "无"), JSONUtils.getContent(jsonObjectPostoperative, "ac_electrocardiogram_input"), true));

                                list6.add(new CheckReportItem("尿微量白蛋白", "", true));
                                list6.add(new CheckReportItem("尿微量白蛋白", JSONUtils.getContent(jsonObjectPostoperative, "ac_microalbuminuria", "mg/dL", "无")));

                                list6.add(new CheckReportItem("大便潜血", "", true));
                                list6.add(new CheckReportItem("大便潜血", JSONUtils.getContent(jsonObjectPostoperative, "ac_fecal_occult_blood", "", "无")));

                                list6.add(new CheckReportItem("糖化血红蛋白", "", true));
                                list6.add(new CheckReportItem("糖化血红蛋白", JSONUtils.getContent(jsonObjectPostoperative, "ac_glycosylated_hemoglobin", "%", "无")));

                                list6.add(new CheckReportItem("乙型肝炎表面抗原", "", true));
                                list6.add(new CheckReportItem("乙型肝炎表面抗原", JSONUtils.getContent(jsonObjectPostoperative, "ac_hepatitis_surface_antigen", "", "无")));

                                list6.add(new CheckReportItem("肝功能", "", true));
                                list6.add(new CheckReportItem("血清谷丙转氨酶", JSONUtils.getContent(jsonObjectPostoperative, "ac_serum_alanine", "U/L", "无")));
                                list6.add(new CheckReportItem("血清谷草转氨酶", JSONUtils.getContent(jsonObjectPostoperative, "ac_serum_glutamic", "U/L", "无")));
                                list6.add(new CheckReportItem("白蛋白", JSONUtils.getContent(jsonObjectPostoperative, "ac_albumin", "g/L", "无")));
                                list6.add(new CheckReportItem("总胆红素", JSONUtils.getContent(jsonObjectPostoperative, "ac_total_bilirubin", "μmol/L", "无")));
                                list6.add(new CheckReportItem("结合胆红素", JSONUtils.getContent(jsonObjectPostoperative, "ac_conjugated_bilirubin", "μmol/L", "无")));

                                list6.add(new CheckReportItem("肾功能", "", true));
                                list6.add(new CheckReportItem("血清肌酐", JSONUtils.getContent(jsonObjectPostoperative, "ac_scr", "μmol/L", "无")));
                                list6.add(new CheckReportItem("血尿素", JSONUtils.getContent(jsonObjectPostoperative, "ac_blood_urea", "mmol/L", "无")));
                                list6.add(new CheckReportItem("血钾浓度", JSONUtils.getContent(jsonObjectPostoperative, "ac_serum_potassium", "mmol/L", "无")));
                                list6.add(new CheckReportItem("血钠浓度", JSONUtils.getContent(jsonObjectPostoperative, "ac_serum_sodium", "mmol/L", "无")));

                                list6.add(new CheckReportItem("血脂", "", true));
                                list6.add(new CheckReportItem("总胆固醇", JSONUtils.getContent(jsonObjectPostoperative, "ac_total_cholesterol", "mmol/L", "无")));
                                list6.add(new CheckReportItem("甘油三酯", JSONUtils.getContent(jsonObjectPostoperative, "ac_triglyceride", "mmol/L", "无")));
                                list6.add(new CheckReportItem("血清低浓度脂蛋白胆固醇", JSONUtils.getContent(jsonObjectPostoperative, "ac_serum_low_density", "mmol/L", "无")));
                                list6.add(new CheckReportItem("血清高浓度脂蛋白胆固醇", JSONUtils.getContent(jsonObjectPostoperative, "ac_serum_hei_density", "mmol/L", "无")));

                                list6.add(new CheckReportItem("胸部X线片", "", true));
                                list6.add(new CheckReportItem("胸部X线片", JSONUtils.getContent(jsonObjectPostoperative, "ac_chest_radiograph", "", "无"), JSONUtils.getContent(jsonObjectPostoperative, "ac_chest_radiograph_input"), true));

                                list6.add(new CheckReportItem("B超", "", true));
                                list6.add(new CheckReportItem("腹部B超", JSONUtils.getContent(jsonObjectPostoperative, "ac_abdominal", "", "无"), JSONUtils.getContent(jsonObjectPostoperative, "ac_abdominal_input"), true));
                                list6.add(new CheckReportItem("其他B超", JSONUtils.getContent(jsonObjectPostoperative, "ac_abdominal_others", "", "无"), JSONUtils.getContent(jsonObjectPostoperative, "ac_abdominal_others_input"), true));

                                list6.add(new CheckReportItem("宫颈涂片", "", true));
                                list6.add(new CheckReportItem("宫颈涂片", JSONUtils.getContent(jsonObjectPostoperative, "ac_cervical_smear", "", "无"), JSONUtils.getContent(jsonObjectPostoperative, "ac_cervical_smear_others"), true));

                                list6.add(new CheckReportItem("其他", "", true));
                                list6.add(new CheckReportItem("其他", JSONUtils.getContent(jsonObjectPostoperative, "ac_cervical_smear_others", "", "无")));

                                // Fallback for the disease history block that feeds list7; each
                                // disease row has a heading and one finding with its free-text
                                // detail.
                                JSONObject jsonObjectOperation;
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_cerebrovascular"))) {
                                    // 未填写，设置空解析数据
                                    jsonObjectOperation = new JSONObject();
                                } else {
                                    jsonObjectOperation = jsonData.getJSONObject("physical_cerebrovascular");
                                }

                                // list7 is bound to rv7, and each of its seven groups adds exactly
                                // two rows.
                                ArrayList<CheckReportItem> list7 = checkReport.getList7();
                                list7.add(new CheckReportItem("脑血管疾病", "", true));
                                list7.add(new CheckReportItem("脑血管疾病", JSONUtils.getContent(jsonObjectOperation, "ce_cerebrovascular_disease", "", "无"), JSONUtils.getContent(jsonObjectOperation, "ce_cerebrovascular_others"), true));

                                list7.add(new CheckReportItem("肾脏疾病", "", true));
                                list7.add(new CheckReportItem("肾脏疾病", JSONUtils.getContent(jsonObjectOperation, "ce_kidney_disease", "", "无"), JSONUtils.getContent(jsonObjectOperation, "ce_kidney_others"), true));

                                list7.add(new CheckReportItem("心脏疾病", "", true));
                                list7.add(new CheckReportItem("心脏疾病", JSONUtils.getContent(jsonObjectOperation, "ce_heart_disease", "", "无"), JSONUtils.getContent(jsonObjectOperation, "ce_heart_others"), true));

                                list7.add(new CheckReportItem("血管疾病", "", true));
                                list7.add(new CheckReportItem("血管疾病", JSONUtils.getContent(jsonObjectOperation, "ce_vascular_disease", "", "无"), JSONUtils.getContent(jsonObjectOperation, "ce_vascular_others"), true));

                                list7.add(new CheckReportItem("眼部疾病", "", true));
                                list7.add(new CheckReportItem("眼部疾病", JSONUtils.getContent(jsonObjectOperation, "ce_eye_diseases", "", "无"), JSONUtils.getContent(jsonObjectOperation, "ce_eye_diseases_others"), true));

                                list7.add(new CheckReportItem("神经系统疾病", "", true));
                                list7.add(new CheckReportItem("神经系统疾病", JSONUtils.getContent(jsonObjectOperation, "ce_nervous_diseases", "", "无"), JSONUtils.getContent(jsonObjectOperation, "ce_nervous_diseases_others"), true));

                                list7.add(new CheckReportItem("其他系统疾病", "", true));
                                list7.add(new CheckReportItem("其他系统疾病", JSONUtils.getContent(jsonObjectOperation, "ce_others_diseases", "", "无"), JSONUtils.getContent(jsonObjectOperation, "ce_others_diseases_text"), true));

                                // list8 merges hospital stays and home sickbed history for rv8,
                                // each under its own heading.
                                ArrayList<CheckReportItem> list8 = checkReport.getList8();
                                // One formatter, created once, is shared by the hospital, sickbed
                                // and vaccination dates below; Locale.CHINA matches the 年月日
                                // pattern.
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                list8.add(new CheckReportItem("住院史", "", true));
                                JSONArray jsonArrayHospital;
                                // Missing arrays become empty JSONArrays, so a report with no
                                // history takes the 暂无历史 branch instead of throwing.
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_hospitalization"))) {
                                    // 未填写，设置空解析数据
                                    jsonArrayHospital = new JSONArray();
                                } else {
                                    jsonArrayHospital = jsonData.getJSONArray("physical_hospitalization");
                                }
                                // An empty history shows one 暂无历史 row; otherwise each entry adds
                                // five rows in a fixed order.
                                if (jsonArrayHospital.length() == 0) {
                                    list8.add(new CheckReportItem("暂无历史", ""));
                                } else {
                                    for (int i = 0; i < jsonArrayHospital.length(); i++) {
                                        JSONObject jsonObjectItem = jsonArrayHospital.getJSONObject(i);
                                        // Times arrive in seconds and are scaled by 1000; 0, a
                                        // missing value or a negative value shows 无 instead of a
                                        // date.
                                        long start = jsonObjectItem.optLong("hs_start_time", 0) * 1000;
                                        if (start <= 0) {
                                            list8.add(new CheckReportItem("入院日期", "无"));
                                        } else {
                                            list8.add(new CheckReportItem("入院日期", sdf1.format(start)));
                                        }
                                        long out = jsonObjectItem.optLong("hs_out_time", 0) * 1000;
                                        if (out <= 0) {
                                            list8.add(new CheckReportItem("出院日期", "无"));
                                        } else {
                                            list8.add(new CheckReportItem("出院日期", sdf1.format(out)));
                                        }
                                        list8.add(new CheckReportItem("原因", JSONUtils.getContent(jsonObjectItem, "hs_reason", "", "无")));
                                        list8.add(new CheckReportItem("医疗机构名称", JSONUtils.getContent(jsonObjectItem, "hs_hosname", "", "无")));
                                        list8.add(new CheckReportItem("病案号", JSONUtils.getContent(jsonObjectItem, "hs_record_number", "", "无")));
                                    }
                                }

                                // The sickbed array uses the same five-row layout as the hospital
                                // stays, with its own field names for dates, name and number.
                                list8.add(new CheckReportItem("家庭病床史", "", true));
                                JSONArray jsonArrayBed;
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_hospitalizations"))) {
                                    // 未填写，设置空解析数据
                                    jsonArrayBed = new JSONArray();
                                } else {
                                    jsonArrayBed = jsonData.getJSONArray("physical_hospitalizations");
                                }
                                if (jsonArrayBed.length() == 0) {
                                    list8.add(new CheckReportItem("暂无历史", ""));
                                } else {
                                    for (int i = 0; i < jsonArrayBed.length(); i++) {
                                        JSONObject jsonObjectItem = jsonArrayBed.getJSONObject(i);
                                        // The sickbed start and end times are seconds too, and the
                                        // same rule applies: any value of 0 or below becomes 无.
                                        long start = jsonObjectItem.optLong("hs_hospital_beds_start", 0) * 1000;
                                        if (start <= 0) {
                                            list8.add(new CheckReportItem("建床日期", "无"));
                                        } else {
                                            list8.add(new CheckReportItem("建床日期", sdf1.format(start)));
                                        }
                                        long out = jsonObjectItem.optLong("hs_hospital_beds_end", 0) * 1000;
                                        if (out <= 0) {
                                            list8.add(new CheckReportItem("撤床日期", "无"));
                                        } else {
                                            list8.add(new CheckReportItem("撤床日期", sdf1.format(out)));
                                        }
                                        list8.add(new CheckReportItem("原因", JSONUtils.getContent(jsonObjectItem, "hs_reason", "", "无")));
                                        list8.add(new CheckReportItem("医疗机构名称", JSONUtils.getContent(jsonObjectItem, "hs_hospital_beds_name", "", "无")));
                                        list8.add(new CheckReportItem("病案号", JSONUtils.getContent(jsonObjectItem, "hs_hospital_beds_number", "", "无")));
                                    }
                                }

                                // list9 lists current medicines for rv9.
                                ArrayList<CheckReportItem> list9 = checkReport.getList9();
                                list9.add(new CheckReportItem("用药情况", "", true));
                                JSONArray jsonArrayMedications;
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_medication"))) {
                                    // 未填写，设置空解析数据
                                    jsonArrayMedications = new JSONArray();
                                } else {
                                    jsonArrayMedications = jsonData.getJSONArray("physical_medication");
                                }
                                // The 暂无历史 row appears only when the array is empty; if every
                                // entry is skipped by the check below, the list holds just its
                                // heading.
                                if (jsonArrayMedications.length() == 0) {
                                    list9.add(new CheckReportItem("暂无历史", ""));
                                } else {
                                    for (int i = 0; i < jsonArrayMedications.length(); i++) {
                                        JSONObject jsonObjectItem = jsonArrayMedications.getJSONObject(i);
                                        // An entry whose name, method and dose are all empty is
                                        // skipped; optString returns "" for missing keys, so
                                        // absent fields count as empty here.
                                        if (jsonObjectItem.optString("me_name").equals("") && jsonObjectItem.optString("me_method").equals("") && jsonObjectItem.optString("me_liang").equals("")) {
                                            continue;
                                        }
                                        list9.add(new CheckReportItem("药物名称", JSONUtils.getContent(jsonObjectItem, "me_name", "", "无")));
                                        list9.add(new CheckReportItem("用法", JSONUtils.getContent(jsonObjectItem, "me_method", "", "无")));
                                        list9.add(new CheckReportItem("用量", JSONUtils.getContent(jsonObjectItem, "me_liang", "", "无")));
                                        list9.add(new CheckReportItem("用药时间", JSONUtils.getContent(jsonObjectItem, "me_data", "无")));
                                        if (TextUtils.isEmpty(JSONUtils.getContent(jsonObjectItem, "me_compliance"))) {
                                            list9.add(new CheckReportItem("服药依从性", "无"));
                                        } else {
                                            // Compliance codes 1, 2 and 3 map to 规律, 间断 and 不服药;
                                            // any other number, including 0 for unparsable text,
                                            // shows 无.
                                            int drugCompliance = jsonObjectItem.optInt("me_compliance", 0);
                                            switch (drugCompliance) {
                                                case 1:
                                                    list9.add(new CheckReportItem("服药依从性", "规律"));
                                                    break;
                                                case 2:
                                                    list9.add(new CheckReportItem("服药依从性", "间断"));
                                                    break;
                                                case 3:
                                                    list9.add(new CheckReportItem("服药依从性", "不服药"));
                                                    break;
                                                default:
                                                    list9.add(new CheckReportItem("服药依从性", "无"));
                                                    break;
                                            }
                                        }
                                    }
                                }

                                // list10 lists vaccinations outside the regular programme for
                                // rv10, built like the medicine list.
                                ArrayList<CheckReportItem> list10 = checkReport.getList10();
                                list10.add(new CheckReportItem("非免疫规划", "", true));
                                JSONArray jsonArrayVaccine;
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_medications"))) {
                                    // 未填写，设置空解析数据
                                    jsonArrayVaccine = new JSONArray();
                                } else {
                                    jsonArrayVaccine = jsonData.getJSONArray("physical_medications");
                                }
                                if (jsonArrayVaccine.length() == 0) {
                                    list10.add(new CheckReportItem("暂无历史", ""));
                                } else {
                                    for (int i = 0; i < jsonArrayVaccine.length(); i++) {
                                        JSONObject jsonObjectItem = jsonArrayVaccine.getJSONObject(i);
                                        // An entry is skipped only when both the vaccine name and
                                        // the institution are empty; a date on its own does not
                                        // keep it.
                                        if (jsonObjectItem.optString("me_programme_vname").equals("") && jsonObjectItem.optString("me_programme_vjigou").equals("")) {
                                            continue;
                                        }
                                        list10.add(new CheckReportItem("名称", JSONUtils.getContent(jsonObjectItem, "me_programme_vname", "", "无")));
                                        // The vaccination date is in seconds as well, and 0 or a
                                        // missing value shows 无.
                                        long vaccine = jsonObjectItem.optLong("me_programme_vdata", 0) * 1000;
                                        if (vaccine <= 0) {
                                            list10.add(new CheckReportItem("接种日期", "无"));
                                        } else {
                                            list10.add(new CheckReportItem("接种日期", sdf1.format(vaccine)));
                                        }
                                        list10.add(new CheckReportItem("接种机构", JSONUtils.getContent(jsonObjectItem, "me_programme_vjigou", "", "无")));
                                    }
                                }

                                // Fallback for the final assessment block, which feeds both list11
                                // and list12.
                                JSONObject jsonObjectMedication;
                                if (TextUtils.isEmpty(JSONUtils.getContent(jsonData, "physical_medicationes"))) {
                                    // 未填写，设置空解析数据
                                    jsonObjectMedication = new JSONObject();
                                } else {
                                    jsonObjectMedication = jsonData.getJSONObject("physical_medicationes");
                                }
                                ArrayList<CheckReportItem> list11 = checkReport.getList11();
                                // list11 has exactly two rows, the overall health rating and the
                                // abnormal findings text, bound to rv11.
                                list11.add(new CheckReportItem("健康评价", JSONUtils.getContent(jsonObjectMedication, "me_health", "", "无")));
                                list11.add(new CheckReportItem("异常内容", JSONUtils.getContent(jsonObjectMedication, "me_health_text", "", "无")));

                                // list12 holds the guidance items for rv12; its last three rows
                                // test a numeric code, where 0 or a missing value gives a plain 无
                                // row.
                                ArrayList<CheckReportItem> list12 = checkReport.getList12();
                                list12.add(new CheckReportItem("健康指导", JSONUtils.getContent(jsonObjectMedication, "jkzd", "", "无")));
                                list12.add(new CheckReportItem("危险因素控制", JSONUtils.getContent(jsonObjectMedication, "wxys", "", "无")));
                                JSONUtils.getContent(jsonObjectMedication, "wxys", "", "无");

                                // A zero code gives the short label 是否减体重; a non-zero code uses
                                // the label 是否需要减体重 and adds the target weight in kg as detail, so
                                // the two cases read differently on screen.
                                if (jsonObjectMedication.optInt("me_is_reduce_weight", 0) == 0) {
                                    list12.add(new CheckReportItem("是否减体重", "无"));
                                } else {
                                    int reduceWeight = jsonObjectMedication.optInt("me_is_reduce_weight", 0);
                                    list12.add(new CheckReportItem("是否需要减体重", 1 == reduceWeight ? "是" : 2 == reduceWeight ? "否" : "无", "目标减体重" + JSONUtils.getContent(jsonObjectMedication, "me_hazards_weight", "kg", "无"), true));
                                }

                                // Vaccination advice: code 1 is 是, 2 is 否, and any other non-zero
                                // code is 无; the advised vaccine text is attached as detail.
                                if (jsonObjectMedication.optInt("me_vaccination", 0) == 0) {
                                    list12.add(new CheckReportItem("是否建议接种疫苗", "无"));
                                } else {
                                    int reduceWeight = jsonObjectMedication.optInt("me_vaccination", 0);
                                    list12.add(new CheckReportItem("是否建议接种疫苗", 1 == reduceWeight ? "是" : 2 == reduceWeight ? "否" : "无", JSONUtils.getContent(jsonObjectMedication, "me_vaccination_input"), true));
                                }

                                // The 其他 guidance item follows the same 0, 1 or 2 mapping, with
                                // its own input text attached.
                                if (jsonObjectMedication.optInt("me_is_others", 0) == 0) {
                                    list12.add(new CheckReportItem("其他", "无"));
                                } else {
                                    int reduceWeight = jsonObjectMedication.optInt("me_is_others", 0);
                                    list12.add(new CheckReportItem("其他", 1 == reduceWeight ? "是" : 2 == reduceWeight ? "否" : "无", JSONUtils.getContent(jsonObjectMedication, "me_is_others_input"), true));
                                }
                                // Reached only after every block has parsed, so the screen never
                                // shows a half-built report.
                                updateUI(checkReport);
                            } else {
                                // A non-"1" code shows the server's msg on the empty view, or the
                                // default not-found text when msg is missing.
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(jsonObject.optString("msg", "未找到该体检报告"));
                            }
                        } catch (JSONException e) {
                            // Any JSONException in the parse, such as a wrong-typed block or a
                            // missing "code", ends here; the rows built so far are dropped and
                            // updateUI is not called.
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该体检报告");
                        }
                    }

                    // Transport or HTTP failures show the error view, whose retry listener from
                    // init runs getData again with the same id.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });

    }

    /**
     * Fills the header texts and binds the twelve lists to rv1 to rv12 in order; it must run after
     * the lists are complete, because each adapter is built from the list as it stands at that
     * moment.
     */
    private void updateUI(CheckReport checkReport) {
        // null leads to the same not-found empty view as a failed parse.
        if (checkReport == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该体检报告");
            return;
        }
        loadingLayout.showContent();
        // 0 means no creation time came back, since the time was stored as seconds times 1000 with
        // 0 as its fallback.
        if (checkReport.getTime() <= 0) {
            binding.tvTime.setText("无");
        } else {
            // Same pattern as the history dates; a value of 1,500,000 ms, for example, is
            // formatted as a year, month and day in this pattern.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            binding.tvTime.setText(sdf1.format(checkReport.getTime()));
        }
        if (TextUtils.isEmpty(checkReport.getHospital())) {
            binding.tvHospital.setText("无");
        } else {
            binding.tvHospital.setText(checkReport.getHospital());
        }
        if (TextUtils.isEmpty(checkReport.getDoctor())) {
            binding.tvDoctor.setText("无");
        } else {
            binding.tvDoctor.setText(checkReport.getDoctor());
        }
        // An empty state, meaning neither symptom field had content, is shown as 无症状 instead of 无.
        if (TextUtils.isEmpty(checkReport.getState())) {
            binding.tvState.setText("无症状");
        } else {
            binding.tvState.setText(checkReport.getState());
        }
        // A fresh adapter is set on every call, so running updateUI again replaces the rows rather
        // than adding to them.
        CheckReportItemAdapter adapter1 = new CheckReportItemAdapter(checkReport.getList1());
        binding.rv1.setAdapter(adapter1);
        // Turning off nested scrolling lets each list scroll along with the page around it, and
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
        binding.rv1.setNestedScrollingEnabled(false);
        binding.rv1.setHasFixedSize(true);

        CheckReportItemAdapter adapter2 = new CheckReportItemAdapter(checkReport.getList2());
        binding.rv2.setAdapter(adapter2);
        binding.rv2.setNestedScrollingEnabled(false);
        binding.rv2.setHasFixedSize(true);

        // rv3's visibility was set during parsing, so this adapter is attached even while the view
        // is GONE and list3 is empty.
        CheckReportItemAdapter adapter3 = new CheckReportItemAdapter(checkReport.getList3());
        binding.rv3.setAdapter(adapter3);
        binding.rv3.setNestedScrollingEnabled(false);
        binding.rv3.setHasFixedSize(true);

        CheckReportItemAdapter adapter4 = new CheckReportItemAdapter(checkReport.getList4());
        binding.rv4.setAdapter(adapter4);
        binding.rv4.setNestedScrollingEnabled(false);
        binding.rv4.setHasFixedSize(true);

        CheckReportItemAdapter adapter5 = new CheckReportItemAdapter(checkReport.getList5());
        binding.rv5.setAdapter(adapter5);
        binding.rv5.setNestedScrollingEnabled(false);
        binding.rv5.setHasFixedSize(true);

        CheckReportItemAdapter adapter6 = new CheckReportItemAdapter(checkReport.getList6());
        binding.rv6.setAdapter(adapter6);
        binding.rv6.setNestedScrollingEnabled(false);
        binding.rv6.setHasFixedSize(true);

        CheckReportItemAdapter adapter7 = new CheckReportItemAdapter(checkReport.getList7());
        binding.rv7.setAdapter(adapter7);
        binding.rv7.setNestedScrollingEnabled(false);
        binding.rv7.setHasFixedSize(true);

        CheckReportItemAdapter adapter8 = new CheckReportItemAdapter(checkReport.getList8());
        binding.rv8.setAdapter(adapter8);
        binding.rv8.setNestedScrollingEnabled(false);
        binding.rv8.setHasFixedSize(true);

        CheckReportItemAdapter adapter9 = new CheckReportItemAdapter(checkReport.getList9());
        binding.rv9.setAdapter(adapter9);
        binding.rv9.setNestedScrollingEnabled(false);
        binding.rv9.setHasFixedSize(true);

        CheckReportItemAdapter adapter10 = new CheckReportItemAdapter(checkReport.getList10());
        binding.rv10.setAdapter(adapter10);
        binding.rv10.setNestedScrollingEnabled(false);
        binding.rv10.setHasFixedSize(true);

        CheckReportItemAdapter adapter11 = new CheckReportItemAdapter(checkReport.getList11());
        binding.rv11.setAdapter(adapter11);
        binding.rv11.setNestedScrollingEnabled(false);
        binding.rv11.setHasFixedSize(true);

        CheckReportItemAdapter adapter12 = new CheckReportItemAdapter(checkReport.getList12());
        binding.rv12.setAdapter(adapter12);
        binding.rv12.setNestedScrollingEnabled(false);
        binding.rv12.setHasFixedSize(true);
    }

    /**
     * Only the back button id is handled, and it closes the activity; clicks from any other view
     * fall through the switch and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }
}
