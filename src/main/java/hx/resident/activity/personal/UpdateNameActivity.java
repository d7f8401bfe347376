/*
 * Lets the user edit a nickname and submit it to the server. initView fills the input from the
 * "name" intent extra and wires two listeners: one swaps the underline views on focus, the other
 * runs on each edit to show the clear and check icons and enables the save button only when
 * Tools.isNickName accepts the text. onClick routes the back, clear and save taps. Save runs
 * UpdateName, which posts the text. On success it writes the text into the cached User, sets a
 * refresh flag in shared preferences and finishes with RESULT_OK.
 */
package hx.resident.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import hx.resident.R;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNameActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout linearLayout;
    ImageView ivBack;
    TextInputEditText updateName;
    ImageView ivClear;
    ImageView ivOk;
    View vPhoneLine;
    View vPhoneLineSelete;
    TextView nameSave;
    private static final String TAG = "UpdateNameActivity";

    /**
     * Nickname received through the "name" extra. Edits do not change it, and it is the value put
     * into the result intent.
     */
    private String nickName;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true, 34);
        mImmersionBar.init();
    }

    @Override
    protected void initView() {
        super.initView();
        nickName = getIntent().getStringExtra("name");
        // The text is set before the watcher below is added, so the prefilled name does not
        // trigger afterTextChanged. The icons and save button keep their layout state until the
        // first edit.
        updateName.setText(nickName);
        // Exactly one of the two underline views is visible at a time: the selected one while the
        // field has focus, the plain one otherwise.
        updateName.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            vPhoneLine.setVisibility(View.GONE);
                            vPhoneLineSelete.setVisibility(View.VISIBLE);
                        } else {
                            vPhoneLineSelete.setVisibility(View.GONE);
                            vPhoneLine.setVisibility(View.VISIBLE);
                        }
                    }
                });
        updateName.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The clear icon follows emptiness while saving follows the nickname check
                        // alone. A non-empty entry that Tools.isNickName rejects therefore shows
                        // the clear icon but leaves saving disabled.
                        if (TextUtils.isEmpty(s.toString())) {
                            ivClear.setVisibility(View.GONE);
                        } else ivClear.setVisibility(View.VISIBLE);
                        if (Tools.isNickName(s.toString())) {
                            ivOk.setVisibility(View.VISIBLE);
                            nameSave.setEnabled(true);
                        } else {
                            ivOk.setVisibility(View.INVISIBLE);
                            nameSave.setEnabled(false);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                // Clearing goes through setText, so the watcher fires, hides the clear icon and
                // re-runs the nickname check on the empty text.
                updateName.setText("");
                break;
            case R.id.name_save:
                UpdateName();
                break;
        }
    }

    private void UpdateName() {
        // The cancel listener does nothing, so cancelling the dialog does not stop the request.
        // onFinish below dismisses the dialog after both success and error.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The signature headers are built from the same map that is sent as form parameters, so
        // any new parameter must be put into params before createSignHeaders is called.
        Map<String, String> params = new HashMap<>();
        params.put("nickname", updateName.getText().toString());
        PostRequest<String> request = OkGo.<String>post("https://api.community.example/api/v1/updatenickname")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params);
        request.execute(
                new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        JSONObject json;
                        try {
                            json = new JSONObject(s);
                            String code = json.getString("code");
                            // Only code "1" counts as success. Any other code shows the server's
                            // msg and keeps the screen open for another try.
                            if ("1".equals(code)) {
                                User user = UserManager.getSPUser(context);
                                // The nickname is read again from the field rather than captured
                                // at send time, so the cached User gets whatever the field holds
                                // when the response arrives.
                                user.setNickname(updateName.getText().toString());
                                showToast("用户昵称修改成功");
                                UserManager.saveUserInfoToSP(UpdateNameActivity.this, user);
                                SharedPrefsUtil.putValue(UpdateNameActivity.this, "Resident", "isRefreshUserInfo", true);
                                Intent intent = new Intent(UpdateNameActivity.this.context, PersonalDataActivity.class);
                                // The result extra carries the nickname the screen was opened
                                // with, not the new one. The new one is stored in the cached User
                                // instead.
                                intent.putExtra("a", nickName);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showToast(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed response is only passed to the exception handler with no
                            // toast. The dialog is still dismissed by onFinish.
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

    @Override
    protected int setLayoutId() {
        return R.layout.personal_updatename;
    }
}
