/*
 * DataBinding counterpart of BaseActivity. onCreate inflates the layout through DataBindingUtil
 * into binding, sets up ImmersionBar unless isImmersionBarEnabled returns false, and then calls
 * init, so binding is ready there. Loading dialogs go through BaseActivity's shared helpers.
 */
package hx.resident.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.utils.ToastUtils;

/**
 * DataBinding Activity基类：用 DataBindingUtil 设置布局，状态栏，再调用 init
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Assigned in onCreate and null before it.
     */
    protected T binding;
    protected ImmersionBar mImmersionBar;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, setLayoutId());
        if (isImmersionBarEnabled()) {
            // When this is disabled, mImmersionBar stays null, which is why onDestroy checks it
            // before calling destroy.
            initImmersionBar();
        }
        init();
    }

    /**
     * @return 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化，在布局绑定之后调用
     */
    protected void init() {
    }

    /**
     * @return 是否设置状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return true;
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
        // One dialog is kept per activity and reused across calls.
        loadingDialog = BaseActivity.showLoadingDialog(this, loadingDialog, msg, cancelListener);
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoading() {
        BaseActivity.dismissLoadingDialog(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        BaseActivity.dismissLoadingDialog(loadingDialog);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
