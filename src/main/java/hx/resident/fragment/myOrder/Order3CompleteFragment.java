/*
 * Shows a paged, swipeable list of appointment records fetched with status 4, and lets the user
 * delete one through a bottom confirmation dialog. initView wires the LoadingLayout, the load-more
 * listener, the RecyclerView and the swipe listener, then calls getDateList for page 0. Each
 * response is parsed into OrderFollowEntity rows, which are appended to the list that the adapter
 * also reads. A confirmed delete posts the row id and, on success, reloads from page 0, which
 * clears and refills the list. Requests are tagged with TAG and cancelled in onDestroyView before
 * the ButterKnife bindings are released.
 */
package hx.resident.fragment.myOrder;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.adapter.MyOrderAdapter;
import hx.resident.base.BaseLazyFragment;
import hx.resident.base.MStringCallback;
import hx.resident.entity.OrderFollowEntity;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order3CompleteFragment extends BaseLazyFragment {
    private static final String TAG = "Order3CompleteFragment";
    /**
     * Rows requested per page. It is also the divisor that turns the loaded row count into the
     * next page index, and a response shorter than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    LinearLayoutManager mPagerLayoutManager1;
    private MyOrderAdapter adapter;
    /**
     * The same instance is handed to MyOrderAdapter, so every clear and add here is what the
     * adapter shows after notifyDataSetChanged.
     */
    private List<OrderFollowEntity> list = new ArrayList<>();
    @BindView(R.id.order3_lv)
    RecyclerView order3Lv;
    /**
     * Added in onResume and removed in onPause, so swipe options respond only while the fragment
     * is resumed.
     */
    RecyclerTouchListener onTouchListener;

    /**
     * Built by seekDialog on first use and reused afterwards; the three TextViews below are looked
     * up from its content view once.
     */
    private Dialog mDialog2;
    private TextView dialog_content;
    TextView dialogCancel;
    TextView dialogConfirm;

    private LoadingLayout loadingLayout;
    Unbinder unbinder;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order3;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the first getDateList call, because that call uses
        // loadingLayout.showLoading.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        // Retry asks for page 0 again as a fresh load.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDateList(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDateList(true);
            }
        });

        mPagerLayoutManager1 = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mPagerLayoutManager1.setSmoothScrollbarEnabled(true);
        order3Lv.setHasFixedSize(true);
        order3Lv.setLayoutManager(mPagerLayoutManager1);
        order3Lv.setNestedScrollingEnabled(false);
        adapter = new MyOrderAdapter(getContext(), list);
        order3Lv.setAdapter(adapter);

        // Swiping the rowFG view reveals the change view; tapping it opens the delete dialog for
        // the adapter position the listener reports.
        onTouchListener =
                new RecyclerTouchListener(getActivity(), order3Lv);
        onTouchListener
                .setSwipeOptionViews(R.id.change)
                .setSwipeable(R.id.rowFG, R.id.change, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        switch (viewID) {
                            case R.id.change:
                                seekDialog(position);
                                break;
                        }
                    }
                });
        // The list is still empty here, so this shows the loading view and requests page 0.
        getDateList(false);
    }

    /**
     * Requests one page of records; isLoadMore chooses between appending the next page and
     * replacing the list with page 0.
     */
    private void getDateList(final boolean isLoadMore) {
        // Stays 0 for the first load, for a retry and for any non-load-more call; only a load-more
        // with rows already present moves past it.
        int pages = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else if (isLoadMore) {
            // Integer division gives the zero-based index of the next page. For example, 20 rows
            // loaded gives pages 2, and a partial page such as 25 rows also gives 2.
            pages = list.size() / PAGE_SIZE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("status", "4");
        params.put("pages", String.valueOf(pages));
        params.put("size", String.valueOf(PAGE_SIZE));
        // The headers are signed from the same params map that is sent as parameters, so every
        // parameter must be in the map before this call.
        OkGo.<String>get("http://api.example/api/v1/getmyappoint")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {


                    @Override
                    public void onSuccess(String response) {
                        LogUtils.d(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a code of "1" is read as data; any other code shows the
                            // server's msg and leaves the list unchanged.
                            if ("1".equals(jsonObject.getString("code"))) {
                                // A fresh load replaces the list and re-enables load-more, which
                                // an earlier short page may have switched off.
                                if (! isLoadMore) {
                                    list.clear();
                                    refreshLayout.setNoMoreData(false);
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                // Fewer rows than PAGE_SIZE ends paging. For example, 7 rows turns
                                // load-more off, while exactly 10 leaves it on and the next
                                // request may return an empty page.
                                if (jsonArray.length() < PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    OrderFollowEntity entity = new OrderFollowEntity();
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // getJSONObject throws JSONException when users or usermember
                                    // is absent. That ends the loop, rows already added stay in
                                    // the list, and the catch shows a toast.
                                    JSONObject obj1 = obj.getJSONObject("users");
                                    JSONObject member = obj1.getJSONObject("usermember");

                                    // org.json gives the text "null" for a JSON null, and that is
                                    // stored as "0"; an absent key gives "".
                                    String pj_fenshu = obj.optString("fenshu", "");
                                    if ("null".equals(pj_fenshu)){
                                        entity.setPj_fenshu("0");
                                    }else {
                                        entity.setPj_fenshu(obj.optString("fenshu", ""));
                                    }
                                    entity.setHead_icon(obj1.optString("head_icon_url", ""));
                                    entity.setfName(obj1.optString("name", ""));
                                    entity.setfSex(member.optString("sex", ""));
                                    entity.setfId(obj.optString("id", ""));
                                    entity.setfAge(obj1.optString("age", ""));
                                    entity.setOrder_type(obj.optString("type_id", ""));
                                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
                                    // The value is read as seconds since the epoch and multiplied
                                    // by 1000 for SimpleDateFormat; an absent value gives 0. The
                                    // month and day are then joined with scheduling_date.
                                    long create_at2 = obj.optLong("scheduling_id", 0);
                                    String str_at2 = format.format(create_at2 * 1000);
                                    entity.setCreate_at(str_at2 + " " + obj.optString("scheduling_date", ""));

                                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
                                    // Uses the same seconds-to-milliseconds conversion, formatted
                                    // with the year and the time.
                                    long create_at = obj.optLong("create_at", 0);
                                    String str_at = format2.format(create_at * 1000);
                                    entity.setSubmit_at(str_at);
                                    // Every row from this request is marked "4", matching the
                                    // status that was sent.
                                    entity.setStatus("4");
                                    list.add(entity);
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }


                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }

                        // Runs after success, after a non-"1" code and after a parse failure, so
                        // the view always matches the list once a response arrives.
                        updateList();
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only a load-more starts the footer animation, so only a load-more closes
                        // it here.
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void updateList() {
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
        }
    }


    /**
     * 删除预约记录确认Dialog
     */
    private void seekDialog(final int position) {
        // The first call builds the dialog at full width, pinned to the bottom, and shows it. It
        // then clears the window background and reapplies the params. setCancelable(false) makes
        // the two buttons the only way to close it.
        if (mDialog2 == null) {
            mDialog2 = new Dialog(getContext());
            mDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_relieve_consult_dialog, null);
            mDialog2.setContentView(view);
            Window win = mDialog2.getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            win.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
            mDialog2.show();
            win.setBackgroundDrawable(new ColorDrawable(0));
            win.setAttributes(lp);
            mDialog2.setCancelable(false);
            // The views must be looked up before seekDialogListener writes to them.
            seekDialogView(view);
            seekDialogListener(position);
        } else {
            // Listeners are rebound on each open so that confirm deletes the newly swiped
            // position, not an earlier one.
            seekDialogListener(position);
            mDialog2.show();
        }
    }

    private void seekDialogView(View view) {
        dialogCancel = view.findViewById(R.id.dialog_cancel);
        dialogConfirm = view.findViewById(R.id.dialog_confirm);
        dialog_content = view.findViewById(R.id.dialog_content);
    }

    /**
     * Sets the prompt and rebinds both buttons; confirm closes the dialog, then passes the
     * captured position to dialogRelieve.
     */
    private void seekDialogListener(final int position) {
        dialog_content.setText("确定删除该条预约记录吗？");
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog2.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog2.dismiss();
                dialogRelieve(position);
            }
        });
    }

    /**
     * position indexes the list as it stands when confirm is tapped; that row's id is the only
     * parameter and is also signed into the headers.
     */
    private void dialogRelieve(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", list.get(position).getfId());
        OkGo.<String>post("http://api.example/api/v1/delmyappoint")
                .tag("Order3CompleteFragment")
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {


                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("1".equals(jsonObject.getString("code"))) {
                                // On success the whole list is reloaded from page 0 instead of one
                                // row being removed locally.
                                getDateList(false);
                            } else {
                                showToast("删除失败");
                                mDialog2.dismiss();
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("删除失败");
                            mDialog2.dismiss();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("删除失败");
                        mDialog2.dismiss();
                    }

                });

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the view; ButterKnife binds refreshLayout and order3Lv onto it,
        // and the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending list and delete requests tagged TAG before unbind clears the bound view
        // fields.
        OkGo.getInstance().cancelTag(TAG);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the listener is not attached twice across resume cycles.
        order3Lv.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        order3Lv.removeOnItemTouchListener(onTouchListener);
    }
}
