/*
 * Collects a family member's name, sex, ID number and relationship, checks them, and passes them
 * as one HealthRecordsEntity to the account-binding screen. The relationship comes from a picker
 * built on first use. Its choice sets both the label and roleId, and next() requires roleId.
 */
package hx.resident.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.entity.HealthRecordsEntity;
import hx.resident.utils.AppValidationMgr;
import hx.resident.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 添加家人第一步：填写姓名、性别、身份证号和家庭关系，下一步到 BindingAccountActivity 绑定手机号
 */
public class AddFamilyActivity extends BaseActivity {
    /**
     * 家庭关系，role_id 为下标 + 1
     */
    private static final ArrayList<String> ROLES = new ArrayList<>(Arrays.asList("父亲", "母亲", "配偶", "子女", "其他"));

    private EditText etName;
    private EditText etIdNumber;
    private RadioGroup rgSex;
    private TextView tvRole;
    private OptionsPickerView<String> roleView;
    /**
     * Null until a relationship is picked, and next() will not continue while it is empty.
     */
    private String roleId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_family;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white).keyboardEnable(true);
        mImmersionBar.init();
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.add_family_name);
        etIdNumber = findViewById(R.id.add_family_id_number);
        rgSex = findViewById(R.id.add_family_sex);
        tvRole = findViewById(R.id.add_family_role);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.add_family_role_rl://家庭关系
                Tools.closeInputKeyboard(this);
                showRole();
                break;
            case R.id.add_family_next://下一步
                next();
                break;
        }
    }

    private void showRole() {
        // The picker is built once and reused on later opens.
        if (roleView == null) {
            roleView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int p1, int p2, int p3, View v) {
                    tvRole.setText(ROLES.get(p1));
                    // Maps the list index to role_id: picking 配偶 at index 2 gives "3".
                    roleId = String.valueOf(p1 + 1);
                }
            })
                    .setSubmitColor(Color.parseColor("#FFAE00"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .build();
            roleView.setPicker(ROLES);
        }
        roleView.setTitleText("家庭关系");
        roleView.show();
    }

    private void next() {
        // Input is trimmed, so a name made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入家人真实姓名");
            return;
        }
        if (!AppValidationMgr.isUserID(idNumber)) {
            showToast("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(roleId)) {
            showToast("请选择家庭关系");
            return;
        }
        HealthRecordsEntity entity = new HealthRecordsEntity();
        entity.setJname(name);
        //性别 1男 2女
        entity.setJsex(rgSex.getCheckedRadioButtonId() == R.id.add_family_female ? "2" : "1");
        entity.setJid_number(idNumber);
        entity.setRole(roleId);
        entity.setJhead_icon("");
        //家人默认在当前用户的社区
        entity.setJcom_name(UserManager.getSPUser(this).getCommunity());
        // The entity travels as an extra named lowercase key. Passing it this way requires
        // HealthRecordsEntity to be Serializable or Parcelable.
        startActivity(new Intent(this, BindingAccountActivity.class).putExtra("key", entity));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击空白处关闭软键盘
        Tools.closeInputMethod(this, ev);
        // This only hides the keyboard; the touch is still dispatched normally.
        return super.dispatchTouchEvent(ev);
    }
}
