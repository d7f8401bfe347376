/*
 * Shows the latest weight, blood sugar and blood pressure readings in three cards and opens
 * screens to add or browse each kind. getData posts rlx=1 to the waitSh endpoint, rebuilds list
 * from the response and calls update, which fills the card that each entry's type_id selects.
 * Clicks on the three add buttons and the three cards all go through onClick. onResume reloads
 * only when a preference flag asks for it.
 */
package hx.resident.fragment.healthFiles;

import android.content.Intent;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.personal.HealthManageAddActivity;
import hx.resident.activity.personal.HealthManagePressureActivity;
import hx.resident.activity.personal.HealthManageSugarActivity;
import hx.resident.activity.personal.HealthManageWeightActivity;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentHealthFiles1Binding;
import hx.resident.entity.HealthFilesEntity;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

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
 * init passes this to setOnClickListener, so the base type serves as the View.OnClickListener
 * whose onClick is overridden below.
 */
public class HealthFilesFragment1 extends BaseLazyBindingFragment<FragmentHealthFiles1Binding> {

    private static final String TAG = "HealthFilesFragment1";

    /**
     * Created once and cleared on each response with code "1", so a reload replaces rather than
     * extends the shown readings.
     */
    private List<HealthFilesEntity> list = new ArrayList<>();

    private LoadingLayout loadingLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_health_files1;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        // The loading layout wraps the card container, so the loading and error states replace all
        // cards at once.
        loadingLayout = LoadingLayout.wrap(binding.linearLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        binding.healthWeightAdd.setOnClickListener(this);
        binding.weightCv.setOnClickListener(this);

        binding.healthSugarAdd.setOnClickListener(this);
        binding.sugarCv.setOnClickListener(this);

        binding.healthPressureAdd.setOnClickListener(this);
        binding.pressureCv.setOnClickListener(this);

        getData();
    }

