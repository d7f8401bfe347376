/*
 * Lets the signed-in user apply to sign with the doctor team passed in by the caller, and
 * optionally add family members to the application. On start it fills the form from the stored
 * user and the team, and it fetches the family list in the background. A bottom dialog lets the
 * user tick members. Confirming copies the ticked entries into listSelect, which the page list
 * shows and which a tap removes from. Submitting posts the user's and team's fields plus a JSON
 * array of the selected members, then opens the tab page and the family-doctor page. Every request
 * shares TAG, so cancelling the loading dialog cancels all of them.
 */
package hx.resident.activity.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.adapter.FamilyAdapter;
import hx.resident.adapter.SignFamilyAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityApplySignBinding;
import hx.resident.databinding.DialogSelectSignFamilyBinding;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.entity.HealthRecordsEntity;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.OnRecyclerItemClickListener;
import hx.resident.view.WrapLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplySignActivity extends BaseBindingActivity<ActivityApplySignBinding> {
    private static final String TAG = "ApplySignActivity";
    private Dialog mDialog;
    private DialogSelectSignFamilyBinding dialogBinding;
    /**
     * Family members from the last fetch. Null means the fetch has not finished, which
     * updateDialog shows as loading, while an empty list means the user has no family members.
     */
    private List<HealthRecordsEntity> list;
    /**
     * Members confirmed in the dialog, shown by the page list and sent with the application; it is
     * never null, so sign() can always iterate it.
     */
    private List<HealthRecordsEntity> listSelect = new ArrayList<>();
    private User user;
    private FamilyDoctorTeam team;
    private FamilyAdapter adapter;
    private SignFamilyAdapter adapterDialog;
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // The doctor team chosen by the caller, read under "KEY"; its community and id are used
        // here for display and again in sign().
        team = getIntent().getParcelableExtra("KEY");
         user = UserManager.getSPUser(this);
        binding.applyName.setText(user.getName());
        // Sex code "1" is shown as male; any other value is shown as female.
        if (user.getSex().equals("1")) {
        binding.applySex.setText("男");
    } else {
        binding.applySex.setText("女");
    }
        binding.applyAge.setText(user.getAge() + "岁");
        binding.applyUserId.setText(user.getUserID());
        binding.applyPhone.setText(user.getPhone());
        binding.applyCommunity.setText(team.getCommunity());
binding.applyDoctor.setText(team.getName());
        // Fetching starts right away so the list is usually ready before the dialog first opens;
        // if the dialog is already open when the reply arrives, onFinish refreshes it.
        getFamily();


    }



    private void getFamily() {
        // Posts with signed headers and no body parameters; the array data.faminfos in the reply
        // becomes the family list.
        OkGo.<String>post("http://community.example/api/v1/getuserinfo").tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("code"))) {
                                JSONObject jdata = object.getJSONObject("data");
                                JSONArray jfaminfos = jdata.getJSONArray("faminfos");
                                // A repeat fetch clears and refills the existing list in place
                                // instead of replacing it.
                                if (list == null) {
                                    list = new ArrayList<>();
                                } else {
                                    list.clear();
                                }
                                // Each entry maps name, sign status, id and id number, with an
                                // empty string for any missing field. Sex comes from the nested
                                // usermember object and stays unset when that object is absent.
                                for (int i = 0; i < jfaminfos.length(); i++) {
                                    HealthRecordsEntity entity = new HealthRecordsEntity();
                                    JSONObject jsonObject = jfaminfos.getJSONObject(i);
                                    entity.setJname(jsonObject.optString("name", ""));
                                    entity.setJsign_status(jsonObject.optString("signstatus", ""));
                                    entity.setJid(jsonObject.optString("id", ""));
                                    entity.setJid_number(jsonObject.optString("id_number", ""));
                                    JSONObject userMember = jsonObject.optJSONObject("usermember");
                                    if (userMember != null) {
                                        entity.setJsex(userMember.optString("sex", ""));
                                    }
                                    list.add(entity);
                                }
                            } else {
                                // A code other than "1" leaves the list as it was and shows the
                                // server message, or a default failure text.
                                showToast(object.optString("msg", "获取家人列表失败"));
                            }
                        } catch (
                                JSONException e) {
                            // A malformed reply is only handled here; onFinish still runs
                            // afterwards.
                            ExceptionUtil.handleException(e);

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        showToast("无法连接到服务器");
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error. Turning a still-null list into an empty one
                        // makes the dialog switch from the loading hint to the no-family hint
                        // rather than stay on loading.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        updateDialog();
                    }
                });
    }

    /**
     * Dispatches by view id: back closes the page, add-family opens the member dialog, and next
     * submits the application.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://标题栏返回按钮
                finish();
                break;
            case R.id.add_family://家庭列表添加
                showFamilyDialog();
                break;

            case R.id.id_tvBtn1://下一步按钮
                sign();
                break;
        }
    }

    private void sign() {
        String phone = binding.applyPhone.getText().toString();
        // Only emptiness of the phone field is checked; its format is not validated here.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入签约手机号");
            return;
        }

        // Applicant fields come from the stored user and the team, not from the text views, except
        // the phone, which is read from its field.
        Map<String, String> map = new HashMap<>();
        map.put("community_id", String.valueOf(team.getCommunityId()));
        map.put("member_name", user.getName());
        map.put("member_sex", user.getSex());
        map.put("id_number", user.getUserID());
        map.put("phone", phone);
        map.put("expert_id", String.valueOf(team.getId()));
        map.put("user_id", String.valueOf(user.getId()));
        // Each selected member becomes an object with name, card (the id number), user_id and
        // user_sex; with nothing selected the array is empty and is sent as "[]".
        JSONArray data = new JSONArray();
        try {
            for (HealthRecordsEntity entity : listSelect) {
                JSONObject object = new JSONObject();
                object.put("name", entity.getJname());
                object.put("card", entity.getJid_number());
                object.put("user_id", entity.getJid());
                object.put("user_sex", entity.getJsex());
                data.put(object);
            }
        } catch (
                Exception e) {

            ExceptionUtil.handleException(e);

        }
        // Cancelling the loading dialog cancels every request tagged TAG, including a family fetch
        // still in flight.
        showLoading("申请提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        // data is added to the map before the headers are built, so the signed headers are built
        // from the full parameter map.
        map.put("data", data.toString());
        OkGo.<String>post("http://community.example/api/v1/applicontract").tag(TAG).headers(ParamUtils.createSignHeaders(map)).params(map).execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d(s);
                try {
                    JSONObject object = new JSONObject(s);
                    if ("1".equals(object.getString("code"))) {
                        showToast(object.getString("msg"));
                        // Both pages are started in order, which leaves the family-doctor page on
                        // top with the tab page beneath it; this activity is not finished here.
                        startActivity(new Intent(ApplySignActivity.this, BottomTabActivity.class));
                        startActivity(new Intent(ApplySignActivity.this, MyFamilyDoctorActivity.class));

                    } else {
                        showToast(object.optString("msg", "签约失败"));
                    }

                } catch (
                        JSONException e) {
                    // A reply that is not valid JSON, or a success reply without msg, ends up
                    // here.
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the loading dialog is dismissed either way.
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接网络");
            }

        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_sign;
    }


    /**
     * 显示弹出框
     */
    private void showFamilyDialog() {
        // The dialog, its binding and its click listener are built once and reused; later calls
        // only show the dialog and refresh its contents.
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select_sign_family, null, false);
            mDialog.setContentView(dialogBinding.getRoot());
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow == null) {
                return;
            }
            WindowManager.LayoutParams lp = dialogWindow
                    .getAttributes();
            // The dialog is anchored to the bottom and stretched to full width; the attributes are
            // applied again after show(), together with a transparent background.
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dialogWindow.setAttributes(lp);
            mDialog.show();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setAttributes(lp);
            mDialog.setCancelable(true);
            updateDialog();
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons close the dialog. Only confirm rebuilds listSelect from the
                    // entries the adapter reports as checked, so cancel discards any ticks made
                    // since the dialog opened.
                    mDialog.dismiss();
                    if (v.getId() == R.id.tvEnter) {
                        listSelect.clear();
                        if (adapterDialog != null && adapterDialog.getList() != null) {
                            for (HealthRecordsEntity entity : adapterDialog.getList()) {
                                if (entity.isChecked()) {
                                    listSelect.add(entity);
                                }
                            }
                        }
                        // Refreshes the page list so it shows the new selection.
                        setFamily();
                    }
                }
            };
            dialogBinding.tvEnter.setOnClickListener(listener);
            dialogBinding.tvCancel.setOnClickListener(listener);

        } else {
            mDialog.show();
            updateDialog();
        }
    }

    /**
     * Syncs the dialog with list and listSelect. It does nothing until the dialog has been built,
     * which is why showFamilyDialog also calls it right after building.
     */
    private void updateDialog() {
        if (mDialog == null || dialogBinding == null) {
            return;
        }
        // A null list shows the loading hint and an empty list shows the no-family hint; the
        // recycler is hidden in both cases.
        if (list == null || list.size() == 0) {
            dialogBinding.rvFamily.setVisibility(View.GONE);
            dialogBinding.tvHint.setVisibility(View.VISIBLE);
            if (list == null) {
                dialogBinding.tvHint.setText("数据加载中...");
            } else {
                dialogBinding.tvHint.setText("暂无家人");
            }
            return;
        }
        dialogBinding.tvHint.setVisibility(View.GONE);
        dialogBinding.rvFamily.setVisibility(View.VISIBLE);
        // Check marks are rebuilt from listSelect on every refresh, matched by member id, so
        // unconfirmed ticks from an earlier opening are dropped. For example, with listSelect
        // holding id 7 and list holding ids 5 and 7, only the entry with id 7 ends up checked.
        for (HealthRecordsEntity entity : list) {
            entity.setChecked(false);
        }
        for (HealthRecordsEntity entity : listSelect) {
            for (HealthRecordsEntity entity2 : list) {
                if (entity2.getJid().equals(entity.getJid())) {
                    entity2.setChecked(true);
                    break;
                }
            }
        }
        // The adapter is created once over list; later refreshes only notify it, which relies on
        // list being refilled in place.
        if (adapterDialog == null) {
            adapterDialog = new SignFamilyAdapter(list);
            WrapLayoutManager manager = new WrapLayoutManager();
            manager.setAutoMeasureEnabled(true);
            dialogBinding.rvFamily.setLayoutManager(manager);
            dialogBinding.rvFamily.setAdapter(adapterDialog);
            dialogBinding.rvFamily.setHasFixedSize(true);
            dialogBinding.rvFamily.setNestedScrollingEnabled(false);

        } else {
            adapterDialog.notifyDataSetChanged();
        }
    }

    /**
     * Builds the page's member list over listSelect on first use and only notifies it afterwards.
     */
    private void setFamily() {
        if (adapter == null) {
            adapter = new FamilyAdapter(listSelect);
            WrapLayoutManager manager = new WrapLayoutManager();
            manager.setAutoMeasureEnabled(true);
            binding.rvFamily.setLayoutManager(manager);
            binding.rvFamily.setAdapter(adapter);
            binding.rvFamily.setHasFixedSize(true);
            binding.rvFamily.setNestedScrollingEnabled(false);
            binding.rvFamily.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.rvFamily) {
                @Override
                public void onItemClick(View view, int position) {

                    // Tapping a member removes it from listSelect, so it is neither sent nor
                    // ticked the next time the dialog opens.
                    listSelect.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
