/*
 * OkGo string callback that hands the body of a successful response to subclasses and watches for
 * the login-expired status code. Every onSuccess(Response) ends in onSuccess(String), whatever the
 * status code.
 */
package hx.resident.base;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hx.resident.app.App;
import hx.resident.app.UserManager;
import hx.resident.utils.LogUtils;

/**
 * 字符串请求回调：成功时把响应体交给 onSuccess(String)；网络或服务器错误走 onError
 */
public abstract class MStringCallback extends StringCallback {
    /**
     * 登录身份过期（令牌无效）时后台返回的HTTP状态码
     */
    private static final int CODE_LOGIN_INVALID = 401;

    @Override
    public void onSuccess(Response<String> response) {
        // An expired token while the app still counts as logged in: clear the login and ask the
        // user to log in again. The body (with the server's message) is still handed on.
        if (response.code() == CODE_LOGIN_INVALID && UserManager.isLogin(App.get())) {
            UserManager.onLoginInvalid();
        }
        onSuccess(response.body());
    }

    /**
     * @param body 响应体（后台的 JSON 文本）
     */
    public abstract void onSuccess(String body);

    @Override
    public void onError(Response<String> response) {
        // super runs first, then the status code and exception are logged. A subclass that
        // overrides onError keeps this log only if it calls super.
        super.onError(response);
        LogUtils.e("请求失败 code=" + response.code() + " 异常信息=" + response.getException());
    }
}
