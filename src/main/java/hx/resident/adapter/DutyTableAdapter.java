/*
 * Pages a duty timetable in a ViewPager. Each page holds one inner list of DutyTable entries,
 * shown by its own DutyTableItemAdapter. Every page shares the same Doctor, so a booking started
 * from any page refers to that doctor.
 */
package hx.resident.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewTableBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.DutyTable;

import java.util.ArrayList;

public class DutyTableAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<ArrayList<DutyTable>> list;
    private Doctor doctor;

    public DutyTableAdapter(Context context, ArrayList<ArrayList<DutyTable>> list, Doctor doctor) {
        this.context = context;
        this.list = list;
        this.doctor = doctor;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ItemRecyclerViewTableBinding binding =DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),R.layout.item_recycler_view_table,container,false);
        DutyTableItemAdapter adapter = new DutyTableItemAdapter(context, list.get(position), doctor);
        binding.rvTable.setAdapter(adapter);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }
}
