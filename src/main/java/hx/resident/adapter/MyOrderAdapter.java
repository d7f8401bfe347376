/*
 * Binds OrderFollowEntity records to order rows. Each row shows the name, a sex label decoded from
 * a code, the avatar, the age, an order type label, and the created and submitted times, followed
 * by an area that depends on status: an appointment code, a star rating, an evaluate hint or a
 * re-order button. At inflation the ViewHolder records how the layout defines the hint and the
 * button, and every bind restores those values before applying the status. For statuses 2 to 5,
 * tapping the order area opens OrderDetailActivity with the record's fields as extras and the
 * status passed as "type".
 */
package hx.resident.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hx.resident.R;
import hx.resident.activity.personal.OrderDetailActivity;
import hx.resident.databinding.ItemOrderBinding;
import hx.resident.entity.OrderFollowEntity;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    /**
     * Kept by reference. A null list gives zero rows, and binding reads entries by position.
     */
    private List<OrderFollowEntity> list;
    /**
     * Used both for Glide requests and for starting the detail activity from the click handlers.
     */
    private Context context;

    /**
     * Built lazily on the first bind and reused for every later row.
     */
    private RequestOptions options;

    public MyOrderAdapter(Context context, List<OrderFollowEntity> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_order, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.getRoot().setTag(position);
        holder.binding.familyName.setText(list.get(position).getfName());
        // The sex code "1" maps to 男, and every other value maps to 女.
        if (list.get(position).getfSex().equals("1")) {
            holder.binding.fSex.setText("男");
        } else {
            holder.binding.fSex.setText("女");
        }

        // Unlike the other adapters, these options set only the placeholder and error avatar and
        // add no crop.
        if (options == null){
            options = new RequestOptions()
                    .error(R.mipmap.img_user_header_default)
                    .placeholder(R.mipmap.img_user_header_default);
        }

        // 头像
        if (TextUtils.isEmpty(list.get(position).getHead_icon())){
            // Clears any pending Glide load into the reused image view before showing the default
            // avatar, so a stale request cannot overwrite it.
            Glide.with(context).clear(holder.binding.profileImage);
            holder.binding.profileImage.setImageResource(R.mipmap.img_user_header_default);
        }else {
            Glide.with(context).load(list.get(position).getHead_icon()).apply(options).into(holder.binding.profileImage);
        }

        // For example, age 42 is shown as "42 岁".
        holder.binding.fAge.setText(list.get(position).getfAge() + " 岁");

        String order_type = list.get(position).getOrder_type();

        // Type "1" gets the outpatient label and "2" the physical-exam label. Any other value,
        // including an unexpected code, gets the follow-up label.
        if (order_type.equals("1")){
            holder.binding.fAddress.setText("门诊预约");
        }else if (order_type.equals("2")){
            holder.binding.fAddress.setText("体检预约");
        }else {
            holder.binding.fAddress.setText("随访预约");
        }

        // The created and submitted times are shown exactly as the strings arrive, with no
        // formatting.
        holder.binding.fTime.setText(list.get(position).getCreate_at());

        holder.binding.submitAt.setText(list.get(position).getSubmit_at());

        // Restore the hint and re-order button to their layout state before applying the status.
        holder.binding.stayEvaluate.setText(holder.evaluateText);
        holder.binding.stayEvaluate.setTextColor(holder.evaluateColors);
        // getTextSize returns pixels, so the size is restored with COMPLEX_UNIT_PX. The
        // single-argument setTextSize(15) below uses sp instead.
        holder.binding.stayEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.evaluateSize);
        holder.binding.stayEvaluate.setVisibility(holder.evaluateVisibility);
        holder.binding.orderAnew.setVisibility(holder.anewVisibility);

        // Status 2 shows the appointment code in green at 15 as a size.
        if (list.get(position).getStatus().equals("2")){
            // The star bar is not part of the restored state, so each status branch sets its
            // visibility explicitly.
            holder.binding.starBard.setVisibility(View.GONE);
            holder.binding.stayEvaluate.setVisibility(View.VISIBLE);
            holder.binding.stayEvaluate.setText("预约码   " + list.get(position).getOrder_number());
            holder.binding.stayEvaluate.setTextColor(0xFF00C690);
            holder.binding.stayEvaluate.setTextSize(15);
        }else if (list.get(position).getStatus().equals("3")){
            // A score string of "0" means the order is not yet rated, and the evaluate hint is
            // shown instead of stars.
            if (list.get(position).getPj_fenshu().equals("0")){
                holder.binding.starBard.setVisibility(View.GONE);
                holder.binding.stayEvaluate.setVisibility(View.VISIBLE);
            }else {
                holder.binding.stayEvaluate.setVisibility(View.GONE);
                holder.binding.starBard.setVisibility(View.VISIBLE);
                holder.binding.starBard.setFocusable(false);
                holder.binding.starBard.setClickable(false);
                // The score string is parsed as a float, so it must be numeric. For example, "4"
                // becomes 4.0, and with integer marks and touch off the bar shows 4 read-only
                // stars.
                holder.binding.starBard.setStarMark(Float.parseFloat(list.get(position).getPj_fenshu()));
                holder.binding.starBard.setIntegerMark(true);
                holder.binding.starBard.setOnTouch(false);
            }
        }else if (list.get(position).getStatus().equals("4")){
            // For status 4, an unrated order shows the re-order button instead of the evaluate
            // hint.
            if (list.get(position).getPj_fenshu().equals("0")){
                holder.binding.starBard.setVisibility(View.GONE);
                holder.binding.orderAnew.setVisibility(View.VISIBLE);
            }else {
                holder.binding.orderAnew.setVisibility(View.GONE);
                holder.binding.starBard.setVisibility(View.VISIBLE);
                holder.binding.starBard.setFocusable(false);
                holder.binding.starBard.setClickable(false);
                holder.binding.starBard.setStarMark(Float.parseFloat(list.get(position).getPj_fenshu()));
                holder.binding.starBard.setIntegerMark(true);
                holder.binding.starBard.setOnTouch(false);
            }
        }else if (list.get(position).getStatus().equals("5")){
            holder.binding.starBard.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind according to status. The handler captures this
        // bind's position and reads the list again when the tap happens.
        if (list.get(position).getStatus().equals("2")){
            holder.binding.orderLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every status branch sends the same record fields, and only the "type" value
                    // differs, carrying the status code.
                    context.startActivity(new Intent(context, OrderDetailActivity.class)
                            .putExtra("id", list.get(position).getfId())
                            .putExtra("type","2")
                            .putExtra("name", list.get(position).getfName())
                            .putExtra("sex",list.get(position).getfSex())
                            .putExtra("age", list.get(position).getfAge())
                            .putExtra("head_icon", list.get(position).getHead_icon())
                            .putExtra("order_type",list.get(position).getOrder_type())
                            .putExtra("order_time",list.get(position).getCreate_at())
                            .putExtra("submit_time",list.get(position).getSubmit_at())
                            .putExtra("order_number", list.get(position).getOrder_number())
                    );
                }
            });
        }else if (list.get(position).getStatus().equals("5")){
            holder.binding.orderLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, OrderDetailActivity.class)
                            .putExtra("id", list.get(position).getfId())
                            .putExtra("type","5")
                            .putExtra("name", list.get(position).getfName())
                            .putExtra("sex",list.get(position).getfSex())
                            .putExtra("age", list.get(position).getfAge())
                            .putExtra("head_icon", list.get(position).getHead_icon())
                            .putExtra("order_type",list.get(position).getOrder_type())
                            .putExtra("order_time",list.get(position).getCreate_at())
                            .putExtra("submit_time",list.get(position).getSubmit_at())
                            .putExtra("order_number", list.get(position).getOrder_number())
                    );
                }
            });
        }else if (list.get(position).getStatus().equals("3")){
            holder.binding.orderLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 3 is the only branch that also sends the score, under the key
                    // "fenshu".
                    context.startActivity(new Intent(context, OrderDetailActivity.class)
                            .putExtra("id", list.get(position).getfId())
                            .putExtra("type","3")
                            .putExtra("name", list.get(position).getfName())
                            .putExtra("sex",list.get(position).getfSex())
                            .putExtra("age", list.get(position).getfAge())
                            .putExtra("head_icon", list.get(position).getHead_icon())
                            .putExtra("order_type",list.get(position).getOrder_type())
                            .putExtra("order_time",list.get(position).getCreate_at())
                            .putExtra("submit_time",list.get(position).getSubmit_at())
                            .putExtra("order_number", list.get(position).getOrder_number())
                            .putExtra("fenshu", list.get(position).getPj_fenshu())
                    );
                }
            });
        }else if (list.get(position).getStatus().equals("4")){
            holder.binding.orderLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, OrderDetailActivity.class)
                            .putExtra("id", list.get(position).getfId())
                            .putExtra("type","4")
                            .putExtra("name", list.get(position).getfName())
                            .putExtra("sex",list.get(position).getfSex())
                            .putExtra("age", list.get(position).getfAge())
                            .putExtra("head_icon", list.get(position).getHead_icon())
                            .putExtra("order_type",list.get(position).getOrder_type())
                            .putExtra("order_time",list.get(position).getCreate_at())
                            .putExtra("submit_time",list.get(position).getSubmit_at())
                            .putExtra("order_number", list.get(position).getOrder_number())
                    );
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row binding together with a snapshot of the layout-defined appearance of the
     * evaluate hint and the re-order button.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemOrderBinding binding;

        /**
         * These fields are final and read once in the constructor, before any bind changes the
         * views, so they always hold the values from the inflated layout.
         */
        private final CharSequence evaluateText;
        private final ColorStateList evaluateColors;
        private final float evaluateSize;
        private final int evaluateVisibility;
        private final int anewVisibility;

        ViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The text, colors, pixel size and visibility are captured here and reapplied on each
            // bind before the status logic changes them.
            this.evaluateText = binding.stayEvaluate.getText();
            this.evaluateColors = binding.stayEvaluate.getTextColors();
            this.evaluateSize = binding.stayEvaluate.getTextSize();
            this.evaluateVisibility = binding.stayEvaluate.getVisibility();
            this.anewVisibility = binding.orderAnew.getVisibility();
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
