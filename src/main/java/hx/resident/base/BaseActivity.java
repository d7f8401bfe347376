/*
 * Base class for ButterKnife-style activities. onCreate sets the layout from setLayoutId, binds
 * views, sets up ImmersionBar and then calls initView, so subclasses can use their bound views
 * there. It also holds one reusable loading dialog, and its static show and dismiss helpers are
 * shared by the other base classes in this package.
 */
package hx.resident.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.utils.ToastUtils;

/**
 * Activity基类：设置布局、绑定 ButterKnife 控件、状态栏，再调用 initView
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity context;
    protected ImmersionBar mImmersionBar;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks the views up in it.
        setContentView(setLayoutId());
        // Subclasses with a ButterKnife _ViewBinding get their views here, before initView uses
        // them.
        ButterKnife.bind(this);
        context = this;
        initImmersionBar();
        initView();
    }

    /**
     * @return 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化控件，在布局和控件绑定完成之后调用
     */
    protected void initView() {
    }

    /**
     * 状态栏：默认透明，内容延伸到状态栏下
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * 显示加载框
     *
     * @param msg            提示文字，为空时显示"加载中..."
     * @param cancelListener 用户按返回键取消时回调（一般用来取消请求），可为 null
     */
    protected void showLoading(String msg, DialogInterface.OnCancelListener cancelListener) {
        // The returned dialog is kept, so later calls reuse it instead of stacking new dialogs.
        loadingDialog = showLoadingDialog(this, loadingDialog, msg, cancelListener);
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoading() {
        dismissLoadingDialog(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to an
        // activity that is going away.
        dismissLoadingDialog(loadingDialog);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

    /**
     * 显示加载框（布局 dialog_loading），复用已有的对话框
     */
    static Dialog showLoadingDialog(Context context, Dialog dialog, String msg, DialogInterface.OnCancelListener cancelListener) {
        // The dialog is only created on first use. setCanceledOnTouchOutside(false) makes an
        // outside tap do nothing, while the back key still cancels the dialog and fires the cancel
        // listener.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.NormalDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
        }
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        // The null check allows a layout without tvMessage. The text is set on every call, so a
        // reused dialog shows the newest message.
        if (tvMessage != null) {
            tvMessage.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        }
        // The listener is replaced on every call, and passing null removes an earlier one.
        dialog.setOnCancelListener(cancelListener);
        // Calling again while the dialog is showing only updates its text and listener.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    static void dismissLoadingDialog(Dialog dialog) {
        // A null or hidden dialog is ignored, so this can be called repeatedly or before anything
        // was shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
