/*
 * Loads one phone consultation by the "id" in the intent and renders it: the receiving doctor, the
 * member it was for, contact phone, time, description and photos, status, refusal reason, doctor
 * feedback, requested daily monitoring and rating. initView wraps the scroll view in a
 * LoadingLayout, wires retry to getData and marks the linked message read. getData fetches the
 * detail and hands its data object to updateUI, which rebuilds every section and only then shows
 * content. updateUI also fills the doctor and photos fields, which the click handlers and
 * PhotoAdapter read later.
 */
package hx.resident.activity.personal;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.activity.consult.PhoneConsultActivity;
import hx.resident.activity.doctor.DoctorDetailsActivity;
import hx.resident.activity.other.PhotoViewerActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.ItemRecyclerviewPhotoBinding;
import hx.resident.entity.Doctor;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;
import hx.resident.view.StarBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电话咨询详情：intent 的 "id"（String）为咨询id，从 userConsuDetail 加载
 */
public class ConsultPhoneDetailActivity extends BaseActivity {
    /**
     * Tags every request so onDestroy can cancel loads still pending.
     */
    private static final String TAG = "ConsultPhoneDetailActivity";
    @BindView(R.id.phone_civ)
    CircleImageView phoneCiv;
    @BindView(R.id.consult_doctor_name)
    TextView consultDoctorName;
    @BindView(R.id.consult_com)
    TextView consultCom;
    @BindView(R.id.consult_name)
    TextView consultName;
    @BindView(R.id.consult_phone)
    TextView consultPhone;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.consult_sex_age)
    TextView consultSexAge;
    @BindView(R.id.consult_civ)
    CircleImageView consultCiv;
    @BindView(R.id.consult_content)
    TextView consultContent;
    @BindView(R.id.phone_rv)
    RecyclerView phoneRv;
    @BindView(R.id.starBard)
    StarBar starBard;
    @BindView(R.id.consult_goon)
    TextView consultGoon;
    @BindView(R.id.consult_ex)
    TextView consultEx;
    @BindView(R.id.consult_ext)
    TextView consultExt;
    @BindView(R.id.consult_ont)
    TextView consultOnt;
    @BindView(R.id.consult_feed)
    TextView consultFeed;
    @BindView(R.id.blood_glucose)
    TextView bloodGlucose;
    @BindView(R.id.blood_pressure)
    TextView bloodPressure;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.consult_tv)
    TextView consultTv;
    @BindView(R.id.consult_my_ext)
    TextView consultMyExt;
    @BindView(R.id.phone_nsv)
    NestedScrollView phoneNsv;
    @BindView(R.id.consult_doctor)
    RelativeLayout consultDoctor;
    @BindView(R.id.phone_Daily)
    TextView phoneDaily;
    @BindView(R.id.phone_Daily_detail)
    LinearLayout phoneDailyDetail;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Wraps phoneNsv and switches it between the loading, empty, error and content states.
     */
    private LoadingLayout loadingLayout;
    /**
     * Null when the detail has no doctor; onClick checks it before opening either doctor screen.
     */
    private Doctor doctor;
    /**
     * Backing list for PhotoAdapter, cleared and refilled on each load, so the grid and the photo
     * viewer see the same items.
     */
    private ArrayList<String> photos = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_consult_phone_detail;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    /**
     * A missing or empty "id" shows the empty state and returns before the adapter, the retry
     * listener or any request is set up.
     */
    @Override
    protected void initView() {
        super.initView();
        loadingLayout = LoadingLayout.wrap(phoneNsv);
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyText("未找到该咨询");
            return;
        }
        // Retry reloads the same id; the anonymous class can capture id because it is never
        // reassigned.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(id);
            }
        });
        // The adapter must be attached before the first load, because updateUI calls
        // notifyDataSetChanged on it.
        phoneRv.setAdapter(new PhotoAdapter());
        // Nested scrolling is disabled so the photo grid moves with the outer NestedScrollView
        // instead of scrolling on its own.
        phoneRv.setNestedScrollingEnabled(false);
        // -1 is passed when the intent carries no "msgId".
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));
        getData(id);
    }

    /**
     * Puts the layout into its loading state, then sends a GET with the id as the last path
     * segment; the signed headers are built with no parameter map.
     */
    private void getData(String id) {
        loadingLayout.showLoading();
        OkGo.<String>get("http://consult.example/api/v1/userConsuDetail/" + id).tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only the string code "1" renders the data; any other code shows the
                            // server's msg in the empty state, falling back to the not-found text.
                            if ("1".equals(object.getString("code"))) {
                                updateUI(object.getJSONObject("data"));
                            } else {
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(object.optString("msg", "未找到该咨询"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a JSONException thrown part-way through updateUI,
                            // ends in the empty state, so content is never shown half-filled.
                            ExceptionUtil.handleException(e);
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("未找到该咨询");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Keeps the base callback's handling, then shows the error state, whose
                        // retry button calls getData again.
                        super.onError(response);
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * Throws JSONException when a present key holds a value of the wrong type, for example a
     * string where doctor should be an object; the caller turns that into the empty state.
     */
    private void updateUI(JSONObject data) throws JSONException {
        // 接收医生
        doctor = null;
        // doctor is reset just above, so a reload without a doctor does not keep the previous one
        // for the click handlers.
        if (!TextUtils.isEmpty(JSONUtils.getContent(data, "doctor"))) {
            JSONObject doctorJ = data.getJSONObject("doctor");
            doctor = new Doctor();
            doctor.setId(doctorJ.optInt("id", 0));
            doctor.setName(doctorJ.optString("name", ""));
            doctor.setImName(doctorJ.optString("tencent_uuid", ""));
            doctor.setHeaderUrl(doctorJ.optString("head_icon_url", ""));
            // community and keshi are optional; when either is absent, the matching Doctor fields
            // are simply left unset.
            if (!TextUtils.isEmpty(JSONUtils.getContent(doctorJ, "community"))) {
                doctor.setCommunity(doctorJ.getJSONObject("community").optString("title"));
                doctor.setCommunityId(doctorJ.getJSONObject("community").optInt("id"));
            }
            if (!TextUtils.isEmpty(JSONUtils.getContent(doctorJ, "keshi"))) {
                doctor.setDepartmentId(doctorJ.getJSONObject("keshi").optInt("id"));
                doctor.setDepartment(doctorJ.getJSONObject("keshi").optString("d_name"));
            }
        }
        // With no doctor, both the doctor card and the consult-again button are hidden, because
        // both need one.
        if (doctor == null) {
            consultDoctor.setVisibility(View.GONE);
            consultGoon.setVisibility(View.GONE);
        } else {
            consultDoctor.setVisibility(View.VISIBLE);
            consultGoon.setVisibility(View.VISIBLE);
            consultDoctorName.setText(doctor.getName());
            // Builds the community and the department separated by two spaces; a null community
            // with department "X" gives two spaces followed by "X", and a missing department gives
            // just the community.
            String com = doctor.getCommunity() == null ? "" : doctor.getCommunity();
            if (!TextUtils.isEmpty(doctor.getDepartment())) {
                com = com + "  " + doctor.getDepartment();
            }
            consultCom.setText(com);
            // The default header image serves as both the placeholder and the error image.
            Glide.with(this).load(doctor.getHeaderUrl())
                    .apply(new RequestOptions().error(R.mipmap.img_doctor_header_default).placeholder(R.mipmap.img_doctor_header_default))
                    .into(phoneCiv);
        }

        // 咨询者
        if (!TextUtils.isEmpty(JSONUtils.getContent(data, "for_member"))) {
            JSONObject member = data.getJSONObject("for_member");
            consultName.setText(member.optString("name", ""));
            Glide.with(this).load(member.optString("head_icon_url", ""))
                    .apply(new RequestOptions().error(R.mipmap.img_user_header_default).placeholder(R.mipmap.img_user_header_default))
                    .into(consultCiv);
            // Sex and age come from a nested member object, and only "1" reads as male; a missing
            // age leaves only the unit, giving "女  岁".
            if (!TextUtils.isEmpty(JSONUtils.getContent(member, "member"))) {
                JSONObject memberInfo = member.getJSONObject("member");
                consultSexAge.setText(("1".equals(memberInfo.optString("sex")) ? "男" : "女") + "  " + memberInfo.optString("age", "") + "岁");
            }
        }
        // 联系电话
        String phone = JSONUtils.getContent(data, "phone");
        // The phone row is hidden when the detail has no phone.
        if (TextUtils.isEmpty(phone)) {
            phoneLl.setVisibility(View.GONE);
        } else {
            phoneLl.setVisibility(View.VISIBLE);
            consultPhone.setText(phone);
        }

        // 咨询时间
        long time = data.optLong("create_at", 0) * 1000;
        // create_at is in seconds, and the multiplication above turns it into the milliseconds
        // SimpleDateFormat expects (60 becomes 60000); a missing or zero value gives 0 and an
        // empty label.
        consultOnt.setText(time <= 0 ? "" : "咨询时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time));

        // 病情描述和照片
        consultContent.setText(data.optString("illness_describe", ""));
        // Cleared before refilling so a reload does not append to the old photos; missing array
        // entries become empty strings and still take a cell.
        photos.clear();
        if (!TextUtils.isEmpty(JSONUtils.getContent(data, "photos"))) {
            JSONArray jsonArray = data.getJSONArray("photos");
            for (int i = 0; i < jsonArray.length(); i++) {
                photos.add(jsonArray.optString(i, ""));
            }
        }
        // The grid is hidden when there are no photos, but the adapter is still notified, so its
        // count matches the cleared list.
        phoneRv.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        phoneRv.getAdapter().notifyDataSetChanged();

        // 状态
        int state = data.optInt("status", 0);
        // Codes 2 and 3 both read as completed; any value outside 1 to 5, including a missing
        // status (0), reads as unknown.
        switch (state) {
            case 1:
                consultTv.setText("进行中");
                break;
            case 2:
            case 3:
                consultTv.setText("已完成");
                break;
            case 4:
                consultTv.setText("已拒绝");
                break;
            case 5:
                consultTv.setText("未开始");
                break;
            default:
                consultTv.setText("未知");
                break;
        }

        // 拒绝原因
        String refuse = JSONUtils.getContent(data, "remarks");
        // The refusal label and text appear only for status 4 with non-empty remarks; otherwise
        // both are hidden, even when remarks exist.
        if (state == 4 && !TextUtils.isEmpty(refuse)) {
            consultEx.setVisibility(View.VISIBLE);
            consultExt.setVisibility(View.VISIBLE);
            consultExt.setText(refuse);
        } else {
            consultEx.setVisibility(View.GONE);
            consultExt.setVisibility(View.GONE);
        }

        // 医生反馈
        String result = JSONUtils.getContent(data, "result_message");
        // An empty result_message shows the not-yet-answered text instead.
        consultFeed.setText(TextUtils.isEmpty(result) ? "医生暂未反馈" : result);

        // 日常监测：体重、血糖、血压
        boolean isWeight = 1 == data.optInt("is_weight", 0);
        // Each flag counts only when it equals exactly 1; is_surge drives the glucose row and
        // is_push drives the pressure row.
        boolean isSugar = 1 == data.optInt("is_surge", 0);
        boolean isPressure = 1 == data.optInt("is_push", 0);
        weight.setVisibility(isWeight ? View.VISIBLE : View.GONE);
        bloodGlucose.setVisibility(isSugar ? View.VISIBLE : View.GONE);
        bloodPressure.setVisibility(isPressure ? View.VISIBLE : View.GONE);
        // The monitoring header and its container show when at least one of the three rows is
        // visible.
        if (isWeight || isSugar || isPressure) {
            phoneDaily.setVisibility(View.VISIBLE);
            phoneDailyDetail.setVisibility(View.VISIBLE);
        } else {
            phoneDaily.setVisibility(View.GONE);
            phoneDailyDetail.setVisibility(View.GONE);
        }

        // 评分
        int score = data.optInt("score", 0);
        // A score that is 0, missing or negative shows the not-rated text and hides the stars; a
        // positive score is drawn on the stars with touch turned off.
        if (score <= 0) {
            consultMyExt.setText("暂未评分");
            starBard.setVisibility(View.GONE);
        } else {
            consultMyExt.setText("我的评分");
            starBard.setVisibility(View.VISIBLE);
            starBard.setStarMark(score);
            starBard.setOnTouch(false);
        }
        // Reached only when every section above rendered without throwing.
        loadingLayout.showContent();
    }

    /**
     * Both doctor actions do nothing when no doctor was loaded; the detail screen gets the
     * doctor's int id under "KEY", while the consult screen gets the whole Doctor object under the
     * same key.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.consult_doctor:
                if (doctor != null) {
                    startActivity(new Intent(this, DoctorDetailsActivity.class).putExtra("KEY", doctor.getId()));
                }
                break;
            case R.id.consult_goon://再次咨询
                if (doctor != null) {
                    startActivity(new Intent(this, PhoneConsultActivity.class).putExtra("KEY", doctor));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any detail request still in flight.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    /**
     * 病情照片，点击查看大图
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemRecyclerviewPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Images are center-cropped into the cell, with the same default image as placeholder
            // and error.
            Glide.with(holder.binding.getRoot())
                    .load(photos.get(position))
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.img_default).placeholder(R.mipmap.img_default))
                    .into(holder.binding.ivPhoto);
            // Reads getAdapterPosition at click time rather than using the bound position, and
            // hands the viewer the whole photos list together with that index.
            holder.binding.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ConsultPhoneDetailActivity.this, PhotoViewerActivity.class)
                            .putStringArrayListExtra("data", photos)
                            .putExtra("index", holder.getAdapterPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        /**
         * The item layout's delete button is hidden because photos here can only be viewed.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ItemRecyclerviewPhotoBinding binding;

            ViewHolder(ItemRecyclerviewPhotoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.ibDelete.setVisibility(View.GONE);
            }
        }
    }
}
