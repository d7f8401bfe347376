/*
 * Fetches one resident's public-health record by signed GET and renders it as three sections of
 * label/value rows. getData shows the loading view, then its callback reads the response's data
 * object and fills the three lists of a fresh PublicEntity. Plain fields are added directly, array
 * fields are joined with a full-width comma, and list-type history fields become a header row
 * followed by per-entry rows. Some rows are added only when a matching status field equals "是".
 * updateUI then gives each list its own adapter on rv1, rv2 and rv3, and LoadingLayout states
 * cover empty, failed and error outcomes.
 */
package hx.resident.fragment.healthFiles;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.adapter.PublictItemAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentHealthFiles3Binding;
import hx.resident.entity.PublicEntity;
import hx.resident.entity.PublictItem;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthFilesFragment3 extends BaseLazyBindingFragment<FragmentHealthFiles3Binding> {

    private static final String TAG = "HealthFilesFragment3";
    /**
     * Wraps binding.refreshLayout in init and is the only way this fragment switches between
     * loading, empty, error and content views.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_health_files3;
    }

    @Override
    protected void init() {
        // Must be created before the first getData, which immediately calls showLoading on it.
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        // The error view's retry button reruns the whole fetch.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
    }

    /**
     * Each call rebuilds the record from scratch; no earlier result is kept, so retries and first
     * loads behave the same.
     */
    private void getData() {
        // Shown on every call, including retries, until a callback switches to another state.
        loadingLayout.showLoading();

        OkGo.<String>get("https://residents.example/api/v1/getInfoReal")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                // A data object with no keys counts as "record not found" and
                                // returns before any rows or adapters are created.
                                if (dataObject.length() == 0) {
                                    loadingLayout.showEmpty();
                                    loadingLayout.setEmptyText("未找到该公卫信息");
                                    return;
                                }

                                // All three lists come from this new entity, so rows never carry
                                // over from a previous fetch.
                                PublicEntity publicEntity = new PublicEntity();
                                //第一部分
                                ArrayList<PublictItem> list1 = publicEntity.getList1();
                                // Each getContent call is passed "无" as its fallback value for the
                                // row.
                                list1.add(new PublictItem("姓名", JSONUtils.getContent(dataObject, "name", "无")));
                                list1.add(new PublictItem("性别", JSONUtils.getContent(dataObject, "gender_name", "无")));
                                list1.add(new PublictItem("身份证号", JSONUtils.getContent(dataObject, "id_card_no", "无")));
                                list1.add(new PublictItem("健康档案号", JSONUtils.getContent(dataObject, "health_no", "无")));
                                list1.add(new PublictItem("生日", JSONUtils.getContent(dataObject, "birthday", "无")));
                                list1.add(new PublictItem("民族", JSONUtils.getContent(dataObject, "nation_name", "无")));
                                list1.add(new PublictItem("工作单位", JSONUtils.getContent(dataObject, "gzdw", "无")));
                                list1.add(new PublictItem("本人电话", JSONUtils.getContent(dataObject, "telephone", "无")));
                                list1.add(new PublictItem("联系人姓名", JSONUtils.getContent(dataObject, "lxr", "无")));
                                list1.add(new PublictItem("联系人电话", JSONUtils.getContent(dataObject, "lxr_telephone", "无")));
                                list1.add(new PublictItem("常住类型", JSONUtils.getContent(dataObject, "resident_type_name", "无")));
                                list1.add(new PublictItem("血型", JSONUtils.getContent(dataObject, "blood_type_name", "无")));
                                list1.add(new PublictItem("RH", JSONUtils.getContent(dataObject, "blood_r_h_name", "无")));
                                list1.add(new PublictItem("文化程度", JSONUtils.getContent(dataObject, "education_name", "无")));
                                list1.add(new PublictItem("职业", JSONUtils.getContent(dataObject, "profession_name", "无")));
                                list1.add(new PublictItem("婚姻状况", JSONUtils.getContent(dataObject, "marriage_name", "无")));
                                {
                                    // Joins the array into one row: element 0 via optString, then
                                    // each further element prefixed with "，". For example,
                                    // ["a","b","c"] becomes "a，b，c", and an empty array gives ""
                                    // because optString returns an empty string for a missing
                                    // index. A missing key makes getJSONArray throw, which
                                    // abandons the whole record and shows the empty view.
                                    JSONArray jsonArray = dataObject.getJSONArray("payment_type_name");
                                    String paymentType = jsonArray.optString(0);
                                    for (int m = 1; m < jsonArray.length(); m++) {
                                        paymentType = paymentType + "，" + jsonArray.optString(m);
                                    }
                                    list1.add(new PublictItem("医疗费用支付方式", paymentType));
                                }

                                //第二部分
                                ArrayList<PublictItem> list2 = publicEntity.getList2();
                                {
                                    // Same joining pattern as the payment types, applied to
                                    // drug_allergys.
                                    JSONArray jsonArray = dataObject.getJSONArray("drug_allergys");
                                    String drug_allergys = jsonArray.optString(0);
                                    for (int m = 1; m < jsonArray.length(); m++) {
                                        drug_allergys = drug_allergys + "，" + jsonArray.optString(m);
                                    }
                                    list2.add(new PublictItem("药物过敏史", drug_allergys));
                                }
                                {
                                    // Same joining pattern, applied to exposure_historys.
                                    JSONArray jsonArray = dataObject.getJSONArray("exposure_historys");
                                    String exposure_historys = jsonArray.optString(0);
                                    for (int m = 1; m < jsonArray.length(); m++) {
                                        exposure_historys = exposure_historys + "，" + jsonArray.optString(m);
                                    }
                                    list2.add(new PublictItem("露史", exposure_historys));
                                }
                                list2.add(new PublictItem("遗传病史", JSONUtils.getContent(dataObject, "ycbmc", "无")));
                                {
                                    // Same joining pattern, applied to cjqks.
                                    JSONArray jsonArray = dataObject.getJSONArray("cjqks");
                                    String cjqks = jsonArray.optString(0);
                                    for (int m = 1; m < jsonArray.length(); m++) {
                                        cjqks = cjqks + "，" + jsonArray.optString(m);
                                    }
                                    list2.add(new PublictItem("残疾情况", cjqks));
                                }
                                list2.add(new PublictItem("其他残疾", JSONUtils.getContent(dataObject, "cjqk_other", "无")));
                                list2.add(new PublictItem("现住址", JSONUtils.getContent(dataObject, "xjdz", "无")));
                                list2.add(new PublictItem("户籍住址", JSONUtils.getContent(dataObject, "hjdz", "无")));
                                list2.add(new PublictItem("乡镇（街道）名称", JSONUtils.getContent(dataObject, "xzjdmc", "无")));
                                list2.add(new PublictItem("村居委会名称", JSONUtils.getContent(dataObject, "cjwhmc", "无")));
                                list2.add(new PublictItem("建档单位", JSONUtils.getContent(dataObject, "jddw", "无")));
                                list2.add(new PublictItem("建档人", JSONUtils.getContent(dataObject, "jdr", "无")));
                                list2.add(new PublictItem("责任医生", JSONUtils.getContent(dataObject, "zrys", "无")));
                                list2.add(new PublictItem("建档日期", JSONUtils.getContent(dataObject, "jdrq", "无")));
                                list2.add(new PublictItem("是否失访", JSONUtils.getContent(dataObject, "if_sf_name", "无")));
                                // optString returns "" for a missing key, so equals never meets
                                // null here; the reason row is added only when if_sf_name is
                                // exactly "是".
                                if (dataObject.optString("if_sf_name").equals("是")) {
                                    list2.add(new PublictItem("失访原因", JSONUtils.getContent(dataObject, "sfyy", "无")));
                                }
                                list2.add(new PublictItem("是否死亡", JSONUtils.getContent(dataObject, "if_sw_name", "无")));
                                // Both follow-up rows appear only when if_sw_name is exactly "是";
                                // otherwise just the status row is shown.
                                if (dataObject.optString("if_sw_name").equals("是")) {
                                    list2.add(new PublictItem("死亡原因", JSONUtils.getContent(dataObject, "swyy", "无")));
                                    list2.add(new PublictItem("死亡日期", JSONUtils.getContent(dataObject, "swrq", "无")));
                                }
                                list2.add(new PublictItem("是否迁出", JSONUtils.getContent(dataObject, "if_qc_name", "无")));
                                // The detail row is added only when if_qc_name is exactly "是".
                                if (dataObject.optString("if_qc_name").equals("是")) {
                                    list2.add(new PublictItem("迁出详情", JSONUtils.getContent(dataObject, "qcxq", "无")));
                                }
                                {
                                    // Each history array becomes a header row, flagged by the
                                    // third PublictItem argument true. An empty array gives a
                                    // header whose value is "无"; otherwise the header's value is
                                    // "" and two rows follow per entry. For example, two surgeries
                                    // produce one header plus four rows.
                                    JSONArray jsonArray = dataObject.getJSONArray("ss");
                                    if (jsonArray.length() == 0) {
                                        list2.add(new PublictItem("既往史-手术", "无", true));
                                    } else {
                                        list2.add(new PublictItem("既往史-手术", "", true));
                                        for (int m = 0; m < jsonArray.length(); m++) {
                                            JSONObject objectm = jsonArray.getJSONObject(m);
                                            list2.add(new PublictItem("手术名称", JSONUtils.getContent(objectm, "name", "无")));
                                            list2.add(new PublictItem("就诊时间", JSONUtils.getContent(objectm, "jzrq", "无")));
                                        }
                                    }
                                }
                                {
                                    // Same header pattern, but each disease entry contributes
                                    // three rows.
                                    JSONArray jsonArray = dataObject.getJSONArray("jb");
                                    if (jsonArray.length() == 0) {
                                        list2.add(new PublictItem("既往史-疾病", "无", true));
                                    } else {
                                        list2.add(new PublictItem("既往史-疾病", "", true));
                                        for (int m = 0; m < jsonArray.length(); m++) {
                                            JSONObject objectm = jsonArray.getJSONObject(m);
                                            list2.add(new PublictItem("疾病名称", JSONUtils.getContent(objectm, "jb_name", "无")));
                                            list2.add(new PublictItem("恶性肿瘤具体的部位", JSONUtils.getContent(objectm, "other_name", "无")));
                                            list2.add(new PublictItem("时间", JSONUtils.getContent(objectm, "qzrq", "无")));
                                        }
                                    }
                                }
                                {
                                    // Same header pattern, with two rows per transfusion entry.
                                    JSONArray jsonArray = dataObject.getJSONArray("jwsSx");
                                    if (jsonArray.length() == 0) {
                                        list2.add(new PublictItem("既往史-输血", "无", true));
                                    } else {
                                        list2.add(new PublictItem("既往史-输血", "", true));
                                        for (int m = 0; m < jsonArray.length(); m++) {
                                            JSONObject objectm = jsonArray.getJSONObject(m);
                                            list2.add(new PublictItem("输血原因", JSONUtils.getContent(objectm, "reason", "无")));
                                            list2.add(new PublictItem("时间", JSONUtils.getContent(objectm, "jzrq", "无")));
                                        }
                                    }
                                }
                                {
                                    // Same header pattern, with two rows per injury entry.
                                    JSONArray jsonArray = dataObject.getJSONArray("jwsWs");
                                    if (jsonArray.length() == 0) {
                                        list2.add(new PublictItem("既往史-外伤", "无", true));
                                    } else {
                                        list2.add(new PublictItem("既往史-外伤", "", true));
                                        for (int m = 0; m < jsonArray.length(); m++) {
                                            JSONObject objectm = jsonArray.getJSONObject(m);
                                            list2.add(new PublictItem("外伤名称", JSONUtils.getContent(objectm, "name", "无")));
                                            list2.add(new PublictItem("时间", JSONUtils.getContent(objectm, "jzrq", "无")));
                                        }
                                    }
                                }
                                {
                                    // Same header pattern. Each relative contributes a relation
                                    // row and a row made by joining its own disease_name array
                                    // with "，".
                                    JSONArray jsonArray = dataObject.getJSONArray("jzjbs");
                                    if (jsonArray.length() == 0) {
                                        list2.add(new PublictItem("家族病史", "无", true));
                                    } else {
                                        list2.add(new PublictItem("家族病史", "", true));
                                        for (int m = 0; m < jsonArray.length(); m++) {
                                            JSONObject objectm = jsonArray.getJSONObject(m);
                                            list2.add(new PublictItem("直系亲属关系", JSONUtils.getContent(objectm, "family_member", "无")));

                                            // A family entry without a disease_name array throws
                                            // here and abandons the whole record, not just this
                                            // entry.
                                            JSONArray jsonArray1m = objectm.getJSONArray("disease_name");
                                            String disease_name = jsonArray1m.optString(0);
                                            for (int m1 = 1; m1 < jsonArray1m.length(); m1++) {
                                                disease_name = disease_name + "，" + jsonArray1m.optString(m1);
                                            }
                                            list2.add(new PublictItem("疾病名称", disease_name));
                                        }
                                    }
                                }

                                //第三部分
                                ArrayList<PublictItem> list3 = publicEntity.getList3();
                                list3.add(new PublictItem("厨房排风设施", JSONUtils.getContent(dataObject, "sh_cfpfss_name", "无")));
                                list3.add(new PublictItem("燃料类型", JSONUtils.getContent(dataObject, "sh_rllx_name", "无")));
                                list3.add(new PublictItem("饮水", JSONUtils.getContent(dataObject, "sh_ys_name", "无")));
                                list3.add(new PublictItem("厕所", JSONUtils.getContent(dataObject, "sh_cs_name", "无")));
                                list3.add(new PublictItem("禽畜类", JSONUtils.getContent(dataObject, "sh_qcl_name", "无")));

                                // Reached only after every section parsed without a JSONException,
                                // so the screen shows either the complete record or no record.
                                updateUI(publicEntity);
                            } else {
                                // A non-"1" code shows the server's msg in the empty view, or the
                                // default text if msg is absent.
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(jsonObject.optString("msg", "未找到该体检报告"));
                            }
                        } catch (JSONException e) {
                            // Any parse failure, such as a missing key or a wrong type, discards
                            // the partly built entity and shows the empty view with the default
                            // text.
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该体检报告");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failure shows the error view, whose retry button calls
                        // getData again.
                        loadingLayout.showError();
                    }
                });

    }

    /**
     * Shows content and gives each of the three lists its own new adapter, replacing any adapters
     * from an earlier fetch; a null entity shows the empty view instead.
     */
    private void updateUI(PublicEntity publicEntity) {
        if (publicEntity == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该公卫信息");
            return;
        }

        loadingLayout.showContent();

        binding.rv1.setAdapter(new PublictItemAdapter(publicEntity.getList1()));
        // Nested scrolling is turned off and a fixed size is declared on each RecyclerView; the
        // same two settings are repeated for rv2 and rv3.
        binding.rv1.setNestedScrollingEnabled(false);
        binding.rv1.setHasFixedSize(true);

        binding.rv2.setAdapter(new PublictItemAdapter(publicEntity.getList2()));
        binding.rv2.setNestedScrollingEnabled(false);
        binding.rv2.setHasFixedSize(true);

        binding.rv3.setAdapter(new PublictItemAdapter(publicEntity.getList3()));
        binding.rv3.setNestedScrollingEnabled(false);
        binding.rv3.setHasFixedSize(true);
    }

    /**
     * Returns false so the base fragment's immersion-bar option is turned off for this page.
     */
    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
