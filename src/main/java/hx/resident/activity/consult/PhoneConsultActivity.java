/*
 * Collects a phone consultation request: the consulting person, a contact phone number, a
 * department, a symptom description and up to three photos. When the intent carries a doctor, the
 * request is sent straight to the server; otherwise the filled Consult is handed to a doctor list
 * screen. Family members and departments are first parsed from a cached JSON response in shared
 * preferences. They are then refreshed by a network fetch, and a successful fetch also rewrites
 * that cache. Text watchers and the picker set flags that checkNextEnable uses to enable the next
 * button, and collectInfo validates again on click. Submission compresses photos with Luban and
 * then posts a multipart request tagged TAG; a success dialog then leads to the tab screen and the
 * consult detail screen.
 */
package hx.resident.activity.consult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.other.PhotoViewerActivity;
import hx.resident.activity.personal.ConsultPhoneDetailActivity;
import hx.resident.adapter.PhotoAddAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseBindingActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ActivityPhoneConsultBinding;
import hx.resident.databinding.DialogSuccessBinding;
import hx.resident.entity.Consult;
import hx.resident.entity.Department;
import hx.resident.entity.Doctor;
import hx.resident.entity.PhotoInfo;
import hx.resident.entity.User;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.GlideEngine;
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
 * setLayoutId supplies activity_phone_consult, whose generated binding is the type parameter used
 * through the field binding.
 */
public class PhoneConsultActivity extends BaseBindingActivity<ActivityPhoneConsultBinding> {

    /**
     * One picker serves both the consulting-person and department choices. It is built on the
     * first showOptions call and refilled with the right list each time; the view passed to show()
     * comes back to the select listener, which tells the two uses apart by its id.
     */
    private OptionsPickerView pickerView;

    private boolean isPhone;
    /**
     * Becomes true when a department comes from the doctor extra or from the picker; nothing in
     * this activity sets it back to false.
     */
    private boolean isDepartment;
    /**
     * True while the remarks field holds non-whitespace text; set by the remarks watcher.
     */
    private boolean isRemakers;
    /**
     * Read from the intent with a default of true. When true, the person is taken from the stored
     * user and from server data and can be changed with the picker; when false, the person comes
     * from the "user" extra and stays fixed.
     */
    private boolean isChange;

    /**
     * Set by the loading dialog's cancel listener and reset at the start of each submit; upload
     * returns early while it is true.
     */
    private boolean isCancel;
    /**
     * Each submit increments this and captures the new value, and compression callbacks upload
     * only when their captured value still matches. For example, a first submit gets 1 and a
     * second gets 2; when the first compression finishes, 1 no longer equals 2, so it does not
     * upload.
     */
    private int submitSeq; // 当前提交序号

    /**
     * Holds the account member first, then its children. It stays null until the cache or the
     * network is parsed, and the picker shows a loading item for null and a no-family item for an
     * empty list.
     */
    private ArrayList<User> users;
    private ArrayList<Department> departments;

    /**
     * Selected images carry state 1 and a path; a trailing entry with state -1 and no path marks
     * the add slot while fewer than MAX_PHOTO images are chosen.
     */
    private ArrayList<PhotoInfo> photos;
    private PhotoAddAdapter adapter;
    private static final int MAX_PHOTO = 3;

    /**
     * Passed to Matisse's forResult and matched in onActivityResult to recognise the image
     * picker's result.
     */
    private static final byte REQUEST_CODE_START_PHOTO = 0x65;

    private Doctor doctor;

    /**
     * Used as the OkGo tag on both the data fetch and the submit request, so cancelTag in the
     * cancel listener and in onDestroy stops either one.
     */
    public static final String TAG = "PhoneConsultActivity";


