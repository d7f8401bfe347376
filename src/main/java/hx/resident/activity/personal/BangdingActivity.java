/*
 * Shows a binding result page; its back button and the system back key both open the tab screen
 * and then the family page on top of it.
 */
package hx.resident.activity.personal;

import android.content.Intent;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.base.BaseActivity;

public class BangdingActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected int setLayoutId() {
        return R.layout.activity_bangding;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                startActivity(new Intent(BangdingActivity.this, BottomTabActivity.class));
                startActivity(new Intent(BangdingActivity.this, MyFamilyActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(BangdingActivity.this, BottomTabActivity.class));
        startActivity(new Intent(BangdingActivity.this, MyFamilyActivity.class));
    }

}
