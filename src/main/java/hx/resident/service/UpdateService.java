/*
 * Checks a server for a newer build of the app and, when one exists, takes the user through
 * downloading and installing it. onCreate posts a version request. A higher server version code
 * shows UpdateDialogActivity and registers MyBroadcastReceiver for its answer, while any other
 * result stops the service. On ACTION_UPDATE_APK the APK is downloaded, with progress shown in a
 * notification and broadcast, then checked against the installed app's signatures and handed to
 * the system installer. The fields netVersion, apk, receiver, notificationManager and channel
 * carry state between these steps, and the broadcasts report each stage to outside listeners.
 */
package hx.resident.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import hx.resident.R;
import hx.resident.activity.update.UpdateDialogActivity;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

public class UpdateService extends Service
{
	private final String TAG = "UpdateService";
	/**
	 * Set only when the server reports a higher version code; getUpdateDialogIntent and
	 * downloadApk read it, and both run only after that point.
	 */
	private VersionInfo netVersion;
	/**
	 * This service sends the need, no-need, finish, error and progress actions; it only listens
	 * for ACTION_UPDATE_APK and ACTION_CANCEL, through MyBroadcastReceiver once the dialog is
	 * shown.
	 */
	public static final String ACTION_NEED_UPDATE = "hx.resident.NEED_UPDATE";
	public static final String ACTION_UN_NEED_UPDATE = "hx.resident.UN_NEED_UPDATE";
	public static final String ACTION_UPDATE_FINISH = "hx.resident.UPDATE_FINISH";
	public static final String ACTION_UPDATE_ERROR = "hx.resident.UPDATE_ERROR";
	public static final String ACTION_UPDATE_APK = "hx.resident.UPDATEAPK";
	public static final String ACTION_UPDATE_APK_PRO = "hx.resident.UPDATEAPK_PROGRESS";
	public static final String ACTION_CANCEL = "hx.resident.CANCEL";
	/**
	 * Extra on ACTION_UPDATE_APK_PRO holding a whole-number percent from 0 to 100.
	 */
	public static final String KEY_PROGRESS = "progress";

	@Override
	public void onCreate()
	{
		super.onCreate();
		LogUtils.i("更新服务启动");
		// On API 26 and above the service goes foreground with an empty notification on the
		// "hx.resident" channel, which has to be created before it is used.
		if (Build.VERSION.SDK_INT >= 26)
		{
			if (Build.VERSION.SDK_INT >= 26)
			{
				NotificationChannel channel = new NotificationChannel("hx.resident", "青城健康", NotificationManager.IMPORTANCE_DEFAULT);
				NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				manager.createNotificationChannel(channel);
				startForeground(1, new NotificationCompat.Builder(this, "hx.resident").build());
			}
		}
		// The check starts at once; the service then lives until one of the stopSelf paths is
		// reached.
		getNetVersion();
	}

	private void getNetVersion()
	{
		// The same map feeds both the signed headers and the form parameters, so they always
		// agree.
		Map<String, String> params = new HashMap<>();
		params.put("type", "2");
		OkGo.<String>post("http://api.example/api/v1/versions")
		  .tag(TAG)
		  .headers(ParamUtils.createSignHeaders(params))
		  .params(params)
		  .execute(new StringCallback()
		  {
			  @Override
			  public void onSuccess(Response<String> response)
			  {
				  boolean update = false;
				  try
				  {
					  JSONObject jsonObject = new JSONObject(response.body());
					  String code = jsonObject.getString("code");
					  // Only code "1" counts as a valid reply; any other code is treated as no
					  // update, and a JSON error drops to the catch below.
					  if ("1".equals(code))
					  {
						  int currentVersionCode = Tools.getCurrentVersionCode(UpdateService.this);
						  JSONObject dataObject = jsonObject.getJSONObject("data");
						  int serverVersionCode = 0;
						  try
						  {
							  // An unparsable version_code is treated as equal to the installed
							  // one and so ends in the no-update branch, e.g. installed 12, server
							  // "abc" gives 12 > 12, which is false.
							  serverVersionCode = Integer.parseInt(dataObject.getString("version_code"));
						  }
						  catch (Exception e)
						  {
							  e.printStackTrace();
							  serverVersionCode = currentVersionCode;
						  }
						  // Strictly greater: an equal code (12 vs 12) or a lower one never
						  // prompts.
						  if (serverVersionCode > currentVersionCode)
						  {
							  update = true;
							  netVersion = new VersionInfo();
							  netVersion.versionCode = serverVersionCode;
							  netVersion.versionName = dataObject.getString("version_name");
							  netVersion.content = dataObject.getString("update_log");
							  // The download URL is a fixed value, not taken from the reply.
							  netVersion.apkDownloadUrl = "http://download.example/resident.apk";
							  LogUtils.i("需要更新，当前版本号：" + currentVersionCode + "，服务器版本号：" + serverVersionCode);
							  sendBroadcast(new Intent(ACTION_NEED_UPDATE));
							  // update stays true here, so the service is not stopped below; it
							  // waits for the dialog's broadcast instead.
							  showUpdateDialog();
						  }
						  else
						  {
							  update = false;
							  LogUtils.i("不需要更新，当前版本号：" + currentVersionCode + "，服务器版本号：" + serverVersionCode);
							  sendBroadcast(new Intent(ACTION_UN_NEED_UPDATE));
						  }
					  }
					  else
					  {
						  sendBroadcast(new Intent(ACTION_UN_NEED_UPDATE));
					  }
				  }
				  catch (Exception e)
				  {
					  e.printStackTrace();
					  sendBroadcast(new Intent(ACTION_UPDATE_ERROR));
					  update = false;
				  }
				  // isUpdate in the "Resident" preferences records whether a newer version was
				  // found; it is false after any error.
				  getSharedPreferences("Resident", MODE_PRIVATE).edit()
				    .putBoolean("isUpdate", update)
				    .apply();
				  if (!update)
				  {
					  UpdateService.this.stopSelf();
				  }
			  }

			  // A network or HTTP failure reports ACTION_UPDATE_ERROR and stops the service.
			  @Override
			  public void onError(Response<String> response)
			  {
				  sendBroadcast(new Intent(ACTION_UPDATE_ERROR));
				  UpdateService.this.stopSelf();
			  }

			  // OkGo runs this after onSuccess or onError, so listeners get ACTION_UPDATE_FINISH
			  // whatever the result.
			  @Override
			  public void onFinish()
			  {
				  sendBroadcast(new Intent(ACTION_UPDATE_FINISH));
			  }
		  });
	}

