/*
 * Supplies one round avatar per Doctor to a grid-style AdapterView. getView builds a
 * CircleImageView in code or reuses one, then has Glide load the doctor's header URL. The default
 * header image shows while the URL loads, when loading fails, or when no URL is set.
 */
package hx.resident.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.entity.Doctor;
import hx.resident.utils.UIUtil;

import java.util.ArrayList;

/**
 * 地图页医院弹窗中的医生头像网格
 */
public class TabFr2Adapter extends BaseAdapter {
    private Context context;
    private ArrayList<Doctor> list;
    private RequestOptions options;

    public TabFr2Adapter(Context context, ArrayList<Doctor> list) {
        this.context = context;
        this.list = list;
        // Placeholder and error use the same default header, so a view shows it both while the URL
        // loads and when loading fails.
        this.options = new RequestOptions()
                .placeholder(R.mipmap.img_doctor_header_default)
                .error(R.mipmap.img_doctor_header_default);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleImageView imageView;
        if (convertView == null) {
            // 头像直接创建，不需要布局文件
            int size = UIUtil.dip2px(context, 36);
            imageView = new CircleImageView(context);
            // AbsListView.LayoutParams suits the grid parent. Width and height both use size from
            // UIUtil.dip2px(context, 36), so every avatar is square.
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        } else {
            // Recycled views come back from earlier calls to this method, so the cast to
            // CircleImageView holds.
            imageView = (CircleImageView) convertView;
        }
        Doctor doctor = list.get(position);
        if (TextUtils.isEmpty(doctor.getHeaderUrl())) {
            // Clearing first cancels any Glide load still aimed at a recycled view, so an earlier
            // doctor's photo cannot arrive after the default image is set.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.mipmap.img_doctor_header_default);
        } else {
            Glide.with(context).load(doctor.getHeaderUrl()).apply(options).into(imageView);
        }
        return imageView;
    }
}
