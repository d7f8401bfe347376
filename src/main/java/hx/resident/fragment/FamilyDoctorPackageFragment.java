/*
 * Lazily loaded fragment that shows a signed resident's family-doctor service package and its
 * service items. init wraps the content in a LoadingLayout and calls getData only for sign status
 * 3, 4 or 6; any other status shows an empty message. getData posts the resident's name and ID
 * card with signed headers, fills the package header views from serpackInfo, appends each
 * projectxm entry to list, then calls updateList. updateList shows the content and creates the
 * adapter once, later only notifying it, so list and adapter are shared across loads.
 */
package hx.resident.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import hx.resident.R;
import hx.resident.adapter.SignDoctorAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentFamilyDoctorPackageBinding;
import hx.resident.entity.SignEntity;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyDoctorPackageFragment extends BaseLazyBindingFragment<FragmentFamilyDoctorPackageBinding> {
    private static final String TAG = "FamilyDoctorPackageFragment";
    /**
     * Backing list handed to the adapter by reference, so entries appended later appear after
     * notifyDataSetChanged.
     */
    private List<SignEntity> list = new ArrayList<>();
    private SignDoctorAdapter adapter;
    private LoadingLayout loadingLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_family_doctor_package;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void init() {
        // Must be created before getData runs, because getData immediately calls showLoading on
        // it.
        loadingLayout = LoadingLayout.wrap(binding.linearLayout);
        // Retry calls getData again; entries already in list are not cleared first, so a retry
        // after a partial parse appends duplicates.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // Only statuses 3, 4 and 6 send a request; any other value goes straight to the empty view
        // with no network call.
        int signStatus = UserManager.getSPUser(getContext()).getSginStatus();
        if (signStatus == 3 ||signStatus ==6|| signStatus == 4) {
            getData();
        } else {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无签约服务内容");
        }


    }

    /**
     * 获取数据
     */
    private void getData() {
        loadingLayout.showLoading();
        // The user is read again on every call, so a retry sends the current name and ID.
        User user = UserManager.getSPUser(getContext());
        String url = "https://sq.example/api/v1/getsigninfo";
        Map<String, String> map = new HashMap<>();
        map.put("resident_name", user.getName());
        map.put("resident_card", user.getUserID());
        // The same map builds the signature headers and forms the POST body, so the signed values
        // match the sent ones. TAG lets OkGo identify this request by tag.
        final PostRequest<String> request = OkGo.<String>post(url).tag(TAG).headers(ParamUtils.createSignHeaders(map)).params(map);
        request.execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString coerces a numeric code to text, so both 1 and "1" match.
                    if ("1".equals(jsonObject.getString("code"))) {

                        // If data or sign_memb is missing, getJSONObject throws, which runs the
                        // catch block and shows the not-found text.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("sign_memb");
                        // An empty serpackInfo hides the package block and skips its parsing, but
                        // projectxm is still read below.
                        if (TextUtils.isEmpty(JSONUtils.getContent(jsonObject1, "serpackInfo")))
                            binding.doctorLl.setVisibility(View.GONE);
                        else {
                            binding.doctorLl.setVisibility(View.VISIBLE);
                            JSONObject object = jsonObject1.getJSONObject("serpackInfo");
                            binding.doctorName.setText(object.optString("name", ""));
                            binding.doctorMoney.setText(object.optString("price", ""));
                            // Once serpackInfo is present, projects is required. Names are joined
                            // with a trailing space each, e.g. A and B give "A B ".
                            JSONArray array = object.getJSONArray("projects");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                sb.append(object1.optString("name", ""));
                                sb.append(" ");
                            }
                            binding.doctorContent.setText(sb.toString());
                        }
                        // projectxm is required; if it is absent, the catch block runs after the
                        // header views may already have been filled.
                        JSONArray jsonArray = jsonObject1.getJSONArray("projectxm");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SignEntity signEntity = new SignEntity();
                            JSONObject object = jsonArray.getJSONObject(i);
                            signEntity.setSer_name(object.optString("name", ""));
                            signEntity.setPrice(object.optString("price", ""));
                            signEntity.setReal_price(object.optString("real_price", ""));
                            signEntity.setSer_content(JSONUtils.getContent(object, "remarks"));
                            signEntity.setCategory_id(object.optString("category_id", ""));
                            list.add(signEntity);
                        }
                        // Reached only when every entry parsed; a JSONException mid-loop leaves
                        // earlier entries in list but shows the empty view.
                        updateList();
                    } else {
                        loadingLayout.showEmpty();
                        loadingLayout.setEmptyText( "暂无签约服务内容");
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    loadingLayout.showEmpty();
                    loadingLayout.setEmptyText("未找到签约服务内容");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP errors show the error view, whose retry button reruns getData.
                loadingLayout.showError();
            }
        });
    }

    /**
     * 刷新列表
     */
    private void updateList() {
        // Content replaces the loading view even when projectxm is an empty array, which shows an
        // empty list rather than the empty message.
        loadingLayout.showContent();
        // The first load creates the adapter over the shared list; later loads only notify it,
        // since it already holds the same list.
        if (adapter == null) {
            adapter = new SignDoctorAdapter(list);
            binding.doctorLv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