	private void showUpdateDialog()
	{
		Intent intent = getUpdateDialogIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent == null)
		{
			UpdateService.this.stopSelf();
			return;
		}

		// The receiver is registered before the dialog starts so its answer cannot be missed, and
		// it is kept in the field so onDestroy can unregister it.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_UPDATE_APK);
		filter.addAction(ACTION_CANCEL);
		receiver = new MyBroadcastReceiver();
		registerReceiver(receiver, filter);

		startActivity(intent);
	}

	/**
	 * Puts the version name and the update log, behind a header line, into the dialog intent;
	 * returns null if building it throws, for example when netVersion is null.
	 */
	private Intent getUpdateDialogIntent()
	{
		Intent intent = null;
		try
		{
			intent = new Intent(this, UpdateDialogActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("version", netVersion.versionName);
			intent.putExtra("content", "更新内容如下：\n" + netVersion.content);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return intent;
	}

	private void downloadApk()
	{
		try
		{
			if (getDowloadPath() == null)
			{
				LogUtils.i("下载目录创建失败");
			}

			// The APK always goes to Resident.apk in the app's internal files directory; an old
			// copy is deleted first, and if that delete fails the service stops without
			// downloading.
			File apk = new File(getFilesDir() + "/Resident.apk");
			if (apk.exists())
			{
				if (!apk.delete())
				{
					UpdateService.this.stopSelf();
					return;
				}
			}
			// Accept-Encoding identity asks the server to send the body uncompressed.
			OkGo.<File>get(netVersion.apkDownloadUrl)
			  .tag(TAG)
			  .headers("Accept-Encoding", "identity")
			  .execute(new FileCallback(apk.getParent(), apk.getName())
			  {
				  // One Intent is reused for every progress broadcast; each putExtra overwrites
				  // the previous percent.
				  private Intent intentProgress = new Intent(ACTION_UPDATE_APK_PRO);

				  @Override
				  public void downloadProgress(Progress progress)
				  {
					  // fraction runs from 0 to 1, so 0.457 becomes 45.7 and is truncated to 45;
					  // 100 is skipped here and reported only in onSuccess, after the signature
					  // check passes.
					  float p = progress.fraction * 100.0f;
					  int i = (int) p;
					  if (i < 100)
					  {
						  notificationUser("正在下载", "正在下载", i);
						  sendBroadcast(intentProgress.putExtra(KEY_PROGRESS, i));
					  }
				  }

				  @Override
				  public void onSuccess(Response<File> response)
				  {
					  // The file is accepted only if its package name and signature set match the
					  // installed app; otherwise it is deleted and ACTION_UPDATE_ERROR is sent,
					  // with no 100% broadcast.
					  if (!isSignedLikeInstalledApp(response.body()))
					  {
						  if (response.body() != null)
						  {
							  response.body().delete();
						  }
						  sendBroadcast(new Intent(ACTION_UPDATE_ERROR));
						  return;
					  }
					  // Stored so that getContentIntent can point the notification's tap at the
					  // same file.
					  UpdateService.this.apk = response.body();
					  // A value of 100 makes notificationUser drop the progress bar and attach the
					  // install intent.
					  notificationUser("下载完成，点击安装", getString(R.string.app_name) + "下载完成，点击安装", 100);
					  sendBroadcast(intentProgress.putExtra(KEY_PROGRESS, 100));
					  // Also opens the installer directly; getInstallIntent sets
					  // FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context
					  // requires.
					  getApplicationContext().startActivity(getInstallIntent(response.body()));
				  }

				  @Override
				  public void onFinish()
				  {
					  try
					  {
						  if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
						  {
							  notificationManager.deleteNotificationChannel("1");
							  channel = null;
						  }
					  }
					  catch (Exception e)
					  {
						  e.printStackTrace();
					  }
					  // Every download outcome ends here, so the service stops after the installer
					  // is launched or after a failure.
					  UpdateService.this.stopSelf();
				  }
			  });
		}
		catch (Exception e)
		{
			e.printStackTrace();
			UpdateService.this.stopSelf();
		}
	}

	/**
	 * Compares the signatures as sets, so their order does not matter; a missing file, an
	 * unreadable archive, an empty signature list or any exception gives false.
	 */
	private boolean isSignedLikeInstalledApp(File file)
	{
		try
		{
			if (file == null || !file.exists())
			{
				return false;
			}
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
			  || installed.signatures == null || installed.signatures.length == 0)
			{
				return false;
			}
			if (!getPackageName().equals(archive.packageName))
			{
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
			  .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Created on the first notificationUser call; channel stays null below API 26, which onDestroy
	 * checks before deleting it.
	 */
	private NotificationManager notificationManager;
	private NotificationChannel channel;

	/**
	 * Every call posts under id 111, so each one replaces the previous update notification instead
	 * of adding another.
	 */
	private void notificationUser(String ticker, String text, int value)
	{
		if (notificationManager == null)
		{
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				channel = new NotificationChannel("UpdateService", "Channel", NotificationManager.IMPORTANCE_DEFAULT);
				channel.enableLights(false);
				channel.setShowBadge(false);
				channel.setImportance(NotificationManager.IMPORTANCE_LOW);
				notificationManager.createNotificationChannel(channel);
			}
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "UpdateService");
		builder.setSmallIcon(R.mipmap.ic_launcher)
		  .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
		  .setContentTitle(getString(R.string.app_name))
		  .setContentText(text);
		// A bar appears only for 1 to 99; 0 and 100 clear it by setting the maximum to 0.
		if (value > 0 && value < 100)
		{
			builder.setProgress(100, value, false);
		}
		else
		{
			builder.setProgress(0, 0, false);
		}
		builder.setAutoCancel(true);
		builder.setWhen(System.currentTimeMillis());
		builder.setTicker(ticker);
		// At 100 a tap opens the installer; before that the tap target is an empty Intent.
		builder.setContentIntent(value >= 100 ? getContentIntent() : PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
		Notification notification = builder.build();
		notificationManager.notify(111, notification);
	}

	private PendingIntent getContentIntent()
	{
		// Relies on the apk field, which onSuccess sets before it calls notificationUser with 100.
		return PendingIntent.getActivity(this, 0, getInstallIntent(apk), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private Intent getInstallIntent(File file)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "hx.resident.fileprovider", file);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		else
		{
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	@Override
	public void onDestroy()
	{
		// Cancels any request still tagged TAG, unregisters a receiver still waiting for the
		// dialog, and removes the "UpdateService" channel; each step has its own try so one
		// failure does not skip the rest.
		LogUtils.i("更新服务销毁");
		try
		{
			OkGo.getInstance().cancelTag(TAG);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			if (receiver != null)
			{
				unregisterReceiver(receiver);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				if (channel != null)
				{
					notificationManager.deleteNotificationChannel("UpdateService");
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onDestroy();
	}

	public static String getDowloadPath()
	{
		// Returns null when the directory can't be created; downloadApk then continues, since
		// the APK is saved elsewhere.
		File target = new File(TUIKitConstants.FILE_DOWNLOAD_DIR + "/Resident/download/");
		// An existing directory is returned as is; mkdirs also creates any missing parent
		// directories.
		if (target.exists())
		{
			return target.getPath();
		}
		if (!target.mkdirs())
		{
			return null;
		}
		else
		{
			return target.getPath();
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	/**
	 * Filled only in getNetVersion, from the version reply plus the fixed download URL.
	 */
	private class VersionInfo
	{
		private int versionCode;
		private String versionName;
		private String content;
		private double size;
		private String apkDownloadUrl;
	}

	/**
	 * Acts on the dialog's single answer: it unregisters itself first and clears the field so
	 * onDestroy does not unregister it again, then downloads on ACTION_UPDATE_APK or stops the
	 * service on any other action, such as ACTION_CANCEL.
	 */
	class MyBroadcastReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			LogUtils.i("接收到广播 action:" + intent.getAction());
			unregisterReceiver(UpdateService.this.receiver);
			receiver = null;
			if (ACTION_UPDATE_APK.equals(intent.getAction()))
			{
				downloadApk();
			}
			else
			{
				UpdateService.this.stopSelf();
			}
		}
	}
	private File apk;
	private MyBroadcastReceiver receiver;
}
