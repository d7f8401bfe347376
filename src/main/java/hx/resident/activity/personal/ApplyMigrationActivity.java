/*
 * Shows the logged-in user's details next to the family doctor team passed under "KEY", and posts
 * them to the contract application endpoint for that team. init fills a read-only form from the
 * stored User and the team, and hides the family picker. The submit button calls migrate, which
 * builds one parameter map, signs it into headers and posts it. Every request carries TAG, so
 * cancelling the loading dialog or destroying the activity aborts it.
 */
package hx.resident.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityApplySignBinding;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请迁移：已签约的户主把签约迁到 "KEY" 所给的家庭医生团队。
 * 与签约申请同一表单和接口（applicontract），已签约用户的申请即为迁移申请（状态6：转移待审核）
 */
public class ApplyMigrationActivity extends BaseBindingActivity<ActivityApplySignBinding> {
    /**
     * Request tag shared by the post, the dialog's cancel listener and onDestroy; all three must
     * use the same value or pending requests will not be cancelled.
     */
    private static final String TAG = "ApplyMigrationActivity";
    private User user;
    private FamilyDoctorTeam team;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_sign;
    }

    @Override
    protected void init() {
        // The team extra must be present: it is dereferenced a few lines below and again in
        // migrate, so a missing extra throws a NullPointerException during init.
        team = getIntent().getParcelableExtra("KEY");
        user = UserManager.getSPUser(this);
        binding.applyName.setText(user.getName());
        // Only the code "1" shows male; any other value, including null, shows female.
        if ("1".equals(user.getSex())) {
            binding.applySex.setText("男");
        } else {
            binding.applySex.setText("女");
        }
        binding.applyAge.setText(user.getAge() + "岁");
        binding.applyUserId.setText(user.getUserID());
        binding.applyPhone.setText(user.getPhone());
        binding.applyCommunity.setText(team.getCommunity());
        binding.applyDoctor.setText(team.getName());
        // 迁移时家人随户主迁移，不单独选择家人
        ((View) binding.rvFamily.getParent()).setVisibility(View.GONE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://标题栏返回按钮
                finish();
                break;
            case R.id.id_tvBtn1://提交申请
                migrate();
                break;
        }
    }

    /**
     * Reads the phone back from the form view rather than from user, so whatever the view holds is
     * what gets sent; an empty view stops with a toast before any request is built.
     */
    private void migrate() {
        String phone = binding.applyPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入签约手机号");
            return;
        }
        // The same map is passed to createSignHeaders and to params, so every key must be in place
        // before the post is built.
        Map<String, String> map = new HashMap<>();
        map.put("community_id", String.valueOf(team.getCommunityId()));
        map.put("member_name", user.getName());
        map.put("member_sex", user.getSex());
        map.put("id_number", user.getUserID());
        map.put("phone", phone);
        map.put("expert_id", String.valueOf(team.getId()));
        map.put("user_id", String.valueOf(user.getId()));
        // Sends an empty JSON array for data, matching the hidden family list.
        map.put("data", "[]");
        // Cancelling the loading dialog aborts the tagged request.
        showLoading("申请提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        OkGo.<String>post("http://community.example/api/v1/applicontract").tag(TAG).headers(ParamUtils.createSignHeaders(map)).params(map).execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // The code field is compared as the string "1"; any other value shows the
                    // server's msg, or a default failure text when msg is absent.
                    if ("1".equals(object.getString("code"))) {
                        showToast(object.getString("msg"));
                        // Starts the tab screen and then MyFamilyDoctorActivity, which therefore
                        // opens on top of it.
                        startActivity(new Intent(ApplyMigrationActivity.this, BottomTabActivity.class));
                        startActivity(new Intent(ApplyMigrationActivity.this, MyFamilyDoctorActivity.class));
                    } else {
                        showToast(object.optString("msg", "迁移申请失败"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks code, lands here and is reported to
                    // the user as a server connection failure.
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            // OkGo calls onFinish after both success and error, so the loading dialog is dismissed
            // whichever branch ran.
            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接网络");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Aborts any pending submission before the activity goes away.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