    private void getData() {
        // Every fetch, including retries and resume reloads, starts from the loading view.
        loadingLayout.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("rlx", "1");
        OkGo.<String>post("https://resident-api.example/api/v1/waitSh")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                // Cleared only when code is "1"; otherwise the toast below shows
                                // the server message and update redraws the previous readings.
                                list.clear();
                                JSONArray array = jsonObject.getJSONArray("data");
                                for (int j = 0; j < array.length(); j++) {
                                    HealthFilesEntity entity = new HealthFilesEntity();
                                    JSONObject object = array.getJSONObject(j);
                                    // "false" in timestr means no record of this kind yet
                                    if (!"false".equals(object.getString("timestr"))) {
                                        entity.setH_id(object.optInt("id", 0));
                                        entity.setType_id(object.optInt("type_id", 0));
                                        entity.setMin_press(object.optInt("min_press", 0));
                                        entity.setMax_press(object.optInt("max_press", 0));
                                        entity.setValue(object.optDouble("value", 0));
                                        // optLong parses the numeric timestr, given in seconds, so
                                        // it is scaled to milliseconds for the formatter.
                                        long time = object.optLong("timestr", 0);
                                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
                                        entity.setCreate_at(sdf.format(time * 1000));
                                    } else {
                                        // type_id 0 matches no case in update, so a kind with no
                                        // record keeps its card hidden and its hint shown.
                                        entity.setH_id(0);
                                        entity.setType_id(0);
                                        entity.setMin_press(0);
                                        entity.setMax_press(0);
                                        entity.setValue(0);
                                        entity.setCreate_at("0");
                                    }

                                    list.add(entity);
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                        update();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error view's retry button calls getData again, which resets the view
                        // to loading.
                        loadingLayout.showError();
                    }
                });
    }

    private void update() {
        // Every card is reset before the loop so a kind missing from this response does not keep
        // the values from an earlier load.
        loadingLayout.showContent();
        binding.ll1.setVisibility(View.GONE);
        binding.ll2.setVisibility(View.GONE);
        binding.ll3.setVisibility(View.GONE);
        binding.hint1.setVisibility(View.VISIBLE);
        binding.hint2.setVisibility(View.VISIBLE);
        binding.hint3.setVisibility(View.VISIBLE);
        for (HealthFilesEntity entity : list
        ) {
            // Entries are applied in response order. Types 2 to 8 all write the single sugar card,
            // so when several are present the last one wins: with types 2 and then 5, the card
            // shows the 中餐后血糖 label and its value.
            switch (entity.getType_id()) {
                case 1:
                    binding.hint1.setVisibility(View.GONE);
                    binding.ll1.setVisibility(View.VISIBLE);
                    binding.healthWeightTime.setText(entity.getCreate_at() + ",体重");
                    // String.valueOf on the double keeps a decimal, so a value of 65 shows as
                    // 65.0.
                    binding.healthWeightValue.setText(String.valueOf(entity.getValue()));
                    binding.healthWeightUnit.setText("kg");
                    break;
                case 2:
                    binding.hint2.setVisibility(View.GONE);
                    binding.ll2.setVisibility(View.VISIBLE);
                    binding.healthSugarTime.setText(entity.getCreate_at() + ",早餐前血糖");
                    binding.healthSugarValue.setText(String.valueOf(entity.getValue()));
                    binding.healthSugarUnit.setText("mmol/L");
                    break;
                case 3:
                    binding.hint2.setVisibility(View.GONE);
                    binding.ll2.setVisibility(View.VISIBLE);
                    binding.healthSugarTime.setText(entity.getCreate_at() + ",早餐后血糖");
                    binding.healthSugarValue.setText(String.valueOf(entity.getValue()));
                    binding.healthSugarUnit.setText("mmol/L");
                    break;
                case 4:
                    binding.hint2.setVisibility(View.GONE);
                    binding.ll2.setVisibility(View.VISIBLE);
                    binding.healthSugarTime.setText(entity.getCreate_at() + ",中餐前血糖");
                    binding.healthSugarValue.setText(String.valueOf(entity.getValue()));
                    binding.healthSugarUnit.setText("mmol/L");
                    break;
                case 5:
                    binding.hint2.setVisibility(View.GONE);
                    binding.ll2.setVisibility(View.VISIBLE);
                    binding.healthSugarTime.setText(entity.getCreate_at() + ",中餐后血糖");
                    binding.healthSugarValue.setText(String.valueOf(entity.getValue()));
                    binding.healthSugarUnit.setText("mmol/L");
                    break;
                case 6:
                    binding.hint2.setVisibility(View.GONE);
                    binding.ll2.setVisibility(View.VISIBLE);
                    binding.healthSugarTime.setText(entity.getCreate_at() + ",晚餐前血糖");
                    binding.healthSugarValue.setText(String.valueOf(entity.getValue()));
                    binding.healthSugarUnit.setText("mmol/L");
                    break;
                case 7:
                    binding.hint2.setVisibility(View.GONE);
                    binding.ll2.setVisibility(View.VISIBLE);
                    binding.healthSugarTime.setText(entity.getCreate_at() + ",晚餐后血糖");
                    binding.healthSugarValue.setText(String.valueOf(entity.getValue()));
                    binding.healthSugarUnit.setText("mmol/L");
                    break;
                case 8:
                    binding.hint2.setVisibility(View.GONE);
                    binding.ll2.setVisibility(View.VISIBLE);
                    binding.healthSugarTime.setText(entity.getCreate_at() + ",睡前血糖");
                    binding.healthSugarValue.setText(String.valueOf(entity.getValue()));
                    binding.healthSugarUnit.setText("mmol/L");
                    break;
                case 9:
                    binding.hint3.setVisibility(View.GONE);
                    binding.ll3.setVisibility(View.VISIBLE);
                    binding.healthPressureTime.setText(entity.getCreate_at() + ",血压");
                    // Pressure shows as max over min; max 120 and min 80 give 120/80.
                    binding.healthValue.setText(String.valueOf(entity.getMax_press()) + "/" + String.valueOf(entity.getMin_press()));
                    binding.healthPressureUnit.setText("mmHg");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each add button passes a type id as a string extra: 1 for weight, 2 for sugar and 9 for
        // pressure, the same numbers that update switches on.
        switch (v.getId()) {
            case R.id.health_weight_add:
                startActivity(new Intent(getContext(), HealthManageAddActivity.class).putExtra("id", "1"));
                break;
            case R.id.weight_cv:
                startActivity(new Intent(getContext(), HealthManageWeightActivity.class));
                break;
            case R.id.health_sugar_add:
                startActivity(new Intent(getContext(), HealthManageAddActivity.class).putExtra("id", "2"));
                break;
            case R.id.sugar_cv:
                startActivity(new Intent(getContext(), HealthManageSugarActivity.class));
                break;
            case R.id.health_pressure_add:
                startActivity(new Intent(getContext(), HealthManageAddActivity.class).putExtra("id", "9"));
                break;
            case R.id.pressure_cv:
                startActivity(new Intent(getContext(), HealthManagePressureActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing flag reads as false, so resumes without it do not fetch; the flag is reset
        // before getData so one set flag gives exactly one reload.
        if (SharedPrefsUtil.getValue(getContext(), "Resident", "isWeightManager", false)) {
            SharedPrefsUtil.putValue(getContext(), "Resident", "isWeightManager", false);
            getData();
        }
    }
}
