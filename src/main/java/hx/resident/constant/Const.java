package hx.resident.constant;

import android.os.Environment;

/**
 * 常量
 */
public class Const {
    /**
     * 应用在外部存储上的目录
     */
    private static final String APP_PATH = Environment.getExternalStorageDirectory().getPath() + "/Resident";
    /**
     * 下载目录（更新安装包）
     */
    public static final String DOWNLOAD_PATH = APP_PATH + "/download";
    /**
     * 缓存目录（压缩后的图片）
     */
    public static final String CACHE_PATH = APP_PATH + "/cache";
}
