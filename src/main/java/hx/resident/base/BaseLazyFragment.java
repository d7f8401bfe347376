/*
 * Lazy-loading base class for ButterKnife fragments. onCreateView inflates setLayoutId and binds
 * views. initView runs once per created view, the first time the view exists while the visibility
 * hint is true, and every visible event also reruns ImmersionBar setup when that is enabled.
 * onDestroyView unbinds the views and resets both flags, so a recreated view goes through initView
 * again.
 */
package hx.resident.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.utils.ToastUtils;

/**
 * 懒加载Fragment基类：布局创建后，第一次对用户可见时调用 initView；每次可见时设置状态栏
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * 布局已创建（onViewCreated 之后）
     */
    private boolean isPrepared;
    /**
     * 当前布局已经 initView 过
     */
    private boolean isLoaded;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        // Subclasses with a ButterKnife _ViewBinding get their views here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses that bind their own views do so in onCreateView, so the views are ready
        // here; code a subclass runs after super.onViewCreated already sees initView done.
        isPrepared = true;
        // Covers a fragment marked visible before its view existed, as well as fragments outside a
        // pager, whose hint is true by default.
        if (getUserVisibleHint()) {
            onVisibleToUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing checks whether the hint changed: each true hint while the view exists reruns
        // status bar setup, while isLoaded still limits initView to once. A true hint that arrives
        // before the view exists is only stored, and onViewCreated picks it up.
        if (isVisibleToUser && isPrepared) {
            onVisibleToUser();
        }
    }

    private void onVisibleToUser() {
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        if (!isLoaded) {
            isLoaded = true;
            initView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view is initialised again the next time it is shown.
        isPrepared = false;
        isLoaded = false;
        // Closes any loading dialog shown for this view.
        BaseActivity.dismissLoadingDialog(loadingDialog);
        if (unbinder != null) {
            // Unbinding after super clears the bound view fields. unbinder is set to null so a
            // later onDestroyView without a new bind skips unbinding.
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * @return 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化控件，第一次对用户可见时调用
     */
    protected void initView() {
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
        ImmersionBar.with(this).init();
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
        // With no attached activity there is no context for the dialog, so nothing is shown.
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
