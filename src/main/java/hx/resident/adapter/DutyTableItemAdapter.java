/*
 * Lists the days of a duty timetable, each with a morning and an afternoon slot, and lets the user
 * start a booking for a slot that is still open. Day dates and the current time are turned into
 * yyyyMMdd and HHmm integers, so past days, today and future days are told apart by plain numeric
 * comparison. The same comparisons decide both the slot colours and whether a tap opens
 * ReserveOutpatientActivity with the doctor, the day's time and a slot label.
 */
package hx.resident.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.activity.reserve.ReserveOutpatientActivity;
import hx.resident.databinding.ItemRecyclerViewTableItemBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.DutyTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DutyTableItemAdapter extends RecyclerView.Adapter<DutyTableItemAdapter.ViewHolder> {

    /**
     * Cut-offs in HHmm form: once the HHmm value of currentTime passes 1200, today's morning slot
     * is closed, and past 1800 the afternoon slot is closed.
     */
    private static final int TIME_OUT_AM = 1200;
    private static final int TIME_OUT_PM = 1800;

    private Context context;
    private ArrayList<DutyTable> list;
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfWeek;
    private SimpleDateFormat sdfDateInt;
    private SimpleDateFormat sdfTimeInt;
    private Doctor doctor;
    /**
     * Captured once in the constructor. Every "today" and time-of-day check therefore uses the
     * moment the adapter was built, not the moment of binding or tapping.
     */
    private long currentTime;

    public DutyTableItemAdapter(Context context, ArrayList<DutyTable> list, Doctor doctor) {
        this.doctor = doctor;
        this.context = context;
        this.list = list;
        currentTime = System.currentTimeMillis();
        sdfDate = new SimpleDateFormat("MM-dd", Locale.CHINA);
        sdfWeek = new SimpleDateFormat("E", Locale.CHINA);
        // Because yyyyMMdd numbers grow in calendar order, a later day always yields a larger
        // integer. This keeps the today < date and today > date tests valid across month and year
        // ends.
        sdfDateInt = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        sdfTimeInt = new SimpleDateFormat("HHmm", Locale.CHINA);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewTableItemBinding binding =DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_recycler_view_table_item,parent,false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final DutyTable table = list.get(position);
        holder.binding.tvDate.setText(sdfDate.format(table.getTime()));
        holder.binding.tvWeek.setText(sdfWeek.format(table.getTime()));
        if (table.isAm()) {
            holder.binding.tvAm.setText("坐诊");
        } else {
            holder.binding.tvAm.setText("");
        }
        if (table.isPm()) {
            holder.binding.tvPm.setText("坐诊");
        } else {
            holder.binding.tvPm.setText("");
        }

        // Both values are computed per bind and captured by the click listeners below.
        final int date = Integer.parseInt(sdfDateInt.format(table.getTime()));
        final int today = Integer.parseInt(sdfDateInt.format(currentTime));

        // A new listener replaces any left on a recycled view, so each tap refers to the day now
        // bound.
        holder.binding.tvAm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the booking screen only for a morning the doctor is on duty, either on a
                // future day or on today up to the cut-off. On the same day, an HHmm of 1145
                // passes because 1145 <= 1200, while 1230 fails and the tap does nothing.
                if (today < date && table.isAm() || today == date && Integer.parseInt(sdfTimeInt.format(currentTime)) <= TIME_OUT_AM && table.isAm()) {
                    Intent intent = new Intent(context, ReserveOutpatientActivity.class);
                    intent.putExtra("KEY", doctor);
                    intent.putExtra("outpatient_date", table.getTime());
                    intent.putExtra("outpatient_time", "上午 (09:00-12:00)");
                    context.startActivity(intent);
                }
            }
        });

        holder.binding.tvPm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the morning slot, using the 1800 cut-off and the afternoon duty
                // flag.
                if (table.isPm() && (today < date && table.isPm() || today == date && Integer.parseInt(sdfTimeInt.format(currentTime)) <= TIME_OUT_PM && table.isPm())) {
                    Intent intent = new Intent(context, ReserveOutpatientActivity.class);
                    intent.putExtra("KEY", doctor);
                    intent.putExtra("outpatient_date", table.getTime());
                    intent.putExtra("outpatient_time", "下午 (14:00-18:00)");
                    context.startActivity(intent);
                }

            }
        });

        // Past days grey out both slots whatever the duty flags. Future days colour only slots
        // with duty. Today applies the cut-offs first, so a morning with duty still turns grey
        // after 1200.
        if (today > date) {
            holder.binding.tvAm.setBackgroundColor(0xffdcdcdc);
            holder.binding.tvAm.setTextColor(0xff666666);
            holder.binding.tvPm.setBackgroundColor(0xffdcdcdc);
            holder.binding.tvPm.setTextColor(0xff666666);

        } else if (today < date) {
            if (table.isAm()) {
                holder.binding.tvAm.setBackgroundColor(0xff2BACEE);
                holder.binding.tvAm.setTextColor(0xffffffff);
            } else {
                holder.binding.tvAm.setBackgroundColor(0xffffffff);
            }

            if (table.isPm()) {
                holder.binding.tvPm.setBackgroundColor(0xff2BACEE);
                holder.binding.tvPm.setTextColor(0xffffffff);
            } else {
                holder.binding.tvPm.setBackgroundColor(0xffffffff);
            }
        } else {

            if (Integer.parseInt(sdfTimeInt.format(currentTime)) > TIME_OUT_AM) {
                holder.binding.tvAm.setBackgroundColor(0xffdcdcdc);
                holder.binding.tvAm.setTextColor(0xff666666);
            } else {
                if (table.isAm()) {
                    holder.binding.tvAm.setBackgroundColor(0xff2BACEE);
                    holder.binding.tvAm.setTextColor(0xffffffff);
                } else {
                    holder.binding.tvAm.setBackgroundColor(0xffffffff);
                }

            }

            if (Integer.parseInt(sdfTimeInt.format(currentTime)) > TIME_OUT_PM) {
                holder.binding.tvPm.setBackgroundColor(0xffdcdcdc);
                holder.binding.tvPm.setTextColor(0xff666666);
            } else {
                if (table.isPm()) {
                    holder.binding.tvPm.setBackgroundColor(0xff2BACEE);
                    holder.binding.tvPm.setTextColor(0xffffffff);
                } else {
                    holder.binding.tvPm.setBackgroundColor(0xffffffff);
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemRecyclerViewTableItemBinding binding;

        ViewHolder(ItemRecyclerViewTableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
