/*
 * Shows the signed-in resident's stored profile and lets them change nickname, address, phone,
 * password, community, sex and avatar. personal() reads the user from shared preferences, fills
 * the bound views, and starts an asynchronous fetch that fills communities. onClick either opens
 * another screen or opens a picker. Results that come back OK from the nickname and address
 * screens re-run personal(). A picker choice is posted to the server, and a reply with code "1"
 * writes the change into the stored user. An avatar goes from the Matisse picker through Luban
 * compression to a multipart upload, and onResume reloads the profile once whenever the isPHONE
 * preference flag is set.
 */
package hx.resident.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import hx.resident.R;
import hx.resident.activity.login.SettingPasswordActivity;
import hx.resident.activity.other.PhotoViewerActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.entity.Community;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;
import hx.resident.view.SimpleToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The view fields below are assigned by PersonalDataActivity_ViewBinding when ButterKnife.bind
 * runs, and that class sets them back to null on unbind.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    ImageView fackCheckoutDetail;
    RelativeLayout idCheckoutTitle;
    SimpleToolbar simpleToolbar;
    TextView dataNickname;
    TextView imgCompileName;
    ImageView imgCompilePhoto;
    TextView dataUserSex;
    TextView dataUserAge;
    TextView dataUsername;
    TextView dataIdNumber;
    ImageView communityRightIv;
    ImageView addressRightIv;
    ImageView numberRightIv;
    ImageView dataRightPassword;
    TextView dataCommunity;
    RoundedImageView dataRiv;
    TextView numberPhone;
    TextView addressTv;
    LinearLayout dataRl;
    LinearLayout dataRl1;
    RelativeLayout dataRl2;
    RelativeLayout dataRl3;
    RelativeLayout personalSex;
    /**
     * In-memory copy of the stored user, replaced on each personal() call; a picked avatar's local
     * path is written into it before any upload happens.
     */
    private User user;
    /**
     * Glide options using the default avatar as both placeholder and error image; built lazily by
     * whichever of personal() or the photo result needs them first.
     */
    private RequestOptions options;
    /**
     * Built on the first avatar pick and reused for later picks.
     */
    private SelectionCreator selectionCreator;
    /**
     * 相册
     */
    private static final byte REQUEST_CODE_START_PHOTO = 0x65;
    /**
     * Both pickers are built once, and their data is set again on every show.
     */
    private OptionsPickerView optionsView;
    private OptionsPickerView sexView;
    /**
     * Filled by AddCommunity; it is cleared only after a reply with code "1", so a failed fetch
     * keeps the previous entries.
     */
    private List<Community> communities = new ArrayList<>();
    /**
     * Index order matters: updateSex sends index + 1, so "男" is sent as 1 and "女" as 2, which
     * matches personal() showing "男" only for "1".
     */
    private List<String>sex=new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.personal_data;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.colortestBottomtabTextSelected).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setTitleBar, which reads the simpleToolbar field that the
        // binding fills.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, simpleToolbar);
    }

    @Override
    protected void initView() {
        super.initView();
        // personal() runs before the sex options are added; the sex picker is only used after a
        // tap, so this order is harmless.
        personal();
        sex.add("男");
        sex.add("女");

    }

    private void personal() {
        // Re-read from preferences each time, so values saved by this screen or by other screens
        // show up.
        user = UserManager.getSPUser(this);
        // The fetch is asynchronous, so the community picker can open while the list is still
        // empty.
        AddCommunity();
        if (TextUtils.isEmpty(user.getNickname())) {
            dataNickname.setText("未设置昵称");
        } else {
            dataNickname.setText(user.getNickname());
        }
        // Needs a non-null sex string; any value other than "1" is shown as "女".
        if (user.getSex().equals("1")) {
            dataUserSex.setText("男");
        } else {
            dataUserSex.setText("女");
        }
        dataUserAge.setText(user.getAge() + "岁");
        dataUsername.setText(user.getName());
        // Each digit that has four digits before it and four after it is masked, e.g. "1234567890"
        // becomes "1234**7890".
        String idNumber = user.getUserID().replaceAll("(?<=\\d{4})\\d(?=\\d{4})", "*");
        dataIdNumber.setText(idNumber);
        // Each digit that has three digits before it and four after it is masked, e.g.
        // "12345678901" becomes "123****8901".
        String phone = user.getPhone().replaceAll("(?<=\\d{3})\\d(?=\\d{4})", "*");
        numberPhone.setText(phone);
        if (TextUtils.isEmpty(user.getAddress())) {
            addressTv.setText("未设置家庭地址");
        } else {
            addressTv.setText(user.getAddress());
        }
        if (options == null) {
            options = new RequestOptions()
                    .error(R.mipmap.img_user_header_default)
                    .placeholder(R.mipmap.img_user_header_default);
        }
        // With an empty URL the default image is set directly and no Glide request is made.
        if (TextUtils.isEmpty(user.getHeadUrl())) {
            dataRiv.setImageResource(R.mipmap.img_user_header_default);
        } else {
            Glide.with(this)
                    .load(user.getHeadUrl())
                    .apply(options)
                    .into(dataRiv);
        }
        dataCommunity.setText(user.getCommunity());
    }
    //社区
    private void showOptions() {
        if (optionsView == null) {
            // The listener reads the communities field at selection time, so entries loaded after
            // the picker was built are still used.
            optionsView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int p1, int p2, int p3, View v) {
                    // With no communities only a placeholder row was shown, so picking it changes
                    // nothing.
                    if (communities == null || communities.size() == 0) {
                        return;
                    }
                    dataCommunity.setText(communities.get(p1).getName());
                    // The tag keeps the chosen community id next to the displayed name.
                    dataCommunity.setTag(communities.get(p1).getId());
                    // The label changes before the server answers, and it is not reverted if the
                    // request fails.
                    updateCommunity(communities.get(p1).getId(), communities.get(p1).getName());
                }
            })
                    .setSubmitColor(Color.parseColor("#FFAE00"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .build();
        }
        optionsView.setTitleText("所在社区");
        if (communities == null) {
            ArrayList<String> data = new ArrayList<>();
            data.add("加载中...");
            optionsView.setPicker(data);
        } else if (communities.size() == 0) {
            ArrayList<String> data = new ArrayList<>();
            data.add("暂无数据");
            optionsView.setPicker(data);
        } else {
            optionsView.setPicker(communities);
        }
        optionsView.show();
    }
    //性别
    private void showSex() {
        if (sexView == null) {
            sexView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int p1, int p2, int p3, View v) {
                    if (sex==null||sex.size()==0){
                        return;
                    }
                    dataUserSex.setText(sex.get(p1));
                    dataUserSex.setTag(sex.get(p1));
                    // Converts the picker index to the server code, e.g. picking index 1 ("女")
                    // sends 2.
                    updateSex(p1+1);
                }
            })
                    .setSubmitColor(Color.parseColor("#FFAE00"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .build();
        }
        sexView.setTitleText("请选择性别");
        if (sex == null) {
            ArrayList<String> data = new ArrayList<>();
            data.add("加载中...");
            sexView.setPicker(data);
        } else if (sex.size() == 0) {
            ArrayList<String> data = new ArrayList<>();
            data.add("暂无数据");
            sexView.setPicker(data);
        } else {
            sexView.setPicker(sex);
        }
        sexView.show();
    }
    //修改社区
    private void updateCommunity(int communityText, final String name) {
        LogUtils.e(String.valueOf(communityText));
        Map<String, String> map = new HashMap<>();
        map.put("community_id", String.valueOf(communityText));
        OkGo.<String>post("https://community-portal.example/api/v1/updateProfile")
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        LogUtils.d(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A reply with any other code is ignored without a message; a reply
                            // without "code" throws and lands in the catch below.
                            if ("1".equals(jsonObject.getString("code"))) {
                                User userInfo = UserManager.getSPUser(context);
                                userInfo.setCommunity(name);
                                showToast("所在社区修改成功");
                                // Only the stored copy is updated; the user field keeps its old
                                // community until personal() runs again.
                                UserManager.saveUserInfoToSP(PersonalDataActivity.this, userInfo);
                            }
                        } catch (Exception e) {
                            LogUtils.e("异常信息" + e);
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e("异常信息=" + response.getException());
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /**
     * 修改性别
     */
    private void updateSex(final int sexCode) {
        // Capacity 1 because exactly one parameter is sent.
        Map<String, String> map = new HashMap<>(1);
        map.put("sex", String.valueOf(sexCode));
        OkGo.<String>post("https://community-portal.example/api/v1/updatesex")
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        LogUtils.d(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                final User userInfo = UserManager.getSPUser(context);
                                userInfo.setSex(String.valueOf(sexCode));
                                showToast("性别修改成功");
                                // Raises the isRefreshUserInfo flag before saving, so code reading
                                // that flag sees the change.
                                SharedPrefsUtil.putValue(PersonalDataActivity.this, "Resident", "isRefreshUserInfo",true);
                                UserManager.saveUserInfoToSP(PersonalDataActivity.this, userInfo);
                            }
                        } catch (Exception e) {
                            LogUtils.e("异常信息" + e);
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e("异常信息=" + response.getException());
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fack_checkout_detail:
                finish();
                break;
            case R.id.img_compile_name:
                Intent intent = new Intent(this, UpdateNameActivity.class);
                intent.putExtra("name", user.getNickname());
                // Request code 100 makes onActivityResult re-run personal() when the nickname
                // screen returns OK.
                startActivityForResult(intent, 100);
                break;
            case R.id.img_compile_photo:
                // A null URL always opens the picker.
                showHeader(null);
                break;
            case R.id.data_riv:
                // Shows the current avatar full screen; if the user has no avatar URL, it opens
                // the picker instead.
                showHeader(user.getHeadUrl());
                break;
            case R.id.data_rl:
                // The community picker opens only when the sign status is 1; any other status just
                // shows a toast.
                if (user.getSginStatus() == 1) {
                    showOptions();
                } else {
                    showToast("已在签约状态中不可修改社区");
                }
                break;
            case R.id.data_rl1:
                Intent i = new Intent(this, UpdateAddressActivity.class);
                i.putExtra("address", user.getAddress());
                // Request code 200 makes the profile reload after the address screen returns OK.
                startActivityForResult(i, 200);
                break;
            case R.id.data_rl2:
                // No result is requested here; the phone number is refreshed only through the
                // isPHONE flag that onResume checks.
                startActivity(new Intent(this, VerifyNumberActivity.class).putExtra("KEY", user.getPhone()).putExtra("type","1"));
                break;
            case R.id.data_rl3:
                startActivity(new Intent(this, SettingPasswordActivity.class));
                break;
            case R.id.personal_sex:
                showSex();
                break;
        }
    }

    /**
     * 获取所有的社区
     */
    private void AddCommunity() {
        // The request is signed over a null parameter map because the request sends no parameters.
        OkGo.<String>get("https://community-portal.example/api/v1/getCommunity")
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        LogUtils.d(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                // Clearing right before parsing replaces the list instead of
                                // appending a second copy on each personal() call.
                                communities.clear();
                                JSONArray data = jsonObject.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    Community community = new Community();
                                    JSONObject objectAt = data.getJSONObject(i);
                                    community.setName(objectAt.getString("title"));
                                    // If an entry lacks "title" or a numeric "id", the loop stops
                                    // and the entries read before it stay in the list.
                                    community.setId(objectAt.getInt("id"));
                                    communities.add(community);
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e("异常信息" + e);
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e("异常信息=" + response.getException());
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void showHeader(String url) {
        if (TextUtils.isEmpty(url)) {
            if (selectionCreator == null) {
                // Allows a single image, either from the gallery or from the camera, with photos
                // stored through the hx.resident.fileprovider authority.
                selectionCreator = Matisse.from(this)//开始选取
                        .choose(MimeType.ofImage(), false)//只显示图片
                        .showSingleMediaType(true)// 只显示一种媒体类型
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "hx.resident.fileprovider"))
                        .theme(R.style.Matisse_Dracula)//主题  暗色主题 R.style.Matisse_Dracula
                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(1)//可选择的照片数量
                        .gridExpectedSize(
                                getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine());
            }
            // The result arrives in onActivityResult under request code 0x65 (101), which differs
            // from 100 and 200.
            selectionCreator.forResult(REQUEST_CODE_START_PHOTO);
        } else {
            Intent intent = new Intent(this, PhotoViewerActivity.class);
            ArrayList<String> mData = new ArrayList<String>();
            mData.add(url);
            intent.putStringArrayListExtra("data", mData);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                personal();
                break;
            case REQUEST_CODE_START_PHOTO:
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    // The in-memory user now points at the local file path, not a server URL.
                    user.setHeadUrl(mSelected.get(0));
                    if (options == null) {
                        options = new RequestOptions()
                                .error(R.mipmap.img_user_header_default)
                                .placeholder(R.mipmap.img_user_header_default);
                    }
                    // Shows the picked image at once, before compression or upload finish.
                    Glide.with(this)
                            .load(user.getHeadUrl())
                            .apply(options)
                            .into(dataRiv);
                    if (!TextUtils.isEmpty(user.getHeadUrl())) {
                        final File file = new File(user.getHeadUrl());
                        // If the path no longer exists, updateUrl(null) is called, which returns
                        // without uploading.
                        if (file.exists()) {
                            // Compresses into the app cache directory, and ignoreBy(100) sets the
                            // size threshold below which Luban leaves the file as it is.
                            Luban.with(this).load(file).ignoreBy(100)
                                    .setTargetDir(Tools.getCachePath())
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            LogUtils.i("压缩成功" + file.getPath());
                                            updateUrl(file);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            LogUtils.i("压缩失败");
                                            // On a compression error nothing is uploaded, but the
                                            // preview still shows the local image.
                                            updateUrl(null);
                                        }
                                    }).launch();
                        } else {
                            updateUrl(null);
                        }
                    } else {
                        updateUrl(null);
                    }
                }
                break;
            case 200:
                personal();
                break;
        }
    }

    private void updateUrl(File file) {
        // A null file is the signal that there is nothing to upload, so no request is made.
        if (file == null) {
            return;
        }
        // Sends the compressed file as the multipart field head_icon; the signature is built
        // without parameters.
        OkGo.<String>post("https://community-portal.example/api/v1/updateProfile")
                .headers(ParamUtils.createSignHeaders(null))
                .params("head_icon", file)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        LogUtils.d(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                final User userInfo = UserManager.getSPUser(context);
                                // The stored head URL becomes the compressed file's local path;
                                // the reply body is not read for a server URL.
                                userInfo.setHeadUrl(String.valueOf(file));
                                showToast("头像修改成功");
                                SharedPrefsUtil.putValue(PersonalDataActivity.this, "Resident", "isRefreshUserInfo",true);
                                UserManager.saveUserInfoToSP(PersonalDataActivity.this, userInfo);
                            }
                        } catch (Exception e) {
                            LogUtils.e("异常信息" + e);
                            ExceptionUtil.handleException(e);
                            showToast("无法连接到服务器");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e("异常信息=" + response.getException());
                        showToast("无法连接到网络");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set to false before reloading, so each time it is set causes exactly one
        // refresh.
        boolean isPhone = SharedPrefsUtil.getValue(PersonalDataActivity.this, "Resident", "isPHONE", false);
        if (isPhone) {
            SharedPrefsUtil.putValue(PersonalDataActivity.this, "Resident", "isPHONE", false);
            personal();
        }
    }
}
