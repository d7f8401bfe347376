/*
 * Shows recommended doctors for the department of a Consult passed in the KEY extra, lets the user
 * pick one, then submits the consultation. getData pages the doctor list from the server into the
 * shared doctors list, and updateUI binds it and writes the adapter's selection into consult. An
 * image-text consultation (type 1) first runs checkChat to reuse an open chat; otherwise submit
 * compresses any photos and upload posts the form. All requests share TAG, so cancelling a loading
 * dialog or onDestroy can cancel them together. isCancel stops an upload that would begin after
 * the user cancelled.
 */
package hx.resident.activity.consult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.personal.ConsultPhoneDetailActivity;
import hx.resident.adapter.DoctorSelectAdapter;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityGoodDoctorListBinding;
import hx.resident.databinding.DialogSuccessBinding;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;
import hx.resident.entity.PhotoInfo;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;
import hx.resident.view.LoadingLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GoodDocotrListActivity extends BaseBindingActivity<ActivityGoodDoctorListBinding> {
    private static final String TAG = "GoodDocotrListActivity";
    /**
     * Page size sent to the server and also the last-page test: a reply shorter than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Accumulates every page fetched; its size picks the next page index, and it is the list
     * handed to the adapter.
     */
    private ArrayList<Doctor> doctors = new ArrayList<>();
    private LoadingLayout loadingLayout;
    private Consult consult;
    private DoctorSelectAdapter adapter;
    /**
     * Set when the submit loading dialog is cancelled and checked in upload, because photo
     * compression is not a tagged request and cannot be cancelled through OkGo.
     */
    private boolean isCancel;

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_good_doctor_list;
    }

    @Override
    protected void init() {
        consult = this.getIntent().getParcelableExtra("KEY");

        loadingLayout = LoadingLayout.wrap(binding.llList);
        // Without a consult there is no department to query, so only the empty state is shown and
        // no listeners or requests are set up.
        if (consult == null) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无推荐医生");
            return;
        }
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        getData(false);
    }

    /**
     * Requests one page of recommended doctors for the consult's department and appends them;
     * isLoadMore only decides whether the load-more animation is finished afterwards.
     */
    private void getData(final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        int pageIndex = 0;
        if (doctors == null || doctors.size() == 0) {
            loadingLayout.showLoading();
            loadingLayout.setLoadingText("正在查找推荐医生...");
        } else {
            // Example: with 100 doctors held the next request asks for page 1, and with 250 it
            // asks for page 2; an empty list takes the branch above, shows the loading state and
            // asks for page 0.
            pageIndex = this.doctors.size() / PAGE_SIZE;
        }
        params.put("pages", String.valueOf(pageIndex));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("kid", String.valueOf(consult.getDepartmentId()));
        OkGo.<String>post("http://server.example/api/v1/introDoctor").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params)).params(params)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                // A page shorter than PAGE_SIZE is treated as the last one; a full
                                // page re-enables load-more in case an earlier page disabled it.
                                if (data.length() < PAGE_SIZE) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.setNoMoreData(false);//恢复上拉状态
                                }

                                // Current time as an HHmm integer, e.g. 14:35 becomes 1435,
                                // computed once so every doctor on the page is compared against
                                // the same moment.
                                SimpleDateFormat sdfTime = new SimpleDateFormat("HHmm", Locale.CHINA);
                                long dateCurrent = System.currentTimeMillis();
                                int currentTime = Integer.parseInt(sdfTime.format(dateCurrent));
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject doctor = data.getJSONObject(i);
                                    Doctor d = new Doctor();

                                    // getInt, getString and getJSONObject throw when a field is
                                    // missing, which jumps to the catch below: doctors already
                                    // added from this page stay and the rest of the page is
                                    // skipped.
                                    d.setId(doctor.getInt("id"));
                                    d.setName(doctor.getString("name"));
                                    // A missing tencent_uuid becomes an empty string instead of
                                    // failing the parse.
                                    d.setImName(doctor.optString("tencent_uuid", ""));
                                    d.setStation(doctor.getJSONObject("community").optString("title"));
                                    d.setCommunity(d.getStation());
                                    d.setBeGoodAt(doctor.getJSONObject("user").optString("good_at"));
                                    d.setType(doctor.getJSONObject("user").getJSONObject("dtypes").optString("d_name"));
                                    d.setScore(doctor.optInt("scores", 0));

                                    // A doctor is marked online only when an online object exists,
                                    // its status is "1" and the current time falls in the
                                    // inclusive start_at..end_at range; e.g. 0800 and 1800 parse
                                    // to 800 and 1800, so 1435 is online and 1805 is not.
                                    if (!TextUtils.isEmpty(JSONUtils.getContent(doctor, "online"))) {
                                        JSONObject online = doctor.getJSONObject("online");
                                        String status = online.optString("status", "");
                                        if ("1".equals(status)) {
                                            String start_at = JSONUtils.getContent(online, "start_at");
                                            String end_at = JSONUtils.getContent(online, "end_at");
                                            if (!TextUtils.isEmpty(start_at) && !TextUtils.isEmpty(end_at)) {
                                                try {
                                                    if (currentTime >= Integer.parseInt(start_at) && currentTime <= Integer.parseInt(end_at)) {

                                                        d.setOnline(true);
                                                    }
                                                } catch (Exception e) {
                                                    // A non-numeric bound leaves setOnline uncalled for
                                                    // this doctor instead of aborting the page.
                                                    ExceptionUtil.handleException(e);
                                                }
                                            }
                                        }
                                    }

                                    d.setHeaderUrl(doctor.getString("head_icon_url").replaceAll("\\/", "/"));

                                    doctors.add(d);
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }
                        // Runs after both a good reply and a parse failure, so the empty or
                        // content state always matches what is held.
                        updateUI();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // With nothing shown yet, the full error view with its retry replaces the
                        // list; otherwise the existing doctors stay and only a toast appears.
                        if (doctors.size() == 0) {
                            loadingLayout.showError();
                        } else {
                            showToast("无法连接网络");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Switches the loading layout between empty and content; the adapter is built once from the
     * doctors list, and later pages only notify it.
     */
    private void updateUI() {
        if (doctors.size() == 0) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("暂无推荐医生");
            return;
        }
        loadingLayout.showContent();
        if (adapter == null) {
            adapter = new DoctorSelectAdapter(this, doctors);
            binding.rvDoctors.setAdapter(adapter);
            // Seeds consult's doctor with the adapter's initial selection, so submitting without
            // tapping still has a doctor; each tap then overwrites it.
            consult.setDoctor(doctors.get(adapter.getSelect()));
            adapter.setOnItemViewClickListener(new DoctorSelectAdapter.OnItemViewClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    consult.setDoctor(doctors.get(position));
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches by view id; type 1 consultations go through checkChat to reuse an existing chat,
     * and any other type submits directly.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSubmit:
                if (consult.getType() == 1) {
                    checkChat();
                } else {  //电话
                    submit();
                }
                break;
        }
    }

    //检查是否已有与该医生的图文咨询
    private void checkChat() {
        // Cancelling this dialog cancels every request tagged TAG, including this check.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        final int doctorId = consult.getDoctor().getId();
        OkGo.<String>get("http://server.example/api/v1/checkIsExistText/" + doctorId).tag(TAG)
                .headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // An existing consultation with this doctor is reopened by id instead of
                        // creating a new one; BottomTabActivity is started first, so the chat
                        // opens on top of it.
                        if (data.length() > 0) {
                            int id = data.getJSONObject(0).optInt("id", 0);
                            startActivity(new Intent(GoodDocotrListActivity.this, BottomTabActivity.class));
                            startActivity(new Intent(GoodDocotrListActivity.this, ChatActivity2.class).putExtra("id", id).putExtra("KEY", consult));
                            dismissLoading();
                        } else {
                            // With no open chat, submit takes over the loading state, so
                            // dismissLoading is not called on this path.
                            submit();
                        }
                    } else {
                        showToast(jsonObject.optString("msg", "无法发起咨询"));
                        dismissLoading();
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接到服务器");
                    dismissLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("无法连接到服务器");
                dismissLoading();
            }
        });
    }

    /**
     * Collects non-empty photo paths and compresses them before calling upload with the files
     * produced; with no photos it uploads straight away with null.
     */
    private void submit() {
        // Reset on each submit so that a cancellation from an earlier attempt does not block this
        // one.
        isCancel = false;
        showLoading("咨询提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        final List<String> photos = new ArrayList<>();
        for (PhotoInfo item : consult.getPhotos()) {
            if (!TextUtils.isEmpty(item.getPath())) {
                photos.add(item.getPath());
            }
        }
        if (photos.size() > 0) {
            // Luban leaves files under 100 KB as they are (ignoreBy) and writes its results into
            // the cache directory that onDestroy clears.
            Luban.with(this).load(photos).ignoreBy(100).setTargetDir(Tools.getCachePath())
                    .setCompressListener(new OnCompressListener() {
                        // index counts started compressions; a callback that finishes while index
                        // equals total triggers upload with the files collected so far, so failed
                        // images are left out. Example: with 3 photos where the second fails, 2
                        // files are uploaded.
                        private int total = photos.size();
                        private int index;
                        private ArrayList<File> complete = new ArrayList<>();

                        @Override
                        public void onStart() {
                            index++;
                        }

                        @Override
                        public void onSuccess(File file) {
                            LogUtils.i("压缩成功" + file.getPath());
                            complete.add(file);
                            if (index == total) {
                                upload(complete);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.i("压缩失败");
                            if (index == total) {
                                upload(complete);
                            }
                        }
                    }).launch();
        } else {
            upload(null);
        }
    }

    private void upload(ArrayList<File> photos) {
        LogUtils.i("咨询信息==================》 " + consult.toString());
        LogUtils.i("图片信息==================》 " + photos);
        // The user may have cancelled during compression; returning here keeps the form from being
        // posted after that.
        if (isCancel) return;

        Map<String, String> params = new HashMap<>();
        // is_phone carries the consult type itself, and only type 2 adds a phone number.
        params.put("is_phone", String.valueOf(consult.getType()));
        if (consult.getType() == 2) {
            params.put("phone", consult.getPhone());
        }
        // user_id is the chosen doctor's id, while for_member_id is the id of the consult's user.
        params.put("user_id", String.valueOf(consult.getDoctor().getId()));
        params.put("dept_id", String.valueOf(consult.getDepartmentId()));
        params.put("illness_describe", consult.getContent());
        params.put("for_member_id", String.valueOf(consult.getUser().getId()));

        PostRequest<String> request = OkGo.<String>post("http://server.example/api/v1/userConCreate").tag(TAG)
                .headers(ParamUtils.createSignHeaders(params)).params(params);
        if (photos != null && photos.size() > 0) {
            for (File file : photos) {
                // Each compressed file is added under the same photos[] key, giving one multipart
                // part per image.
                request.params("photos[]", file);
            }
        }

        request.execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int id = data.getInt("id");

                        // Type 1 opens the new chat on top of a fresh BottomTabActivity; other
                        // types confirm with a dialog whose dismissal handles navigation.
                        if (consult.getType() == 1) { //图文
                            startActivity(new Intent(GoodDocotrListActivity.this, BottomTabActivity.class));
                            Intent intent = new Intent(GoodDocotrListActivity.this, ChatActivity2.class);
                            intent.putExtra("id", id);
                            intent.putExtra("consult", consult);
                            startActivity(intent);
                        } else { //电话
                            showPhoneEnterDialog(id);
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("无法连接网络");
            }

            // Runs after success and error alike, so the loading dialog is dismissed on either
            // outcome.
            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    /**
     * Bottom-anchored, full-width confirmation dialog; any dismissal opens BottomTabActivity, then
     * the phone consultation detail for consultId passed as a string, and finishes this screen.
     */
    private void showPhoneEnterDialog(final int consultId) {
        final Dialog dialog = new Dialog(GoodDocotrListActivity.this, R.style.NormalDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window is read only after show(); if there is none, no content, button or dismiss
        // handler is attached.
        if (dialog.getWindow() == null) return;

        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        DialogSuccessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_success, null, false);
        dialog.getWindow().setContentView(binding.getRoot());
        binding.tvHint.setText("咨询已提交，请等待医生答复！");
        binding.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismissal by the button or by a back-key cancel leads to the same navigation, since
        // touching outside was disabled above.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(GoodDocotrListActivity.this, BottomTabActivity.class));
                startActivity(new Intent(GoodDocotrListActivity.this, ConsultPhoneDetailActivity.class).putExtra("id", String.valueOf(consultId)));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding requests so their callbacks do not act on a destroyed screen, and
        // removes the compressed images written to the cache.
        OkGo.getInstance().cancelTag(TAG);
        Tools.clearCacheFile();
        super.onDestroy();
    }
}
