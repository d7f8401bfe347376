/*
 * Shows one family member's record as a seven-row QMUI group list and, for members other than the
 * signed-in user, offers a help-family button and a remove-member dialog. Data arrives only as a
 * sticky EventBus HealthRecordsEntity on the main thread. setData turns it into display strings in
 * the mtitle fields, then either builds the list (first event for the current view) or refreshes
 * the existing rows. ButterKnife must bind the three views before any event is handled, because
 * setData touches them. Removal runs relieve button → bottom dialog → confirm → a GET delete
 * request keyed by memberId.
 */
package hx.resident.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import hx.resident.R;
import hx.resident.activity.family.HelpFamilyActivity;
import hx.resident.activity.personal.MyFamilyActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseLazyFragment;
import hx.resident.base.MStringCallback;
import hx.resident.entity.HealthRecordsEntity;
import hx.resident.entity.User;
import hx.resident.utils.AppValidationMgr;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The fragment is its own click listener only for the remove button; the help button and the
 * dialog buttons use anonymous listeners.
 */
public class MyFamilyDetailsFragment1 extends BaseLazyFragment implements View.OnClickListener {
    /**
     * These three views are filled by MyFamilyDetailsFragment1_ViewBinding and set back to null
     * when unbinder.unbind runs in onDestroyView.
     */
    QMUIGroupListView groupListView;
    TextView idTvBtn1;
    TextView idTvBtn2;
    /**
     * Holds the binding returned in onCreateView; unbinding it nulls the three bound views.
     */
    Unbinder unbinder;
    private Context mContext;
    private QMUICommonListItemView mItem1;//姓名
    private QMUICommonListItemView mItem2;//性别
    private QMUICommonListItemView mItem3;//年龄
    private QMUICommonListItemView mItem4;//证件号码
    private QMUICommonListItemView mItem5;//所在社区
    private QMUICommonListItemView mItem6;//手机号码
    private QMUICommonListItemView mItem7;//签约情况


    /**
     * These are fixed row labels filled by initTitle; the addItem methods pass them to
     * createItemView as row titles, so initTitle has to run before the list is built.
     */
    private String title1;
    private String title2;
    private String title3;
    private String title4;
    private String title5;
    private String title6;
    private String title7;

    //解除签约Dialog视图
    private Dialog mDialog;
    /**
     * Both are looked up inside the dialog layout by mapDialogView on the first DialogRelieve
     * call, and stay null until then.
     */
    private TextView dialogCancel;
    private TextView dialogConfirm;

