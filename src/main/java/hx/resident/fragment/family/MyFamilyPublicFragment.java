/*
 * Fetches one person's public-health profile by id and turns the JSON reply into three lists of
 * label/value rows, each shown in its own RecyclerView. Control runs from init to getData, which
 * calls the endpoint and, on a reply with code "1" and a non-empty data object, fills a
 * PublicEntity and hands it to updateUI. A LoadingLayout wrapped around the refresh layout is used
 * by every step and switches between loading, empty, error and content views; its retry button
 * calls getData again. The id comes from setId or the arguments, and the request asks for id 0
 * when neither supplied one.
 */
package hx.resident.fragment.family;

import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import hx.resident.R;
import hx.resident.adapter.PublictItemAdapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentMyFamilyPublicBinding;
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

/**
 * Binds to fragment_my_family_public through the base class's generic binding type, with the
 * immersion bar turned off.
 */
public class MyFamilyPublicFragment extends BaseLazyBindingFragment<FragmentMyFamilyPublicBinding> {

    private static final String TAG = "MyFamilyPublicFragment";

    /**
     * Member id appended to the request path; it stays 0 until setId or the arguments supply one.
     */
    private int id;
    /**
     * Created in init, so getData and updateUI depend on init having run first.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_family_public;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        // setId keeps the id in the arguments too, so a fragment that the system recreates asks for
        // the same member.
        if (getArguments() != null) id = getArguments().getInt("id");
        // Wrapping binding.refreshLayout lets the layout swap the list area for loading, empty and
        // error views in place.
        loadingLayout = LoadingLayout.wrap(binding.refreshLayout);
        // Retry re-runs the whole request, and each run builds a fresh PublicEntity, so rows from
        // an earlier attempt are not carried over.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // The first load runs at the end of init, once loadingLayout exists for getData to use.
        getData();
    }

    /**
     * Shows the loading view, then issues a GET; each path handled below ends in showContent
     * through updateUI, showEmpty, or showError.
     */
    private void getData() {
        loadingLayout.showLoading();
        // The id is concatenated onto the path, and the request carries the headers from
        // ParamUtils.createSignHeaders(null) and uses TAG as its OkGo tag.
        OkGo.<String>get("https://api.example/api/v1/getInfoReal/" + id)
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Any JSONException, including one from getJSONArray on a missing array
                        // key below, lands in the catch and shows the empty view instead of any
                        // rows.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code "1" counts as success; any other code shows the server's
                            // msg, or a fixed text when msg is absent, since optString returns its
                            // fallback for a missing key.
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                // An empty data object means there is no profile for this id, so
                                // it gets the empty view rather than rows filled with defaults.
                                if (jsonObject2.length() == 0) {
                                    loadingLayout.showEmpty();
                                    loadingLayout.setEmptyText("未找到该公卫信息");
                                } else {
                                    PublicEntity publicEntity = new PublicEntity();
                                    // list1 holds the basic personal fields; each scalar field is
                                    // read through JSONUtils.getContent with 无 passed as its
                                    // default.
                                    ArrayList<PublictItem> list1 = publicEntity.getList1();
                                    list1.add(new PublictItem("姓名", JSONUtils.getContent(jsonObject2, "name", "无")));
                                    list1.add(new PublictItem("性别", JSONUtils.getContent(jsonObject2, "gender_name", "无")));
                                    list1.add(new PublictItem("身份证号", JSONUtils.getContent(jsonObject2, "id_card_no", "无")));
                                    list1.add(new PublictItem("健康档案号", JSONUtils.getContent(jsonObject2, "health_no", "无")));
                                    list1.add(new PublictItem("生日", JSONUtils.getContent(jsonObject2, "birthday", "无")));
                                    list1.add(new PublictItem("民族", JSONUtils.getContent(jsonObject2, "nation_name", "无")));
                                    list1.add(new PublictItem("工作单位", JSONUtils.getContent(jsonObject2, "gzdw", "无")));
                                    list1.add(new PublictItem("本人电话", JSONUtils.getContent(jsonObject2, "telephone", "无")));
                                    list1.add(new PublictItem("联系人姓名", JSONUtils.getContent(jsonObject2, "lxr", "无")));
                                    list1.add(new PublictItem("联系人电话", JSONUtils.getContent(jsonObject2, "lxr_telephone", "无")));
                                    list1.add(new PublictItem("常住类型", JSONUtils.getContent(jsonObject2, "resident_type_name", "无")));
                                    list1.add(new PublictItem("血型", JSONUtils.getContent(jsonObject2, "blood_type_name", "无")));
                                    list1.add(new PublictItem("RH", JSONUtils.getContent(jsonObject2, "blood_r_h_name", "无")));
                                    list1.add(new PublictItem("文化程度", JSONUtils.getContent(jsonObject2, "education_name", "无")));
                                    list1.add(new PublictItem("职业", JSONUtils.getContent(jsonObject2, "profession_name", "无")));
                                    list1.add(new PublictItem("婚姻状况", JSONUtils.getContent(jsonObject2, "marriage_name", "无")));
                                    // Array fields are joined by hand: the first element, then
                                    // each later one prefixed with a full-width comma, so [A, B,
                                    // C] becomes A，B，C. For an empty array optString(0) returns an
                                    // empty string, so the row's value is empty rather than 无.
                                    JSONArray payment_type_name = jsonObject2.getJSONArray("payment_type_name");
                                    String melement1 = payment_type_name.optString(0);
                                    for (int i = 1; i < payment_type_name.length(); i++) {
                                        melement1 += ("，" + payment_type_name.optString(i));
                                    }
                                    list1.add(new PublictItem("医疗费用支付方式", melement1));

                                    // list2 collects allergy, exposure, disability, address,
                                    // archive status and past-history rows, shown in the order
                                    // they are added here.
                                    ArrayList<PublictItem> list2 = publicEntity.getList2();
                                    JSONArray drug_allergys = jsonObject2.getJSONArray("drug_allergys");
                                    String melement2 = drug_allergys.optString(0);
                                    for (int i = 1; i < drug_allergys.length(); i++) {
                                        melement2 += ("，" + drug_allergys.optString(i));
                                    }
                                    list2.add(new PublictItem("药物过敏史", melement2));

                                    JSONArray exposure_historys = jsonObject2.getJSONArray("exposure_historys");
                                    String melement3 = exposure_historys.optString(0);
                                    for (int i = 1; i < exposure_historys.length(); i++) {
                                        melement3 += ("，" + exposure_historys.optString(i));
                                    }
                                    list2.add(new PublictItem("露史", melement3));
                                    list2.add(new PublictItem("遗传病史", JSONUtils.getContent(jsonObject2, "ycbmc", "无")));
                                    JSONArray cjqks = jsonObject2.getJSONArray("cjqks");
                                    String melement4 = cjqks.optString(0);
                                    for (int i = 1; i < cjqks.length(); i++) {
                                        melement4 += ("，" + cjqks.optString(i));
                                    }
                                    list2.add(new PublictItem("残疾情况", melement4));
                                    list2.add(new PublictItem("其他残疾", JSONUtils.getContent(jsonObject2, "cjqk_other", "无")));
                                    list2.add(new PublictItem("现住址", JSONUtils.getContent(jsonObject2, "xjdz", "无")));
                                    list2.add(new PublictItem("户籍住址", JSONUtils.getContent(jsonObject2, "hjdz", "无")));
                                    list2.add(new PublictItem("乡镇（街道）名称", JSONUtils.getContent(jsonObject2, "xzjdmc", "无")));
                                    list2.add(new PublictItem("村居委会名称", JSONUtils.getContent(jsonObject2, "cjwhmc", "无")));
                                    list2.add(new PublictItem("建档单位", JSONUtils.getContent(jsonObject2, "jddw", "无")));
                                    list2.add(new PublictItem("建档人", JSONUtils.getContent(jsonObject2, "jdr", "无")));
                                    list2.add(new PublictItem("责任医生", JSONUtils.getContent(jsonObject2, "zrys", "无")));
                                    list2.add(new PublictItem("建档日期", JSONUtils.getContent(jsonObject2, "jdrq", "无")));
                                    list2.add(new PublictItem("是否失访", JSONUtils.getContent(jsonObject2, "if_sf_name", "无")));
                                    // The reason row is added only when if_sf_name is exactly 是;
                                    // optString gives an empty string for a missing key, so a
                                    // missing key skips the row instead of throwing.
                                    if (jsonObject2.optString("if_sf_name").equals("是")) {
                                        list2.add(new PublictItem("失访原因", JSONUtils.getContent(jsonObject2, "sfyy", "无")));
                                    }
                                    list2.add(new PublictItem("是否死亡", JSONUtils.getContent(jsonObject2, "if_sw_name", "无")));
                                    // Same rule for if_sw_name: both the cause and the date rows
                                    // appear only when it is 是.
                                    if (jsonObject2.optString("if_sw_name").equals("是")) {
                                        list2.add(new PublictItem("死亡原因", JSONUtils.getContent(jsonObject2, "swyy", "无")));
                                        list2.add(new PublictItem("死亡日期", JSONUtils.getContent(jsonObject2, "swrq", "无")));
                                    }
                                    list2.add(new PublictItem("是否迁出", JSONUtils.getContent(jsonObject2, "if_qc_name", "无")));
                                    // The departure-details row follows the same rule, keyed on
                                    // if_qc_name being 是.
                                    if (jsonObject2.optString("if_qc_name").equals("是")) {
                                        list2.add(new PublictItem("迁出详情", JSONUtils.getContent(jsonObject2, "qcxq", "无")));
                                    }
                                    // Each past-history array adds a header row built with a third
                                    // argument of true. An empty array gives that header the value
                                    // 无; otherwise the header gets an empty value and is followed
                                    // by rows per entry, so two surgeries give 1 + 4 rows.
                                    JSONArray ss = jsonObject2.getJSONArray("ss");
                                    if (ss.length() == 0) {
                                        list2.add(new PublictItem("既往史-手术", "无", true));
                                    } else {
                                        list2.add(new PublictItem("既往史-手术", "", true));
                                        for (int i = 0; i < ss.length(); i++) {
                                            JSONObject jsonObject3 = ss.getJSONObject(i);
                                            list2.add(new PublictItem("手术名称", JSONUtils.getContent(jsonObject3, "name", "无")));
                                            list2.add(new PublictItem("就诊时间", JSONUtils.getContent(jsonObject3, "jzrq", "无")));
                                        }
                                    }
                                    // Disease entries add three rows each, so a non-empty array
                                    // yields the header plus 3 × length rows.
                                    JSONArray jb = jsonObject2.getJSONArray("jb");
                                    if (jb.length() == 0) {
                                        list2.add(new PublictItem("既往史-疾病", "无", true));
                                    } else {
                                        list2.add(new PublictItem("既往史-疾病", "", true));
                                        for (int i = 0; i < jb.length(); i++) {
                                            JSONObject jsonObject3 = jb.getJSONObject(i);
                                            list2.add(new PublictItem("疾病名称", JSONUtils.getContent(jsonObject3, "jb_name", "无")));
                                            list2.add(new PublictItem("恶性肿瘤具体的部位", JSONUtils.getContent(jsonObject3, "other_name", "无")));
                                            list2.add(new PublictItem("时间", JSONUtils.getContent(jsonObject3, "qzrq", "无")));
                                        }
                                    }
                                    JSONArray jwsSx = jsonObject2.getJSONArray("jwsSx");
                                    if (jwsSx.length() == 0) {
                                        list2.add(new PublictItem("既往史-输血", "无", true));
                                    } else {
                                        list2.add(new PublictItem("既往史-输血", "", true));
                                        for (int i = 0; i < jwsSx.length(); i++) {
                                            JSONObject jsonObject3 = jwsSx.getJSONObject(i);
                                            list2.add(new PublictItem("输血原因", JSONUtils.getContent(jsonObject3, "reason", "无")));
                                            list2.add(new PublictItem("时间", JSONUtils.getContent(jsonObject3, "jzrq", "无")));
                                        }
                                    }
                                    JSONArray jwsWs = jsonObject2.getJSONArray("jwsWs");
                                    if (jwsWs.length() == 0) {
                                        list2.add(new PublictItem("既往史-外伤", "无", true));
                                    } else {
                                        list2.add(new PublictItem("既往史-外伤", "", true));
                                        for (int i = 0; i < jwsWs.length(); i++) {
                                            JSONObject jsonObject3 = jwsWs.getJSONObject(i);
                                            list2.add(new PublictItem("外伤名称", JSONUtils.getContent(jsonObject3, "name", "无")));
                                            list2.add(new PublictItem("时间", JSONUtils.getContent(jsonObject3, "jzrq", "无")));
                                        }
                                    }
                                    // Family-history entries each carry their own disease_name
                                    // array, joined with the same comma rule used above.
                                    JSONArray jzjbs = jsonObject2.getJSONArray("jzjbs");
                                    if (jzjbs.length() == 0) {
                                        list2.add(new PublictItem("家族疾病史", "无", true));
                                    } else {
                                        list2.add(new PublictItem("家族疾病史", "", true));
                                        for (int i = 0; i < jzjbs.length(); i++) {
                                            JSONObject jsonObject3 = jzjbs.getJSONObject(i);
                                            list2.add(new PublictItem("直系亲属关系", JSONUtils.getContent(jsonObject3, "family_member", "无")));
                                            // getJSONArray throws if an entry lacks disease_name,
                                            // which abandons the whole profile through the outer
                                            // catch.
                                            JSONArray disease_name = jsonObject3.getJSONArray("disease_name");
                                            String melement5 = disease_name.optString(0);
                                            for (int j = 1; j < disease_name.length(); j++) {
                                                melement5 += ("，" + disease_name.optString(j));
                                            }
                                            list2.add(new PublictItem("疾病名称", melement5));
                                        }
                                    }

                                    // list3 holds the living-conditions fields, all read through
                                    // getContent with 无 as the default.
                                    ArrayList<PublictItem> list3 = publicEntity.getList3();
                                    list3.add(new PublictItem("厨房排风设施", JSONUtils.getContent(jsonObject2, "sh_cfpfss_name", "无")));
                                    list3.add(new PublictItem("燃料类型", JSONUtils.getContent(jsonObject2, "sh_rllx_name", "无")));
                                    list3.add(new PublictItem("饮水", JSONUtils.getContent(jsonObject2, "sh_ys_name", "无")));
                                    list3.add(new PublictItem("厕所", JSONUtils.getContent(jsonObject2, "sh_cs_name", "无")));
                                    list3.add(new PublictItem("禽畜类", JSONUtils.getContent(jsonObject2, "sh_qcl_name", "无")));
                                    // The entity is shown only after all three lists are complete,
                                    // so a parse failure earlier in this block never displays a
                                    // partial profile.
                                    updateUI(publicEntity);
                                }
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(jsonObject.optString("msg", "未找到该体检报告"));
                            }
                        } catch (JSONException e) {
                            // The exception is passed to ExceptionUtil, then the user sees the
                            // empty view with a fixed message.
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该体检报告");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // MStringCallback's error handling runs first; the error view then offers
                        // the retry that init wired to getData.
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * Shows the content view and attaches one PublictItemAdapter per list to rv1, rv2 and rv3; a
     * null entity shows the empty view instead.
     */
    private void updateUI(PublicEntity publicEntity) {

        if (publicEntity == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该公卫信息");
            return;
        }

        loadingLayout.showContent();

        binding.rv1.setAdapter(new PublictItemAdapter(publicEntity.getList1()));
        // Nested scrolling is turned off for each list, so they do not take part in nested-scroll
        // dispatch with an enclosing scrolling parent.
        binding.rv1.setNestedScrollingEnabled(false);
        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not alter the
        // view's own size, so it can skip a relayout for them.
        binding.rv1.setHasFixedSize(true);

        binding.rv2.setAdapter(new PublictItemAdapter(publicEntity.getList2()));
        binding.rv2.setNestedScrollingEnabled(false);
        binding.rv2.setHasFixedSize(true);

        binding.rv3.setAdapter(new PublictItemAdapter(publicEntity.getList3()));
        binding.rv3.setNestedScrollingEnabled(false);
        binding.rv3.setHasFixedSize(true);
    }

    /**
     * Setter that returns this so it can be chained after construction. It stores the id in the
     * field and in a new arguments Bundle, which replaces any arguments set earlier.
     */
    public MyFamilyPublicFragment setId(int id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
        return this;
    }
}
