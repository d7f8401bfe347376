/*
 * Shows one image per ConsultEntity in a RecyclerView, loading each entity's URL with Glide
 * through the context given to the constructor. The Glide options are built on the first bind and
 * reused afterwards. Each row starts from the default image. If the URL is empty, any earlier
 * request is cleared and the default stays; otherwise the URL loads with the default as
 * placeholder and error image.
 */
package hx.resident.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hx.resident.R;
import hx.resident.databinding.ItemRcvBinding;
import hx.resident.entity.ConsultEntity;

import java.util.List;

public class UrlAdapter extends RecyclerView.Adapter<UrlAdapter.ViewHolder>{

    /**
     * Held by reference; a null list shows no rows.
     */
    private List<ConsultEntity> list;
    private Context context;
    private RequestOptions options;

    public UrlAdapter(Context context, List<ConsultEntity> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public UrlAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRcvBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rcv, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UrlAdapter.ViewHolder holder, int position) {
        // Resetting first keeps a recycled row from briefly showing the previous item's image.
        holder.binding.rcvIv.setImageResource(R.mipmap.img_default);
        // Options are created lazily, once, because the constructor leaves them null.
        if(options == null){
            options = new RequestOptions().error(R.mipmap.img_default).placeholder(R.mipmap.img_default);
        }

        if (TextUtils.isEmpty(list.get(position).getUrl())) {
            // Clearing cancels a request that a recycled holder may still have pending, which
            // could otherwise replace the default.
            Glide.with(context).clear(holder.binding.rcvIv);
            holder.binding.rcvIv.setImageResource(R.mipmap.img_default);
        } else {
            Glide.with(context).load(list.get(position).getUrl()).apply(options).into(holder.binding.rcvIv);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ItemRcvBinding binding;

        ViewHolder(ItemRcvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
