/*
 * Pages through family-member users in a ViewPager. Each page is built from a data-bound layout
 * showing the avatar, role, name, sex and age, signing status and community. Pages are created in
 * instantiateItem and removed in destroyItem. Because getItemPosition returns POSITION_NONE, every
 * page is rebuilt when the data set changes. Page clicks reach the registered OnItemClickListener
 * with the position read from the root's tag.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewHelpFamilyBinding;
import hx.resident.entity.User;

import java.util.ArrayList;

public class HelpFamilyAdapter extends PagerAdapter {
    private OnItemClickListener onItemClickListener;
    private ArrayList<User> list;
    private RequestOptions options;
    private View.OnClickListener onClickListener;


    /**
     * A null list becomes an empty one, so later calls never index null.
     */
    public HelpFamilyAdapter(ArrayList<User> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
        // The default avatar shows while Glide loads and also on a load error.
        options = new RequestOptions()
                .error(R.mipmap.img_user_header_default)
                .placeholder(R.mipmap.img_user_header_default);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ItemRecyclerViewHelpFamilyBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_recycler_view_help_family, container, false);

        binding.root.setTag(position);

        User user = list.get(position);

        // An empty or null head URL skips Glide and sets the default avatar directly.
        if (TextUtils.isEmpty(user.getHeadUrl())) {
            binding.ivHeader.setImageResource(R.mipmap.img_user_header_default);
        }else {
            Glide.with(binding.getRoot()).load(user.getHeadUrl()).apply(options).into(binding.ivHeader);
        }

        binding.tvRole.setText(user.getRole());
        binding.tvName.setText(user.getName());
        // Sex and age share one view: the sex text, two spaces, then the age followed by the year
        // suffix, e.g. age 35 shows 35 and the suffix.
        binding.tvSex.setText(user.getSex() + "  " + user.getAge() + "岁");

        //签约状态
        int sginStatus = user.getSginStatus();
        // Status codes 3, 4 and 6 count as signed and show the signing team. Any other code shows
        // unsigned and hides the team view.
        if (sginStatus == 3 || sginStatus == 4 || sginStatus == 6) {
            binding.tvSign.setText("已签约");
            binding.tvSignTeam.setVisibility(View.VISIBLE);
            binding.tvSignTeam.setText(user.getSignTeam());
        } else {
            binding.tvSign.setText("未签约");
            binding.tvSignTeam.setVisibility(View.GONE);
        }

        //小区
        if (TextUtils.isEmpty(user.getCommunity())) {
            binding.tvCommunity.setVisibility(View.GONE);
        }else {
            binding.tvCommunity.setVisibility(View.VISIBLE);
            binding.tvCommunity.setText(user.getCommunity());
        }

        // The pager expects instantiateItem to attach the page view itself before returning it.
        container.addView(binding.getRoot());

        // One listener is created lazily and shared by all pages. It holds no per-page state and
        // takes the position from the clicked view's tag.
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // A view without a tag cannot give a position, so the click is ignored.
                        if (v.getTag() == null) {
                            return;
                        }
                        int position = (int) v.getTag();
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            };
        }

        binding.root.setOnClickListener(onClickListener);


        return binding.getRoot();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // so new data always shows.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so an identity comparison is
        // enough here.
        return view == object;

    }
}