    /**
     * Display values derived from the last event, and the member id used in the delete request
     * path.
     */
    private String mtitle1;
    private String mtitle2;
    private String mtitle3;
    private String mtitle4;
    private String mtitle5;
    private String mtitle6;
    private String mtitle7;
    private String memberId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the view is obtained makes groupListView and both buttons non-null
        // before registration lets any event reach setData.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering after binding means a sticky HealthRecordsEntity that was already posted is
        // delivered straight to onMessageEvent with the views ready. EventBus throws on a second
        // registration of the same object, so this is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.colortestBottomtabTextSelected)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing mItem1 is the signal setData checks; the other six row fields are simply
        // overwritten when the list is rebuilt.
        mItem1 = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_myfamilydetails1;
    }

    @Override
    protected void initView() {
        super.initView();
        // The host activity is kept as the context that initGroupListView uses to create the list
        // section.
        mContext = getActivity();
        initTitle();
    }

    /**
     * Because delivery is sticky, the most recently posted record is received on registration even
     * if it was posted before this fragment existed. Each later post replaces the member shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthRecordsEntity entity) {
        LogUtils.e("MyFamilyDetailsFragment1=" + entity.getJcom_name());
        setData(entity);
    }

    private void setData(HealthRecordsEntity event) {
        // The listener is reattached on every event, so it captures the newest record and passes
        // that record's jid as the KEY extra.
        idTvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), HelpFamilyActivity.class).putExtra("KEY", event.getJid()));
            }
        });

        User spUser = UserManager.getSPUser(getContext());
        // The member's jid string is compared with the signed-in user's id turned into text. For
        // example, id 12 matches jid "12", which hides both buttons for the user's own record.
        if(event.getJid().equals(String.valueOf(spUser.getId()))){
            idTvBtn1.setVisibility(View.GONE);//本人不显示助人护航
            idTvBtn2.setVisibility(View.GONE);//本人不显示解除签约
        }else{
            if (spUser.getPid() == 0) { //只有户主可以进行解约操作
                idTvBtn2.setVisibility(View.VISIBLE);
                idTvBtn2.setOnClickListener(this);
            }else{
                idTvBtn2.setVisibility(View.GONE);
            }
            idTvBtn1.setVisibility(View.VISIBLE);
        }


        mtitle1 = event.getJname();
        // Only "1" and "2" map to a sex label. Any other value, or an empty one, leaves mtitle2 as
        // it was after the previous event (null for the first).
        if (!TextUtils.isEmpty(event.getJsex())) {
            if (event.getJsex().equals("1")) {
                mtitle2 = "男";
            } else if (event.getJsex().equals("2")) {
                mtitle2 = "女";
            }
        }

        // deletePeople reads this field when confirm is tapped and appends it to the request path.
        memberId = event.getJid();
        mtitle3 = event.getJage() + "岁";

        // When the number fails isUserID, mtitle4 is not updated, so the row keeps its earlier
        // text.
        if (AppValidationMgr.isUserID(event.getJid_number())) {    //是否是身份证号
            mtitle4 = AppValidationMgr.hideId(event.getJid_number());
        }

        mtitle5 = event.getJcom_name();
        mtitle6 = AppValidationMgr.phoneNoHide(event.getJphone());

        // Status codes "1" to "7" map to fixed labels, and any other non-empty code shows 未知. An
        // empty or null status leaves mtitle7 unchanged.
        if (!TextUtils.isEmpty(event.getJsign_status())) {
            if (event.getJsign_status().equals("1")) {
                mtitle7 = "待签约";
            } else if (event.getJsign_status().equals("2")) {
                mtitle7 = "待审核";
            } else if (event.getJsign_status().equals("3")) {
                mtitle7 = "已签约";
            } else if (event.getJsign_status().equals("4")) {
                mtitle7 = "申请解约";
            } else if (event.getJsign_status().equals("5")) {
                mtitle7 = "已解约";
            } else if (event.getJsign_status().equals("6")) {
                mtitle7 = "申请迁移";
            } else if (event.getJsign_status().equals("7")) {
                mtitle7 = "已拒绝";
            } else {
                mtitle7 = "未知";
            }
        }

        // Items are created once per view (onDestroyView clears mItem1); later events only refresh
        // their detail text. The first event after the view is created builds the list, reading
        // the mtitle values just set.
        if (mItem1 != null) {
            // Each row's accessory is reset to none on every refresh, the same type the addItem
            // methods create the rows with.
            mItem1.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
            mItem1.setDetailText(mtitle1);

            mItem2.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
            mItem2.setDetailText(mtitle2);

            mItem3.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
            mItem3.setDetailText(mtitle3);

            mItem4.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
            mItem4.setDetailText(mtitle4);

            mItem5.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
            mItem5.setDetailText(mtitle5);

            mItem6.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
            mItem6.setDetailText(mtitle6);

            mItem7.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
            mItem7.setDetailText(mtitle7);
        } else {
            initGroupListView();
        }

    }

    private void initTitle() {
        title1 = "家人姓名";
        title2 = "性别";
        title3 = "年龄";
        title4 = "证件号码";
        title5 = "所在社区";
        title6 = "手机号码";
        title7 = "签约情况";
    }

    private void initGroupListView() {
        // All seven addItem calls must run before the section below is built, because addItemView
        // receives the mItem fields they assign.
        groupListView.setSeparatorStyle(1);
        addItem1();
        addItem2();
        addItem3();
        addItem4();
        addItem5();
        addItem6();
        addItem7();

        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    CharSequence text = ((QMUICommonListItemView) v).getText();
                    upUIData(text);
                }

            }
        };

        // Rows appear in the order they are added here. The section uses the activity context
        // captured in initView.
        QMUIGroupListView.newSection(mContext)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(mItem1, onClickListener)
                .addItemView(mItem2, onClickListener)
                .addItemView(mItem3, onClickListener)
                .addItemView(mItem4, onClickListener)
                .addItemView(mItem5, onClickListener)
                .addItemView(mItem6, onClickListener)
                .addItemView(mItem7, onClickListener)
                .addTo(groupListView);
    }


    /**
     * Each addItemN method creates a horizontal row with no icon, its fixed title and the current
     * mtitle value as detail text. The seven methods differ only in which fields they use.
     */
    private void addItem1() {
        mItem1 = groupListView.createItemView(
                null,
                title1,
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        mItem1.setDetailText(mtitle1);
    }

    private void addItem2() {
        mItem2 = groupListView.createItemView(
                null,
                title2,
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        mItem2.setDetailText(mtitle2);
    }

    private void addItem3() {
        mItem3 = groupListView.createItemView(
                null,
                title3,
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        mItem3.setDetailText(mtitle3);
    }

    private void addItem4() {
        mItem4 = groupListView.createItemView(
                null,
                title4,
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        mItem4.setDetailText(mtitle4);
    }

    private void addItem5() {
        mItem5 = groupListView.createItemView(
                null,
                title5,
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        mItem5.setDetailText(mtitle5);
    }

    private void addItem6() {
        mItem6 = groupListView.createItemView(
                null,
                title6,
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        mItem6.setDetailText(mtitle6);
    }

    private void addItem7() {
        mItem7 = groupListView.createItemView(
                null,
                title7,
                null,
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        mItem7.setDetailText(mtitle7);
    }

    private void upUIData(CharSequence text) {
        if (mItem1.getText().toString().startsWith(text.toString(), 0)) {

        } else if (mItem2.getText().toString().startsWith(text.toString(), 0)) {

        } else if (mItem3.getText().toString().startsWith(text.toString(), 0)) {

        } else if (mItem4.getText().toString().startsWith(text.toString(), 0)) {

        } else if (mItem5.getText().toString().startsWith(text.toString(), 0)) {

        } else if (mItem6.getText().toString().startsWith(text.toString(), 0)) {

        } else if (mItem7.getText().toString().startsWith(text.toString(), 0)) {

        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // idTvBtn2 is the only view registered with this listener, and only for a householder
        // viewing another member.
        if (viewId == R.id.id_tvBtn2) {//户主才能操作
            DialogRelieve();
        }

    }

    private void DialogRelieve() {
        // The dialog is built once and kept. Later taps only show it again, with the same
        // listeners, and memberId is read at confirm time, so it always targets the member
        // currently shown.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_relieve_dialog, null);
            mDialog.setContentView(view);

            // The window is anchored at the bottom with full width and a transparent background.
            // The params are applied once before show and again after the background is changed.
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            //对话框显示在底部
            window.setGravity(Gravity.BOTTOM);

            //设置dialog宽度撑满全屏
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);
            //显示对话框
            mDialog.show();
            //设置对话框背景为透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);

            //屏蔽物理返回键
            mDialog.setCancelable(false);

            // Views are looked up and wired only in this first-time branch, because the same
            // content view is reused for every later show.
            mapDialogView(view);
            mapDialogListener();
        } else {
            mDialog.show();
        }
    }


    private void mapDialogView(View view) {
        dialogCancel = view.findViewById(R.id.dialog_cancel);
        dialogConfirm = view.findViewById(R.id.dialog_confirm);
    }

    private void mapDialogListener() {
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button is the dialog's dismiss path, since setCancelable(false) stops
                // the back key from closing it.
                mDialog.dismiss();
            }
        });

        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts the request but does not dismiss the dialog itself.
                deletePeople();
            }
        });
    }

    private void deletePeople() {
        // The loading indicator is hidden in onFinish, which OkGo calls after both success and
        // error.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // The member id is appended to the path, and the request is tagged with this fragment so
        // OkGo can cancel it by that tag. Sign headers come from ParamUtils with no extra
        // parameters.
        GetRequest<String> request = OkGo.<String>get("http://api.example/api/v1/deleteFamily/" + memberId)
                .tag(this)
                .headers(ParamUtils.createSignHeaders(null));
        request.execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.e("家人详情信息=" + response);
                try {
                    JSONObject result = new JSONObject(response);
                    String code = result.getString("code");
                    // Code "1" means the removal succeeded: the isFamily flag is stored in the
                    // Resident prefs and the family list activity is opened. Any other code shows
                    // the server's msg text.
                    if ("1".equals(code)) {
                        SharedPrefsUtil.putValue(getActivity(), "Resident", "isFamily", true);
                        Intent intent = new Intent(getActivity(), MyFamilyActivity.class);
                        startActivity(intent);
                    } else {
                        String msg = result.getString("msg");
                        showToast(msg);
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or lacks code (or msg on failure), ends up here and
                    // shows the same toast as a network error.
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接服务器");
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

}
