/*
 * Static helpers for the app's screens: toasts, app version lookup, notification and service
 * checks, keyboard hiding, permission requests, input validation, cache folders, a popup menu,
 * relative time text and handing a destination to an installed map app. Most methods stand alone.
 * The keyboard helpers share a private hide routine. The two startExternalMap overloads both scan
 * installed packages and feed the matches to showMapDialog, which builds a per-app URI and may
 * convert coordinates through gaoDeToBaidu first. getCachePath also creates the folder that
 * clearCacheFile empties.
 */
package hx.resident.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.message.MessageActivity;
import hx.resident.app.UserManager;
import hx.resident.callback.OnRxPermissionsListener;
import hx.resident.constant.Const;
import hx.resident.databinding.DialogMapSelectBinding;
import hx.resident.view.MenuPopupWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 工具类
 */

public class Tools {
    /**
     * Log tag used only by clearCacheFile.
     */
    private static final String TAG = "Tools";

    /**
     * These three package names serve three roles: substrings matched against installed packages,
     * switch labels in showMapDialog, and the target package of each launch intent.
     */
    private static final String MAP_BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    private static final String MAP_GAODE_PACKAGENAME = "com.autonavi.minimap";
    private static final String MAP_TENCENT_PACKAGENAME = "com.tencent.map";

