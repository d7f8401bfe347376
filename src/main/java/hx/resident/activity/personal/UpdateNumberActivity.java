/*
 * Replaces the account phone number through a two-step SMS check. The current number's phone, code
 * and key arrive as intent extras. The user enters a new number and taps send (goonVerify,
 * sendCode), which requests a code and starts a 120-second resend countdown on a Handler. The user
 * then enters the six-digit code and continues (goon). Verify checks that code with the server,
 * and only on success does UpdateNumber submit old and new credentials together, update the cached
 * User and open PersonalDataActivity. Failures of these requests go through showError, which stops
 * the countdown and re-enables resending.
 */
package hx.resident.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class UpdateNumberActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivBack;
    TextView tv123;
    TextInputEditText updateNumber;
    ImageView ivClear;
    View vPhoneLine;
    View vPhoneLineSelete;
    TextView goOn;
    LinearLayout linearLayout;
    TextInputEditText verification;
    ImageView ivClear1, ivOk;
    TextView updateGoon;
    View vvPhoneLine;
    View vvPhoneLineSelete;
    TextView numberTv;

    /**
     * New number captured when a code is requested. Later requests send this value, not the
     * field's current text.
     */
    private String phone = "";

    /**
     * Seconds left in the resend countdown. Initialising it from TIME_TOTAL before that field's
     * declaration compiles because TIME_TOTAL is a compile-time constant.
     */
    private int time = TIME_TOTAL;
    private static final int TIME_TOTAL = 120;// 总时间

    /**
     * Created in goonVerify. The runnable reposts itself on this handler once per second while the
     * countdown runs.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Key returned by a successful code request. goon refuses to continue while it is empty.
     */
    private String codeKey;
    private static final String TAG = "UpdateNumberActivity";

    /**
     * Credentials of the current number, read from the "oriphone", "verify" and "verKye" extras
     * and sent unchanged by UpdateNumber.
     */
    private String oriPhonr;
    private String oriVerify;
    private String oriCodaKey;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through UpdateNumberActivity_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        oriPhonr=getIntent().getStringExtra("oriphone");
        oriVerify=getIntent().getStringExtra("verify");
        oriCodaKey=getIntent().getStringExtra("verKye");
        updateNumber.setOnFocusChangeListener(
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
        updateNumber.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (TextUtils.isEmpty(s.toString())) {
                            ivClear.setVisibility(View.GONE);
                        } else ivClear.setVisibility(View.VISIBLE);
                        // The check icon reflects only the number format and enables nothing, so
                        // goon checks the format again before continuing.
                        if (Tools.isMobile(s.toString())) {
                            ivOk.setVisibility(View.VISIBLE);
                        } else ivOk.setVisibility(View.INVISIBLE);
                    }
                });
        verification.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            vvPhoneLine.setVisibility(View.GONE);
                            vvPhoneLineSelete.setVisibility(View.VISIBLE);
                        } else {
                            vvPhoneLineSelete.setVisibility(View.GONE);
                            vvPhoneLine.setVisibility(View.VISIBLE);
                        }
                    }
                });
        verification.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (TextUtils.isEmpty(s.toString())) {
                            ivClear1.setVisibility(View.GONE);
                        } else ivClear1.setVisibility(View.VISIBLE);
                        // Continue is enabled at exactly six characters; five or seven leave it
                        // disabled. goon repeats the same length check.
                        if (s.toString().length() == 6) {
                            goOn.setEnabled(true);
                        } else goOn.setEnabled(false);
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
                updateNumber.setText("");
                break;
            case R.id.ivClear1:
                verification.setText("");
                break;
            case R.id.go_on:
                goon();
                break;
            case R.id.update_goon:
                goonVerify();
                break;
        }
    }
    /**
     * An empty number returns before any Handler exists, so nothing is sent. Otherwise each tap
     * creates a fresh Handler and runnable that share the time field.
     */
    private void goonVerify() {
        phone = updateNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        handler = new Handler();
        runnable =
                new Runnable() {
                    @Override
                    public void run() {
                        // Countdown trace: the first run shows 120 and lowers time to 119. Each
                        // later run, one second apart, shows one less. The run after showing 1
                        // sees 0, re-enables the button and resets time to 120, about 120 seconds
                        // after sending.
                        if (time == 0) {
                            updateGoon.setEnabled(true);
                            updateGoon.setText("重新发送");
                            time = TIME_TOTAL;
                        } else {
                            updateGoon.setText("已发送(" + time + "s)");
                            time--;
                            handler.postDelayed(runnable, 1000);
                        }
                    }
                };
        sendCode(); // 发送验证码
    }

    private void sendCode() {
        // The button is disabled and the countdown posted before the request goes out, so the send
        // button stays unusable until the countdown ends or showError runs.
        updateGoon.setEnabled(false);
        handler.post(runnable);
        numberTv.setText("验证码发送中...");
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "2");
        PostRequest<String> request = OkGo.<String>post("https://api.community.example/api/v1/getSmsKey")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params);
        request.execute(
                new MStringCallback() {

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("1".equals(code)) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                codeKey = data.getString("sms_key");
                                // The shown number is masked by replacing characters 3 to 6, so
                                // 13800001111 becomes 138****1111.
                                numberTv.setText("验证码已发送至当前绑定手机号码" + new StringBuilder(phone).replace(3, 7, "****"));
                            } else {
                                // Both a server refusal and a parse failure reset the countdown
                                // through showError, so the user can resend at once.
                                showError(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showError("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showError("无法连接到网络");
                    }
                });
    }
    /**
     * Stops any pending tick, re-enables and relabels the send button, resets time and then shows
     * s. Every caller is a request callback, and requests start only after goonVerify has created
     * the handler, since Verify needs a codeKey that only sendCode's success stores.
     */
    private void showError(String s) {
        handler.removeCallbacks(runnable);
        updateGoon.setEnabled(true);
        updateGoon.setText("重新发送");
        time = TIME_TOTAL;
        showToast(s);
    }

    private void goon() {
        // Only a null text is rejected here. An empty or malformed number is caught by isMobile
        // next.
        if (updateNumber.getText() == null) {
            return;
        } else if (!Tools.isMobile(updateNumber.getText().toString())) {
            showToast("请输入正确格式手机号");
            return;
        } else if (verification.getText().toString().length() != 6) {
            showToast("验证码格式不正确");
            return;
        } else if (TextUtils.isEmpty(codeKey)) {
            showToast("输入的验证码不正确");
            return;
        }
        // The checks above read the field's current number, while Verify sends phone, the number
        // captured when the code was requested.
        Verify(); // 校验验证码是否正确
    }
    private void Verify() {
        // The dialog covers only this request. onFinish dismisses it once checkSmsKey answers,
        // while the updatePhone request that may follow runs without it.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("sms_code", verification.getText().toString());
        params.put("sms_key", codeKey);
        // As elsewhere, the signature headers are built from the same params map that is sent.
        PostRequest<String> request = OkGo.<String>post("https://api.community.example/api/v1/checkSmsKey")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params);
        request.execute(
                new MStringCallback() {

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("1".equals(code)) {
                                // updatePhone is called only after the server accepts the new
                                // code, so the two checks always run in this order.
                                UpdateNumber();
                            } else {
                                showError(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showError("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showError("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    private void UpdateNumber() {
        Map<String, String> params = new HashMap<>();
        // Old credentials come from the extras and new ones from this screen. An absent extra is
        // null and goes into the map as is.
        params.put("phone", oriPhonr);
        params.put("sms_code", oriVerify);
        params.put("sms_key", oriCodaKey);
        params.put("new_phone", phone);
        params.put("new_sms_code", verification.getText().toString());
        params.put("new_sms_key", codeKey);
        PostRequest<String> request = OkGo.<String>post("https://api.community.example/api/v1/updatePhone")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params);
        request.execute(
                new MStringCallback() {

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("1".equals(code)) {
                                // On success the cached User gets the new number and the "isPHONE"
                                // flag is set in the "Resident" preferences. PersonalDataActivity
                                // is then started without this screen calling finish.
                                User user = UserManager.getSPUser(context);
                                user.setPhone(phone);
                                showToast("手机号码修改成功");
                                UserManager.saveUserInfoToSP(UpdateNumberActivity.this, user);
                                SharedPrefsUtil.putValue(UpdateNumberActivity.this, "Resident", "isPHONE", true);
                                Intent intent = new Intent(UpdateNumberActivity.this.context, PersonalDataActivity.class);
                                startActivity(intent);
                            } else {
                                showError(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showError("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showError("无法连接到网络");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // handler is still null if no code was ever requested. cancelTag then cancels pending
        // requests tagged with TAG, which all three requests here use.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.personal_updatenumber;
    }
}
