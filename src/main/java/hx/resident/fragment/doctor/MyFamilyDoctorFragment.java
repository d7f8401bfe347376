/*
 * Shows the signed-in resident's family-doctor signing state and, once signed, the whole doctor
 * team, and offers the actions that change that state. getData fetches the state, writes the
 * status, team id and household-head flag back to the locally stored user, and builds a
 * FamilyDoctorTeam that updateUI and setTeamInfo turn into visible panels. While the user is still
 * unsigned, autoBindData runs once per fragment instance, and it may send control back to getData.
 * The unbind, release and rebind requests each end in another getData call. All requests share the
 * TAG tag, so a single cancelTag call stops any of them.
 */
package hx.resident.fragment.doctor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.adapter.BeGoodAtAdapter;
import hx.resident.adapter.DoctorTeamAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.DialogMyFamilyDoctorEnterBinding;
import hx.resident.databinding.FragmentMyFamilyDoctorBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;
import hx.resident.utils.UIUtil;
import hx.resident.view.LoadingLayout;
import hx.resident.view.ObservableScrollView;
import hx.resident.view.WrapLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold state shared between the network callbacks and the click handlers: isMaster and
 * lastSignId come from the latest getData response, and dialog and bindingDialog are built on the
 * first showEnterDialog call and then reused.
 */
public class MyFamilyDoctorFragment extends BaseLazyBindingFragment<FragmentMyFamilyDoctorBinding> {

    private static final String TAG = "MyFamilyDoctorFragment";
    /**
     * Card elevation at rest, 2dp converted to pixels; the scroll listener scales it down as the
     * page scrolls.
     */
    private float elevation;
    /**
     * Wraps the root view so one layout can switch between loading, empty, error and content
     * states; every request callback reports through it.
     */
    private LoadingLayout loadingLayout;
    /**
     * Set by the host; without it the sign, re-sign and transfer buttons do nothing.
     */
    private OnSignClickListener onSignClickListener;
    /**
     * Set from the server's memb_type, or forced to true for status 1 or 7; updateUI reads it for
     * statuses 3 and 5 to choose which buttons to show.
     */
    private boolean isMaster;//是否为户主（只有户主能解除签约）
    private Dialog dialog;
    /**
     * Bound together with dialog in showEnterDialog; its root view's tag records which action the
     * confirm button performs.
     */
    private DialogMyFamilyDoctorEnterBinding bindingDialog;
    /**
     * Stays 0 until a response carries last_sign_id; reBind sends it as signmenid.
     */
    private int lastSignId;//上次签过约的 团队 id
    /**
     * Set to true only when the bind request returns code "1", so a failed attempt lets the next
     * status-1 result try again.
     */
    private boolean isAutoBind;//是否自动绑定过了（每次生命周期只自动绑定一次）

