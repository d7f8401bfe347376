/*
 * Lets the user pick a phone or an image-and-text consultation for the User passed in under the
 * "KEY" extra. init reads that User once, and onClick then forwards it under "user", with
 * "isChange" false, to the chosen consultation screen, or closes the screen on back.
 */
package hx.resident.activity.family;

import android.content.Intent;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.consult.PhoneConsultActivity;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityConsultSelectBinding;
import hx.resident.entity.User;

public class ConsultSelectActivity extends BaseBindingActivity<ActivityConsultSelectBinding> {
    private User user;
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
        // May be null when the caller sent no User, so onClick checks it before starting either
        // consultation.
        user = getIntent().getParcelableExtra("KEY");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvPhoneConsult:
                // Both consult buttons stop here with a toast rather than start a screen without a
                // User.
                if (user==null){
                    showToast("未获取到用户信息");
                    return;
                }
                startActivity(new Intent(this, PhoneConsultActivity.class).putExtra("isChange",false).putExtra("user",user));
                break;
            case R.id.tvImageConsult:
                if (user==null){
                    showToast("未获取到用户信息");
                    return;
                }
                startActivity(new Intent(this, ImageTextConsultActivity.class).putExtra("isChange",false).putExtra("user",user));
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_consult_select;
    }
}