    @Override
    protected void initImmersionBar() {
        // Gives a white status bar with dark icons, with content laid out to fit the system
        // windows.
        mImmersionBar = ImmersionBar
                .with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void init() {

        // A missing extra counts as changeable.
        isChange = getIntent().getBooleanExtra("isChange", true);

        // Disabling the row keeps the person picker from opening when the person is fixed.
        binding.llUser.setEnabled(isChange);
        if (isChange) {

            binding.ivUserRight.setVisibility(View.VISIBLE);

            // setConsultUser ignores null, so with no stored user the name stays empty until
            // cached or fetched data arrives.
            setConsultUser(UserManager.getSPUser(this));

        } else {

            binding.ivUserRight.setVisibility(View.INVISIBLE);

            binding.tvName.setEnabled(false);

            User user = getIntent().getParcelableExtra("user");

            // Without the extra the name tag stays null, so collectInfo later stops with a toast.
            if (user == null) {

                binding.tvName.setText("未选择咨询人");

            } else {

                setConsultUser(user);

            }

        }

        //获取从上一页面传递过来的医生信息
        doctor = getIntent().getParcelableExtra("KEY");

        // A department id of 0 is treated as no department, so the user must still pick one.
        if (doctor != null && doctor.getDepartmentId() != 0) {

            binding.tvDepartment.setText(doctor.getDepartment());
            // The tag holds the department id that collectInfo reads back as an Integer.
            binding.tvDepartment.setTag(doctor.getDepartmentId());
            binding.tvDepartment.setTextColor(Color.parseColor("#999999"));

            isDepartment = true;

            // The department is fixed by the doctor, and because a doctor is present collectInfo
            // submits directly, which is why the button text changes.
            binding.llDepartment.setEnabled(false);

            binding.tvNext.setText("提交咨询");

        }

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkNextEnable rereads the field text itself, trimmed, rather than using this
                // flag.
                isPhone = !TextUtils.isEmpty(s.toString());

                checkNextEnable();
            }
        });

        //从本地读取缓存的咨询人家人和科室信息
        String sp = SharedPrefsUtil.getValue(this, "Resident", "ConsultInfo", "");
        // Parsing the cache before the network call lets the picker and the person fields fill at
        // once; getData later replaces them if the server answers.
        if (!TextUtils.isEmpty(sp))
            parserCacheData(sp);

        binding.etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text that is only whitespace counts as empty, shows the hint and blocks the next
                // button.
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

        //设置添加图像时可选最大的图像数量
        binding.tvCount.setText("0/" + MAX_PHOTO);

        //添加图片的时候通过第3方框架来获取图片，可获取多张
        SelectionCreator selectionCreator = Matisse
                .from(this)//从该activity选择
                .choose(MimeType.ofImage(), false)//mimeTypes 选择图片格式，是个集合。
                .showSingleMediaType(true)//若选择的时图片，则视频, GIF的选项都不显示
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "hx.resident.fileprovider"))
                .theme(R.style.Matisse_Dracula)//主题
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//grid_expected_size 自动设置显示的图片大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//restrictOrientation 设置竖屏或横屏
                .thumbnailScale(0.85f)//自动缩放。
                .imageEngine(new GlideEngine());

        //用于显示选择图片的控件
        photos = new ArrayList<>();
        //添加初始的图片
        photos.add(new PhotoInfo((byte) -1));

        // The adapter keeps the same list object, so the add, delete and result handlers change
        // photos in place and then call notifyDataSetChanged.
        adapter = new PhotoAddAdapter(photos);

        adapter.setOnImageAddListener(new PhotoAddAdapter.OnImageAddListener() {
            @Override
            public void onAdd(View view, int pos) {

                int max = MAX_PHOTO;

                // Remaining slots are MAX_PHOTO minus the number of real photos, which excludes
                // the placeholder when it is last. For example, two photos plus the placeholder
                // give a size of 3, so max = 3 - 2 = 1.
                max -= photos.get(photos.size() - 1).getState() == -1 ? photos.size() - 1 : photos.size();

                //图像选择过程中的最大数量
                selectionCreator.maxSelectable(max)
                        .forResult(REQUEST_CODE_START_PHOTO);

            }

            @Override
            public void onDelete(View view, int pos) {

                photos.remove(pos);

                int count = photos.size();
                // The placeholder is put back when the list became empty or its last entry is a
                // real photo, which happens after a full list of three loses one. Example: three
                // photos, delete one, size 2, last is a photo, so the placeholder is added and the
                // count shows 2. With the placeholder already present, count is decremented to
                // leave it out: two photos plus placeholder, delete one, count 1.
                if (count == 0 || photos.get(photos.size() - 1).getState() != -1) {
                    photos.add(new PhotoInfo((byte) -1));
                } else {
                    count--;
                }
                binding.tvCount.setText(count + "/" + MAX_PHOTO);
                adapter.notifyDataSetChanged();

                checkNextEnable();

            }

            @Override
            public void onLook(View view, int pos) {
                Intent intent = new Intent(PhoneConsultActivity.this, PhotoViewerActivity.class);
                ArrayList<String> photoList = new ArrayList<>();
                // Only entries with a path are passed to the viewer. Because the placeholder sits
                // last, pos still matches the image's index in photoList.
                for (PhotoInfo p : photos) {
                    if (TextUtils.isEmpty(p.getPath()))
                        continue;
                    photoList.add(p.getPath());
                }
                intent.putStringArrayListExtra("data", photoList);
                intent.putExtra("index", pos);
                startActivity(intent);
            }
        });

        binding.rvPhoto.setAdapter(adapter);

        binding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        binding.rvPhoto.setNestedScrollingEnabled(false);

        //联网获取数据
        getData();

    }

    //解析数据
    private void parserCacheData(String sp) {

        // Mirrors the success branch of getData but does not write the cache. A missing key throws
        // mid-parse, and the exception is only logged, so users may keep just the member that was
        // already added.
        try {

            JSONObject jsonObject = new JSONObject(sp);
            if ("1".equals(jsonObject.getString("code"))) {
                JSONObject data = jsonObject.getJSONObject("data");
                //先解析成员信息
                User u = new User();
                JSONObject mu = data.getJSONObject("member");
                u.setId(mu.getInt("id"));
                u.setPhone(mu.getString("phone"));
                u.setName(mu.getString("name"));
                u.setHeadUrl(mu.getString("head_icon_url"));
                users = new ArrayList<>();
                users.add(u);
                // Only a changeable person is replaced, which overrides the stored user set
                // earlier in init.
                if (isChange) {
                    setConsultUser(u);
                }
                JSONArray jus = mu.getJSONArray("child");
                for (int i1 = 0; i1 < jus.length(); i1++) {
                    JSONObject j = jus.getJSONObject(i1);
                    User user = new User();
                    user.setId(j.getInt("id"));
                    user.setPhone(j.getString("phone"));
                    user.setName(j.getString("name"));
                    user.setHeadUrl(j.getString("head_icon_url"));
                    users.add(user);
                }
                //再解析科室信息
                JSONArray ds = data.getJSONArray("keshi");
                if (departments == null)
                    departments = new ArrayList<>();
                // As in getData, an empty department array leaves the existing list in place.
                if (ds.length() > 0)
                    departments.clear();
                for (int i1 = 0; i1 < ds.length(); i1++) {
                    JSONObject jo = ds.getJSONObject(i1);
                    Department d = new Department();
                    d.setId(jo.getInt("id"));
                    d.setName(jo.getString("d_name"));
                    departments.add(d);
                }
            }

        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }

    }

    //设置咨询人的相关信息
    private void setConsultUser(User user) {

        // Null leaves the previous selection and phone untouched.
        if (user == null)
            return;

        binding.tvName.setText(user.getName());
        // The tag keeps the whole User; collectInfo submits it and getData compares its id.
        binding.tvName.setTag(user);

        // Setting the phone fires the phone watcher, which rechecks the next button.
        binding.etPhone.setText(user.getPhone());

        // Moves focus to the container so the phone field does not stay focused after being
        // filled.
        binding.linearLayout.requestFocus();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera returns here and leaves the list unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }

        if (requestCode == REQUEST_CODE_START_PHOTO) {
            try {
                List<String> photoPath = Matisse.obtainPathResult(data);

                for (String p : photoPath) {
                    PhotoInfo info = new PhotoInfo((byte) 1);
                    info.setPath(p);
                    // Inserting before the last index keeps the placeholder at the end. Example:
                    // [placeholder] plus two picks gives [p1, p2, placeholder].
                    photos.add(photos.size() - 1, info);
                }

                int count = photos.size() - 1;
                // When the list grows past MAX_PHOTO, three photos plus the placeholder make 4, so
                // the placeholder is dropped and the count becomes 3.
                if (photos.size() > MAX_PHOTO) {
                    if (photos.get(photos.size() - 1).getState() == -1) {
                        photos.remove(photos.size() - 1);
                        count = photos.size();
                    }
                }

                adapter.notifyDataSetChanged();

                binding.tvCount.setText(count + "/" + MAX_PHOTO);

                checkNextEnable();

            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
    }

    private void getData() {

        // A GET with signed headers built from no parameters, tagged so cancellation covers it.
        GetRequest<String> request = OkGo.<String>get("https://consult.example/api/v1/userCon").tag(TAG);

        request.headers(ParamUtils.createSignHeaders(null));

        request.execute(new MStringCallback() {

            @Override
            public void onSuccess(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    if ("1".equals(jsonObject.getString("code"))) {

                        // Only a response whose code is "1" is cached; parserCacheData reads it on
                        // the next launch.
                        SharedPrefsUtil.putValue(PhoneConsultActivity.this, "Resident", "ConsultInfo", response);

                        JSONObject data = jsonObject.getJSONObject("data");
                        //先解析成员信息
                        User u = new User();
                        JSONObject mu = data.getJSONObject("member");
                        u.setId(mu.getInt("id"));
                        u.setPhone(mu.getString("phone"));
                        u.setName(mu.getString("name"));
                        u.setHeadUrl(mu.getString("head_icon_url"));
                        if (users == null)
                            users = new ArrayList<>();
                        else
                            users.clear();
                        users.add(u);
                        // The shown person is replaced only when none is chosen yet or the chosen
                        // one is the member itself. Example: the cache selected member id 5 and
                        // the user then picked child id 9, so 9 ≠ 5 and the choice is kept.
                        if (isChange && (!(binding.tvName.getTag() instanceof User)
                                || ((User) binding.tvName.getTag()).getId() == u.getId())) {
                            setConsultUser(u);
                        }
                        JSONArray jus = mu.getJSONArray("child");
                        for (int i1 = 0; i1 < jus.length(); i1++) {
                            JSONObject j = jus.getJSONObject(i1);
                            User user = new User();
                            user.setId(j.getInt("id"));
                            user.setPhone(j.getString("phone"));
                            user.setName(j.getString("name"));
                            user.setHeadUrl(j.getString("head_icon_url"));
                            users.add(user);
                        }
                        //再解析科室信息
                        JSONArray ds = data.getJSONArray("keshi");
                        if (departments == null)
                            departments = new ArrayList<>();
                        if (ds.length() > 0)
                            departments.clear();
                        for (int i1 = 0; i1 < ds.length(); i1++) {
                            JSONObject jo = ds.getJSONObject(i1);
                            Department d = new Department();
                            d.setId(jo.getInt("id"));
                            d.setName(jo.getString("d_name"));
                            departments.add(d);
                        }
                    }

                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);

                    // After a parse failure or network error, null lists become empty, so the
                    // picker shows its no-data item instead of loading. A response whose code is
                    // not "1" leaves null lists null, so the loading item stays.
                    if (users == null) users = new ArrayList<>();
                    if (departments == null) departments = new ArrayList<>();

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                if (users == null) users = new ArrayList<>();
                if (departments == null) departments = new ArrayList<>();

            }
        });
    }

    /**
     * 检查是否允许点击下一步
     */
    private void checkNextEnable() {
        // Enabled only when a department is set, the trimmed phone is non-empty and the remarks
        // are non-blank. The person and the phone format are checked later in collectInfo.
        if (isDepartment && !TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) && isRemakers)
            binding.tvNext.setEnabled(true);
        else
            binding.tvNext.setEnabled(false);
    }

    /**
     * Dispatches by view id; ids not listed are ignored.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvNext:
                collectInfo();
                break;
            case R.id.llUser:
                showOptions(1);
                break;
            case R.id.llDepartment:
                showOptions(2);
                break;
        }

    }

    /**
     * @param code 1:显示咨询人选项，2：显示科室选项
     */
    private void showOptions(int code) {

        if (pickerView == null) {

            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {

                    // Without a clicked view, the selection cannot be matched to either list and
                    // is dropped.
                    if (v == null)
                        return;

                    switch (v.getId()) {
                        case R.id.tvName:
                            // This guard also covers the single text item shown while data is
                            // missing, since picking that item returns here.
                            if (users == null || users.size() == 0)
                                return;
                            // option1 indexes users directly, which works because the same list
                            // was given to setPicker.
                            setConsultUser(users.get(option1));
                            break;
                        case R.id.tvDepartment:
                            if (departments == null || departments.size() == 0)
                                return;

                            binding.tvDepartment.setText(departments.get(option1).getName());
                            // Stores the id that collectInfo casts back to Integer.
                            binding.tvDepartment.setTag(departments.get(option1).getId());

                            isDepartment = true;

                            checkNextEnable();
                            break;
                    }

                }
            }).setSubmitColor(Color.parseColor("#FFAE00"))
                    .setCancelColor(Color.parseColor("#333333"))
                    .build();

        }

        switch (code) {
            case 1:

                if (users == null) {
                    ArrayList<String> u = new ArrayList<>();
                    u.add("家人数据加载中...");
                    pickerView.setPicker(u);
                } else if (users.size() == 0) {
                    ArrayList<String> u = new ArrayList<>();
                    u.add("暂无家人");
                    pickerView.setPicker(u);
                } else {
                    pickerView.setPicker(users);
                }

                pickerView.setTitleText("咨询人");

                pickerView.show(binding.tvName);

                break;
            case 2:

                if (departments == null) {
                    ArrayList<String> d = new ArrayList<>();
                    d.add("数据加载中...");
                    pickerView.setPicker(d);
                } else if (departments.size() == 0) {
                    ArrayList<String> d = new ArrayList<>();
                    d.add("暂无数据");
                    pickerView.setPicker(d);
                } else {
                    pickerView.setPicker(departments);
                }

                pickerView.setTitleText("咨询科室");

                pickerView.show(binding.tvDepartment);

                break;
        }

    }

    /**
     * 将填写好的信息收集起来
     */
    private void collectInfo() {

        // A null tag means no User was ever set.
        if (binding.tvName.getTag() == null) {
            showToast("未选择咨询人");
            return;
        }

        if (binding.tvDepartment.getTag() == null) {
            showToast("请选择咨询科室");
            return;
        }

        String strPhone = binding.etPhone.getText().toString();
        // Checks the phone format with Tools.isMobile, which is stricter than the non-empty check
        // that enabled the button.
        if (!Tools.isMobile(strPhone)) {
            showToast("请输入正确格式手机号");
            return;
        }

        if (binding.etRemarks.getText() == null)
            return;

        // The text is not trimmed here, but whitespace-only remarks already keep the button
        // disabled through isRemakers.
        if (TextUtils.isEmpty(binding.etRemarks.getText().toString())) {
            showToast("请填写症状描述");
            return;
        }

        Consult consult = new Consult();
        // The type is sent as the is_phone parameter in upload.
        consult.setType(2);//标识电话咨询
        consult.setUser((User) binding.tvName.getTag());
        consult.setDepartmentId((Integer) binding.tvDepartment.getTag());
        consult.setContent(binding.etRemarks.getText().toString());
        consult.setPhone(strPhone);
        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        // Drops the placeholder and any entry without a path.
        for (PhotoInfo info : photos) {
            if (info.getState() != -1 && !TextUtils.isEmpty(info.getPath())) {
                photoInfos.add(info);
            }
        }
        consult.setPhotos(photoInfos);

        //如果带有医生信息则直接提交，否则跳转到医生列表
        if (doctor == null) {
            // Without a doctor no request is sent here; the Consult goes to the doctor list screen
            // under "KEY".
            startActivity(new Intent(this, GoodDocotrListActivity.class)
                    .putExtra("KEY", consult));
        } else {
            // upload reads the doctor's id as user_id, so the doctor must be set before submit.
            consult.setDoctor(doctor);
            submit(consult);
        }

    }

    /*提交信息进行咨询*/
    private void submit(Consult consult) {

        // Cleared at the start of each attempt so an earlier cancel does not block this one.
        isCancel = false;
        final int seq = ++submitSeq;
        showLoading("咨询提交中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
                // This cancels every request tagged TAG, which includes the initial getData load
                // if it is still running.
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        // Shadows the photos field; holds only file paths for compression.
        final List<String> photos = new ArrayList<>();
        for (PhotoInfo p : consult.getPhotos()) {
            if (!TextUtils.isEmpty(p.getPath()))
                photos.add(p.getPath());
        }

        // With no photos, upload runs at once with a null file list.
        if (photos.size() > 0) {

            //对图片进行压缩
            Luban.with(PhoneConsultActivity.this)
                    .load(photos)
                    .ignoreBy(100)
                    .setTargetDir(Tools.getCachePath())
                    .setCompressListener(new OnCompressListener() {

                        // index counts onStart calls, and the result callback that sees index
                        // equal to total attempts the upload. Example: three photos with the
                        // second failing gives complete two files, and the third result uploads
                        // those two.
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

                            // The seq check skips uploads from a submit that a newer one has
                            // replaced.
                            if (index == total && seq == submitSeq) {
                                upload(consult, complete);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                            LogUtils.i("压缩失败");

                            // A failed compression still uploads whatever files compressed, so one
                            // bad image does not stop the consult.
                            if (index == total && seq == submitSeq) {
                                upload(consult, complete);
                            }

                        }
                    }).launch();
        } else {
            upload(consult, null);
        }

    }

    /**
     * 开始联网提交信息
     */
    private void upload(Consult consult, ArrayList<File> consultPhotos) {

        LogUtils.i("咨询信息==================》 " + consult.toString());
        LogUtils.i("图片信息==================》 " + consultPhotos);

        //如果已取消，则不在执行提交操作了
        if (isCancel)
            return;

        // The same map is signed into the headers and sent as form fields; user_id carries the
        // doctor's id and for_member_id the consulting person's id.
        Map<String, String> params = new HashMap<>();
        params.put("is_phone", String.valueOf(consult.getType()));
        params.put("phone", consult.getPhone());
        params.put("user_id", String.valueOf(consult.getDoctor().getId()));
        params.put("dept_id", String.valueOf(consult.getDepartmentId()));
        params.put("illness_describe", consult.getContent());
        params.put("for_member_id", String.valueOf(consult.getUser().getId()));

        // Tagged TAG so the loading dialog's cancel and onDestroy can stop it.
        PostRequest<String> request = OkGo.<String>post("https://consult.example/api/v1/userConCreate")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(params))
                .params(params);

        if (consultPhotos != null && consultPhotos.size() > 0) {
            for (File file : consultPhotos) {
                // Each file is added under the same key photos[], so the multipart body carries
                // one part per image.
                request.params("photos[]", file);
            }
        }

        request.execute(new MStringCallback() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // Code "1" yields the new consult id for the dialog; any other code shows the
                    // server's msg.
                    if ("1".equals(jsonObject.getString("code"))) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        int consult = data.getInt("id");

                        showPhoneEnterDialog(consult);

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

            @Override
            public void onFinish() {
                // Runs after success or error, so the loading dialog is dismissed either way.
                dismissLoading();
            }
        });
    }

    /**
     * 咨询成功dialog
     */
    private void showPhoneEnterDialog(final int consultId) {

        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        // Touches outside do not close the dialog, which would otherwise trigger the navigation in
        // onDismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Without a window the dialog stays shown with no content and no dismiss handling.
        if (dialog.getWindow() == null)
            return;
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Pins the dialog to the bottom at full width and content height.
        win.setGravity(Gravity.BOTTOM);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);

        DialogSuccessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_success, null, false);

        dialog.getWindow().setContentView(binding.getRoot());

        binding.tvHint.setText("咨询已提交，请等待医生答复！");

        binding.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Any dismissal, by the button or the back key, opens the next screens and closes this
        // one.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Starts the tab screen and then the detail screen on top of it, passing the
                // consult id as a String, then finishes this activity.
                startActivity(new Intent(PhoneConsultActivity.this, BottomTabActivity.class));
                startActivity(new Intent(PhoneConsultActivity.this, ConsultPhoneDetailActivity.class)
                        .putExtra("id", String.valueOf(consultId)));
                finish();

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Runs on every touch event: closes the input method through Tools and moves focus to the
        // container before normal dispatch.
        Tools.closeInputMethod(this, ev);
        binding.linearLayout.requestFocus();

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        Tools.closeInputKeyboard(this);

        // Cancels requests tagged TAG so no fetch or submit keeps running for this activity after
        // it is destroyed.
        OkGo.getInstance().cancelTag(TAG);

        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_phone_consult;
    }
}
