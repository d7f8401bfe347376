/*
 * Loads one health check report by the "hid" intent extra and fills a long fixed form plus four
 * lists. getData posts the id as rid with signed headers. On success, updateUI reads the
 * sub-objects for general state, lifestyle, organ function, examination, auxiliary tests, current
 * problems and evaluation. It then builds HealthFilesEntity lists for hospital stays, home sick
 * beds, medication and vaccinations and gives each list its own adapter. The static helpers turn
 * missing sections into empty containers and missing values into "无", so updateUI can read fields
 * without null checks; any JSONException aborts the whole render and shows the empty state.
 */
package hx.resident.activity.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.adapter.BedAdapter;
import hx.resident.adapter.HospitalizationAdapter;
import hx.resident.adapter.InoculationAdapter;
import hx.resident.adapter.MedicationAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.entity.HealthFilesEntity;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;
import hx.resident.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康体检报告（整表显示）：intent 的 "hid"（String）为体检报告id，从 detailPhysiation 加载；
 * 住院史、家庭病床史、用药情况、预防接种史用列表显示
 */
public class HealthPresentationActivity extends BaseActivity {
    /**
     * Tag for the detail request, cancelled in onDestroy.
     */
    private static final String TAG = "HealthPresentationActivity";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.health_per1)
    TextView healthPer1;
    @BindView(R.id.health_per2)
    TextView healthPer2;
    @BindView(R.id.health_per3)
    TextView healthPer3;
    @BindView(R.id.health_per4)
    TextView healthPer4;
    @BindView(R.id.health_per5)
    TextView healthPer5;
    @BindView(R.id.health_per6)
    TextView healthPer6;
    @BindView(R.id.health_per7)
    TextView healthPer7;
    @BindView(R.id.health_per117)
    TextView healthPer117;
    @BindView(R.id.health_per8)
    TextView healthPer8;
    @BindView(R.id.health_per10)
    TextView healthPer10;
    @BindView(R.id.health_per11)
    TextView healthPer11;
    @BindView(R.id.health_per12)
    TextView healthPer12;
    @BindView(R.id.health_per13)
    TextView healthPer13;
    @BindView(R.id.health_per14)
    TextView healthPer14;
    @BindView(R.id.health_per15)
    TextView healthPer15;
    @BindView(R.id.health_per16)
    TextView healthPer16;
    @BindView(R.id.health_per17)
    TextView healthPer17;
    @BindView(R.id.health_per19)
    TextView healthPer19;
    @BindView(R.id.health_per20)
    TextView healthPer20;
    @BindView(R.id.health_per21)
    TextView healthPer21;
    @BindView(R.id.health_per22)
    TextView healthPer22;
    @BindView(R.id.health_per23)
    TextView healthPer23;
    @BindView(R.id.health_per24)
    TextView healthPer24;
    @BindView(R.id.health_per124)
    TextView healthPer124;
    @BindView(R.id.health_per25)
    TextView healthPer25;
    @BindView(R.id.health_per27)
    TextView healthPer27;
    @BindView(R.id.health_per28)
    TextView healthPer28;
    @BindView(R.id.health_per29)
    TextView healthPer29;
    @BindView(R.id.health_per30)
    TextView healthPer30;
    @BindView(R.id.health_per31)
    TextView healthPer31;
    @BindView(R.id.health_per32)
    TextView healthPer32;
    @BindView(R.id.health_per33)
    TextView healthPer33;
    @BindView(R.id.health_per34)
    TextView healthPer34;
    @BindView(R.id.health_per35)
    TextView healthPer35;
    @BindView(R.id.health_per36)
    TextView healthPer36;
    @BindView(R.id.health_per37)
    TextView healthPer37;
    @BindView(R.id.health_per38)
    TextView healthPer38;
    @BindView(R.id.health_per39)
    TextView healthPer39;
    @BindView(R.id.health_per40)
    TextView healthPer40;
    @BindView(R.id.health_per41)
    TextView healthPer41;
    @BindView(R.id.health_per42)
    TextView healthPer42;
    @BindView(R.id.health_per43)
    TextView healthPer43;
    @BindView(R.id.health_per44)
    TextView healthPer44;
    @BindView(R.id.health_per45)
    TextView healthPer45;
    @BindView(R.id.health_per46)
    TextView healthPer46;
    @BindView(R.id.health_per47)
    TextView healthPer47;
    @BindView(R.id.health_per48)
    TextView healthPer48;
    @BindView(R.id.health_per49)
    TextView healthPer49;
    @BindView(R.id.health_per50)
    TextView healthPer50;
    @BindView(R.id.health_per51)
    TextView healthPer51;
    @BindView(R.id.health_per52)
    TextView healthPer52;
    @BindView(R.id.health_per53)
    TextView healthPer53;
    @BindView(R.id.health_per54)
    TextView healthPer54;
    @BindView(R.id.health_per55)
    TextView healthPer55;
    @BindView(R.id.health_per56)
    TextView healthPer56;
    @BindView(R.id.health_per57)
    TextView healthPer57;
    @BindView(R.id.health_per58)
    TextView healthPer58;
    @BindView(R.id.health_per59)
    TextView healthPer59;
    @BindView(R.id.health_per60)
    TextView healthPer60;
    @BindView(R.id.health_per61)
    TextView healthPer61;
    @BindView(R.id.health_per62)
    TextView healthPer62;
    @BindView(R.id.health_per63)
    TextView healthPer63;
    @BindView(R.id.health_per64)
    TextView healthPer64;
    @BindView(R.id.health_per65)
    TextView healthPer65;
    @BindView(R.id.health_per66)
    TextView healthPer66;
    @BindView(R.id.health_per67)
    TextView healthPer67;
    @BindView(R.id.health_per68)
    TextView healthPer68;
    @BindView(R.id.health_per69)
    TextView healthPer69;
    @BindView(R.id.health_per70)
    TextView healthPer70;
    @BindView(R.id.health_per71)
    TextView healthPer71;
    @BindView(R.id.health_per72)
    TextView healthPer72;
    @BindView(R.id.health_per73)
    TextView healthPer73;
    @BindView(R.id.health_per74)
    TextView healthPer74;
    @BindView(R.id.health_per75)
    TextView healthPer75;
    @BindView(R.id.health_per76)
    TextView healthPer76;
    @BindView(R.id.health_per77)
    TextView healthPer77;
    @BindView(R.id.health_per177)
    TextView healthPer177;
    @BindView(R.id.health_per78)
    TextView healthPer78;
    @BindView(R.id.health_per79)
    TextView healthPer79;
    @BindView(R.id.han_per1)
    TextView hanPer1;
    @BindView(R.id.han_per2)
    TextView hanPer2;
    @BindView(R.id.han_per3)
    TextView hanPer3;
    @BindView(R.id.han_per4)
    TextView hanPer4;
    @BindView(R.id.han_per5)
    TextView hanPer5;
    @BindView(R.id.sheng_per1)
    TextView shengPer1;
    @BindView(R.id.sheng_per2)
    TextView shengPer2;
    @BindView(R.id.sheng_per3)
    TextView shengPer3;
    @BindView(R.id.sheng_per4)
    TextView shengPer4;
    @BindView(R.id.zhi_per1)
    TextView zhiPer1;
    @BindView(R.id.zhi_per2)
    TextView zhiPer2;
    @BindView(R.id.zhi_per3)
    TextView zhiPer3;
    @BindView(R.id.zhi_per4)
    TextView zhiPer4;
    @BindView(R.id.zhi_per5)
    TextView zhiPer5;
    @BindView(R.id.b_per1)
    TextView bPer1;
    @BindView(R.id.b_per2)
    TextView bPer2;
    @BindView(R.id.b_per3)
    TextView bPer3;
    @BindView(R.id.b_per4)
    TextView bPer4;
    @BindView(R.id.health_per1_1)
    TextView ahealthPer11;
    @BindView(R.id.health_per1_2)
    TextView ahealthPer12;
    @BindView(R.id.health_per1_3)
    TextView ahealthPer13;
    @BindView(R.id.health_per1_4)
    TextView ahealthPer14;
    @BindView(R.id.health_per1_5)
    TextView ahealthPer15;
    @BindView(R.id.health_per1_6)
    TextView ahealthPer16;
    @BindView(R.id.health_per1_7)
    TextView ahealthPer17;
    @BindView(R.id.health_per2_19)
    TextView healthPer219;
    @BindView(R.id.health_per2_20)
    TextView healthPer220;
    @BindView(R.id.health_per2_23)
    TextView healthPer223;
    /**
     * The four lists get a new adapter on every updateUI call, in this order: hospital stays, home
     * beds, medication, vaccinations.
     */
    @BindView(R.id.health_mlv)
    MyListView healthMlv;
    @BindView(R.id.health_mlv1)
    MyListView healthMlv1;
    @BindView(R.id.health_mlv2)
    MyListView healthMlv2;
    @BindView(R.id.health_mlv3)
    MyListView healthMlv3;
    @BindView(R.id.health_per9)
    TextView healthPer9;
    @BindView(R.id.health_per_yichang)
    TextView healthPerYichang;

    /**
     * Wraps the scrollView view; the retry listener set on it calls getData again.
     */
    private LoadingLayout loadingLayout;
    /**
     * Shared by the report date and every date() call; formats epoch milliseconds as
     * year-month-day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_presentation;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    /**
     * A missing or empty "hid" shows the empty state and returns before the retry listener, the
     * message marking or any request.
     */
    @Override
    protected void initView() {
        super.initView();
        loadingLayout = LoadingLayout.wrap(findViewById(R.id.scrollView));
        String id = getIntent().getStringExtra("hid");
        if (TextUtils.isEmpty(id)) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该体检报告");
            return;
        }
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(id);
            }
        });
        // -1 is passed when the intent has no "msgId".
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));
        getData(id);
    }

    /**
     * The id travels as the form parameter rid, and the same map is passed to createSignHeaders,
     * so both the headers and the params are built from it.
     */
    private void getData(String id) {
        loadingLayout.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("rid", id);
        OkGo.<String>post("https://residents.example/api/v1/detailPhysiation")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // Only the string code "1" renders; any other code shows the server's
                            // msg, defaulting to the not-found text.
                            if ("1".equals(jsonObject.getString("code"))) {
                                updateUI(jsonObject.getJSONObject("data"));
                                // showContent runs only after updateUI returns, so a JSONException
                                // part-way through leaves the empty state instead of a half-filled
                                // report.
                                loadingLayout.showContent();
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(jsonObject.optString("msg", "未找到该体检报告"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该体检报告");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Keeps the base callback's handling, then shows the retryable error
                        // state.
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * Reads each section through object() or array(), so an absent section yields "无" values or
     * empty lists rather than an exception; it still throws when a key holds the wrong type, such
     * as a string where an object is expected.
     */
    private void updateUI(JSONObject data) throws JSONException {
        // 基本信息
        long time = data.optLong("tj_create_time", 0) * 1000;
        // tj_create_time is in seconds and is multiplied by 1000 for the formatter; 0 or a missing
        // value shows "无".
        healthPer1.setText(time <= 0 ? "无" : sdf.format(time));
        JSONObject user = object(data, "user");
        healthPer2.setText(text(user, "com_name", ""));
        healthPer3.setText(text(user, "name", ""));

        // 一般状况
        JSONObject box = object(data, "physical_box");
        // The listed symptom and the free-text symptom are joined with " , ", so "A" and "B" give
        // "A , B" and "" and "B" give " , B"; both empty shows the no-symptom text.
        String symptom = box.optString("py_symptom", "");
        if (!TextUtils.isEmpty(JSONUtils.getContent(box, "py_symptom_other"))) {
            symptom = symptom + " , " + JSONUtils.getContent(box, "py_symptom_other");
        }
        healthPer4.setText(TextUtils.isEmpty(symptom) ? "无症状" : symptom);
        healthPer5.setText(text(box, "py_temperature", "°C"));
        healthPer6.setText(text(box, "py_pulse", "次/分钟"));
        healthPer7.setText(text(box, "py_breathing", "次/分钟"));
        // Blood pressure is shown as high/low, with "--" for a missing side; only the low value
        // receives the mmHg unit argument.
        healthPer117.setText(JSONUtils.getContent(box, "py_pressure_lefth", "--") + "/" + JSONUtils.getContent(box, "py_pressure_leftl", "mmHg", "--"));
        healthPer8.setText(JSONUtils.getContent(box, "py_pressure_righth", "--") + "/" + JSONUtils.getContent(box, "py_pressure_rightl", "mmHg", "--"));
        healthPer9.setText(text(box, "py_height", "cm"));
        healthPer10.setText(text(box, "py_weight", "kg"));
        healthPer11.setText(text(box, "py_waist", "cm"));
        healthPer12.setText(text(box, "py_bmi", ""));
        healthPer13.setText(text(box, "py_healthy", ""));
        healthPer14.setText(text(box, "py_self", ""));
        // Cognition and emotion append their test result fields after two spaces when those fields
        // are present.
        healthPer15.setText(text(box, "py_cognition", "", "py_intelligence_test"));
        healthPer16.setText(text(box, "py_love", "", "py_depression_test"));

        // 生活方式
        healthPer17.setText(text(box, "py_exercise_frequency", ""));
        healthPer19.setText(text(box, "py_exercise_time", "分钟"));
        // Exercise duration combines years and months: 2 and 3 give "2年3个月", 0 and 4 give "4个月",
        // and both 0 or missing give "无".
        int year = box.optInt("py_exercise__hold_time_year", 0);
        int month = box.optInt("py_exercise__hold_time_mouth", 0);
        healthPer20.setText(year <= 0 && month <= 0 ? "无" : (year > 0 ? year + "年" : "") + (month > 0 ? month + "个月" : ""));
        healthPer21.setText(text(box, "py_exercise_type", ""));
        healthPer22.setText(text(box, "py_eating_habits", ""));
        healthPer23.setText(text(box, "py_smock", ""));
        healthPer24.setText(text(box, "py_smock_date", "支"));
        healthPer124.setText(text(box, "py_smock_start", "岁"));
        healthPer25.setText(text(box, "py_smock_end", "岁"));
        healthPer27.setText(text(box, "py_alcohol_frequency", ""));
        healthPer28.setText(text(box, "py_alcohol_frequency_data", "两"));
        // py_alcohol_is: 1 shows quit and 2 shows not quit; any other value shows "无".
        healthPer29.setText(choice(box, "py_alcohol_is", "已戒酒", "未戒酒"));
        healthPer30.setText(text(box, "py_alcohol_age", "岁"));
        healthPer31.setText(text(box, "py_alcohol_start", "岁"));
        healthPer32.setText(choice(box, "py_alcohol_drunk", "是", "否"));
        // Index 0 is "无"; codes 1 to 5 pick a drink type, and anything outside that range also
        // shows "无".
        String[] alcoholTypes = {"无", "白酒", "啤酒", "红酒", "黄酒", "其他"};
        int alcoholType = box.optInt("py_alcohol_type", 0);
        healthPer33.setText(alcoholType > 0 && alcoholType < alcoholTypes.length ? alcoholTypes[alcoholType] : "无");
        // Only code 2 counts as occupational exposure; the type and years follow, and trim drops
        // the trailing spaces when they are empty.
        if (box.optInt("py_occupational_diseases", 0) == 2) {
            healthPer34.setText(("有  " + JSONUtils.getContent(box, "py_occupational_type", "")
                    + "  " + JSONUtils.getContent(box, "py_occupational_year", "年", "")).trim());
        } else {
            healthPer34.setText("无");
        }
        // Each exposure row combines the agent, whether protection is used and what that
        // protection is; see poison.
        healthPer35.setText(poison(box, "py_poison_dust"));
        healthPer36.setText(poison(box, "py_poison_radioactive"));
        healthPer37.setText(poison(box, "py_physics"));
        healthPer38.setText(poison(box, "py_chemistry"));
        healthPer39.setText(poison(box, "py_others"));

        // 脏器功能
        JSONObject viscera = object(data, "physical_viscera");
        healthPer40.setText(text(viscera, "pz_mouth_id", ""));
        healthPer41.setText(text(viscera, "pz_tooth_id", ""));
        healthPer42.setText(text(viscera, "pz_pharynx_id", ""));
        // Shows uncorrected and corrected vision for both eyes, with "--" for any missing value.
        healthPer43.setText("左眼" + JSONUtils.getContent(viscera, "pz_eyes_left", "--") + " 右眼" + JSONUtils.getContent(viscera, "pz_eyes_right", "--")
                + "（矫正 左眼" + JSONUtils.getContent(viscera, "pz_eyes_correct_left", "--") + " 右眼" + JSONUtils.getContent(viscera, "pz_eyes_correct_right", "--") + "）");
        healthPer44.setText(text(viscera, "pz_ear_id", ""));
        healthPer45.setText(text(viscera, "pz_active_id", ""));

        // 查体
        healthPer46.setText(text(viscera, "pz_body_eyes_id", "", "pz_body_eyes_id_others"));
        healthPer47.setText(text(viscera, "pz_body_skin_id", "", "pz_body_skin_id_others"));
        healthPer48.setText(text(viscera, "pz_body_sclera_id", "", "pz_body_sclera_id_others"));
        healthPer49.setText(text(viscera, "pz_body_lymph_id", "", "pz_body_lymph_id_others"));
        healthPer50.setText(text(viscera, "pz_body_barrel_chest", ""));
        healthPer51.setText(text(viscera, "pz_body_breath_sounds", "", "pz_body_breath_sounds_others"));
        healthPer52.setText(text(viscera, "pz_body_rales", "", "pz_body_rales_others"));
        healthPer53.setText(text(viscera, "pz_body_heart_rate", "次/分钟"));
        healthPer54.setText(text(viscera, "pz_body_heart_rhythm", ""));
        healthPer55.setText(text(viscera, "pz_body_noise", "", "pz_body_noise_input"));
        healthPer56.setText(text(viscera, "pz_body_tenderness", "", "pz_body_tenderness_input"));
        healthPer57.setText(text(viscera, "pz_body_chunks", "", "pz_body_chunks_input"));
        healthPer58.setText(text(viscera, "pz_body_hepatomegaly", "", "pz_body_hepatomegaly_input"));
        healthPer59.setText(text(viscera, "pz_body_splenomegaly", "", "pz_body_splenomegaly_input"));
        healthPer60.setText(text(viscera, "pz_body_shifting_dullness", "", "pz_body_shifting_dullness_input"));
        healthPer61.setText(text(viscera, "pz_body_edema_of_lower_extremity", ""));
        healthPer62.setText(text(viscera, "pz_body_rsalis_pedis", ""));
        healthPer63.setText(text(viscera, "pz_body_dre", "", "pz_body_dre_input"));
        healthPer64.setText(text(viscera, "pz_body_breast", "", "pz_body_breast_input"));
        // The gynecological findings form one multi-line text with one line per organ, each
        // followed by its remarks.
        healthPer65.setText("外阴 " + text(viscera, "pz_body_vulva", "", "pz_body_vulva_input")
                + "\n阴道 " + text(viscera, "pz_body_vagina", "", "pz_body_vagina_input")
                + "\n宫颈 " + text(viscera, "pz_body_cervical", "", "pz_body_cervical_input")
                + "\n宫体 " + text(viscera, "pz_body_corpus", "", "pz_body_corpus_input")
                + "\n附件 " + text(viscera, "pz_body_enclosure", "", "pz_body_enclosure_input"));
        healthPer66.setText(text(viscera, "pz_others", ""));

        // 辅助检查
        JSONObject accessory = object(data, "physical_accessory");
        bPer1.setText(text(accessory, "ac_hemoglobin", "g/L"));
        bPer2.setText(text(accessory, "ac_leukocyte", " × 10^9/L"));
        bPer3.setText(text(accessory, "ac_platelet", " × 10^9/L"));
        bPer4.setText(text(accessory, "ac_others", ""));
        healthPer67.setText(text(accessory, "ac_urine_protein", ""));
        healthPer68.setText(text(accessory, "ac_urine_sugar", ""));
        healthPer69.setText(text(accessory, "ac_ketone_bodies", ""));
        healthPer70.setText(text(accessory, "ac_bld", ""));
        healthPer71.setText(text(accessory, "ac_bld_others", ""));
        // Glucose shows the mmol/L value and, when ac_blood_glucose2 is present, appends that
        // value in mg/dL.
        String glucose = text(accessory, "ac_blood_glucose1", "mmol/L");
        if (!TextUtils.isEmpty(JSONUtils.getContent(accessory, "ac_blood_glucose2"))) {
            glucose = glucose + " 或" + JSONUtils.getContent(accessory, "ac_blood_glucose2") + "mg/dL";
        }
        healthPer72.setText(glucose);
        healthPer73.setText(text(accessory, "ac_electrocardiogram", "", "ac_electrocardiogram_input"));
        healthPer74.setText(text(accessory, "ac_microalbuminuria", "mg/dL"));
        healthPer75.setText(text(accessory, "ac_fecal_occult_blood", ""));
        healthPer76.setText(text(accessory, "ac_glycosylated_hemoglobin", "%"));
        healthPer77.setText(text(accessory, "ac_hepatitis_surface_antigen", ""));
        hanPer1.setText(text(accessory, "ac_serum_alanine", "U/L"));
        hanPer2.setText(text(accessory, "ac_serum_glutamic", "U/L"));
        hanPer3.setText(text(accessory, "ac_albumin", "g/L"));
        hanPer4.setText(text(accessory, "ac_total_bilirubin", "μmol/L"));
        hanPer5.setText(text(accessory, "ac_conjugated_bilirubin", "μmol/L"));
        shengPer1.setText(text(accessory, "ac_scr", "μmol/L"));
        shengPer2.setText(text(accessory, "ac_blood_urea", "mmol/L"));
        shengPer3.setText(text(accessory, "ac_serum_potassium", "mmol/L"));
        shengPer4.setText(text(accessory, "ac_serum_sodium", "mmol/L"));
        zhiPer1.setText(text(accessory, "ac_total_cholesterol", "mmol/L"));
        zhiPer2.setText(text(accessory, "ac_triglyceride", "mmol/L"));
        zhiPer3.setText(text(accessory, "ac_serum_low_density", "mmol/L"));
        zhiPer4.setText(text(accessory, "ac_serum_hei_density", "mmol/L"));
        healthPer177.setText(text(accessory, "ac_chest_radiograph", "", "ac_chest_radiograph_input"));
        healthPer78.setText(text(accessory, "ac_abdominal", "", "ac_abdominal_input"));
        healthPer79.setText(text(accessory, "ac_abdominal_others", "", "ac_abdominal_others_input"));
        zhiPer5.setText(text(accessory, "ac_cervical_smear", "", "ac_cervical_smear_others"));

        // 现存主要健康问题
        JSONObject problem = object(data, "physical_cerebrovascular");
        // Each current problem shows its coded answer with the matching free text appended.
        ahealthPer11.setText(text(problem, "ce_cerebrovascular_disease", "", "ce_cerebrovascular_others"));
        ahealthPer12.setText(text(problem, "ce_kidney_disease", "", "ce_kidney_others"));
        ahealthPer13.setText(text(problem, "ce_heart_disease", "", "ce_heart_others"));
        ahealthPer14.setText(text(problem, "ce_vascular_disease", "", "ce_vascular_others"));
        ahealthPer15.setText(text(problem, "ce_eye_diseases", "", "ce_eye_diseases_others"));
        ahealthPer16.setText(text(problem, "ce_nervous_diseases", "", "ce_nervous_diseases_others"));
        ahealthPer17.setText(text(problem, "ce_others_diseases", "", "ce_others_diseases_text"));

        // 住院史
        List<HealthFilesEntity> hospitalizations = new ArrayList<>();
        // Every hospitalization entry is kept, even one whose fields are all empty; its dates are
        // in seconds and missing ones show "无".
        JSONArray array = array(data, "physical_hospitalization");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            HealthFilesEntity entity = new HealthFilesEntity();
            entity.setHospitalization1(date(item, "hs_start_time"));
            entity.setHospitalization2(date(item, "hs_out_time"));
            entity.setHospitalization3(text(item, "hs_reason", ""));
            entity.setHospitalization4(text(item, "hs_hosname", ""));
            entity.setHospitalization5(text(item, "hs_record_number", ""));
            hospitalizations.add(entity);
        }
        healthMlv.setAdapter(new HospitalizationAdapter(this, hospitalizations));

        // 家庭病床史
        List<HealthFilesEntity> beds = new ArrayList<>();
        // Home-bed history comes from the plural key physical_hospitalizations and reuses
        // hs_reason for the reason.
        array = array(data, "physical_hospitalizations");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            HealthFilesEntity entity = new HealthFilesEntity();
            entity.setBed1(date(item, "hs_hospital_beds_start"));
            entity.setBed2(date(item, "hs_hospital_beds_end"));
            entity.setBed3(text(item, "hs_reason", ""));
            entity.setBed4(text(item, "hs_hospital_beds_name", ""));
            entity.setBed5(text(item, "hs_hospital_beds_number", ""));
            beds.add(entity);
        }
        healthMlv1.setAdapter(new BedAdapter(this, beds));

        // 用药情况
        List<HealthFilesEntity> medications = new ArrayList<>();
        // Index 0 is "无"; codes 1 to 3 map to regular, intermittent and not taking, and any other
        // code shows "无".
        String[] compliances = {"无", "规律", "间断", "不服药"};
        array = array(data, "physical_medication");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Rows with no name, usage and dose are skipped; optString returns "" for missing
            // keys, so absent fields count as empty.
            if (item.optString("me_name").equals("") && item.optString("me_method").equals("") && item.optString("me_liang").equals("")) {
                continue;
            }
            HealthFilesEntity entity = new HealthFilesEntity();
            entity.setMedication1(text(item, "me_name", ""));
            entity.setMedication2(text(item, "me_method", ""));
            entity.setMedication3(text(item, "me_liang", ""));
            entity.setMedication4(text(item, "me_data", ""));
            int compliance = item.optInt("me_compliance", 0);
            entity.setMedication5(compliance > 0 && compliance < compliances.length ? compliances[compliance] : "无");
            medications.add(entity);
        }
        healthMlv2.setAdapter(new MedicationAdapter(this, medications));

        // 非免疫规划预防接种史
        List<HealthFilesEntity> inoculations = new ArrayList<>();
        array = array(data, "physical_medications");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Vaccination rows are skipped only when both the name and the institution are empty.
            if (item.optString("me_programme_vname").equals("") && item.optString("me_programme_vjigou").equals("")) {
                continue;
            }
            HealthFilesEntity entity = new HealthFilesEntity();
            entity.setInoculation1(text(item, "me_programme_vname", ""));
            entity.setInoculation2(date(item, "me_programme_vdata"));
            entity.setInoculation3(text(item, "me_programme_vjigou", ""));
            inoculations.add(entity);
        }
        healthMlv3.setAdapter(new InoculationAdapter(this, inoculations));

        // 健康评价、健康指导
        JSONObject medication = object(data, "physical_medicationes");
        healthPer219.setText(text(medication, "me_health", ""));
        healthPerYichang.setText(text(medication, "me_health_text", ""));
        healthPer220.setText(text(medication, "jkzd", ""));
        // Starts with the risk-factor text, then appends one line for each flag that is exactly 1:
        // weight target, vaccines, other advice.
        StringBuilder control = new StringBuilder(text(medication, "wxys", ""));
        if (medication.optInt("me_is_reduce_weight", 0) == 1) {
            // The weight target gets the kg unit and shows "无" when missing.
            control.append("\n减体重（目标").append(JSONUtils.getContent(medication, "me_hazards_weight", "kg", "无")).append("）");
        }
        if (medication.optInt("me_vaccination", 0) == 1) {
            control.append("\n建议接种疫苗 ").append(JSONUtils.getContent(medication, "me_vaccination_input", ""));
        }
        if (medication.optInt("me_is_others", 0) == 1) {
            control.append("\n其他 ").append(JSONUtils.getContent(medication, "me_is_others_input", ""));
        }
        healthPer223.setText(control.toString());
    }

    /**
     * 子对象，未填写时为空对象
     */
    private static JSONObject object(JSONObject data, String key) throws JSONException {
        // An empty getContent result is treated as absent and gives an empty JSONObject whose opt
        // reads return their defaults; a present key that is not an object still throws.
        return TextUtils.isEmpty(JSONUtils.getContent(data, key)) ? new JSONObject() : data.getJSONObject(key);
    }

    /**
     * 子数组，未填写时为空数组
     */
    private static JSONArray array(JSONObject data, String key) throws JSONException {
        // Arrays follow the same rule: an absent key gives an empty JSONArray, so the loops in
        // updateUI run zero times.
        return TextUtils.isEmpty(JSONUtils.getContent(data, key)) ? new JSONArray() : data.getJSONArray(key);
    }

    /**
     * Every plain field passes its unit through and uses "无" as the last getContent argument.
     */
    private static String text(JSONObject object, String key, String unit) {
        return JSONUtils.getContent(object, key, unit, "无");
    }

    /**
     * 内容加补充说明（如异常描述）
     */
    private static String text(JSONObject object, String key, String unit, String remarksKey) {
        // Appends the remarks field after two spaces only when it is non-empty; with remarks "X"
        // the result is the value, two spaces, then "X".
        String remarks = JSONUtils.getContent(object, remarksKey);
        return text(object, key, unit) + (TextUtils.isEmpty(remarks) ? "" : "  " + remarks);
    }

    /**
     * 1、2 两个选项，其他为"无"
     */
    private static String choice(JSONObject object, String key, String one, String two) {
        // Value 1 returns one and 2 returns two; 0, missing or any other number returns "无".
        int value = object.optInt(key, 0);
        return 1 == value ? one : 2 == value ? two : "无";
    }

    /**
     * 毒物种类和防护措施
     */
    private static String poison(JSONObject object, String key) {
        // Reads three keys from one base name: the key itself, key + "_is" and key + "_after";
        // py_physics, for example, uses py_physics_is for the protection answer and
        // py_physics_after for its description.
        String name = JSONUtils.getContent(object, key);
        return (TextUtils.isEmpty(name) ? "无" : name) + "  防护措施：" + choice(object, key + "_is", "有", "无")
                + " " + JSONUtils.getContent(object, key + "_after", "");
    }

    /**
     * An instance method because it uses the shared sdf; the value is in seconds, and 0 or missing
     * gives "无".
     */
    private String date(JSONObject object, String key) {
        long time = object.optLong(key, 0) * 1000;
        return time <= 0 ? "无" : sdf.format(time);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the detail request if the screen closes before it returns.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
