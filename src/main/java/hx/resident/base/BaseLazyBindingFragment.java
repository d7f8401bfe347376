/*
 * Lazy-loading base class for DataBinding fragments shown in a ViewPager. The flags isViewCreated
 * and isInited are driven by onViewCreated, setUserVisibleHint and onDestroyView. Together they
 * make init run once per created view and onVisible run on every switch to visible. Whichever
 * comes last, view creation or a true visibility hint, triggers the first visible dispatch.
 */
package hx.resident.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.utils.ToastUtils;

/**
 * DataBinding 懒加载Fragment基类：第一次对用户可见时调用 init（isLazyLoad 为 false 时布局创建后立即调用）；
 * 每次可见、不可见时调用 onVisible、onInvisible。子类可把自己设为控件的点击监听（重写 onClick）
 */
public abstract class BaseLazyBindingFragment<T extends ViewDataBinding> extends Fragment implements View.OnClickListener {
    protected T binding;
    /**
     * 布局已创建（onViewCreated 之后）
     */
    private boolean isViewCreated;
    /**
     * 当前布局已经 init 过
     */
    private boolean isInited;
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Subclasses that do not load lazily run init here even while hidden. doInit's flag then
        // keeps dispatchVisible from running it again.
        if (!isLazyLoad()) {
            doInit();
        }
        // The hint can already be true here, either set before the view existed or left at its
        // default, so the first visible dispatch happens now.
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super stores the new value, because afterwards the hint would always equal
        // it. For example, true followed by true again gives no second onVisible.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored, and onViewCreated acts on it later.
        if (!isViewCreated || !changed) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            onInvisible();
        }
    }

    private void doInit() {
        // The flag makes repeated visible events reach init only once per created view.
        if (!isInited) {
            isInited = true;
            init();
        }
    }

    private void dispatchVisible() {
        // Status bar setup runs on every visible dispatch, before init and onVisible.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        doInit();
        // onVisible always comes after init, so it can use whatever init set up.
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view is initialised again.
        isViewCreated = false;
        isInited = false;
        // A loading dialog still showing when the view goes away is closed.
        BaseActivity.dismissLoadingDialog(loadingDialog);
    }

    /**
     * @return 布局id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化，第一次对用户可见时调用（isLazyLoad 为 false 时布局创建后立即调用）
     */
    protected abstract void init();

    /**
     * @return 是否等到对用户可见时才 init
     */
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * 每次对用户可见时调用（在 init 之后）
     */
    protected void onVisible() {
    }

    /**
     * 每次对用户不可见时调用
     */
    protected void onInvisible() {
    }

    /**
     * @return 是否在可见时设置状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 状态栏：默认透明，内容延伸到状态栏下
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onClick(View v) {
    }

    protected void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * 显示加载框
     *
     * @param msg            提示文字，为空时显示"加载中..."
     * @param cancelListener 用户按返回键取消时回调（一般用来取消请求），可为 null
     */
    protected void showLoading(String msg, DialogInterface.OnCancelListener cancelListener) {
        // Without an attached activity there is no context for the dialog, so the call does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        loadingDialog = BaseActivity.showLoadingDialog(getActivity(), loadingDialog, msg, cancelListener);
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoading() {
        BaseActivity.dismissLoadingDialog(loadingDialog);
    }
}
