/*
 * Mirrors the methods of an RxJava Observer of Boolean, so callers receive permission results
 * through this one interface.
 */
package hx.resident.callback;

import io.reactivex.disposables.Disposable;

/**
 * 权限请求结果回调（转发 RxPermissions 的 Observer 事件）
 */
public interface OnRxPermissionsListener {
    void onSubscribe(Disposable d);

    /**
     * @param aBoolean 全部权限都已授予时为 true
     */
    void onNext(Boolean aBoolean);

    void onError(Throwable e);

    void onComplete();
}
