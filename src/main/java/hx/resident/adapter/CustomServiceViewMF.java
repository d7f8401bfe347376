/*
 * Builds the views for a MarqueeFactory. Each data element is a whole ArrayList of
 * ServiceDynamics, shown as its own RecyclerView and backed by a new ServiceDynamicsItemAdapter.
 */
package hx.resident.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.gongwen.marqueen.MarqueeFactory;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewServiceBinding;
import hx.resident.entity.ServiceDynamics;

import java.util.ArrayList;

public class CustomServiceViewMF extends MarqueeFactory<RecyclerView, ArrayList<ServiceDynamics>> {
    private LayoutInflater inflater;

    public CustomServiceViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected RecyclerView generateMarqueeItemView(ArrayList<ServiceDynamics> data) {
        // The layout is inflated with no parent and is not attached, so the view is not added to
        // any parent here.
        ItemRecyclerViewServiceBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_recycler_view_service, null, false);
        ServiceDynamicsItemAdapter adapter = new ServiceDynamicsItemAdapter(data);
        binding.rvTable.setAdapter(adapter);
        // Only the inner RecyclerView is given to the marquee, not the binding's root.
        return binding.rvTable;
    }
}
