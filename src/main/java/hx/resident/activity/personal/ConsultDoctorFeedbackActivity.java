/*
 * Shows the result of one consultation, fetched by the id passed in the intent, inside a
 * LoadingLayout that switches between loading, content, empty and error states. The reply's
 * result_message fills feedbackContent. Three flags decide whether the glucose, pressure and
 * weight labels are enabled or hidden. Opening the page also marks the related message as read.
 */
package hx.resident.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import hx.resident.R;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultDoctorFeedbackActivity extends BaseActivity {
    private static final String TAG = "ConsultDoctorFeedbackActivity";
    private LoadingLayout loadingLayout;
    @BindView(R.id.feedback_content)
    TextView feedbackContent;
    @BindView(R.id.tv_weight)
    TextView weight;
    @BindView(R.id.tv_blood_pressure)
    TextView bloodPressure;
    @BindView(R.id.tv_blood_glucose)
    TextView bloodGlucose;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_doctor_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives id 0, which is still requested; retry reuses the same id.
        int id = getIntent().getIntExtra("id", 0);
        loadingLayout = LoadingLayout.wrap(findViewById(R.id.linearLayout));
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(id);
            }
        });
        getData(id);

        // Marks the message whose id came under "msgId" as read, passing -1 when that extra is
        // absent.
        UserManager.readMessage(getIntent().getIntExtra("msgId", -1));
    }



    private void getData(int id) {
        // Each attempt, retries included, starts from the loading state.
        loadingLayout.showLoading();
        OkGo.<String>get("http://community.example/api/v1/userConsuDetail/" + id).tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("code"))) {
                                JSONObject jdata = object.getJSONObject("data");
                                feedbackContent.setText(jdata.optString("result_message", ""));
                                // Each flag equal to "1" enables its label, and any other value
                                // hides it. is_surge drives the glucose label, is_push the
                                // pressure label and is_weight the weight label.
                                if (jdata.getString("is_surge").equals("1")) {
                                    bloodGlucose.setEnabled(true);
                                    bloodGlucose.setTextColor(0xFFFFFFFF);
                                } else {
                                    bloodGlucose.setVisibility(View.GONE);
                                    bloodGlucose.setEnabled(false);
                                    bloodGlucose.setTextColor(0xFF666666);
                                }
                                if (jdata.getString("is_push").equals("1")) {
                                    bloodPressure.setEnabled(true);
                                    bloodPressure.setTextColor(0xFFFFFFFF);
                                } else {
                                    bloodPressure.setVisibility(View.GONE);
                                    bloodPressure.setEnabled(false);
                                    bloodPressure.setTextColor(0xFF666666);
                                }

                                if (jdata.getString("is_weight").equals("1")) {
                                    weight.setEnabled(true);
                                    weight.setTextColor(0xFFFFFFFF);
                                } else {
                                    weight.setVisibility(View.GONE);
                                    weight.setEnabled(false);
                                    weight.setTextColor(0xFF666666);
                                }
                                loadingLayout.showContent();





                            } else {
                                // A code other than "1" shows the empty state with the server
                                // message or a default text.
                                loadingLayout.showEmpty();
                                loadingLayout.setEmptyText(object.optString("msg", "未找到该反馈"));

                            }
                        } catch (JSONException e) {
                            // A missing flag makes getString throw. A reply that lacks any of the
                            // three flags therefore ends in the empty state, even though the
                            // feedback text was already set.
                            ExceptionUtil.handleException(e);

                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText( "未找到该反馈");

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error state offers the retry listener set in initView, which calls
                        // getData again with the same id.
                        loadingLayout.showError();
                    }
                });
    }
    /**
     * Only the back button is bound; it closes the page.
     */
    @OnClick({ R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回

                finish();
                break;
        }
    }
}
