/*
 * First registration step: the user must accept an agreement dialog, then enters a phone number,
 * and the server is asked whether that number may register. init wires focus and text listeners on
 * the phone field and opens the dialog at once. The shared isArgee flag decides, when the dialog
 * is dismissed, whether the activity stays open. Next is enabled only while the text passes
 * Tools.isMobile, and next re-checks it before checkStatusFromService posts a signed request. A
 * reply with code "1" opens PhoneVerificationActivity with the number; any other reply, a parse
 * failure or a network error shows a toast.
 */
package hx.resident.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import hx.resident.R;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityRegisterBinding;
import hx.resident.databinding.DialogRegisterPrivateBinding;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.ToastUtils;
import hx.resident.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册第一步
 */
public class RegisterActivity extends BaseBindingActivity<ActivityRegisterBinding> {
    /**
     * Tag put on the OkGo request, so that cancelling the loading dialog can cancel this
     * activity's pending calls through cancelTag.
     */
    private static final String TAG = "RegisterActivity";
    /**
     * Read by the dialog's dismiss listener; it stays false unless tvAgree was pressed, so the
     * disagree button or the back key both end the activity.
     */
    private boolean isArgee;//是否同意协议

    @Override
    protected void initImmersionBar() {
        //沉浸式
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.white)//状态栏颜色
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//解决软键盘与底部输入框冲突问题
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        // Shows exactly one of the two underline views: the highlighted one while the phone field
        // has focus, the normal one otherwise.
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    binding.vPhoneLine.setVisibility(View.GONE);
                    binding.vPhoneLineSelete.setVisibility(View.VISIBLE);
                } else {
                    binding.vPhoneLineSelete.setVisibility(View.GONE);
                    binding.vPhoneLine.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //有输入时显示清除图标
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
                //正确的手机号出现对号
                if (Tools.isMobile(s.toString())) {
                    binding.ivOk.setVisibility(View.VISIBLE);
                    binding.ivClear.setVisibility(View.GONE);
                    binding.tvNext.setEnabled(true);
                } else {
                    binding.ivOk.setVisibility(View.INVISIBLE);
                    binding.tvNext.setEnabled(false);
                }
            }
        });
        // Called on every init, so the agreement is asked each time this screen is created.
        showDialog();
    }

    /**
     * 点击事件
     */

    public void onClick(View view) {
        // Only these three ids are handled; any other view routed here does nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                // Setting the text fires afterTextChanged, which re-applies the icon and Next
                // rules above for the empty text.
                binding.etPhone.setText("");
                break;
            case R.id.tvNext:
                next();
                break;
        }
    }

    /**
     * 显示协议对话框，不同意则关闭页面
     */
    private void showDialog() {
        // The dialog is not closed by touches outside it, but the back key can still dismiss it.
        // That path counts as refusal, because isArgee is still false.
        AlertDialog registerDialog = new AlertDialog.Builder(this, R.style.NormalDialogStyle).create();
        registerDialog.setCanceledOnTouchOutside(false);
        registerDialog.show();
        // The custom layout is set only after show(), when the dialog has a window; if there is
        // none, the method stops before any layout or listener is attached.
        if (registerDialog.getWindow() == null) return;

        DialogRegisterPrivateBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_register_private, null, false);
        registerDialog.getWindow().setContentView(dataBinding.getRoot());//自定义布局应该在这里添加，要在dialog.show()的后面

        // The three text links open WebHtmlActivity with a title and a KEY extra and leave the
        // dialog open; only the agree and disagree buttons set the flag and dismiss it.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv1:
                        Intent i1 = new Intent(RegisterActivity.this, WebHtmlActivity.class);
                        i1.putExtra("title", "健康服务条款");
                        i1.putExtra("KEY", "10");
                        startActivity(i1);
                        break;
                    case R.id.tv2:
                        Intent i2 = new Intent(RegisterActivity.this, WebHtmlActivity.class);
                        i2.putExtra("title", "软件许可使用协议");
                        i2.putExtra("KEY", "11");
                        startActivity(i2);
                        break;
                    case R.id.tv3:
                        Intent i3 = new Intent(RegisterActivity.this, WebHtmlActivity.class);
                        i3.putExtra("title", "隐私权政策");
                        i3.putExtra("KEY", "9");
                        startActivity(i3);
                        break;
                    case R.id.tvAgree:
                        isArgee = true;
                        registerDialog.dismiss();
                        break;
                    case R.id.tvDisagree:
                        isArgee = false;
                        registerDialog.dismiss();
                        break;
                }
            }
        };


        dataBinding.tv1.setOnClickListener(listener);
        dataBinding.tv2.setOnClickListener(listener);
        dataBinding.tv3.setOnClickListener(listener);
        dataBinding.tvAgree.setOnClickListener(listener);
        dataBinding.tvDisagree.setOnClickListener(listener);
        // Fires on every dismissal path, the back key included, so the activity survives only when
        // tvAgree set the flag first.
        registerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!isArgee) {
                    finish();
                }
            }
        });
    }

    /**
     * 下一步
     */
    private void next() {
        // Guards against a null Editable; the number is validated again here even though Next is
        // enabled only for valid numbers.
        if (binding.etPhone.getText() == null) {
            return;
        }
        String phone = binding.etPhone.getText().toString();
        if (!Tools.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else {
            checkStatusFromService(phone);
        }
    }

    /**
     * 检查手机号是否已注册
     */
    private void checkStatusFromService(final String phone) {
        String url = "https://sq.example/api/v1/checkPhoneIsRegister";
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "2");
        // Cancelling the loading dialog cancels every OkGo request carrying TAG.
        showLoading("", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        // The signature headers are built from the same params map that is sent as the form body,
        // so both come from identical values.
        OkGo.<String>post(url)
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            String code = json.getString("code");
                            // Code "1" continues to PhoneVerificationActivity, passing the number
                            // under KEY and this class's name under name. Any other code shows the
                            // server's msg; a missing code or msg key throws JSONException, which
                            // is caught below.
                            if ("1".equals(code)) {
                                startActivity(new Intent(RegisterActivity.this, PhoneVerificationActivity.class)
                                        .putExtra("KEY", phone)
                                        .putExtra("name", "RegisterActivity"));
                            } else {
                                String msgStr = json.getString("msg");
                                showToast(msgStr);
                            }
                        } catch (JSONException e) {
                            // A malformed body, or one missing code or msg, ends here and is
                            // reported as a server connection problem.
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so the loading dialog is
                        // dismissed on either path.
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    @Override
    public void showToast(String msg) {
        // A null or empty message is replaced with a generic data-error text, so a blank server
        // msg still gives a visible toast.
        ToastUtils.showToast(getApplicationContext(), TextUtils.isEmpty(msg) ? "数据异常" : msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through Tools.closeInputMethod and then asks linearLayout for focus.
        // When focus is granted, it leaves the phone field, which switches back to the normal
        // underline. The event is then dispatched as usual.
        Tools.closeInputMethod(this, ev);
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }
}