    /**
     * Returning false tells the base class not to use lazy loading for this fragment.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_family_doctor;
    }

    @Override
    protected void init() {
        // The wrap happens before the context check so that loadingLayout is never null when later
        // code uses it.
        loadingLayout = LoadingLayout.wrap(binding.root);

        // Without a context the dip conversion cannot run, so no listeners are attached and no
        // data is loaded.
        if (getContext() == null) return;

        elevation = UIUtil.dip2px(getContext(), 2);
        //滚动监听
        binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int l, int t) {
                // Fades the header out over the first 300 pixels of scroll: at t = 150 alpha is
                // 0.5 and the card elevation is half of the 2dp, and at t = 300 both reach 0.
                float alpha = 1 - t / 300f;
                // Any failure while applying alpha or elevation is only logged, so a scroll event
                // can never crash the page.
                try {
                    binding.ivHeader.setAlpha(alpha);
                    binding.cardView.setCardElevation(elevation * alpha);
                } catch (Exception e) {
                    LogUtils.e("elevation error");
                }
            }
        });
        //加载页面失败重试
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // The fragment is the click handler for all eight buttons; onClick tells them apart by
        // view id.
        binding.tvCommunity.setOnClickListener(this);
        binding.tvSign.setOnClickListener(this);
        binding.tvOrder.setOnClickListener(this);
        binding.tvUnbind.setOnClickListener(this);
        binding.tvRemove.setOnClickListener(this);
        binding.tvUnSign.setOnClickListener(this);
        binding.tvReBinding.setOnClickListener(this);
        binding.tvSignTo.setOnClickListener(this);

        // The first load starts right after setup; later reloads come from the retry button and
        // from the action callbacks.
        getData();
    }

    /**
     * 获取签约信息
     */
    private void getData() {
        // The loading text stays in place until a callback switches the layout to content, empty
        // or error.
        loadingLayout.showLoading();
        loadingLayout.setLoadingText("正在查找您的签约状态，请稍等...");
        OkGo.<String>get("https://api.resident.example/api/v1/myfamilydoctor")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String json) {
                        // Stays 1 when the response has no memb_status. Statuses 5 and 7 also
                        // reach the code below even though the note does not list them.
                        int memberStatus = 1;//成员状态 1：未签约 2：签约待审核 3：已签约 4：解约待审核 6：转移待审核
                        FamilyDoctorTeam data = null;
                        try {
                            JSONObject object = new JSONObject(json);
                            if ("1".equals(object.getString("code"))) {
                                JSONObject obj = object.getJSONObject("data");
                                //获取当前用户的信息
                                User user = UserManager.getSPUser(getContext());
                                //更新本地的签约状态
                                if (!TextUtils.isEmpty(JSONUtils.getContent(obj, "memb_status"))) {
                                    // Only when memb_status is present are the cached status and
                                    // team id overwritten; a missing id is stored as team id 0.
                                    memberStatus = obj.getInt("memb_status");
                                    user.setSginStatus(memberStatus);
                                    user.setSginDoctorTeamId(TextUtils.isEmpty(JSONUtils.getContent(obj, "id")) ? 0 : obj.getInt("id"));
                                }
                                //记录当前用户是否为户主ID
                                if (memberStatus == 1 || memberStatus == 7) {
                                    // Status 1 or 7 always marks the user as household head. Other
                                    // statuses change isMaster only when memb_type is sent;
                                    // otherwise it keeps the value from the previous load.
                                    isMaster = true;
                                    //更新本地的是否为户主
                                    user.setSignMaster(isMaster);
                                } else {
                                    // memb_type "1" means head; any other value clears the flag.
                                    if (obj.has("memb_type")) {
                                        isMaster = "1".equals(obj.getString("memb_type"));
                                        //更新本地的是否为户主
                                        user.setSignMaster(isMaster);
                                    }
                                }
                                // The user record is saved before the team fields are parsed, so
                                // the local status is updated even if a later getJSONArray throws
                                // and the page shows the error state.
                                UserManager.saveUserInfoToSP(getContext(), user);
                                // Without last_sign_id the field keeps its earlier value, which is
                                // 0 on a fresh fragment.
                                if (obj.has("last_sign_id"))
                                    lastSignId = obj.getInt("last_sign_id");
                                //成功
                                if (!obj.has("id")) {
                                    // With no team id the UI has nothing to show. For status 3, 4
                                    // or 6 this ends in setTeamInfo(null) and the "not found"
                                    // empty text.
                                    updateUI(memberStatus, null);
                                    return;
                                }
                                //签约的家庭医生团队
                                data = new FamilyDoctorTeam();
                                //团队 id
                                data.setId(obj.getInt("id"));
                                // name and title are read with getString, so a missing key throws
                                // and the catch below shows the error state.
                                data.setName(obj.getString("name"));
                                //所属 社区
                                data.setCommunity(obj.getString("title"));
                                //关联的 医院 id
                                data.setCommunityId(obj.optInt("community_id", 0));
                                //是否可预约 随访
                                data.setFollow(1 == obj.optInt("appointment_type", 0));
                                //所属各个 社区
                                JSONArray arrAreaName = obj.getJSONArray("area_name");
                                // Each area name becomes one chip in rvCommunity, in server order.
                                ArrayList<String> communities = new ArrayList<>();
                                for (int i = 0; i < arrAreaName.length(); i++) {
                                    communities.add(arrAreaName.getString(i));
                                }
                                data.setCommunities(communities);

                                //获取当前的时间
                                long time = Long.parseLong(new SimpleDateFormat("HHmm", Locale.CHINA).format(System.currentTimeMillis()));
                                //团队长信息
                                JSONObject objBoss = obj.getJSONObject("bossId");
                                // The current clock time is packed as a HHmm number: 14:05 becomes
                                // 1405. Duty windows are compared the same way, so start_at "0830"
                                // and end_at "1730" cover 830 to 1730, and 1405 falls inside.
                                JSONObject object1;
                                // optInt gives 0 when bossId has no usable id, and then no
                                // team-leader list is set.
                                if (objBoss.optInt("id") > 0) {
                                    Doctor first = new Doctor();
                                    first.setId(objBoss.getInt("id"));
                                    first.setName(objBoss.getString("name"));
                                    first.setHeaderUrl(objBoss.getString("head_icon_url"));
                                    //判断团队长是否在坐班
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(objBoss, "online"))) {
                                        object1 = objBoss.getJSONObject("online");
                                        if ("1".equals(object1.getString("status"))) {
                                            String startAt = JSONUtils.getContent(object1, "start_at");
                                            String endAt = JSONUtils.getContent(object1, "end_at");
                                            // Both bounds must be present; otherwise the doctor
                                            // stays offline.
                                            if (!TextUtils.isEmpty(startAt) && !TextUtils.isEmpty(endAt)) {
                                                try {
                                                    // Both ends of the window count as inside. A bound
                                                    // that is not a number is handled by the catch and
                                                    // leaves the doctor offline.
                                                    if (time >= Integer.parseInt(startAt) && time <= Integer.parseInt(endAt)) {
                                                        first.setOnline(true);
                                                    }
                                                } catch (Exception e) {
                                                    ExceptionUtil.handleException(e);
                                                }
                                            }
                                        }
                                    }
                                    // The team leader is kept as a one-item list so the same
                                    // DoctorTeamAdapter can render it.
                                    ArrayList<Doctor> list = new ArrayList<>();
                                    list.add(first);
                                    data.setListFirst(list);
                                }
                                //团队医生
                                JSONArray arrDoctor = obj.getJSONArray("doctorIds");
                                // Each role list uses the same clock value, so every doctor's
                                // online state is judged against one moment.
                                data.setListGoodAt(parseList(arrDoctor, time));
                                //助理
                                JSONArray arrAssistant = obj.getJSONArray("assistIds");
                                data.setListAssistant(parseList(arrAssistant, time));
                                // Every role array is required; a missing key throws JSONException
                                // and the whole load shows the error state.
                                JSONArray arrNurse = obj.getJSONArray("nurseIds");
                                data.setListNurse(parseList(arrNurse, time));
                                JSONArray arrGeneralIds = obj.getJSONArray("generalIds");
                                data.setListGeneralIds(parseList(arrGeneralIds, time));
                                JSONArray arrPublicIds = obj.getJSONArray("publicIds");
                                data.setListPublicIds(parseList(arrPublicIds, time));
                                JSONArray arrPharmacistIds = obj.getJSONArray("pharmacistIds");
                                data.setListPharmacistIds(parseList(arrPharmacistIds, time));
                                JSONArray arrInsuranceIds = obj.getJSONArray("insuranceIds");
                                data.setListInsuranceIds(parseList(arrInsuranceIds, time));
                                //刷新UI
                                updateUI(memberStatus, data);
                            } else {
                                //失败
                                loadingLayout.showEmpty();
                                // Any code other than "1" shows the server's msg as the empty
                                // text; if msg is missing, that getString throws and the error
                                // state is shown.
                                loadingLayout.setEmptyText(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed body never reaches updateUI; the retry listener calls
                            // getData again.
                            ExceptionUtil.handleException(e);
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The base callback runs first, and then the page switches to the retry
                        // screen.
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * Turns one role array into Doctor objects and marks each one online when its status is "1"
     * and time lies within its HHmm window. An empty array gives an empty list.
     */
    private ArrayList<Doctor> parseList(JSONArray array, long time) {
        ArrayList<Doctor> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // The try covers one element, so a malformed entry is left out while the rest still
            // load. The count labels then show only the entries that parsed.
            try {
                JSONObject object1 = array.getJSONObject(i);
                Doctor doctor = new Doctor();
                doctor.setId(object1.getInt("id"));
                doctor.setName(object1.getString("name"));
                doctor.setHeaderUrl(object1.getString("head_icon_url").replaceAll("\\/", "/"));
                //判断是否坐班
                if (!TextUtils.isEmpty(JSONUtils.getContent(object1, "online"))) {
                    JSONObject object2 = object1.getJSONObject("online");
                    if ("1".equals(object2.getString("status"))) {
                        String startAt = JSONUtils.getContent(object2, "start_at");
                        String endAt = JSONUtils.getContent(object2, "end_at");
                        if (!TextUtils.isEmpty(startAt) && !TextUtils.isEmpty(endAt)) {
                            try {
                                // Same inclusive HHmm check as for the team leader, for example
                                // 1405 against 0830 to 1730.
                                if (time >= Integer.parseInt(startAt) && time <= Integer.parseInt(endAt)) {
                                    doctor.setOnline(true);
                                }
                            } catch (Exception e) {
                                ExceptionUtil.handleException(e);
                            }
                        }
                    }
                }
                // The doctor is added whether or not it is online; offline only changes the flag.
                list.add(doctor);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    /**
     * 根据 不同状态 显示相应的UI
     */
    private void updateUI(int memberStatus, FamilyDoctorTeam data) {
        // Sets which of the four panels is visible: llSign (sign), tvInreview (under review),
        // rlInfo (team info) and svSignTo (transfer). Each case hides the others so that a
        // previous state does not show through.
        switch (memberStatus) {
            case 1:
                // 1：未签约
                //当前用户是否和其他签约人的 信息一致（只自动绑定一次）
                if (!isAutoBind) {
                    // The first unsigned result hands over to autoBindData, which calls back into
                    // getData or updateUI; until then the loading state stays on screen.
                    autoBindData();
                    break;
                }
            // Status 1 after the bind attempt falls through to here, and so does any status
            // without its own case, such as 7: all of them show the sign panel.
            default:
                loadingLayout.showContent();
                binding.tvInreview.setVisibility(View.GONE);
                binding.rlInfo.setVisibility(View.GONE);
                binding.svSignTo.setVisibility(View.GONE);
                binding.llSign.setVisibility(View.VISIBLE);
                break;

            // Only the under-review notice is shown; no team data is needed.
            case 2:
                // 2：签约待审核
                loadingLayout.showContent();
                binding.llSign.setVisibility(View.GONE);
                binding.rlInfo.setVisibility(View.GONE);
                binding.svSignTo.setVisibility(View.GONE);
                binding.tvInreview.setVisibility(View.VISIBLE);
                break;

            case 3:
                // 3：已签约
                loadingLayout.showContent();
                binding.llSign.setVisibility(View.GONE);
                binding.svSignTo.setVisibility(View.GONE);
                binding.tvInreview.setVisibility(View.GONE);
                binding.rlInfo.setVisibility(View.VISIBLE);
                // The head of the household sees the llMaster actions; other members see only the
                // unbind button.
                if (isMaster) {
                    binding.tvUnbind.setVisibility(View.GONE);
                    binding.llMaster.setVisibility(View.VISIBLE);
                } else {
                    binding.llMaster.setVisibility(View.GONE);
                    binding.tvUnbind.setVisibility(View.VISIBLE);
                }
                // tvState is hidden here because statuses 4 and 6 show it and a reload must clear
                // it.
                binding.tvState.setVisibility(View.GONE);

                // data can be null if the response had no team id, and then setTeamInfo shows the
                // empty state instead.
                setTeamInfo(data);
                break;

            case 4:
                // 4：解约待审核
                loadingLayout.showContent();
                binding.llSign.setVisibility(View.GONE);
                binding.svSignTo.setVisibility(View.GONE);
                binding.tvInreview.setVisibility(View.GONE);
                binding.rlInfo.setVisibility(View.VISIBLE);
                binding.tvUnbind.setVisibility(View.GONE);
                binding.llMaster.setVisibility(View.GONE);
                binding.tvState.setVisibility(View.VISIBLE);
                // Pending release shows the team but removes both action groups, so no second
                // request can be started.
                binding.tvState.setText("解约申请审核中");

                setTeamInfo(data);
                break;

            // Status 5: the head gets the sign panel, and other members get the transfer panel.
            case 5:
                loadingLayout.showContent();
                binding.tvInreview.setVisibility(View.GONE);
                binding.rlInfo.setVisibility(View.GONE);
                if (isMaster) {
                    binding.svSignTo.setVisibility(View.GONE);
                    binding.llSign.setVisibility(View.VISIBLE);
                } else {
                    binding.llSign.setVisibility(View.GONE);
                    binding.svSignTo.setVisibility(View.VISIBLE);
                }
                break;

            case 6:
                // 6：转移待审核
                loadingLayout.showContent();
                binding.llSign.setVisibility(View.GONE);
                binding.svSignTo.setVisibility(View.GONE);
                binding.tvInreview.setVisibility(View.GONE);
                binding.rlInfo.setVisibility(View.VISIBLE);
                binding.tvUnbind.setVisibility(View.GONE);
                binding.llMaster.setVisibility(View.GONE);
                binding.tvState.setVisibility(View.VISIBLE);
                binding.tvState.setText("转移申请审核中");

                // Same layout as status 4; only the status text differs.
                setTeamInfo(data);
                break;
        }
    }

    /**
     * 设置团队信息
     */
    private void setTeamInfo(FamilyDoctorTeam data) {
        // A null team replaces the whole page with the empty state, even after the status case has
        // shown content.
        if (data == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂未查询到签约信息");
        } else {
            binding.llSign.setVisibility(View.GONE);
            binding.tvInreview.setVisibility(View.GONE);
            binding.svSignTo.setVisibility(View.GONE);
            binding.rlInfo.setVisibility(View.VISIBLE);

            binding.tvName.setText(data.getName());
            binding.tvCommunity.setText(data.getCommunity());
            // The community id is stored as the view's tag; onClick reads it back to open the
            // hospital page. optInt means it is 0 when the server omits it.
            binding.tvCommunity.setTag(data.getCommunityId());
            // When follow-up booking is not allowed the button is disabled and its label changes.
            if (data.isFollow()) {
                binding.tvOrder.setEnabled(true);
                binding.tvOrder.setText("预约随访");
            } else {
                binding.tvOrder.setEnabled(false);
                binding.tvOrder.setText("暂不随访");
            }
            //排版
            WrapLayoutManager manager = new WrapLayoutManager();
            // Auto-measure lets the wrapping chip list size itself inside the scroll view.
            manager.setAutoMeasureEnabled(true);
            binding.rvCommunity.setLayoutManager(manager);
            binding.rvCommunity.setAdapter(new BeGoodAtAdapter(data.getCommunities()));
            binding.rvCommunity.setNestedScrollingEnabled(false);
            binding.rvCommunity.setHasFixedSize(true);
            //设置 团队
            DoctorTeamAdapter adapter = new DoctorTeamAdapter(data.getListFirst());
            // Each click handler reads the same list it was built from, so position maps straight
            // to a doctor id for DoctorDetailsActivity.
            adapter.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", data.getListFirst().get(position).getId()));
                }
            });
            binding.rvFirst.setAdapter(adapter);
            binding.rvFirst.setNestedScrollingEnabled(false);
            binding.rvFirst.setHasFixedSize(true);
            //擅长
            DoctorTeamAdapter adapter1 = new DoctorTeamAdapter(data.getListGoodAt());
            adapter1.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", data.getListGoodAt().get(position).getId()));
                }
            });
            binding.rv1.setAdapter(adapter1);
            binding.rv1.setNestedScrollingEnabled(false);
            binding.rv1.setHasFixedSize(true);
            // The count is the list's size after parseList has left out any malformed entries.
            binding.tvCount1.setText("共 " + data.getListGoodAt().size() + " 名");
            //助理随访
            DoctorTeamAdapter adapter2 = new DoctorTeamAdapter(data.getListAssistant());
            adapter2.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", data.getListAssistant().get(position).getId()));
                }
            });
            binding.rv2.setAdapter(adapter2);
            binding.rv2.setNestedScrollingEnabled(false);
            binding.rv2.setHasFixedSize(true);
            binding.tvCount2.setText("共 " + data.getListAssistant().size() + " 名");
            //护士随访
            DoctorTeamAdapter adapter3 = new DoctorTeamAdapter(data.getListNurse());
            adapter3.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", data.getListNurse().get(position).getId()));
                }
            });
            binding.rv3.setAdapter(adapter3);
            binding.rv3.setNestedScrollingEnabled(false);
            binding.rv3.setHasFixedSize(true);
            binding.tvCount3.setText("共 " + data.getListNurse().size() + " 名");
            //综合随访
            DoctorTeamAdapter adapter4 = new DoctorTeamAdapter(data.getListGeneralIds());
            adapter4.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", data.getListGeneralIds().get(position).getId()));
                }
            });
            binding.rv4.setAdapter(adapter4);
            binding.rv4.setNestedScrollingEnabled(false);
            binding.rv4.setHasFixedSize(true);
            binding.tvCount4.setText("共 " + data.getListGeneralIds().size() + " 名");
            //公卫随访
            DoctorTeamAdapter adapter5 = new DoctorTeamAdapter(data.getListPublicIds());
            adapter5.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", data.getListPublicIds().get(position).getId()));
                }
            });
            binding.rv5.setAdapter(adapter5);
            binding.rv5.setNestedScrollingEnabled(false);
            binding.rv5.setHasFixedSize(true);
            binding.tvCount5.setText("共 " + data.getListPublicIds().size() + " 名");
            //药剂随访
            DoctorTeamAdapter adapter6 = new DoctorTeamAdapter(data.getListPharmacistIds());
            adapter6.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", data.getListPharmacistIds().get(position).getId()));
                }
            });
            binding.rv6.setAdapter(adapter6);
            binding.rv6.setNestedScrollingEnabled(false);
            binding.rv6.setHasFixedSize(true);
            binding.tvCount6.setText("共 " + data.getListPharmacistIds().size() + " 名");
            //保险随访
            DoctorTeamAdapter adapter7 = new DoctorTeamAdapter(data.getListInsuranceIds());
            adapter7.setOnItemViewClickListener(new DoctorTeamAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    startActivity(new Intent(getActivity(), DoctorDetailsActivity.class).putExtra("KEY", data.getListInsuranceIds().get(position).getId()));
                }
            });
            binding.rv7.setAdapter(adapter7);
            binding.rv7.setNestedScrollingEnabled(false);
            binding.rv7.setHasFixedSize(true);
            binding.tvCount7.setText("共 " + data.getListInsuranceIds().size() + " 名");
        }
    }

    /**
     * 自动绑定信息（如果当前账号和其他人的账号信息一致，会自动绑定到已有的账号上）
     */
    private void autoBindData() {
        // Asks the server to link this account to an existing signer with the same details.
        // isAutoBind is set only when the server returns code "1", which keeps the status-1 branch
        // of updateUI from calling this again.
        OkGo.<String>get("https://api.resident.example/api/v1/bindsign")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String json) {
                        int memberStatus = 1;//成员状态 1：未签约 2：签约待审核 3：已签约 4：解约待审核 6：转移待审核
                        try {
                            JSONObject object = new JSONObject(json);
                            if ("1".equals(object.getString("code"))) {
                                JSONObject obj = object.getJSONObject("data");
                                // Set before the status is read so that the updateUI or getData
                                // call below cannot start a second bind.
                                isAutoBind = true;
                                // A missing memb_status counts as 1 (unsigned).
                                memberStatus = TextUtils.isEmpty(JSONUtils.getContent(obj, "memb_status")) ? 1 : obj.getInt("memb_status");
                                //如果更新到 '已签约' 或 '解约申请审核中' 或 '转移申请审核中' 重新获取数据
                                if (memberStatus == 3 || memberStatus == 4 || memberStatus == 6) {
                                    // These states need the full team record, which only getData
                                    // parses.
                                    getData();
                                } else {
                                    //刷新UI
                                    loadingLayout.showContent();
                                    // No team is passed, since statuses 1, 2 and 5 do not show
                                    // team details.
                                    updateUI(memberStatus, null);
                                }
                            } else {
                                //失败
                                loadingLayout.showEmpty();
                                // Failure does not set isAutoBind, so the next status-1 load tries
                                // binding again.
                                loadingLayout.setEmptyText(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // Sign, re-sign and transfer are all passed to the host listener; the other buttons are
        // handled inside this fragment.
        switch (view.getId()) {
            case R.id.tvSign://签约
            case R.id.tvRemove://解约重新签约
            case R.id.tvSignTo://转签
                // The tapped view is passed through, so the host can tell the three buttons apart
                // by id.
                if (onSignClickListener != null)
                    this.onSignClickListener.onSignClick(view);
                break;

            case R.id.tvUnSign://申请解约
                //显示对话框
                showEnterDialog(false);
                break;

            case R.id.tvUnbind://解除绑定
                //显示对话框
                showEnterDialog(true);
                break;

            case R.id.tvReBinding://重新绑定
                reBind();
                break;

            case R.id.tvCommunity://所获取的社区
                // The tag is null until setTeamInfo has shown a team; once set it is an Integer,
                // possibly 0.
                if (binding.tvCommunity.getTag() == null) {
                    showToast("未找到该社区医院");
                } else
                    startActivity(new Intent(getActivity(), HospitalDetailsActivity.class).putExtra("KEY", (Integer) binding.tvCommunity.getTag()));
                break;

            // Opens follow-up booking and closes the host activity; the button is disabled when
            // the team does not allow follow-ups.
            case R.id.tvOrder://预约随访
                if (getActivity() == null) return;
                startActivity(new Intent(getActivity(), FollowReserveActivity.class));
                getActivity().finish();
                break;
        }
    }

    /**
     * 显示对话框
     * unbind true 解绑  false 解约
     */
    private void showEnterDialog(boolean unbind) {
        // The dialog is built once and reused; later calls only show it again and switch its mode
        // below.
        if(dialog==null){
            if(getContext()==null){
                return;
            }
            //创建Dialog
            dialog = new Dialog(getContext(),R.style.NormalDialogStyle){
                @Override
                public void dismiss() {
                    // EditText is a TextView, so a focused input field passes this check.
                    View view = getCurrentFocus();
                    if (view instanceof TextView) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    super.dismiss();
                }
            };
            // Only the cancel and confirm buttons can close it.
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is shown before its window is set up, so the width, gravity and content
            // below apply to the window that is already open.
            dialog.show();
            // Without a window the dialog is shown but has no content and no listeners.
            if(dialog.getWindow()==null)return;
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // The layout holds both the unbind and release sections, and the mode switch at the
            // end shows one of them.
            bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dialog_my_family_doctor_enter,null,false);
            dialog.getWindow().setContentView(bindingDialog.getRoot());
            //事件监听
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        // Cancel does nothing itself and drops through to dismiss.
                        case R.id.tvCancel:

                            break;

                        case R.id.tvEnter:
                            // The root tag is always set at the end of showEnterDialog, 1 for
                            // unbind and 2 for release.
                            if(bindingDialog.getRoot().getTag()==null)break;
                            int type = (int) bindingDialog.getRoot().getTag();
                            if(type==1){
                                unBind();//解绑
                            }else if(type==2){
                                String content = bindingDialog.etReason.getText().toString();
                                if(TextUtils.isEmpty(content)){
                                    showToast("请输入解约原因");
                                    // Returning here skips dismiss, so the dialog stays open for
                                    // the user to enter a reason.
                                    return;
                                }
                                unSign(content);//解约
                            }
                            break;
                    }
                    // Reached for cancel, for unbind, and for release with a reason; the request
                    // has already started before the dialog closes.
                    dialog.dismiss();
                }
            };
            bindingDialog.tvCancel.setOnClickListener(listener);
            bindingDialog.tvEnter.setOnClickListener(listener);
            // A second pass at closing the keyboard through the activity after the dialog has
            // gone.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(getActivity()!=null) {
                        Tools.closeInputKeyboard(getActivity());
                    }
                }
            });
        }else{
            dialog.show();
        }
        // Each call sets the mode again, because the reused dialog may have been opened for the
        // other action last time.
        if(unbind){//解绑
            bindingDialog.llSign.setVisibility(View.GONE);
            bindingDialog.llBind.setVisibility(View.VISIBLE);
            bindingDialog.getRoot().setTag(1);
        }else{//解约
            bindingDialog.llBind.setVisibility(View.GONE);
            bindingDialog.llSign.setVisibility(View.VISIBLE);
            bindingDialog.getRoot().setTag(2);
        }
    }

    /**
     * 解除绑定
     */
    private void unBind() {
        // Cancelling the loading dialog cancels every request tagged TAG, including a getData that
        // is still running.
        showLoading("解绑中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //取消网络请求
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        // No body parameters; the signed headers identify the user.
        OkGo.<String>post("https://api.resident.example/api/v1/untied")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // On success the page reloads to show the new status.
                            if ("1".equals(object.getString("code"))) {
                                //解绑成功
                                getData();
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the loading dialog always closes.
                        dismissLoading();
                    }
                });
    }

    /**
     * 解约
     */
    private void unSign(String reason) {
        showLoading("解约中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //取消网络请求
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        Map<String, String> stringStringMap = new HashMap<>();
        // The same map is used to sign the headers and as the form body, so both cover the same
        // fields.
        stringStringMap.put("releacon", reason);
        // After the server accepts the request, the reload normally shows status 4, pending
        // release.
        OkGo.<String>post("https://api.resident.example/api/v1/release")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(stringStringMap))
                .params(stringStringMap)
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            if ("1".equals(object.getString("code"))) {
                                //提交成功
                                showToast("申请已提交");
                                //重新获取数据
                                getData();
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 重新绑定
     */
    private void reBind() {
        showLoading("重新绑定中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //取消网络请求
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        // Name and id card come from the locally stored user, which getData keeps up to date.
        Map<String, String> params = new HashMap<>();
        User user = UserManager.getSPUser(getContext());
        //姓名
        params.put("name", user.getName());
        //身份证号
        params.put("card", user.getUserID());
        //团队ID
        params.put("signmenid", String.valueOf(lastSignId));
        // signmenid is lastSignId, which is 0 if no load has returned last_sign_id; the server
        // decides what that means.
        OkGo.<String>post("https://api.resident.example/api/v1/rebind")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params)
                .execute(new MStringCallback() {

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            if ("1".equals(object.getString("code"))) {
                                //成功
                                getData();
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops pending callbacks from touching a fragment that
        // is being destroyed.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    /**
     * The host registers here; until it does, the sign, re-sign and transfer buttons do nothing.
     */
    public void setOnSignClickListener(OnSignClickListener onSignClickListener) {
        this.onSignClickListener = onSignClickListener;
    }


    /**
     * Lets the host take over signing flows that this fragment does not handle; the tapped view's
     * id tells which button was used.
     */
    public interface OnSignClickListener {
        void onSignClick(View v);
    }
}
