/*
 * Edits the user's home address. The field starts with the address passed in the launching Intent.
 * Save trims the input, rejects an empty value, shows a cancellable loading dialog and posts the
 * address with signed headers. A response whose code is "1" updates the stored user and returns
 * the address; any other code shows the server's msg and keeps the screen open. The request
 * carries TAG so cancelling the dialog drops it, and onFinish closes the dialog on every outcome.
 */
package hx.resident.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改家庭地址：把新地址发给服务器，成功后写入缓存的用户并以 RESULT_OK 返回（PersonalDataActivity 据此刷新）
 */
public class UpdateAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by the request's tag and the dialog's cancel listener; both must use the same value
     * or cancelling stops nothing.
     */
    private static final String TAG = "UpdateAddressActivity";
    private EditText etAddress;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_address;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white).keyboardEnable(true, 34);
        mImmersionBar.init();
    }

    @Override
    protected void initView() {
        etAddress = findViewById(R.id.etAddress);
        // Without an "address" extra this is null and the field starts empty.
        etAddress.setText(getIntent().getStringExtra("address"));
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSave:
                save();
                break;
        }
    }

    private void save() {
        // Trimmed, so whitespace-only input counts as empty and is never sent.
        final String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入家庭地址");
            return;
        }
        // Cancelling the dialog cancels every request tagged with TAG, which here is only the save
        // request.
        showLoading("保存中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        // The same map feeds both createSignHeaders and the request body, so a parameter added
        // here goes into both.
        Map<String, String> params = new HashMap<>();
        params.put("address", address);
        OkGo.<String>post("https://api.community.example/api/v1/updateaddress")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // The code is compared as a string; a missing "code" or "msg" key
                            // throws JSONException, caught below.
                            if ("1".equals(json.getString("code"))) {
                                // The stored user is updated before returning, so screens that
                                // read UserManager later see the new address as well as the caller
                                // that reads the result extra.
                                User user = UserManager.getSPUser(context);
                                user.setAddress(address);
                                UserManager.saveUserInfoToSP(context, user);
                                showToast("家庭地址修改成功");
                                setResult(RESULT_OK, new Intent().putExtra("address", address));
                                finish();
                            } else {
                                showToast(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed response shows no toast and leaves the screen open;
                            // onFinish still closes the dialog.
                            ExceptionUtil.handleException(e);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }
}
