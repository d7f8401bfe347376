/*
 * Shows a full-screen pager over image paths or URLs, opened at a given index, with a position
 * counter; tapping any image closes the screen. Pages are inflated on demand and removed when the
 * pager discards them.
 */
package hx.resident.activity.other;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.base.BaseBindingActivity;
import hx.resident.databinding.ActivityPhotoViewerBinding;
import hx.resident.databinding.ItemPhotoViewerBinding;

import java.util.ArrayList;

/**
 * 查看大图："data" 为图片路径或网络地址列表，"index" 为初始位置；点击图片关闭
 */
public class PhotoViewerActivity extends BaseBindingActivity<ActivityPhotoViewerBinding> {
    private ArrayList<String> data;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_viewer;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).statusBarColor(android.R.color.black);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        data = getIntent().getStringArrayListExtra("data");
        // A missing list becomes empty, which gives a pager with no pages and a blank counter.
        if (data == null) {
            data = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("index", 0);
        // An out-of-range start falls back to the first image; for 3 images, index 5 or -1 becomes
        // 0.
        if (index < 0 || index >= data.size()) {
            index = 0;
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is represented by its root view, which is exactly what instantiateItem
                // returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view is inflated without attaching so it can be added explicitly below, as
                // PagerAdapter expects.
                ItemPhotoViewerBinding item = ItemPhotoViewerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
                Glide.with(PhotoViewerActivity.this).load(data.get(position)).into(item.ivPhoto);
                item.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(item.getRoot());
                return item.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Jumps without animation. When index is 0 the pager is already on that page and reports
        // no selection, so the counter is set directly.
        binding.viewPager.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        // The counter is 1-based: position 1 of 3 shows 2/3, and a single image shows no counter.
        if (data.size() > 1) {
            binding.tvIndex.setText((position + 1) + "/" + data.size());
        } else {
            binding.tvIndex.setText("");
        }
    }
}
