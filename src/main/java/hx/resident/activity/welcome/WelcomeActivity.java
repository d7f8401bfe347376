/*
 * First-run guide that pages through four full-screen images in a ViewPager. Only the last page
 * shows an enter button; tapping it stores "isFirst" = false in the "Resident" preferences, which
 * MainActivity reads to skip this screen next time, and then opens BottomTabActivity. Leaving by
 * back takes two presses within two seconds and exits the whole app.
 */
package hx.resident.activity.welcome;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.app.App;
import hx.resident.base.BaseActivity;
import hx.resident.utils.SharedPrefsUtil;

import java.util.ArrayList;

/**
 * 说明：欢迎界面
 */

public class WelcomeActivity extends BaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long exit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        ArrayList<Integer> res = new ArrayList<>();
        res.add(R.mipmap.bg_welcome_1);
        res.add(R.mipmap.bg_welcome_2);
        res.add(R.mipmap.bg_welcome_3);
        res.add(R.mipmap.bg_welcome_4);
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(new WelcomeAdapter(res));
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a press at 10000 ms with exit at 0 shows the hint and stores 10000; a press at
        // 11500 ms gives a gap of 1500, not over 2000, so the app exits; a press at 12500 ms would
        // show the hint again.
        if (currentTimeMillis - exit > 2000) {
            exit = currentTimeMillis;
            showToast("再按一次退出应用");
        } else {
            super.onBackPressed();
            App.get().exit();
        }
    }

    class WelcomeAdapter extends PagerAdapter {

        private ArrayList<Integer> res;

        WelcomeAdapter(ArrayList<Integer> res) {
            // A null list becomes empty, so getCount returns 0 and the pager shows no pages.
            if (res == null) {
                this.res = new ArrayList<>();
            } else {
                this.res = res;
            }
        }

        @Override
        public int getCount() {
            return res.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added by hand below, because the pager expects
            // instantiateItem to add the page to the container itself.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_navigation, container, false);
            ImageView imageView = view.findViewById(R.id.imageView);
            imageView.setImageResource(res.get(position));
            // Only the last index shows the enter button, e.g. index 3 with the four images set up
            // in initView.
            if (position == res.size() - 1) {
                TextView tvEnter = view.findViewById(R.id.tvEnter);
                tvEnter.setVisibility(View.VISIBLE);
                tvEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the flag before opening the main tabs, so a later launch through
                        // MainActivity goes to BottomTabActivity.
                        SharedPrefsUtil.putValue(getApplicationContext(), "Resident", "isFirst", false);
                        //完成欢迎界面跳转
                        startActivity(new Intent(WelcomeActivity.this, BottomTabActivity.class));
                        finish();
                    }
                });
            }
            container.addView(view);
            return view;
        }
    }
}
