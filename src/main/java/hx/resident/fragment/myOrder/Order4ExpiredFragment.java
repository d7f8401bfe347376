/*
 * Shows a paged, swipeable list of appointment records fetched with status 5, with a bottom dialog
 * for deleting one record. initView sets up the LoadingLayout, the load-more handler, the
 * RecyclerView and the swipe options, then loads page 0 through getDateList. Parsed rows are
 * appended to the list shared with MyOrderAdapter, and notifyDataSetChanged redraws it after each
 * response. A confirmed delete posts the row's id and, on success, refreshes from page 0. Requests
 * are tagged with TAG so that onDestroyView can cancel them before unbinding.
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

public class Order4ExpiredFragment extends BaseLazyFragment {

    private static final String TAG = "Order4ExpiredFragment";
    /**
     * Page length sent as size. Dividing the row count by it gives the next page index, and a
     * response shorter than it marks the last page.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    LinearLayoutManager mPagerLayoutManager1;
    private MyOrderAdapter adapter;
    /**
     * MyOrderAdapter holds this same list, so changes here appear after notifyDataSetChanged.
     */
    private List<OrderFollowEntity> list = new ArrayList<>();
    @BindView(R.id.order4_lv)
    RecyclerView order4Lv;
    /**
     * Attached in onResume and detached in onPause, so swipes are handled only while the fragment
     * is resumed.
     */
    RecyclerTouchListener onTouchListener;

    /**
     * Created once by seekDialog and reused; its TextViews are found when it is created.
     */
    private Dialog mDialog2;
    private TextView dialog_content;
    TextView dialogCancel;
    TextView dialogConfirm;

    private LoadingLayout loadingLayout;
    Unbinder unbinder;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order4;
    }

    @Override
    protected void initView() {
        super.initView();
        // Has to exist before getDateList runs, since that method calls showLoading on it.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        // Retry reloads from page 0.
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
        order4Lv.setHasFixedSize(true);
        order4Lv.setLayoutManager(mPagerLayoutManager1);
        order4Lv.setNestedScrollingEnabled(false);
        adapter = new MyOrderAdapter(getContext(), list);
        order4Lv.setAdapter(adapter);

        // Swiping rowFG exposes change; a tap on change opens the delete dialog for that adapter
        // position.
        onTouchListener =
                new RecyclerTouchListener(getActivity(), order4Lv);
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
        // The first request; with the list empty it shows the loading view and asks for page 0.
        getDateList(false);
    }

    /**
     * Fetches one page; isLoadMore true appends the next page, false replaces the list with page
     * 0.
     */
    private void getDateList(final boolean isLoadMore) {
        int pages = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else if (isLoadMore) {
            // The index of the next zero-based page. For example, 10 rows loaded gives pages 1,
            // and 19 rows also gives 1.
            pages = list.size() / PAGE_SIZE;
        }

        Map<String, String> params = new HashMap<>();
        params.put("status", "5");
        params.put("pages", String.valueOf(pages));
        params.put("size", String.valueOf(PAGE_SIZE));
        // Signing uses the params map that is also sent, so parameters must be added before the
        // headers are built.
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
                            // A code other than "1" shows the server's msg and leaves the list as
                            // it was.
                            if ("1".equals(jsonObject.getString("code"))) {
                                // A fresh load empties the list and turns load-more back on after
                                // an earlier short page.
                                if (! isLoadMore) {
                                    list.clear();
                                    refreshLayout.setNoMoreData(false);
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                // A short page turns load-more off. For example, 4 rows ends
                                // paging, while a full 10 keeps it on.
                                if (jsonArray.length() < PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    OrderFollowEntity entity = new OrderFollowEntity();
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // A missing users or usermember object throws JSONException,
                                    // which stops the loop. Rows already parsed are kept, and the
                                    // catch shows a toast.
                                    JSONObject obj1 = obj.getJSONObject("users");
                                    JSONObject member = obj1.getJSONObject("usermember");

                                    entity.setHead_icon(obj1.optString("head_icon_url", ""));
                                    entity.setfName(obj1.optString("name", ""));
                                    entity.setfSex(member.optString("sex", ""));
                                    entity.setfId(obj.optString("id", ""));
                                    entity.setfAge(obj1.optString("age", ""));
                                    entity.setOrder_type(obj.optString("type_id", ""));
                                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
                                    // Treated as seconds and scaled by 1000 to milliseconds; an
                                    // absent value is 0. The formatted month and day precede
                                    // scheduling_date.
                                    long create_at2 = obj.optLong("scheduling_id", 0);
                                    String str_at2 = format.format(create_at2 * 1000);
                                    entity.setCreate_at(str_at2 + " " + obj.optString("scheduling_date", ""));

                                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
                                    // Converted the same way and shown with the year and the time.
                                    long create_at = obj.optLong("create_at", 0);
                                    String str_at = format2.format(create_at * 1000);
                                    entity.setSubmit_at(str_at);
                                    // Rows from this request are all marked "5", the same status
                                    // that was requested.
                                    entity.setStatus("5");
                                    list.add(entity);
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }


                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }

                        // Reached on success, on a non-"1" code and after a parse error, so the
                        // empty or content view always follows the list.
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
                        // Closes the footer only when a load-more opened it.
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Shows the empty view with its text when the list has no rows; otherwise shows the content
     * view.
     */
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
        // The first call builds the full-width bottom dialog and shows it, then clears the
        // background and reapplies the params. Because it is not cancelable, only cancel or
        // confirm closes it.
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
            // Views must be found before seekDialogListener sets text and listeners on them.
            seekDialogView(view);
            seekDialogListener(position);
        } else {
            // Listeners are rebound before each show so that confirm uses the position from the
            // latest swipe.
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
     * Writes the prompt and rebinds both buttons; confirm closes the dialog, logs the position and
     * hands it to dialogRelieve.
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
                LogUtils.e(position + "");
                dialogRelieve(position);
            }
        });
    }

    /**
     * Reads the id of the row at position in the current list; that id is the only parameter and
     * is signed into the headers.
     */
    private void dialogRelieve(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", list.get(position).getfId());
        OkGo.<String>post("http://api.example/api/v1/delmyappoint")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {


                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("1".equals(jsonObject.getString("code"))) {
                                // A successful delete reloads page 0, so the list is rebuilt from
                                // the server.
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels list and delete requests tagged TAG first, then the base teardown runs and the
        // bindings are cleared.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so only one attachment exists while resumed.
        order4Lv.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        order4Lv.removeOnItemTouchListener(onTouchListener);
    }
}
