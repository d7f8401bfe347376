/*
 * Collects a user's profile (avatar, nickname, real name, ID number, sex, address and community)
 * and submits it to the server. init wires listeners that keep four empty flags current and call
 * checkNext to enable the Next button. It also starts a community fetch whose result fills
 * communities and stations for the two-level picker. next validates the ID number and the nickname
 * width, shows a cancellable loading dialog, compresses a chosen avatar when its file exists and
 * then calls upload. upload posts the form and, on success, saves the returned user and opens the
 * main tab screen. Backing out while logged in clears the stored login and logs out of the chat
 * SDK.
 */
package hx.resident.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.other.PhotoViewerActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivitySetUserInfoBinding;
import hx.resident.entity.Community;
import hx.resident.entity.User;
import hx.resident.service.TIMService;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @describe 设置用户信息
 */

public class SetUserInfoActivity extends BaseBindingActivity<ActivitySetUserInfoBinding> {

    /**
     * Request code for the Matisse picker; the byte value 101 is widened to int when
     * onActivityResult compares it with the request code.
     */
    private static final byte REQUEST_CODE_START_PHOTO = 101;
    /**
     * Tag put on both OkGo requests here, so cancelTag in the loading dialog and in onDestroy
     * stops the community fetch and the upload alike.
     */
    private static final String TAG = "SetUserInfoActivity";
    /**
     * Start true because the fields begin empty; the three text watchers and the picker callback
     * update them, and checkNext enables Next only when all four are false.
     */
    private boolean isEmptyNickname = true, isEmptyName = true, isEmptyUserID = true, isEmptyCommunity = true;
    /**
     * Loaded from shared preferences in init; holds the chosen avatar path until upload copies the
     * form values into it.
     */
    private User user;
    private OptionsPickerView optionsView;
    /**
     * Top-level picker rows: null means no data yet and shows a loading row, and an empty list
     * means nothing came back and shows a no-data row.
     */
    private ArrayList<Community> communities;
    /**
     * Set when the loading dialog is cancelled, so an upload reached after a slow compression
     * returns instead of posting.
     */
    private boolean isCancel;
    /**
     * Second-level picker rows, one inner list per community in the same order; getCommunityData
     * fills it, while parserCommunityData leaves it as it is.
     */
    private ArrayList<ArrayList<Community>> stations = new ArrayList<>();
    private RequestOptions options;
    /**
     * Server code for sex: "1" while rbMan is checked, "2" otherwise, and "1" before any change.
     */
    private String sex = "1";
    /**
     * Built on the first avatar pick and reused for later picks.
     */
    private SelectionCreator selectionCreator;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_user_info;
    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons; the keyboard pans the window instead of resizing it
        // and starts hidden.
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        user = UserManager.getSPUser(this);
        binding.rbMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener fires when rbMan is unchecked as well as when it is checked, so
                // unchecking it sets "2".
                if (b) sex = "1";
                else sex = "2";
            }
        });
        //输入框焦点变化监听
        binding.etNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Focus swaps the plain underline for the highlighted one and losing focus
                    // swaps it back; the name, ID and address fields follow the same pattern.
                    binding.vNicknameLine.setVisibility(View.GONE);
                    binding.vNicknameLineSelete.setVisibility(View.VISIBLE);
                } else {
                    binding.vNicknameLineSelete.setVisibility(View.GONE);
                    binding.vNicknameLine.setVisibility(View.VISIBLE);
                }
            }
        });
        //输入框内容变化监听
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is tracked here; the nickname width is checked later in next.
                isEmptyNickname = TextUtils.isEmpty(editable.toString());
                checkNext();
            }
        });
        //输入框焦点变化监听
        binding.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.vNameLine.setVisibility(View.GONE);
                    binding.vNameLineSelete.setVisibility(View.VISIBLE);
                } else {
                    binding.vNameLineSelete.setVisibility(View.GONE);
                    binding.vNameLine.setVisibility(View.VISIBLE);
                }
            }
        });
        //输入框内容变化监听
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isEmptyName = TextUtils.isEmpty(editable.toString());
                checkNext();
            }
        });
        //输入框焦点变化监听
        binding.etUserID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.vUserIDLine.setVisibility(View.GONE);
                    binding.vUserIDLineSelete.setVisibility(View.VISIBLE);
                } else {
                    binding.vUserIDLineSelete.setVisibility(View.GONE);
                    binding.vUserIDLine.setVisibility(View.VISIBLE);
                }
            }
        });
        //输入框内容变化监听
        binding.etUserID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next needs only a non-empty ID. The tick icon shows when Tools.isUserID accepts
                // the text, and next repeats that check before saving.
                isEmptyUserID = TextUtils.isEmpty(editable.toString());
                if (Tools.isUserID(editable.toString())) binding.ivOkID.setVisibility(View.VISIBLE);
                else binding.ivOkID.setVisibility(View.GONE);
                checkNext();
            }
        });
        // Address has no text watcher because it is optional: checkNext ignores it and upload
        // sends it only when it is non-empty.
        binding.etAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.vAddressLine.setVisibility(View.GONE);
                    binding.vAddressLineSelete.setVisibility(View.VISIBLE);
                } else {
                    binding.vAddressLineSelete.setVisibility(View.GONE);
                    binding.vAddressLine.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shows the last cached community list at once; the network fetch below then replaces it.
        String json = SharedPrefsUtil.getValue(SetUserInfoActivity.this, "Resident", "communityInfo", "");
        if (!TextUtils.isEmpty(json)) parserCommunityData(json);
        getCommunityData();
    }

    /**
     * 获取字符的长度，中文为2，英文为1
     */
    private int calculateLength(String text) {
        // Because the last test covers every char from 0x0080 upward, any non-ASCII char counts 2
        // and only ASCII counts 1; e.g. "ab张" gives 1 + 1 + 2 = 4.
        int length = 0;
        for (char c : text.toCharArray()) {
            if ((c >= 0x2E80 && c <= 0xFE4F) || (c >= 0xA13F && c <= 0xAA40) || c >= 0x0080) length += 2;
            else length++;
        }
        return length;
    }

    /**
     * Parses the cached response body that getCommunityData stores, filling only the top-level
     * communities with id and title.
     */
    private void parserCommunityData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if ("1".equals(jsonObject.getString("code"))) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // The list is created only when the code is "1".
                communities = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Community community = new Community();
                    community.setId(obj.getInt("id"));
                    community.setName(obj.getString("title"));
                    communities.add(community);
                }
            }
        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }
        // An empty result is stored as null, so showOptions shows the loading row until the fetch
        // finishes.
        if (communities.size() == 0) communities = null;
    }

    /**
     * 用来检查执行下一步操作的条件是否都已满足
     */
    private void checkNext() {
        // Address is not part of the rule; e.g. with nickname, name and ID filled but no community
        // picked, Next stays disabled.
        if (isEmptyNickname || isEmptyName || isEmptyUserID || isEmptyCommunity)
            binding.tvNext.setEnabled(false);
        else binding.tvNext.setEnabled(true);
    }

    /**
     * Dispatches clicks by view id; the header image opens the current avatar, while the edit icon
     * always opens the picker.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // While logged in, leaving by the back icon clears the login flag and the UserInfo
                // preferences, removes notifications, stops the TIM service if it is running and
                // logs out of the IM session, so backing out before completing the profile leaves
                // the app logged out.
                if (UserManager.isLogin(SetUserInfoActivity.this)) {
                    SharedPrefsUtil.putValue(SetUserInfoActivity.this, "Resident", "isLogin", false);
                    getSharedPreferences("UserInfo", MODE_PRIVATE).edit().clear().apply();
                    Tools.clearNotificationAll(SetUserInfoActivity.this);
                    if (Tools.isServiceRunning(SetUserInfoActivity.this, TIMService.class)) stopService(new Intent(SetUserInfoActivity.this, TIMService.class));
                    try {
                        // Logout errors are caught and only reported, so finish still runs.
                        TIMManager.getInstance().logout(null);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e);
                    }
                }
                finish();
                break;
            case R.id.ivEdit:
                showHeader(null);
                break;
            case R.id.rivHeader:
                // Shows the stored avatar; if that path is empty, showHeader opens the picker
                // instead.
                showHeader(user.getHeadUrl());
                break;
            case R.id.ivClearID:
                binding.etUserID.setText("");
                break;
            case R.id.tvCommunity:
                showOptions();
                break;
            case R.id.tvNext:
                next();
                break;
        }
    }

    /**
     * An empty or null path opens the Matisse picker for one image, with camera capture through
     * the hx.resident.fileprovider authority; any other path opens PhotoViewerActivity with a
     * one-item list under the "data" extra.
     */
    private void showHeader(String path) {
        if (TextUtils.isEmpty(path)) {
            if (selectionCreator == null) {
                selectionCreator = Matisse.from(this).choose(MimeType.ofImage(), false)
                        .showSingleMediaType(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "hx.resident.fileprovider"))
                        .theme(R.style.Matisse_Dracula)
                        .countable(true)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine());
            }
            // The selection comes back to onActivityResult under REQUEST_CODE_START_PHOTO.
            selectionCreator.forResult(REQUEST_CODE_START_PHOTO);
        } else {
            Intent intent = new Intent(this, PhotoViewerActivity.class);
            ArrayList<String> data = new ArrayList<>();
            data.add(path);
            intent.putStringArrayListExtra("data", data);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return of the picker request changes anything; a cancelled or other
        // result leaves the avatar as it was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_START_PHOTO:
                        List<String> path = Matisse.obtainPathResult(data);
                        if (path != null && path.size() > 0) {
                            // Only the local path is kept here; the file is read and compressed
                            // when next runs.
                            user.setHeadUrl(path.get(0));
                            // Built once; the default avatar shows while loading and on error.
                            if (options == null)
                                options = new RequestOptions()
                                        .error(R.mipmap.img_user_header_default)
                                        .placeholder(R.mipmap.img_user_header_default);
                            Glide.with(this).load(user.getHeadUrl()).apply(options).into(binding.rivHeader);
                        }
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    private void showOptions() {
        // The picker is built once; later calls only refresh its data before showing it.
        if (optionsView == null) {
            optionsView = new OptionsPickerBuilder(SetUserInfoActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (communities == null || communities.size() == 0) return;
                    // Ignores a selection with no matching station row, e.g. when communities came
                    // from the cache and stations is still empty.
                    if (options1 >= stations.size() || options2 >= stations.get(options1).size()) return;
                    binding.tvCommunity.setText(stations.get(options1).get(options2).getName());
                    // The id kept in the tag becomes community_id in upload; nothing here clears a
                    // selection, so isEmptyCommunity stays false afterwards.
                    binding.tvCommunity.setTag(stations.get(options1).get(options2).getId());
                    isEmptyCommunity = false;
                    checkNext();
                }
            }).setTitleText("所在社区").setSubmitColor(Color.parseColor("#FFAE00")).setCancelColor(Color.parseColor("#333333")).build();
        }
        // Three states: null while loading, empty when no data arrived, otherwise the two-level
        // list.
        if (communities == null) {
            ArrayList<String> items = new ArrayList<>();
            items.add("数据加载中...");
            optionsView.setPicker(items);
        } else if (communities.size() == 0) {
            ArrayList<String> items = new ArrayList<>();
            items.add("暂无数据");
            optionsView.setPicker(items);
        } else optionsView.setPicker(communities, stations);
        optionsView.show(binding.tvCommunity);
    }

    /**
     * 获取社区选项配置数据
     */
    private void getCommunityData() {
        // Signed with no parameters and run asynchronously, so the cached list may be shown before
        // this result arrives.
        OkGo.<String>get("https://resident-api.example/api/v1/getCommunityFour")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if ("1".equals(jsonObject.getString("code"))) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Only a code of "1" with at least one row updates the cache and
                                // the lists; any other reply keeps whatever the cache gave.
                                if (jsonArray.length() > 0) {
                                    // The raw body is cached, which is the format
                                    // parserCommunityData reads in init on the next visit.
                                    SharedPrefsUtil.putValue(SetUserInfoActivity.this,
                                            "Resident",
                                            "communityInfo",
                                            body);
                                    // Reuses the list filled from the cache by clearing it, so the
                                    // server rows replace the cached ones.
                                    if (communities == null) communities = new ArrayList<>();
                                    else communities.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        Community community = new Community();
                                        community.setId(obj.getInt("id"));
                                        community.setName(obj.getString("title"));
                                        communities.add(community);
                                        // A community without childs adds an empty row to
                                        // stations, so communities and stations stay in line.
                                        JSONArray array = obj.optJSONArray("childs");
                                        ArrayList<Community> arr = new ArrayList<>();
                                        if (array != null && array.length() > 0) {
                                            for (int j = 0; j < array.length(); j++) {
                                                // Children use opt getters, so a missing id or title
                                                // gives 0 or an empty string, while a missing
                                                // top-level id or title throws and stops the parse.
                                                JSONObject object = array.optJSONObject(j);
                                                if (object != null) {
                                                    Community c = new Community();
                                                    c.setId(object.optInt("id"));
                                                    c.setName(object.optString("title"));
                                                    arr.add(c);
                                                }
                                            }
                                        }
                                        stations.add(arr);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // After any outcome, failure included, a still-null list becomes empty, so
                        // the picker shows its no-data row instead of the loading row.
                        if (communities == null) communities = new ArrayList<>();
                    }
                });
    }

    /**
     * Checks the ID format first, then the nickname width, before anything is sent.
     */
    private void next() {
        if (binding.etUserID.getText() == null) return;
        if (!Tools.isUserID(binding.etUserID.getText().toString())) {
            showToast("请输入正确格式的身份证号码");
            return;
        }
        if (binding.etNickname.getText() == null) return;
        // The length is the two-per-Chinese-character width from calculateLength. For example,
        // "张三丰" is 6 and passes, while 13 letters are rejected.
        int l = calculateLength(binding.etNickname.getText().toString());
        if (l > 12) {
            showToast("用户昵称：6个汉字或12个字母以内");
            return;
        }
        // Reset before each save so an earlier cancel does not block this one; cancelling the
        // dialog also cancels any request tagged with TAG.
        isCancel = false;
        showLoading("保存中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                isCancel = true;
                OkGo.getInstance().cancelTag(TAG);
            }
        });
        // An empty avatar path, or one that names no existing file, leads to an upload without an
        // image.
        if (!TextUtils.isEmpty(user.getHeadUrl())) {
            File file = new File(user.getHeadUrl());
            if (file.exists()) {
                // Luban leaves files under 100 KB uncompressed and writes its output to
                // Tools.getCachePath(); success uploads the result, and failure still uploads,
                // just without the image.
                Luban.with(this).load(file).ignoreBy(100).setTargetDir(Tools.getCachePath()).setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("压缩成功" + file.getPath());
                        upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("压缩失败");
                        upload(null);
                    }
                }).launch();
            } else upload(null);
        } else upload(null);
    }

    /**
     * Both branches of next end here, either directly or from the Luban callbacks; the form is
     * copied into user and then posted.
     */
    private void upload(File file) {
        if (binding.etNickname.getText() == null || binding.etName.getText() == null || binding.etUserID.getText() == null || binding.etAddress.getText() == null) return;
        // A cancel during compression lands here, so no request is sent; the loading dialog was
        // closed by the cancel itself.
        if (isCancel) return;
        user.setSex(sex);
        user.setNickname(binding.etNickname.getText().toString());
        user.setName(binding.etName.getText().toString());
        user.setUserID(binding.etUserID.getText().toString());
        user.setAddress(binding.etAddress.getText().toString());
        Map<String, String> map = new HashMap<>();
        map.put("sex", user.getSex());
        map.put("nickname", user.getNickname());
        map.put("name", user.getName());
        map.put("id_number", user.getUserID());
        // The tag is set only by a picker selection; without one the field is left out.
        if (binding.tvCommunity.getTag() != null)
            map.put("community_id", String.valueOf(binding.tvCommunity.getTag()));
        if (!TextUtils.isEmpty(user.getAddress())) map.put("address", user.getAddress());
        // The same map builds the signature headers and serves as the form body.
        PostRequest<String> request = OkGo.<String>post("https://resident-api.example/api/v1/completeInfo")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map);
        // The image is added after signing, so it is not part of the map given to
        // createSignHeaders.
        if (file != null) request.params("head_icon", file);
        request.execute(new MStringCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONObject obj = jsonObject.getJSONObject("data");
                        // The stored user is reloaded and filled with the server's values, not
                        // with the form values held in user.
                        User u = UserManager.getSPUser(SetUserInfoActivity.this);
                        u.setId(obj.getInt("id"));
                        u.setPhone(obj.getString("phone"));
                        u.setUserID(obj.getString("id_number"));
                        u.setName(obj.getString("name"));
                        u.setNickname(obj.getString("nickname"));
                        u.setSetPassword(obj.getBoolean("is_password"));
                        u.setComplete(obj.getBoolean("is_complete"));
                        u.setHeadUrl(obj.getString("head_icon_url"));
                        u.setCommunityId(obj.getInt("community_id"));
                        u.setCommunity(obj.getJSONObject("community").getString("community_name"));
                        // member is read only for a completed profile; a missing key in any getter
                        // throws and ends in the JSONException branch with the server toast.
                        if (u.isComplete()) {
                            JSONObject memberObj = obj.getJSONObject("member");
                            u.setSex(memberObj.getString("sex"));
                            u.setAddress(memberObj.getString("address"));
                            u.setAge(memberObj.getString("age"));
                            u.setSginStatus(memberObj.getInt("sign_status"));
                            u.setSginDoctorTeamId(memberObj.getJSONObject("sign").getInt("expert_id"));
                        }
                        UserManager.saveUserInfoToSP(SetUserInfoActivity.this, u);
                        showToast("设置完成");
                        // Opens the main tab screen; this activity is not finished here.
                        startActivity(new Intent(SetUserInfoActivity.this, BottomTabActivity.class));
                    } else showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                    showToast("无法连接到服务器");
                }
            }

            @Override
            public void onError(Response<String> response) {
                showToast("无法连接到网络");
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the loading dialog from next is closed
                // either way.
                dismissLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While logged in, backing out undoes the login, with the same steps as the ivBack branch
        // in onClick.
        if (UserManager.isLogin(SetUserInfoActivity.this)) {
            SharedPrefsUtil.putValue(SetUserInfoActivity.this, "Resident", "isLogin", false);
            getSharedPreferences("UserInfo", MODE_PRIVATE).edit().clear().apply();
            Tools.clearNotificationAll(SetUserInfoActivity.this);
            if (Tools.isServiceRunning(SetUserInfoActivity.this, TIMService.class)) stopService(new Intent(SetUserInfoActivity.this, TIMService.class));
            try {
                TIMManager.getInstance().logout(null);
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch before normal dispatch: Tools.closeInputMethod gets the event, then
        // focus is requested for the root layout, which, when it takes focus, makes the edit
        // texts' focus listeners restore the plain underline.
        Tools.closeInputMethod(this, ev);
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending community or upload request tagged with TAG before the screen goes
        // away.
        OkGo.getInstance().cancelTag(TAG);
        Tools.clearCacheFile();
        super.onDestroy();
    }
}
