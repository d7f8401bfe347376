// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. Base of the chat fragments: a loading dialog.
package com.tencent.qcloud.tim.uikit.base;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class BaseFragment extends Fragment {
    private ProgressDialog loadingDialog;

    /**
     * 显示加载框；cancelListener 不为空时可返回键取消
     */
    protected void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelListener != null);
        loadingDialog.setOnCancelListener(cancelListener);
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
