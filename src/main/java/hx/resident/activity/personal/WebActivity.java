package hx.resident.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import hx.resident.R;
import hx.resident.base.BaseActivity;
import hx.resident.base.MStringCallback;
import hx.resident.utils.CustomToolbarUtil;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.view.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebActivity extends BaseActivity {
    @BindView(R.id.qmuitop)
    QMUITopBarLayout qmuitop;
    @BindView(R.id.id_tvContent)
    TextView idTvContent;//内容
    @BindView(R.id.id_LinearLayout)
    LinearLayout idLinearLayout;
    @BindView(R.id.id_tvTitle)
    TextView idTvTitle;//标题title
    /**
     * Created in initView before getData runs, since getData starts by calling showLoading on it.
     */
    LoadingLayout mLoadingLayout;
    /**
     * Sent as the "id" request parameter to choose which page's content the server returns.
     */
    private String type = "";//获取类型

    @Override
    protected void initView() {
        super.initView();
        //设置标题title
        Intent intent = getIntent();
        idTvTitle.setText(intent.getStringExtra("title"));
        //获取类型来进行不同的数据展示
        type = intent.getStringExtra("type");
        setToolbar();
        //设置错误页
        mLoadingLayout = LoadingLayout.wrap(idLinearLayout);
        getData();

    }

    /**
     * 进行网络请求数据
     */
    private void getData() {
        //显示加载
        mLoadingLayout.showLoading();
        //添加网络请求
        Map<String, String> map = new HashMap<>();
        map.put("id", type);
        OkGo.<String>post("https://api.community.example/api/v1/sites")
                .tag(this)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Switches to the content view first, then renders config into the
                            // text view.
                            if ("1".equals(object.getString("code"))) {
                                mLoadingLayout.showContent();
                                setrichtext(object.getJSONObject("data").getString("config"));
                            } else {
                                mLoadingLayout.showError();
                                // On a non-success code the error view shows the server's "msg"
                                // through setEmptyText.
                                mLoadingLayout.setEmptyText(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Catches any Exception, so both a malformed reply and a failure while
                            // starting the render end on the error view.
                            ExceptionUtil.handleException(e);
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mLoadingLayout.showError();
                    }

                    // Left empty: each success or error branch already replaces the loading view
                    // itself.
                    @Override
                    public void onFinish() {
                    }

                });
    }

    /**
     * 进行网页数据的显示
     */
    private void setrichtext(String data) {
        // Sets RichText's cache directory before rendering; it runs again on every refresh.
        RichText.initCacheDir(this);
        RichText.debugMode = true;
        RichText
                .from(data)
                .urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        if (url.startsWith("code://")) {
                            Toast.makeText(WebActivity.this, url.replaceFirst("code://", ""), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        return false;
                    }
                }).into(idTvContent);
    }

    /**
     * 设置标题
     */
    private void setToolbar() {
        // The left icon finishes the screen, and the right icon reloads the content through
        // getData.
        CustomToolbarUtil.setTopToolbar(qmuitop, this, "", ContextCompat.getColor(this, R.color.white),
                R.mipmap.img_left_back_black, R.mipmap.img_web_refresh, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields only after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RichText's resources once the screen is gone.
        RichText.recycle();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Configures the status bar after the base setup: dark status bar text, keyboard-aware
        // layout and a themed navigation bar color.
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //默认为false,修改状态栏字体颜色   true表示字体颜色为黑色，false为白色也就是默认的
                .keyboardEnable(true) //设置true为解决键盘弹出后冲成布局问题，同时在activity中加上使用属性 android:windowSoftInputMode="adjustResize"，
                .navigationBarColor(R.color.colortestBottomtabTextSelected)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }


}
