/*
 * Shows a paged list of the user's consultations for status filter 3, ten rows per request, and
 * lets a swiped row be deleted. getData sends a signed POST and turns each JSON record into a
 * ConsultEntity. It adds these to the list that ConsultAdapter displays, then updateList switches
 * the loading layout between its empty and content states. Clicking a row's swipe option opens a
 * bottom confirmation dialog. Confirming sends a delete for that row's id and, on success, reloads
 * from the first page. currentType keeps the last is_phone filter, so retry and load-more page the
 * same list.
 */
package hx.resident.fragment.myConsult;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import hx.resident.adapter.ConsultAdapter;
import hx.resident.base.BaseLazyFragment;
import hx.resident.base.MStringCallback;
import hx.resident.entity.ConsultEntity;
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

public class FeedbackFragment extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.audit_lv)
    RecyclerView auditLv;
    private static final String TAG = "OverFragment";
    //创建List集合
    private List<ConsultEntity> list = new ArrayList<>();
    //定义适配器
    private ConsultAdapter adapter;
    /**
     * Rows per request. It is also the divisor for the next page index and the length below which
     * a page counts as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private String position1;
    LinearLayoutManager mPagerLayoutManager1;
    /**
     * Created in initView, then attached in onResume and detached in onPause, so swipes are
     * handled only while the fragment is resumed.
     */
    RecyclerTouchListener onTouchListener;
    /**
     * Buttons of the confirmation dialog, looked up once when the dialog is first built and reused
     * on every later opening.
     */
    TextView dialogCancel, dialogConfirm;
    /**
     * Built lazily on the first swipe-option click and kept for later clicks.
     */
    private Dialog mDialog2;
    private LoadingLayout loadingLayout;
    /**
     * getData stores the last is_phone value here, so retry and load-more ask for the same filter.
     * It starts as "0" to match the first load.
     */
    private String currentType = "0";

    @Override
    protected void initView() {
        super.initView();
        // Wraps the refresh layout so the same area can show a loading, empty or error view, or
        // the list itself.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page 0 with the last filter.
                getData(false, currentType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches the page after the rows already held and keeps the current
                // filter.
                getData(true, currentType);
            }
        });

        /*设置layoutManager*/
        mPagerLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mPagerLayoutManager1.setSmoothScrollbarEnabled(true);
        auditLv.setHasFixedSize(true);
        auditLv.setLayoutManager(mPagerLayoutManager1);
        // 保证滑动的平滑性
        auditLv.setNestedScrollingEnabled(false);

        //设置适配器
        adapter = new ConsultAdapter(getContext(), list);
        // The adapter receives this same list. getData fills it in place and then calls
        // notifyDataSetChanged.
        auditLv.setAdapter(adapter);

        /*监听列表滑动*/
        onTouchListener = new RecyclerTouchListener(getActivity(), auditLv);
        // Only the view with id change is a swipe option under the foreground rowFG. Clicking it
        // opens the confirmation dialog for that row's adapter position.
        onTouchListener
                .setSwipeOptionViews(R.id.change)
                .setSwipeable(R.id.rowFG, R.id.change, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        if (viewID == R.id.change) {
                            seekDialog(position);
                            position1 = String.valueOf(position);
                        }
                    }
                });
        // The first load asks for page 0 with filter "0".
        getData(false, "0");
    }

    /**
     * Fetches one page. A plain call requests page 0 and, on success, replaces the list; a
     * load-more call appends the next page. The loading view appears only while the list is empty,
     * so refreshing a filled list keeps the old rows visible until the response arrives.
     */
    private void getData(boolean isLoadMore, String type) {
        currentType = type;
        int page = 0;
        if (list == null || list.size() == 0) {
            loadingLayout.showLoading();
        } else if (isLoadMore) {
            // Pages count from 0, so the next index is the number of rows held divided by 10: with
            // 20 rows the request asks for page 2. A load-more on an empty list stays at page 0.
            page = list.size() / PAGE_SIZE;
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("is_phone", type);
        paramsMap.put("pages", String.valueOf(page));
        paramsMap.put("size", String.valueOf(PAGE_SIZE));
        // This list sends a fixed status value; OverFragment queries the same endpoint with a
        // different one.
        paramsMap.put("status", "3");
        // The signature headers are computed from the same map that is sent as parameters. The tag
        // lets onDestroyView cancel the request.
        OkGo.<String>post("http://service.example/api/v1/userConsuLst")
                .tag(this)
                .headers(ParamUtils.createSignHeaders(paramsMap))
                .params(paramsMap)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // Only code "1" counts as success. Any other code shows the server's
                            // msg and leaves the rows unchanged.
                            if ("1".equals(code)) {
                                if (!isLoadMore) {
                                    // A refresh drops the old rows and turns load-more back on,
                                    // since an earlier short page may have switched it off.
                                    list.clear();
                                    refreshLayout.setNoMoreData(false);
                                }
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                //判断是否全部显示了
                                if (dataArray.length() < PAGE_SIZE) {
                                    // A page shorter than 10 rows means the server has nothing
                                    // more. When the last page is exactly full, one more request
                                    // returns an empty page and reaches this branch then.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                for (int i = 0; i < dataArray.length(); i++) {
                                    //存储数据源
                                    ConsultEntity item = new ConsultEntity();
                                    JSONObject info = dataArray.getJSONObject(i);
                                    // getJSONObject throws if for_member, doctor, user, community
                                    // or dtypes is missing. The catch then keeps the rows already
                                    // added from this page and skips the rest.
                                    JSONObject for_member = info.getJSONObject("for_member");
                                    JSONObject doctor = info.getJSONObject("doctor");
                                    JSONObject user = doctor.getJSONObject("user");
                                    JSONObject community = doctor.getJSONObject("community");
                                    item.setC_id(info.optString("id", ""));
                                    item.setStatus(info.optString("status", ""));
                                    item.setScore(info.optString("score", ""));
                                    item.setConsult_name(for_member.optString("name", ""));
                                    item.setConsult_name_head(for_member.optString("head_icon_url", ""));
                                    // create_at is in seconds and is multiplied by 1000 for
                                    // SimpleDateFormat: 1500000000 becomes 1500000000000. A
                                    // missing value becomes 0 and formats as the epoch date.
                                    long create_at = info.optLong("create_at", 0);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                                    String consultTime = sdf.format(create_at * 1000);
                                    item.setConsult_time(consultTime);
                                    item.setIcon(info.optString("is_phone", ""));
                                    item.setDoctor_name(doctor.optString("name", ""));
                                    JSONObject dtypes = user.getJSONObject("dtypes");
                                    item.setDoctor_type(dtypes.optString("d_name", ""));
                                    item.setDoctor_id(doctor.optString("id", ""));
                                    item.setHeaderUrl(doctor.optString("head_icon_url", ""));
                                    item.setCommunity(community.optString("title", ""));
                                    item.setImName(doctor.optString("tencent_uuid", ""));
                                    list.add(item);
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed response is logged and a toast is shown. Execution still
                            // continues to updateList, so the view leaves the loading state.
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        // Runs after every success response, whether or not it parsed, so the
                        // loading view is always replaced by the empty or content state.
                        updateList();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // If nothing is on screen, the error view with its retry button is shown.
                        // Otherwise the existing rows stay and only a toast appears.
                        if (list.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only a load-more starts the footer animation, so only a load-more ends
                        // it here; onFinish follows both success and error.
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Picks the layout state from the list size alone.
     */
    private void updateList() {
        if (list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无数据");
        } else {
            loadingLayout.showContent();
        }
    }

    //弹出解除弹窗
    private void seekDialog(int position) {
        // The dialog is built only on the first call. It is placed at the bottom at full width,
        // and its buttons are looked up before listeners are attached to them.
        if (mDialog2 == null) {
            mDialog2 = new Dialog(getContext());
            mDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_relieve_consult_dialog, null);
            mDialog2.setContentView(dialogView);
            Window dialogWindow = mDialog2.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dialogWindow.setAttributes(lp);
            mDialog2.show();
            // The transparent background and the layout attributes are applied again after show,
            // to the window as it is displayed.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(lp);
            // Not cancelable, so back presses and outside taps leave it open; only the two buttons
            // close it.
            mDialog2.setCancelable(false);
            seekDialogView(dialogView);
            seekDialogListener(position);
        } else {
            mDialog2.show();
            // 重新绑定当前行，以便删除所选条目
            seekDialogListener(position);
        }
    }

    //弹窗绑定id
    private void seekDialogView(View view) {
        dialogCancel = (TextView) view.findViewById(R.id.dialog_cancel);
        dialogConfirm = (TextView) view.findViewById(R.id.dialog_confirm);
    }

    //弹窗监听

    private void seekDialogListener(final int position) {
        // Cancel only closes the dialog. Confirm closes it and then deletes the row at the
        // position captured when the listener was set.
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
                DialogRelieve(position);
            }
        });
    }

    /**
     * Deletes the consultation at the given list position, with its id in the URL path and
     * signature headers built from no parameters. On code "1" the list reloads from page 0 with
     * the current filter, so the removed row disappears. Any other code, a parse failure or a
     * network error shows a failure toast. The position must still index the list when confirm is
     * pressed, or list.get throws.
     */
    private void DialogRelieve(int position) {
        OkGo.<String>get("http://service.example/api/v1/delRecord/" + list.get(position).getC_id())
                .tag(this)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = jsonObject.getString("code");
                            if ("1".equals(msg)) {
                                getData(false, currentType);
                            } else {
                                showToast("删除失败");
                                mDialog2.dismiss();
                            }
                        } catch (JSONException e) {
                            showToast("删除失败");
                            ExceptionUtil.handleException(e);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the BindView fields from the inflated view. The Unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight list and delete requests tagged with this fragment before the bound
        // views are cleared.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the listener is never added twice.
        auditLv.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        auditLv.removeOnItemTouchListener(onTouchListener);
    }

    /**
     * Way in for changing the is_phone filter. It reloads from page 0, and getData records the
     * type as currentType.
     */
    public void showTypeList(String type) {
        getData(false, type);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_consult_feedback;
    }
}
