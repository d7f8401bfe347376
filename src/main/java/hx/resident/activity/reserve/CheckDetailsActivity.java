/*
 * Shows one examination hospital's details, reached from the hospital list. init reads the
 * hospital from the "KEY" extra and calls getData. getData fetches that hospital's check projects
 * and, for signed hospitals, its package. The response is written into the same CheckHospital
 * object, then updateUI renders from it. That filled object is what the enter button passes on to
 * ReserveCheckActivity, and every request carries TAG so onDestroy can cancel it.
 */
package hx.resident.activity.reserve;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.adapter.CheckOptionAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityCheckDetailsBinding;
import hx.resident.entity.CheckHospital;
import hx.resident.entity.CheckItem;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckDetailsActivity extends BaseBindingActivity<ActivityCheckDetailsBinding> {
    /**
     * Tags every request from this screen so onDestroy can cancel them all at once.
     */
    private static final String TAG = "CheckDetailsActivity";

    private LoadingLayout loadingLayout;
    /**
     * Shared between the callback, which fills in sign name, content, price and check items, and
     * updateUI and onClick, which read them.
     */
    private CheckHospital hospital;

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
        loadingLayout = LoadingLayout.wrap(binding.linearLayout);
        // Set by CheckHospitalActivity from a list item. When it is absent, the screen stays on
        // the empty state and no request is sent.
        hospital = getIntent().getParcelableExtra("KEY");

        if (hospital == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到医院信息");
            return;
        }

        // Retry runs the whole request again, and getData puts the layout back into its loading
        // state first.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        getData();
    }

    private void getData() {
        loadingLayout.showLoading();

        Map<String, String> params = new HashMap<>();
        // The signed flag picks the response shape: with "1" the server also returns a "package"
        // object, which the parser below reads only when isSign() is true.
        params.put("communityid", String.valueOf(hospital.getId()));
        params.put("istop", hospital.isSign() ? "1" : "0");
        params.put("signid", String.valueOf(hospital.getSignId()));

        OkGo.<String>get("http://resident.example/api/v1/getmedproject")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);

                            // Only code "1" counts as success. Any other code shows the empty
                            // state with the server's "msg" as its text.
                            if ("1".equals(object.getString("code"))) {
                                JSONObject data = object.getJSONObject("data");

                                if (hospital.isSign()) {
                                    JSONObject pack = data.getJSONObject("package");
                                    // Joins the package names with commas and no trailing
                                    // separator, so names A and B become "A,B".
                                    StringBuilder sb = new StringBuilder();
                                    JSONArray packages = pack.getJSONArray("packages");
                                    for (int i = 0; i < packages.length(); i++) {
                                        sb.append(packages.getJSONObject(i).getString("name"));
                                        if (i != packages.length() - 1) sb.append(",");
                                    }
                                    hospital.setSignContent(sb.toString());

                                    // The nested "package" inside data.package holds the signed
                                    // package's own name and price, while its "packages" array
                                    // only supplies the names above.
                                    JSONObject signPack = pack.getJSONObject("package");
                                    if (signPack != null) {
                                        hospital.setSignName(signPack.optString("name", ""));
                                        // Price is parsed only when present and non-empty; a
                                        // non-numeric string throws NumberFormatException, and the
                                        // screen shows the error state.
                                        if (!TextUtils.isEmpty(JSONUtils.getContent(signPack, "price"))) {
                                            hospital.setPrice(Double.parseDouble(signPack.getString("price")));
                                        }
                                    }
                                }

                                // Builds a fresh list each time, so a retry replaces the earlier
                                // items instead of appending to them.
                                ArrayList<CheckItem> checkItems = new ArrayList<>();
                                JSONArray array = data.getJSONArray("projects");
                                for (int i = 0; i < array.length(); i++) {
                                    CheckItem checkItem = new CheckItem();
                                    JSONObject o = array.getJSONObject(i);
                                    checkItem.setName(o.optString("name"));
                                    // Absent, null or empty prices show as 0 rather than failing
                                    // the whole list.
                                    checkItem.setSignPrice(o.optDouble("real_price", 0));

                                    String unit = o.optString("unit", "");
                                    // optString returns the text "null" for a JSON null, and this
                                    // check turns it into an empty unit.
                                    if ("null".equals(unit)) unit = "";
                                    checkItem.setUnit(unit);
                                    checkItem.setPrice(o.optDouble("price", 0));

                                    checkItems.add(checkItem);
                                }
                                hospital.setCheckItems(checkItems);
                                updateUI();
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showError();
                        } catch (NumberFormatException e) {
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

    private void updateUI() {
        loadingLayout.showContent();

        // Name and address can arrive as the literal text "null", which is shown as blank.
        binding.tvName.setText("null".equals(hospital.getName()) ? "" : hospital.getName());

        binding.tvAddress.setText("null".equals(hospital.getAddress()) ? "" : hospital.getAddress());

        if (hospital.isSign()) {
            binding.tvSignName.setText(hospital.getSignName());
            // The two full-width spaces indent the first line of the package content.
            binding.tvSignContent.setText("　　" + hospital.getSignContent());
            binding.tvSignPrice.setText(String.valueOf(hospital.getPrice()));
        } else {
            // Unsigned hospitals have no package, so the sign block and the check-list title are
            // hidden.
            binding.llSign.setVisibility(View.GONE);
            binding.tvCheckTitle.setVisibility(View.GONE);
        }

        // With no projects a hint replaces the list. The adapter also gets the sign flag, so its
        // rows can differ for signed hospitals.
        if (hospital.getCheckItems().size() == 0) {
            binding.llCheckItem.setVisibility(View.GONE);
            binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvHint.setVisibility(View.GONE);
            binding.llCheckItem.setVisibility(View.VISIBLE);
            binding.rvHospital.setAdapter(new CheckOptionAdapter(hospital.getCheckItems(), hospital.isSign()));
            // Disables the RecyclerView's own nested scrolling.
            binding.rvHospital.setNestedScrollingEnabled(false);
            binding.rvHospital.setHasFixedSize(true);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.llAddress:
            case R.id.tvName:
                // Passes only the hospital id, not the whole object.
                startActivity(new Intent(this, HospitalDetailsActivity.class).putExtra("KEY", hospital.getId()));
                break;

            case R.id.tvEnter:
                if (hospital == null) return;
                // Forwards the hospital with its fetched data plus the "user" extra received from
                // CheckHospitalActivity.
                startActivity(new Intent(this, ReserveCheckActivity.class)
                        .putExtra("KEY", hospital)
                        .putExtra("user", (Parcelable) getIntent().getParcelableExtra("user")));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_check_details;
    }
}
