// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Environment;

public class TUIKitConstants {
    /** 文件下载目录（外部存储下） */
    public static final String FILE_DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuikit/file/download";
}
