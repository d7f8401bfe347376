/*
 * Stand-in for the Luban library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package top.zibin.luban;

import java.io.File;

/** Called on the main thread for each image: onStart, then onSuccess or onError. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
