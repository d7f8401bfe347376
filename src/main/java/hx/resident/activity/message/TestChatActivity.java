/*
 * Test screen with two buttons: one shows the device IMEI, the other starts a chat from a typed
 * consult id and IM user name. chat() checks that both fields are non-empty and builds a Consult
 * in state 1 with a Doctor whose IM name is the typed name. It then starts ChatActivity with the
 * "id" extra set to -1.
 */
package hx.resident.activity.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import hx.resident.R;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityTestChatBinding;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;
import hx.resident.utils.MobileInfoUtil;

/**
 * 测试聊天
 */
public class TestChatActivity extends BaseBindingActivity<ActivityTestChatBinding> {

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returning false keeps BaseBindingActivity from applying its status bar styling to this
        // screen.
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_test_chat;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvChat:
                chat();
                break;
            case R.id.tvGetImei:
                // An empty IMEI is reported as missing phone permission; otherwise getIMEI is
                // called a second time to show the value.
                if (TextUtils.isEmpty(MobileInfoUtil.getIMEI(this))) {
                    binding.tvImei.setText("imei: 未获取到手机权限");
                } else {
                    binding.tvImei.setText("imei: " + MobileInfoUtil.getIMEI(this));
                }
                break;
        }
    }

    /**
     * 聊天
     */
    private void chat() {
        // Each empty field shows its own toast and stops before anything is built.
        String consultId = binding.etId.getText().toString();
        if (TextUtils.isEmpty(consultId)) {
            showToast("请输入咨询id");
            return;
        }
        String name = binding.etIMName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入对方的聊天用户名");
            return;
        }
        Consult consult = new Consult();
        // Integer.parseInt throws NumberFormatException when the id text is not a decimal int.
        consult.setId(Integer.parseInt(consultId));
        // State 1 is one of the two states that ChatActivity2 opens as a live chat.
        consult.setState(1);
        Doctor doctor = new Doctor();
        // The doctor id is -1 and the name gets the "IM: " prefix, so the typed name appears as
        // "IM: name".
        doctor.setId(-1);
        doctor.setHeaderUrl("http://img4.imgtn.bdimg.com/it/u=3953180382,2313344180&fm=26&gp=0.jpg");
        doctor.setName("IM: " + name);
        doctor.setCommunity("测试聊天");
        doctor.setImName(name);
        consult.setDoctor(doctor);
        // Only the "id" extra, set to -1, is put on the Intent.
        startActivity(new Intent(this, ChatActivity.class).putExtra("id", -1));
    }
}
