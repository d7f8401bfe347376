/*
 * Fills an item_order_audit row for each OrderFollowEntity in the list: the name, the sex and the
 * avatar, then age, time, address and the status-specific views chosen by the status string.
 * getView inflates a row only when no convertView is given. It caches the row's views in a
 * ViewHolder stored as the row's tag and otherwise reuses that holder, so every call must reset
 * whatever an earlier item changed. The avatar loads through Glide with shared RequestOptions
 * built on first use. Status "4" shows either the evaluate prompt or a read-only star bar. Status
 * "5" shows two extra views and starts FollowReserveActivity when one of them is tapped.
 */
package hx.resident.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.entity.OrderFollowEntity;
import hx.resident.view.StarBar;

import java.util.List;

public class OrderAdapter extends BaseAdapter {


    /**
     * The list is stored as given. getCount treats null as empty, but getItem and getView read it
     * directly and expect it to be non-null for every position they are asked for.
     */
    private List<OrderFollowEntity> list;
    /**
     * Used only as the Glide scope for avatar loads.
     */
    private Context context;
    /**
     * Built lazily on the first getView and then reused for every row; both the error image and
     * the placeholder are the default avatar.
     */
    private RequestOptions options;

    public OrderAdapter(Context context, List<OrderFollowEntity> list) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_order_audit, null);
            viewHolder.familyName = (TextView) convertView.findViewById(R.id.family_name);
            viewHolder.fSex = (TextView) convertView.findViewById(R.id.f_sex);
            viewHolder.fAge = (TextView) convertView.findViewById(R.id.f_age);
            viewHolder.fTime = (TextView) convertView.findViewById(R.id.f_time);
            viewHolder.fAddress = (TextView) convertView.findViewById(R.id.f_address);
            viewHolder.submitAt = (TextView) convertView.findViewById(R.id.submit_at);
            viewHolder.orderAnew = (TextView) convertView.findViewById(R.id.order_anew);
            viewHolder.idBtnSignOutLogin = (TextView) convertView.findViewById(R.id.id_btnSignOutLogin);
            viewHolder.profileImage = convertView.findViewById(R.id.profile_image);
            viewHolder.stayEvaluate = convertView.findViewById(R.id.stay_evaluate);
            viewHolder.starBard = convertView.findViewById(R.id.starBard);
            // The holder is kept as the tag so a recycled convertView gets its views back without
            // new lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.familyName.setText(list.get(position).getfName());
        // Only "1" gives the first label; any other value, including an empty string, gives the
        // second. A null sex throws on equals.
        if (list.get(position).getfSex().equals("1")) {
            viewHolder.fSex.setText("男");
        } else {
            viewHolder.fSex.setText("女");
        }
        if (options == null)
            options = new RequestOptions()
                    .error(R.mipmap.img_user_header_default)
                    .placeholder(R.mipmap.img_user_header_default);
        // With no icon URL, any pending Glide request on this view is cleared first, so an earlier
        // load for a recycled row cannot finish later and overwrite the default avatar.
        if (TextUtils.isEmpty(list.get(position).getHead_icon())) {
            Glide.with(context).clear(viewHolder.profileImage);
            viewHolder.profileImage.setImageResource(R.mipmap.img_user_header_default);
        } else {
            Glide.with(context).load(list.get(position).getHead_icon())
                    .apply(options).into(viewHolder.profileImage);
        }
        // Status strings are compared with equals on the getter result, so a null status throws;
        // unknown statuses keep most of what a recycled row showed before.
        viewHolder.stayEvaluate.setVisibility(View.GONE);
        viewHolder.orderAnew.setVisibility(View.GONE);
        // Statuses "1" to "3" fill the same four text views and hide both the button and the star
        // bar. They differ only in the order of the two hide calls.
        if (list.get(position).getStatus().equals("1")) {
            // The age gets a suffix, so an age of 35 shows as "35岁". The time line joins the
            // create time and the follow times with one space.
            viewHolder.fAge.setText(list.get(position).getfAge() + "岁");
            viewHolder.fTime.setText(list.get(position).getCreate_at() + " " + list.get(position).getFollow_times());
            viewHolder.fAddress.setText(list.get(position).getfAddress());
            viewHolder.submitAt.setText(list.get(position).getSubmit_at());
            viewHolder.idBtnSignOutLogin.setVisibility(View.GONE);
            viewHolder.starBard.setVisibility(View.GONE);
        } else if (list.get(position).getStatus().equals("2")) {
        viewHolder.fAge.setText(list.get(position).getfAge() + "岁");
        viewHolder.fTime.setText(list.get(position).getCreate_at() + " " + list.get(position).getFollow_times());
        viewHolder.fAddress.setText(list.get(position).getfAddress());
        viewHolder.submitAt.setText(list.get(position).getSubmit_at());
        viewHolder.idBtnSignOutLogin.setVisibility(View.GONE);
        viewHolder.starBard.setVisibility(View.GONE);
        } else if (list.get(position).getStatus().equals("3")) {
        viewHolder.fAge.setText(list.get(position).getfAge() + "岁");
        viewHolder.fTime.setText(list.get(position).getCreate_at() + " " + list.get(position).getFollow_times());
        viewHolder.fAddress.setText(list.get(position).getfAddress());
        viewHolder.submitAt.setText(list.get(position).getSubmit_at());
        viewHolder.starBard.setVisibility(View.GONE);
        viewHolder.idBtnSignOutLogin.setVisibility(View.GONE);
        } else if (list.get(position).getStatus().equals("4")) {
        viewHolder.fAge.setText(list.get(position).getfAge() + "岁");
        viewHolder.fTime.setText(list.get(position).getCreate_at() + " " + list.get(position).getFollow_times());
        viewHolder.fAddress.setText(list.get(position).getfAddress());
        viewHolder.submitAt.setText(list.get(position).getSubmit_at());
        viewHolder.idBtnSignOutLogin.setVisibility(View.GONE);
        // An empty score shows the evaluate prompt instead of the star bar.
        if (TextUtils.isEmpty(list.get(position).getPj_fenshu())) {
            viewHolder.stayEvaluate.setVisibility(View.VISIBLE);
            viewHolder.starBard.setVisibility(View.GONE);
        } else {
            viewHolder.stayEvaluate.setVisibility(View.GONE);
            viewHolder.starBard.setVisibility(View.VISIBLE);
            viewHolder.starBard.setFocusable(false);
            viewHolder.starBard.setClickable(false);
            // The score string is parsed as a float, so "4" gives 4.0f. A non-numeric score throws
            // NumberFormatException here.
            viewHolder.starBard.setStarMark(Float.parseFloat(list.get(position).getPj_fenshu()));
            viewHolder.starBard.setIntegerMark(true);
            viewHolder.starBard.setOnTouch(false);
        }
        } else if (list.get(position).getStatus().equals("5")) {
        viewHolder.fAge.setText(list.get(position).getfAge() + "岁");
        viewHolder.fTime.setText(list.get(position).getCreate_at() + " " + list.get(position).getFollow_times());
        viewHolder.fAddress.setText(list.get(position).getfAddress());
        viewHolder.submitAt.setText(list.get(position).getSubmit_at());
        // Only status "5" makes these two views visible; the other statuses hide them again, so
        // a recycled row does not keep them from an earlier status "5".
        viewHolder.idBtnSignOutLogin.setVisibility(View.VISIBLE);
        viewHolder.orderAnew.setVisibility(View.VISIBLE);
        viewHolder.starBard.setVisibility(View.GONE);
        // A new listener is set on every bind of a status "5" row. Rows of other statuses may keep
        // an old listener, but orderAnew is hidden for them.
        viewHolder.orderAnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the activity from the tapped view's own context, with no extras.
                view.getContext().startActivity(new Intent(view.getContext(), FollowReserveActivity.class));
            }
        });
        }
            return convertView;
    }

    /**
     * Caches one row's views. getView fills these fields with findViewById when it inflates the
     * row.
     */
    static class ViewHolder {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.family_name)
        TextView familyName;
        @BindView(R.id.f_sex)
        TextView fSex;
        @BindView(R.id.f_age)
        TextView fAge;
        @BindView(R.id.f_time)
        TextView fTime;
        @BindView(R.id.f_address)
        TextView fAddress;
        @BindView(R.id.submit_at)
        TextView submitAt;
        @BindView(R.id.order_anew)
        TextView orderAnew;
        @BindView(R.id.stay_evaluate)
        TextView stayEvaluate;
        @BindView(R.id.starBard)
        StarBar starBard;
        @BindView(R.id.id_btnSignOutLogin)
        TextView idBtnSignOutLogin;
    }
}
