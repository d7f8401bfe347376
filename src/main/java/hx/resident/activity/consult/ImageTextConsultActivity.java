/*
 * Collects an image-text consultation: who is consulting, which department, a symptom description
 * and up to MAX_PHOTO photos. The finished Consult goes to a doctor list screen, or, when a doctor
 * came in with the intent, the photos are compressed and everything is posted to the server. The
 * contact and department lists come first from a cached userCon response and are then refreshed by
 * getData, which rewrites that cache. Text edits and picker choices set isRemakers and
 * isDepartment, and checkNextEnable enables the next button only when both are true. submit, the
 * compression callbacks and upload share isCancel and submitSeq, so a cancelled or superseded
 * submission does not post.
 */
package hx.resident.activity.consult;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import hx.resident.R;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.other.PhotoViewerActivity;
import hx.resident.adapter.PhotoAddAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityImageTextConsultBinding;
import hx.resident.entity.Consult;
import hx.resident.entity.Department;
import hx.resident.entity.Doctor;
import hx.resident.entity.PhotoInfo;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.GlideEngine;
import hx.resident.utils.JSONUtils;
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
 * 图文咨询提交界面
 * */
public class ImageTextConsultActivity extends BaseBindingActivity<ActivityImageTextConsultBinding> {

    /**
     * Tag for every OkGo request here, so cancelTag(TAG) in the loading dialog and in onDestroy
     * aborts both the userCon load and the create request.
     */
    public static final String TAG = "ImageTextConsultActivity";
    /**
     * Null means not loaded yet and empty means nothing to pick; showOptions shows different hint
     * text for each. Index 0 is the member and its children follow.
     */
    private ArrayList<User> users;
    /**
     * Same null-versus-empty meaning as users; filled from the "keshi" array.
     */
    private ArrayList<Department> departments;
    /**
     * Chosen photos with state 1, plus a trailing state -1 entry that the adapter shows as the add
     * button while there is still room.
     */
    private ArrayList<PhotoInfo> photos;
    /**
     * A single picker serves both the contact and department choices. It is built on first use,
     * and the view passed to show() tells the select callback which field to fill.
     */
    private OptionsPickerView pickerView;
    private boolean isDepartment; //科室是否选择
    private boolean isRemakers; //描述是否填写
    /**
     * Read from the "isChange" extra, default true; when false the consulting person is fixed by
     * the caller.
     */
    private boolean isChange; // 是否能够切换联系人
    private Doctor doctor;
    /**
     * Request code matched in onActivityResult to pick up Matisse results.
     */
    private static final byte REQUEST_CODE_START_PHOTO = 101; // 选择照片
    private static final int MAX_PHOTO = 3; //最大可上传照片数
    private PhotoAddAdapter adapter;
    /**
     * Set when the loading dialog is cancelled; upload returns early while it is true because
     * compression that has already started cannot be stopped by the tag cancel.
     */
    private boolean isCancel;
    /**
     * Incremented by each submit; compression callbacks compare their captured value so only the
     * latest submission reaches upload.
     */
    private int submitSeq; // 当前提交序号

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_text_consult;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {
        // When switching is allowed, the logged-in user from UserManager is shown first. Otherwise
        // the person comes from the "user" extra.
        isChange = getIntent().getBooleanExtra("isChange", true);
        binding.llUser.setEnabled(isChange);// 能否切换联系人
        if (isChange) {
            binding.ivUserRight.setVisibility(View.VISIBLE);
            User user = UserManager.getSPUser(this);
            setConsultUser(user);
        } else {
            binding.ivUserRight.setVisibility(View.INVISIBLE);
            binding.tvName.setEnabled(false);
            User user = getIntent().getParcelableExtra("user");
            // With no user extra the name stays as a placeholder and has no tag, so collectInfo
            // refuses to continue.
            if (user == null) {
                binding.tvName.setText("未选择咨询人");
            } else {
                setConsultUser(user);
            }
        }
        // A doctor with a non-zero department id fixes the department. isDepartment is set and the
        // picker row is disabled, and the button reads as a direct submit because collectInfo will
        // call submit instead of opening the doctor list.
        doctor = getIntent().getParcelableExtra("KEY");
        if (doctor != null && doctor.getDepartmentId() != 0) {
            binding.tvDepartment.setText(doctor.getDepartment());
            // The tag holds the department id as an Integer; collectInfo casts it back for the
            // Consult.
            binding.tvDepartment.setTag(doctor.getDepartmentId());
            binding.tvDepartment.setTextColor(0xff999999);
            isDepartment = true;
            binding.llDepartment.setEnabled(false);
            binding.tvNext.setText("提交咨询");
        }

        // The last successful userCon response is cached so the contact and department pickers are
        // filled before the network reply. getData overwrites them when it succeeds.
        String cache = SharedPrefsUtil.getValue(this, "Resident", "ConsultInfo", "");
        // Parsing the cache before getData lets the pickers work offline or before the reply
        // arrives.
        if (!TextUtils.isEmpty(cache)) {
            parserCacheData(cache);
        }
        binding.etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty here and clears isRemakers, which keeps the
                // next button disabled.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.tvHint.setText("* 内容不能为空！");
                    isRemakers = false;
                } else {
                    binding.tvHint.setText("");
                    isRemakers = true;
                }
                checkNextEnable();
            }
        });
        binding.tvCount.setText("0/" + MAX_PHOTO);

        // Built once and reused for every add click; only maxSelectable changes per click.
        final SelectionCreator selectionCreator = Matisse
                .from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(true)//只显示图片
                .capture(true)//调用相机
                .captureStrategy(new CaptureStrategy(true, "hx.resident.fileprovider"))
                .theme(R.style.Matisse_Dracula)// 主题样式
                .countable(true)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine());
        // 末尾的 -1 项为添加按钮
        photos = new ArrayList<>();
        // The list starts with just the add placeholder, matching the 0/MAX_PHOTO count above.
        photos.add(new PhotoInfo((byte) -1));
        // 图片RecyclerView的适配器
        adapter = new PhotoAddAdapter(photos);
        adapter.setOnImageAddListener(new PhotoAddAdapter.OnImageAddListener() {
            @Override
            public void onAdd(View view, int position) {
                // Free slots are MAX_PHOTO minus the photos already present, not counting a
                // trailing placeholder. Example: two photos plus placeholder gives size 3, photo
                // count 2, so maxSelectable is 1.
                selectionCreator.maxSelectable(MAX_PHOTO - (photos.get(photos.size() - 1).getState() == -1 ? photos.size() - 1 : photos.size()))
                        .forResult(REQUEST_CODE_START_PHOTO);

            }

            @Override
            public void onDelete(View view, int position) {
                photos.remove(position);
                int size = photos.size();
                // If the list still ends with the placeholder, it is not counted. Otherwise the
                // list was full with no placeholder, so the add button is restored. Example: three
                // photos, delete one, then two remain, the placeholder is appended and the count
                // shows 2/3.
                if (size != 0 && photos.get(photos.size() - 1).getState() == -1) {
                    size--;
                } else {
                    photos.add(new PhotoInfo((byte) -1));
                }
                binding.tvCount.setText(size + "/" + MAX_PHOTO);
                adapter.notifyDataSetChanged();
                checkNextEnable();
            }

            @Override
            public void onLook(View view, int position) {
                Intent lookIntent = new Intent(ImageTextConsultActivity.this, PhotoViewerActivity.class);
                ArrayList<String> list = new ArrayList<>();
                // Entries without a path, such as the placeholder, are skipped. The placeholder is
                // always last, so the clicked position still indexes the same photo in the viewer
                // list.
                for (PhotoInfo info : photos) {
                    if (TextUtils.isEmpty(info.getPath())) {
                        continue;
                    }
                    list.add(info.getPath());
                }
                lookIntent.putStringArrayListExtra("data", list);
                lookIntent.putExtra("index", position);
                startActivity(lookIntent);
            }
        });
        binding.rvPhoto.setAdapter(adapter);
        binding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        binding.rvPhoto.setNestedScrollingEnabled(false);
        // Runs after the cache parse so that a successful reply overwrites the cached lists.
        getData();
    }

    /**
     * 解析缓存数据
     *
     * @param cache 缓存数据
     */
    private void parserCacheData(String cache) {
        try {
            JSONObject root = new JSONObject(cache);
            // Only code "1" counts as success; anything else leaves the lists untouched. A missing
            // required key throws, which stops the parse and keeps whatever was built up to that
            // point.
            String code = root.getString("code");
            if (!"1".equals(code)) {
                return;
            }
            JSONObject data = root.getJSONObject("data");
            User user = new User();
            JSONObject info = data.getJSONObject("member");

            user.setId(info.getInt("id"));
            user.setPhone(info.getString("phone"));
            user.setName(info.getString("name"));
            user.setHeadUrl(info.getString("head_icon_url"));
            // Sex "1" maps to 男; any other value, including a missing one, maps to 女.
            user.setSex("1".equals(info.optString("sex")) ? "男" : "女");
            user.setAge(info.optString("age", ""));

            users = new ArrayList<>();
            users.add(user);
            // Only when switching is allowed does the cached member replace the user shown by
            // init.
            if (isChange) {
                setConsultUser(user);
            }

            JSONArray child = info.getJSONArray("child");
            for (int i = 0; i < child.length(); i++) {
                JSONObject obj = child.getJSONObject(i);
                User ch = new User();
                ch.setId(obj.getInt("id"));
                ch.setPhone(obj.getString("phone"));
                ch.setName(obj.getString("name"));
                ch.setHeadUrl(obj.getString("head_icon_url"));

                // The nested "member" object of a child is optional, and sex and age are set only
                // when it exists.
                if (!TextUtils.isEmpty(JSONUtils.getContent(obj, "member"))) {
                    JSONObject objInfo = obj.getJSONObject("member");
                    ch.setSex("1".equals(objInfo.optString("sex")) ? "男" : "女");
                    ch.setAge(objInfo.optString("age", ""));
                }
                users.add(ch);
            }

            JSONArray keshi = data.getJSONArray("keshi");
            if (departments == null) {
                departments = new ArrayList<>();
            }
            // Existing departments are cleared only when the response has entries, so an empty
            // "keshi" array keeps the earlier list.
            if (keshi.length() > 0) {
                departments.clear();
            }
            for (int i = 0; i < keshi.length(); i++) {
                JSONObject obj = keshi.getJSONObject(i);
                Department department = new Department();
                department.setId(obj.getInt("id"));
                department.setName(obj.getString("d_name"));
                departments.add(department);
            }
        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 设置咨询人用户
     *
     * @param user 用户
     */
    private void setConsultUser(User user) {
        if (user == null) {
            return;
        }
        binding.tvName.setText(user.getName());
        // The User object rides on the view tag; collectInfo reads it back as the consulting
        // person.
        binding.tvName.setTag(user);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_START_PHOTO) {
            try {
                List<String> tmp = Matisse.obtainPathResult(data);
                for (String imagePath : tmp) {
                    PhotoInfo photoInfo = new PhotoInfo((byte) 1);
                    photoInfo.setPath(imagePath);
                    // Each new path is inserted just before the trailing placeholder, keeping the
                    // placeholder last.
                    photos.add(photos.size() - 1, photoInfo);
                }
                int size;
                // When photos now fill every slot, the placeholder is dropped. Example: two photos
                // plus placeholder, pick one, size becomes 4 and is above 3, so the placeholder is
                // removed and 3/3 is shown. Otherwise the placeholder stays and is not counted.
                if (photos.size() > MAX_PHOTO && photos.get(photos.size() - 1).getState() == -1) {
                    photos.remove(photos.size() - 1);
                    size = photos.size();
                } else {
                    size = photos.size() - 1;
                }
                adapter.notifyDataSetChanged();
                binding.tvCount.setText(size + "/" + MAX_PHOTO);
                checkNextEnable();
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
    }

    private void getData() {
        // Signed GET with no parameters. A reply after the screen closes is cancelled by
        // onDestroy.
        OkGo.<String>get("https://consult.example/api/v1/userCon")// 获取用户的咨询信息
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String json) {

                        try {
                            JSONObject root = new JSONObject(json);
                            String code = root.getString("code");
                            if (!"1".equals(code)) {
                                return;
                            }
                            // Only successful raw replies are cached, for parserCacheData on the
                            // next visit.
                            SharedPrefsUtil.putValue(ImageTextConsultActivity.this, "Resident", "ConsultInfo", json);

                            JSONObject data = root.getJSONObject("data");
                            User user = new User();
                            JSONObject info = data.getJSONObject("member");

                            user.setId(info.getInt("id"));
                            user.setPhone(info.getString("phone"));
                            user.setName(info.getString("name"));
                            user.setHeadUrl(info.getString("head_icon_url"));
                            user.setSex("1".equals(info.optString("sex")) ? "男" : "女");
                            user.setAge(info.optString("age", ""));
                            // The contact list is rebuilt from scratch on each successful reply.
                            if (users == null) {
                                users = new ArrayList<>();
                            } else {
                                users.clear();
                            }
                            users.add(user);
                            // The shown person is replaced only when switching is allowed and
                            // either nobody is shown or the shown user is the member itself. A
                            // child already picked from the cached list is therefore kept.
                            if (isChange && (!(binding.tvName.getTag() instanceof User)
                                    || ((User) binding.tvName.getTag()).getId() == user.getId())) {
                                setConsultUser(user);
                            }

                            JSONArray child = info.getJSONArray("child");
                            for (int i = 0; i < child.length(); i++) {
                                JSONObject obj = child.getJSONObject(i);
                                User ch = new User();
                                ch.setId(obj.getInt("id"));
                                ch.setPhone(obj.getString("phone"));
                                ch.setName(obj.getString("name"));
                                ch.setHeadUrl(obj.getString("head_icon_url"));

                                if (!TextUtils.isEmpty(JSONUtils.getContent(obj, "member"))) {
                                    JSONObject objInfo = obj.getJSONObject("member");
                                    ch.setSex("1".equals(objInfo.optString("sex")) ? "男" : "女");
                                    ch.setAge(objInfo.optString("age", ""));
                                }
                                users.add(ch);
                            }

                            JSONArray keshi = data.getJSONArray("keshi");
                            if (departments == null) {
                                departments = new ArrayList<>();
                            }
                            if (keshi.length() > 0) {
                                departments.clear();
                            }
                            for (int i = 0; i < keshi.length(); i++) {
                                JSONObject obj = keshi.getJSONObject(i);
                                Department department = new Department();
                                department.setId(obj.getInt("id"));
                                department.setName(obj.getString("d_name"));
                                departments.add(department);
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                            // After a parse failure, empty lists make the pickers show their
                            // "none" text instead of the loading text.
                            if (users == null) {
                                users = new ArrayList<>();
                            }
                            if (departments == null) {
                                departments = new ArrayList<>();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same fallback on a network error, so the pickers stop showing loading
                        // text.
                        if (users == null) {
                            users = new ArrayList<>();
                        }
                        if (departments == null) {
                            departments = new ArrayList<>();
                        }
                    }

                });

    }

    /**
     * 检测确认 按钮可以启用
     */
    private void checkNextEnable() {
        // Photos are optional; only the department and description gate the button.
        if (isDepartment && isRemakers) {
            binding.tvNext.setEnabled(true);
        } else {
            binding.tvNext.setEnabled(false);
        }
    }

    public void onClick(View view) {
        // Dispatches clicks by view id; type 1 opens the contact picker and type 2 the department
        // picker.
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.llUser:
                showOptions(1);
                break;
            case R.id.llDepartment:
                showOptions(2);
                break;
            case R.id.tvNext:
                collectInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 显示选项
     *
     * @param type 1 咨询人，2 咨询科室
     */
    private void showOptions(int type) {
        if (pickerView == null) {
            // 属性选择器初始化
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (v == null) {
                        return;
                    }
                    switch (v.getId()) {
                        case R.id.tvName:
                            // Guards against picking one of the hint-string entries when there is
                            // no real data.
                            if (users == null || users.size() == 0) {
                                return;
                            }
                            setConsultUser(users.get(options1));
                            break;
                        case R.id.tvDepartment:
                            if (departments == null || departments.size() == 0) {
                                return;
                            }
                            binding.tvDepartment.setText(departments.get(options1).getName());
                            binding.tvDepartment.setTag(departments.get(options1).getId());
                            isDepartment = true;
                            checkNextEnable();
                            break;
                    }
                }
            }).setSubmitColor(Color.parseColor("#FFAE00"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .build();
        }

        switch (type) {
            case 1:// 咨询人
                // A one-item string list gives a visible hint instead of an empty wheel.
                if (users == null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("家人数据加载中...");
                    pickerView.setPicker(arrayList);
                } else if (users.size() == 0) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("暂无家人");
                    pickerView.setPicker(arrayList);
                } else {
                    pickerView.setPicker(users);
                }
                pickerView.setTitleText("咨询人");
                pickerView.show(binding.tvName);
                break;
            case 2:// 咨询科室
                if (departments == null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("数据加载中...");
                    pickerView.setPicker(arrayList);
                } else if (departments.size() == 0) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("暂无数据");
                    pickerView.setPicker(arrayList);
                } else {
                    pickerView.setPicker(departments);
                }
                pickerView.setTitleText("咨询科室");
                pickerView.show(binding.tvDepartment);
                break;
        }
    }

    /**
     * 信息收集
     */
    private void collectInfo() {
        // 咨询人
        if (binding.tvName.getTag() == null) {
            showToast("未选择咨询人");
            return;
        }
        // 咨询科室
        if (binding.tvDepartment.getTag() == null) {
            showToast("请选择咨询科室");
            return;
        }
        if (binding.etRemarks.getText() == null) {
            return;
        }
        // Unlike the watcher, this check does not trim, but the button cannot be enabled while the
        // text is whitespace-only.
        if (TextUtils.isEmpty(binding.etRemarks.getText().toString())) {
            showToast("请填写症状描述");
            return;
        }

        Consult consult = new Consult();

        // Type 1 is sent as "is_phone" by upload.
        consult.setType(1);
        consult.setUser((User) binding.tvName.getTag());
        consult.setDepartmentId(((Integer) binding.tvDepartment.getTag()));
        consult.setContent(binding.etRemarks.getText().toString());
        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        for (PhotoInfo info : photos) {
            // Skips the add placeholder and any entry without a path.
            if (info.getState() == -1 || TextUtils.isEmpty(info.getPath())) {
                continue;
            }
            photoInfos.add(info);
        }

        consult.setPhotos(photoInfos);
        // Without a doctor, the assembled Consult is handed to the doctor list under "KEY"; with
        // one, it is submitted here.
        if (doctor == null) { // 没有选择医生
            Intent intent = new Intent(this, GoodDocotrListActivity.class);
            intent.putExtra("KEY", consult);
            startActivity(intent);
        } else { //已经选择了医生
            consult.setDoctor(doctor);
            submit(consult);
        }
    }

    /**
     * @param consult 咨询信息
     */
    private void submit(final Consult consult) {
        // Resets the cancel flag from an earlier attempt, then takes a new sequence number for
        // this run.
        isCancel = false;
        final int seq = ++submitSeq;
        // 确认咨询
        showLoading("咨询提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
                // Cancelling the dialog aborts any tagged request, and isCancel stops an upload
                // that compression would start later.
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        final List<String> photos = new ArrayList<>();
        for (PhotoInfo info : consult.getPhotos()) {
            if (TextUtils.isEmpty(info.getPath())) {
                continue;
            }
            photos.add(info.getPath());
        }
        // Only paths that exist are compressed; with none, upload runs directly with null files.
        if (photos.size() > 0) {
            Luban.with(this)
                    .load(photos)
                    .ignoreBy(100)
                    .setTargetDir(Tools.getCachePath())
                    .setCompressListener(new OnCompressListener() {
                        // index counts onStart calls. The first success or error seen after the
                        // total-th start triggers upload with the files that compressed; failed
                        // files are left out.
                        private int total = photos.size();
                        private int index = 0;
                        private ArrayList<File> complete = new ArrayList<>();

                        @Override
                        public void onStart() {
                            index++;
                        }

                        @Override
                        public void onSuccess(File file) {
                            LogUtils.i("压缩成功" + file.getPath());
                            complete.add(file);
                            // A result from an older submission, one whose seq no longer matches,
                            // is ignored.
                            if (index == total && seq == submitSeq) {
                                upload(consult, complete);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.i("压缩失败");
                            if (index == total && seq == submitSeq) {
                                upload(consult, complete);
                            }
                        }
                    })
                    .launch();
        } else {
            upload(consult, null);
        }
    }

    /**
     * 上传数据到服务器
     *
     * @param consult 咨询信息
     * @param files   图片压缩文件
     */
    private void upload(final Consult consult, ArrayList<File> files) {
        LogUtils.i("咨询信息==================》 " + consult.toString());
        LogUtils.i("图片信息==================》 " + files);
        // A cancelled submission stops here, even after compression finished.
        if (isCancel) {
            return;
        }
        consult.setImageFilesArray(files);
        Map<String, String> params = new HashMap<>();
        params.put("is_phone", String.valueOf(consult.getType()));
        // "user_id" carries the doctor's id, and "for_member_id" below carries the consulting
        // person's id.
        params.put("user_id", String.valueOf(consult.getDoctor().getId()));
        params.put("dept_id", String.valueOf(consult.getDepartmentId()));
        params.put("illness_describe", consult.getContent());
        params.put("for_member_id", String.valueOf(consult.getUser().getId()));
        // The signature headers are built from the text params only; photo files are added
        // afterwards.
        PostRequest<String> request = OkGo.<String>post("https://consult.example/api/v1/userConCreate")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params);
        if (files != null && files.size() > 0) {
            for (File file : files) {
                // Each compressed file is appended under the repeated "photos[]" key.
                request.params("photos[]", file);
            }
        }
        request.execute(new MStringCallback() {
            @Override
            public void onSuccess(String json) {

                try {
                    JSONObject root = new JSONObject(json);
                    String code = root.getString("code");
                    // On success the new order id from data.id and the consult open the chat
                    // screen, and this screen finishes.
                    if ("1".equals(code)) {
                        int orderId = root.getJSONObject("data").getInt("id");
                        Intent intent = new Intent(ImageTextConsultActivity.this, ChatActivity2.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("consult", consult);
                        startActivity(intent);
                        finish();
                    } else {
                        // The server's "msg" explains a rejected submission.
                        showToast(root.getString("msg"));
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

            @Override
            public void onFinish() {
                // The loading dialog closes on success, error or cancel alike.
                dismissLoading();
            }
        });
    }

    /**
     * 隐藏键盘
     *
     * @param ev 触摸事件
     * @return 是否执行事件传递
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch closes the soft keyboard and moves focus to the root layout before normal
        // dispatch.
        Tools.closeInputMethod(this, ev);
        binding.linearLayout.requestFocus();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        Tools.closeInputKeyboard(this);
        // Cancels any userCon or create request still tagged TAG as the screen is destroyed.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
