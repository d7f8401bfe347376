/*
 * Loads the signed-in user's family list from a server, shows it in a ListView, and lets the user
 * add a member or unbind from a parent account. getData fills the shared list and updateList shows
 * it, reusing one adapter so later loads only notify it. The current user's entry is always placed
 * first, and the add and unbind controls depend on that first entry. Unbinding goes through a
 * confirm dialog, then a request that reloads the list when it succeeds. A SharedPreferences flag
 * read in onResume triggers a reload after the screen returns to the foreground.
 */
package hx.resident.activity.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import hx.resident.R;
import hx.resident.adapter.MyFamilyAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityMyFamilyBinding;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的家人
 */

public class MyFamilyActivity extends BaseBindingActivity<ActivityMyFamilyBinding> {
    /**
     * Tags every request this screen sends, so cancelTag(TAG) cancels both list loads and unbind
     * requests.
     */
    private static final String TAG = "MyFamilyActivity";
    /**
     * Stays null until the first successful load; later loads clear and refill the same instance,
     * which the adapter keeps holding.
     */
    private ArrayList<User> list;
    private MyFamilyAdapter adapter;
    private Dialog mDialog;
    /**
     * Id of the stored signed-in user, matched against each member id to find which entry is "我".
     */
    private int currentId;
    private LoadingLayout loadingLayout;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_family;
    }

    @Override
    protected void init() {
        // The wrapper switches binding.linearLayout between loading, empty, error and content
        // states; retry simply reruns getData.
        loadingLayout = LoadingLayout.wrap(binding.linearLayout);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        currentId = UserManager.getSPUser(this).getId();
        // Passes the msgId extra to UserManager.readMessage, or -1 when the extra is absent.
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));

        getData();


    }

    /**
     * 获取家人信息
     */
    private void getData() {
        loadingLayout.showLoading();
        OkGo.<String>get("http://service.example/api/v1/familyLst")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jb = new JSONObject(body);
                    String code = jb.getString("code");
                    // Only code "1" counts as success; any other code shows the server's msg, or a
                    // default text, as the empty state.
                    if ("1".equals(code)) {
                        // Clearing instead of replacing keeps the reference the adapter holds, so
                        // notifyDataSetChanged shows the new rows.
                        if (list == null) {
                            list = new ArrayList<>();
                        } else {
                            list.clear();
                        }
                        JSONArray ary = jb.getJSONArray("data");
                        JSONObject object;
                        for (int i = 0; i < ary.length(); i++) {
                            object = ary.getJSONObject(i);
                            User family = new User();
                            family.setId(object.optInt("id", 0));
                            family.setName(object.optString("name", ""));
                            family.setPid(object.optInt("pid", 0));
                            family.setHeadUrl(object.optString("head_icon_url", ""));

                            // The member and community objects are read only when JSONUtils
                            // reports content for them; otherwise sex, age, role and community
                            // stay unset.
                            if (!TextUtils.isEmpty(JSONUtils.getContent(object, "member"))) {
                                JSONObject usr = object.getJSONObject("member");
                                String sex = usr.optString("sex", "");
                                // Only "1" maps to 男; any other value, an empty one included, maps
                                // to 女.
                                if ("1".equals(sex)) {
                                    family.setSex("男");
                                } else {
                                    family.setSex("女");
                                }
                                // A missing sign_status defaults to 1.
                                family.setSginStatus(usr.optInt("sign_status", 1));
                                if (!TextUtils.isEmpty(JSONUtils.getContent(usr, "role_name"))) {
                                    family.setRole(usr.getJSONObject("role_name").optString("d_name", ""));
                                }
                                family.setAge(String.valueOf(usr.optInt("age", 0)));

                            }

                            if (!TextUtils.isEmpty(JSONUtils.getContent(object, "community"))) {
                                family.setCommunity(object.getJSONObject("community").optString("title"));
                            }

                            // The current user is inserted at index 0 and the others are appended,
                            // which is the order updateList relies on.
                            if (family.getId() == currentId) {
                                family.setRole("我");
                                list.add(0, family);
                            } else {
                                list.add(family);
                            }
                        }
                        updateList();
                    } else {
                        loadingLayout.showEmpty();
                        loadingLayout.setEmptyText(jb.optString("msg", "暂未找到家人"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    loadingLayout.showEmpty();
                    loadingLayout.setEmptyText("暂未找到家人");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The MStringCallback handling runs first, then the error state shows with its
                // retry listener.
                loadingLayout.showError();

            }
        });
    }

    /**
     * 家人列表
     */
    private void updateList() {
        // A successful response with an empty data array also ends here, showing the empty state.
        if (list == null || list.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无家人信息");
            return;
        }
        loadingLayout.showContent();
        // The add and unbind controls depend on whether index 0 is the current user and on that
        // user's pid: pid 0 shows add and hides unbind, any other pid shows unbind and makes add
        // invisible.
        if (list.get(0).getId() == currentId) {
            if (list.get(0).getPid() == 0) {//没有上级账号
                binding.ivAdd.setVisibility(View.VISIBLE);
                binding.tvUnbind.setVisibility(View.GONE);
            } else {//已关联上级账号
                binding.tvUnbind.setVisibility(View.VISIBLE);
                binding.ivAdd.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.ivAdd.setVisibility(View.INVISIBLE);
            binding.tvUnbind.setVisibility(View.GONE);
        }
        // The adapter and click listener are created once; the listener reads list at click time,
        // so positions match the refreshed data.
        if (adapter == null) {
            adapter = new MyFamilyAdapter(list);
            binding.lvFamily.setAdapter(adapter);
            //跳转家人详情页面
            binding.lvFamily.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startActivity(new Intent(MyFamilyActivity.this, MyFamilyDetailsActivity.class).putExtra("id", list.get(position).getId()));
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack://返回
                finish();
                break;
            case R.id.ivAdd://添加家人
                startActivity(new Intent(this, AddFamilyActivity.class));
                break;
            case R.id.tvUnbind://解绑
                DialogRelieve();
                break;
        }
    }

    /**
     * 解绑弹窗
     */
    private void DialogRelieve() {
        // Built on the first call only and reused afterwards, like the consult screen's dialog.
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(this).inflate(R.layout.view_relieve_dialog, null);
            mDialog.setContentView(view);

            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();

            window.setGravity(Gravity.BOTTOM);
            // -1 is MATCH_PARENT, so the dialog spans the full width at the bottom.
            params.width = -1;
            window.setAttributes(params);
            mDialog.show();

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
            // Not cancelable, so the dialog closes only through its cancel or confirm button.
            mDialog.setCancelable(false);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the switch, so either button closes the dialog and only
                    // confirm goes on to call relieve.
                    mDialog.dismiss();
                    switch (v.getId()) {
                        case R.id.dialog_confirm:
                            relieve();
                            break;
                        case R.id.dialog_cancel:
                            break;
                    }
                }
            };
            view.findViewById(R.id.dialog_cancel).setOnClickListener(listener);
            view.findViewById(R.id.dialog_confirm).setOnClickListener(listener);

        } else {
            mDialog.show();
        }
    }

    /**
     * 解绑家人
     */
    private void relieve() {
        showLoading("解绑中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the loading dialog cancels every request with this screen's tag,
                // including a list load still in flight.
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        OkGo.<String>get("http://service.example/api/v1/jiebangFamily")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jb = new JSONObject(body);
                    String code = jb.getString("code");
                    if ("1".equals(code)) {
                        // On success the list is reloaded, so the pid check in updateList switches
                        // the controls from unbind back to add.
                        getData();
                    } else {
                        String msg = jb.optString("msg", "解绑失败");
                        showToast(msg);
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e);
                    showToast("解绑失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接服务器");
            }

            @Override
            public void onFinish() {
                // Runs after success and after error alike, so the loading dialog is always
                // dismissed.
                dismissLoading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before reloading so it triggers only one reload.
        boolean isFamily = SharedPrefsUtil.getValue(this, "Resident", "isFamily", false);
        if (isFamily) {
            SharedPrefsUtil.putValue(this, "Resident", "isFamily", false);
            // Skips the reload when no load has succeeded yet, leaving getData from init or the
            // retry button to fill the list.
            if (list == null) return;
            getData();
        }
    }
}