    /**
     * 显示消息提示框
     *
     * @param context
     * @param msg
     */
    public static void showInfo(Context context, String msg) {
        // Uses the application context, so the toast keeps no reference to a caller's Activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取当前app版本号
     *
     * @param context
     * @return 版本号
     */
    public static String getCurrentVersionName(Context context) {
        // 1.获取包相关信息管理者对象
        PackageManager pkManager = context.getPackageManager();
        // 2.获取本应用的包名
        String packName = context.getPackageName();
        // 3.获取包的相关信息
        PackageInfo info = null;
        // Looking up the app's own package name; if the lookup throws anyway, the stack trace is
        // printed and info stays null.
        try {
            info = pkManager.getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup yields the fixed fallback "1.0.0" instead of null.
        if (info == null) {
            return "1.0.0";
        }
        return info.versionName;
    }

    /**
     * 获取当前app版本号code
     *
     * @param context
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static int getCurrentVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Unlike getCurrentVersionName, there is no fallback here: NameNotFoundException goes to
        // the caller.
        PackageManager pkManager = context.getPackageManager();
        String packName = context.getPackageName();
        PackageInfo info = pkManager.getPackageInfo(packName, 0);
        return info.versionCode;
    }

    /**
     * 清除全部通知
     *
     * @param context
     */
    public static void clearNotificationAll(Context context) {
        // getSystemService may return null; the method then logs and does nothing rather than
        // throwing.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            Log.e("清除通知", "清除全部通知失败");
            return;
        }
        manager.cancelAll();
    }

    /**
     * 判断一个服务是否在运行
     *
     * @param context
     * @param serviceClass
     * @return
     */
    public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass) {
        // With no ActivityManager, the service is reported as not running.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null)
            return false;
        // Only the first 100 running services are inspected, and matching is by fully qualified
        // class name; a service past that limit would be reported as not running.
        List<ActivityManager.RunningServiceInfo> taskInfoList = activityManager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo task : taskInfoList) {
            String serviceName = task.service.getClassName();
            if (serviceClass.getName().equals(serviceName))
                return true;
        }
        return false;
    }

    /**
     * 获取下载路径
     *
     * @return 下载路径
     */
    public static String getDowloadPath() {
        // Creates the folder on first use; returns null only when it is missing and mkdirs fails,
        // so callers must check for null.
        File file = new File(Const.DOWNLOAD_PATH);
        if (!file.exists()) {
            if (file.mkdirs())
                return file.getPath();
            else
                return null;
        } else
            return file.getPath();
    }

    /**
     * 关闭软键盘
     *
     * @param activity 上下文
     */
    public static void closeInputKeyboard(Activity activity) {
        // With no focused view there is no window token, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            HideSoftInput(activity, view.getWindowToken());
        }
    }

    /**
     * Meant to be called with each touch event. Only ACTION_DOWN is examined, so a single tap
     * hides the keyboard once, and move or up events do nothing.
     */
    public static void closeInputMethod(Activity activity, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            // isHideInput returns false for a null or non-EditText view, so v is non-null whenever
            // getWindowToken is reached.
            if (isHideInput(v, ev)) {
                HideSoftInput(activity, v.getWindowToken());
            }
        }
    }

    /**
     * 请求一个或多个权限
     *
     * @param activity
     * @param listener
     * @param permissions
     */
    public static void setOneOrMorePermissions(final Activity activity, final OnRxPermissionsListener listener, String... permissions) {
        // The RxPermissions instance is bound to this activity, and the request is subscribed
        // immediately.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(permissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // All four Observer callbacks are forwarded unchanged. The listener gets
                        // the Disposable, so it can cancel, and also receives the granted flag,
                        // any error and completion.
                        listener.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        listener.onNext(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        listener.onComplete();
                    }
                });
    }

    /**
     * 判断点击位置是否在输入框之外
     *
     * @param v
     * @param ev
     * @return
     */
    private static boolean isHideInput(View v, MotionEvent ev) {
        // Only an EditText can keep the keyboard open; any other focused view, or null, returns
        // false and the keyboard stays as it is.
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留焦点编辑
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     * @param token
     */
    private static void HideSoftInput(Activity activity, IBinder token) {
        // A null token means the view is not attached to a window, and the call is skipped.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager == null) {
                Log.e("隐藏键盘", "隐藏键盘失败");
                return;
            }
            // HIDE_NOT_ALWAYS asks the input method to hide unless it was shown explicitly.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断是否是手机号码
     *
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile) {
        // Null or empty input fails before the regex runs.
        if (TextUtils.isEmpty(mobile))
            return false;
        // Requires exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
        // Spaces, a leading plus sign or a country prefix all fail.
        return mobile.matches("^1[3456789][0-9]{9}$");
    }

    /**
     * 判断是否是身份号码
     *
     * @param userID
     * @return
     */
    public static boolean isUserID(String userID) {
        // Null, empty and anything shorter than 18 characters are rejected first, so the 15-digit
        // alternative of the regex below can never succeed here.
        if (userID == null || "".equals(userID))
            return false;
        if(userID.length()<18){
            return false;
        }
        // The first alternative checks the 18-character layout: six digits not starting with 0, a
        // year starting 18, 19 or 20, month 01–12, a day pattern, three digits, then a digit or
        // X/x.
        String regex = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        boolean flag = userID.matches(regex);
        // When the regex fails, false comes back here; only regex-valid 18-character strings go on
        // to the checksum.
        if (!flag || userID.length() != 18) {
            return flag;
        }
        boolean judgeFlag = false;
        // The first 17 digits are multiplied by the matching weights and summed, and sum % 11
        // indexes the check-character table. For example, sum 23 gives 23 % 11 = 1, which selects
        // "0".
        try {
            char[] c = userID.toCharArray();
            //校验规则
            int bit[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            //验证码
            String varifyCode[] = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
            int sum = 0;
            for (int i = 0; i < bit.length; i++) {
                //用来保存前17位各自乘以加权因子后的总和
                sum += Integer.parseInt(String.valueOf(c[i])) * bit[i];
            }
            String checkCode = varifyCode[sum % 11];
            // The comparison ignores case, so a trailing x matches a computed "X".
            String last = String.valueOf(c[17]);
            judgeFlag = checkCode.toUpperCase().equals(last.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (judgeFlag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是中文或英文
     *
     * @param name
     * @return
     */
    public static boolean isNickName(String name) {
        // Null or empty names fail immediately.
        if (TextUtils.isEmpty(name))
            return false;
        // String.matches needs the whole string to match one side of the alternation: 1 to 6
        // characters in the CJK range, or 1 to 12 ASCII letters. Mixed scripts, digits and spaces
        // fail.
        return name.matches("^[\u4e00-\u9fa5]{1,6}|[a-zA-Z]{1,12}$");
    }

    /**
     * 获取缓存路径
     *
     * @return 缓存路径
     */
    public static String getCachePath() {
        // Same contract as getDowloadPath: creates the folder if needed and returns null only when
        // creation fails.
        File file = new File(Const.CACHE_PATH);
        if (!file.exists()) {
            if (file.mkdirs())
                return file.getPath();
            else
                return null;
        } else
            return file.getPath();
    }

    /**
     * 清除缓存图片
     */
    public static void clearCacheFile() {
        // getCachePath may create the folder as a side effect; a null result means there is
        // nothing to clear.
        if (getCachePath() == null)
            return;
        File file = new File(getCachePath());
        File[] fileArr = file.listFiles();
        if (fileArr != null) {
            // Only plain files directly inside the cache folder are deleted; subfolders and their
            // contents are left alone.
            for (File f : fileArr) {
                if (f.isFile()) {
                    if (f.delete())
                        Log.i(TAG, "删除图片 " + f.getPath());
                    else
                        Log.i(TAG, "删除图片失败");
                }
            }
        }
    }

    /**
     * 弹出菜单选项
     *
     * @param view
     */
    public static void showPopupWindowMenu(final Activity activity, final View view) {
        final MenuPopupWindow popupWindow = new MenuPopupWindow(activity, R.layout.item_popup_window_menu);
        // The content is measured before showing, so getMeasuredWidth below is valid for computing
        // the offset.
        popupWindow.getContentView().measure(popupWindow.makeDropDownMeasureSpec(popupWindow.getWidth()),
                popupWindow.makeDropDownMeasureSpec(popupWindow.getHeight()));
        // Shifts the popup left from the anchor's left edge. Example: content 300px, anchor 100px,
        // 5dp at density 2 = 10px; xoff = -(300 - 100 + 10) = -210, so the popup's right edge ends
        // 10px inside the anchor's right edge.
        int xoff = -Math.abs(popupWindow.getContentView().getMeasuredWidth() - view.getWidth() + UIUtil.dip2px(activity, 5));
        popupWindow.showAsDropDown(view, xoff, 0);
        View contentView = popupWindow.getContentView();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before any navigation, whichever item was tapped.
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.llHome:
                        // The home item passes a boolean extra "KEY" = true to BottomTabActivity;
                        // the message item below starts it without that extra.
                        activity.startActivity(new Intent(activity, BottomTabActivity.class).putExtra("KEY", true));
                        break;
                    case R.id.llMessage:
                        activity.startActivity(new Intent(activity, BottomTabActivity.class));
                        // BottomTabActivity is launched first, then the message screen or the
                        // login chooser is launched on top, depending on login state.
                        if (UserManager.isLogin(activity)) {
                            activity.startActivity(new Intent(activity, MessageActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity, LoginSelectActivity.class));
                        }
                        break;
                }
            }
        };
        contentView.findViewById(R.id.llHome).setOnClickListener(listener);
        contentView.findViewById(R.id.llMessage).setOnClickListener(listener);
        // The new-item hint shows only for a logged-in user with either the "isNewMessage" or the
        // "isNewPush" flag set in the "Resident" prefs; otherwise it is INVISIBLE, so its space in
        // the layout is kept.
        contentView.findViewById(R.id.vHint).setVisibility(
                UserManager.isLogin(activity) && (SharedPrefsUtil.getValue(activity, "Resident", "isNewMessage", false) ||
                        SharedPrefsUtil.getValue(activity, "Resident", "isNewPush", false)) ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * 转换时间
     *
     * @param timeInMillis
     * @return
     */
    public static String getTime(long timeInMillis) {
        // A timestamp in the future gives a negative difference and so falls into the first
        // branch.
        long nowTimeInMillis = System.currentTimeMillis();
        long time = nowTimeInMillis - timeInMillis;
        if (time < 60 * 1000) {
            return "刚刚";
        }
        if (time < 60 * 60 * 1000) {
            // Integer division truncates: 5,400,000 ms (90 minutes) fails this check and yields
            // 5,400,000/1000/60/60 = 1, giving "1小时前".
            return time / 1000 / 60 + "分钟前";
        }
        if (time < 24 * 60 * 60 * 1000) {
            return time / 1000 / 60 / 60 + "小时前";
        }
        // 7 days is 604,800,000 ms, which still fits in an int.
        if (time < 7 * 24 * 60 * 60 * 1000) {
            return "本周";
        }
        // The L suffix is required: 31 days is 2,678,400,000 ms, which exceeds Integer.MAX_VALUE
        // (2,147,483,647) and would overflow in int arithmetic.
        if (time < 31L * 24 * 60 * 60 * 1000) {
            return "本月";
        }
        // Older than 31 days, the absolute date is formatted in the China locale.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(timeInMillis);
    }

    /**
     * 打开高德等地图导航
     *
     * @param activity
     */
    public static void startExternalMap(final Activity activity, String address) {
        // This address-only overload passes 0.0, 0.0, which showMapDialog reads as "no
        // coordinates" and answers with address-based URIs.
        String[] mapPackageNames = new String[]{MAP_BAIDU_PACKAGENAME, MAP_GAODE_PACKAGENAME, MAP_TENCENT_PACKAGENAME};
        final List<String> pkgNames = new ArrayList<>();
        List<PackageInfo> packInfos = activity.getPackageManager().getInstalledPackages(0);
        if (packInfos != null) {
            outer:
            for (PackageInfo info : packInfos) {
                for (String mapPackageName : mapPackageNames) {
                    // Matching uses contains, not equals. The inner break stops after the first
                    // hit per installed package, and the outer break ends the scan once every map
                    // app is found.
                    if (info.packageName.contains(mapPackageName)) {
                        pkgNames.add(mapPackageName);
                        if (pkgNames.size() == mapPackageNames.length)
                            break outer;
                        break;
                    }
                }
            }
        }

        // With no map app installed, a toast is shown and no dialog opens.
        if (pkgNames.size() == 0) {
            ToastUtils.showToast(activity, "您的手机未安装地图应用");
        } else {
            showMapDialog(activity, pkgNames, 0.0, 0.0, address);
        }
    }

    /**
     * 打开高德等地图导航
     *
     * @param activity
     */
    public static void startExternalMap(final Activity activity, double latitude, double longitude, String address) {
        // Same scan as the address-only overload. The coordinates are passed on, but exactly (0.0,
        // 0.0) still selects the address-only URIs.
        String[] mapPackageNames = new String[]{MAP_BAIDU_PACKAGENAME, MAP_GAODE_PACKAGENAME, MAP_TENCENT_PACKAGENAME};
        final List<String> pkgNames = new ArrayList<>();
        List<PackageInfo> packInfos = activity.getPackageManager().getInstalledPackages(0);
        if (packInfos != null) {
            outer:
            for (PackageInfo info : packInfos) {
                for (String mapPackageName : mapPackageNames) {
                    if (info.packageName.contains(mapPackageName)) {
                        pkgNames.add(mapPackageName);
                        if (pkgNames.size() == mapPackageNames.length)
                            break outer;
                        break;
                    }
                }
            }
        }

        if (pkgNames.size() == 0) {
            ToastUtils.showToast(activity, "您的手机未安装地图应用");
        } else {
            showMapDialog(activity, pkgNames, latitude, longitude, address);
        }
    }

    /**
     * Every button's click handler closes over the same coordinates and address. In each branch, a
     * failed launch, such as no activity resolving the URI, is caught and reported by toast, and
     * the dialog is dismissed either way.
     */
    private static void showMapDialog(final Activity activity, final List<String> pkgNames, final double latitude, final double longitude, final String address) {
        final Dialog mapDialog = new Dialog(activity, R.style.NormalDialogStyle);
        mapDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window attributes are changed, and the method returns
        // early if there is no window.
        mapDialog.show();
        if (mapDialog.getWindow() == null)
            return;
        Window window = mapDialog.getWindow();
        // The dialog spans the full width, with its height fitted to the content.
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(window.getAttributes());
        DialogMapSelectBinding mapSelectBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_map_select, null, false);
        mapDialog.getWindow().setContentView(mapSelectBinding.getRoot());
        // Only the map buttons for detected packages are made visible and wired; the others are
        // left as the layout defines them.
        for (String pkgName : pkgNames) {
            switch (pkgName) {
                case MAP_BAIDU_PACKAGENAME:
                    mapSelectBinding.mapBaidu.setVisibility(View.VISIBLE);
                    mapSelectBinding.mapBaidu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri;
                                if (latitude == 0.00 && longitude == 0.00) {
                                    uri = Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(address));
                                } else {
                                    // Coordinates are converted with gaoDeToBaidu before building
                                    // this URI; the other two apps receive them unconverted.
                                    double[] b = gaoDeToBaidu(latitude, longitude);
                                    // gaoDeToBaidu returns [lon, lat], so b[1] (latitude) is
                                    // placed before b[0] (longitude).
                                    uri = Uri.parse("baidumap://map/direction?mode=driving&destination=latlng:" + b[1] + "," + b[0] + "|name:" + Uri.encode(address));
                                }
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setPackage(MAP_BAIDU_PACKAGENAME);
                                intent.setData(uri);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                ExceptionUtil.handleException(e);
                                ToastUtils.showToast(activity, "启动地图失败");
                            }
                            mapDialog.dismiss();
                        }
                    });
                    break;
                case MAP_GAODE_PACKAGENAME:
                    mapSelectBinding.mapGaode.setVisibility(View.VISIBLE);
                    mapSelectBinding.mapGaode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                final Uri uri;
                                if (latitude == 0.00 && longitude == 0.00) {
                                    // The address is URI-encoded, and this branch uses keyword
                                    // navigation with no coordinates.
                                    uri = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(address) + " &style=2");
                                } else {
                                    // Coordinates go in unconverted as dlat and dlon, with the
                                    // encoded address as the destination name.
                                    uri = Uri.parse("amapuri://route/plan?sourceApplication=maxuslife&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address));
                                }
                                final Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setPackage(MAP_GAODE_PACKAGENAME);
                                intent.setData(uri);//将功能Scheme以URI的方式传入data
                                activity.startActivity(intent);//启动调用
                            } catch (Exception e) {
                                ExceptionUtil.handleException(e);
                                ToastUtils.showToast(activity, "启动地图失败");
                            }
                            mapDialog.dismiss();
                        }
                    });
                    break;
                case MAP_TENCENT_PACKAGENAME:
                    mapSelectBinding.mapTengxun.setVisibility(View.VISIBLE);
                    mapSelectBinding.mapTengxun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri;
                                // Both URIs name the encoded address as the destination; tocoord
                                // is added only when coordinates are present.
                                if (latitude == 0.00 && longitude == 0.00)
                                    uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&policy=2&referer=myapp");
                                else
                                    uri = Uri.parse("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo&to=" + Uri.encode(address) + "&tocoord=" + latitude + "," + longitude);
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setPackage(MAP_TENCENT_PACKAGENAME);
                                intent.setData(uri);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                ExceptionUtil.handleException(e);
                                ToastUtils.showToast(activity, "启动地图失败");
                            }
                            mapDialog.dismiss();
                        }
                    });
                    break;
            }
        }
    }


    /**
     * 高德地图转百度地图
     *
     * @param latitude
     * @param longitude
     * @return
     */
    private static double[] gaoDeToBaidu(double latitude, double longitude) {
        // Treats (longitude, latitude) as a point in the plane and changes it to polar form. The
        // radius and angle each get a small sinusoidal correction, and the result goes back to
        // Cartesian form with fixed offsets added.
        double x = longitude, y = latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double[] gps = new double[2];
        // Index 0 holds longitude and index 1 latitude, the reverse of the parameter order.
        gps[0] = z * Math.cos(theta) + 0.0065;//lon
        gps[1] = z * Math.sin(theta) + 0.006;//lat
        return gps;
    }
}
