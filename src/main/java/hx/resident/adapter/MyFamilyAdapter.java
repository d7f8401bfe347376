/*
 * Lists family members as rows of the item_family layout with a round avatar, name, role, sex, age
 * and community. getView inflates a row once and caches its views in a ViewHolder kept as the
 * view's tag. It then rebinds every field for the User at that position. Avatars load through
 * Glide, with the default header image as both placeholder and error fallback.
 */
package hx.resident.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.entity.User;

import java.util.List;

public class MyFamilyAdapter extends BaseAdapter {
    private List<User> list;
    private RequestOptions options;

    public MyFamilyAdapter(List<User> list) {
        this.list = list;
        // Built once and reused for every avatar request, so all rows share the same placeholder
        // and error image.
        this.options = new RequestOptions()
                .error(R.mipmap.img_user_header_default).placeholder(R.mipmap.img_user_header_default);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_family, null);
            viewHolder.profileImage = convertView.findViewById(R.id.profile_image);
            viewHolder.familyName = convertView.findViewById(R.id.family_name);
            viewHolder.familyRole = convertView.findViewById(R.id.family_role);
            viewHolder.familySex = convertView.findViewById(R.id.family_sex);
            viewHolder.familyAge = convertView.findViewById(R.id.family_age);
            viewHolder.familyAddress = convertView.findViewById(R.id.family_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.familyName.setText(list.get(position).getName());
        viewHolder.familyRole.setText(list.get(position).getRole());
        viewHolder.familySex.setText(list.get(position).getSex());
        String age= list.get(position).getAge();
        // Age is shown with a years suffix only when it is non-empty and not the string "0". For
        // example, "35" is shown, while null, "" or "0" hide the view.
        if (!TextUtils.isEmpty(age) && !"0".equals(age)){
            viewHolder.familyAge.setVisibility(View.VISIBLE);
            viewHolder.familyAge.setText(list.get(position).getAge() + "岁");
        }else {
            // INVISIBLE rather than GONE keeps the age slot's space, so the rest of the row does
            // not shift.
            viewHolder.familyAge.setVisibility(View.INVISIBLE);
        }
        viewHolder.familyAddress.setText(list.get(position).getCommunity());
        // With no URL, clearing Glide on the image view cancels any load still pending from the
        // row's previous user before the default image is set, so a late result cannot replace it.
        if (TextUtils.isEmpty(list.get(position).getHeadUrl())) {
            Glide.with(parent.getContext()).clear(viewHolder.profileImage);
            viewHolder.profileImage.setImageResource(R.mipmap.img_user_header_default);
        } else {
            Glide.with(parent.getContext()).load(list.get(position).getHeadUrl()).apply(options).into(viewHolder.profileImage);
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView profileImage;
        TextView familyName;
        TextView familyRole;
        TextView familySex;
        TextView familyAge;
        TextView familyAddress;
    }
}
