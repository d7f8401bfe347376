/*
 * Keeps the app logged in to TIM for as long as this service runs. On creation it logs in once
 * with the user stored in preferences, and it sets up a ScreenLockLocation whose run callback
 * repeats that login. Each start command starts the helper, and destruction stops it.
 */
package hx.resident.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import hx.resident.app.UserManager;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ScreenLockLocation;

public class TIMService extends Service
{
	private ScreenLockLocation screenLockLocation = null;

	@Override
	public void onCreate()
	{
		super.onCreate();
		LogUtils.i("腾讯IM==============》TIM维护服务启动");
		init();
	}

	private void init()
	{
		screenLockLocation = new ScreenLockLocation(this);
		screenLockLocation.setOnRunListener(new ScreenLockLocation.OnRunListener()
		{
			@Override
			public void run()
			{
				UserManager.loginTIM(UserManager.getSPUser(getApplicationContext()));
			}
		});
		// Logs in right away instead of waiting for the listener to fire first.
		UserManager.loginTIM(UserManager.getSPUser(getApplicationContext()));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		screenLockLocation.start();
		// START_STICKY asks the system to recreate the service after it is killed, so the login
		// upkeep resumes.
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		screenLockLocation.stop();
		LogUtils.i("腾讯IM==============》TIM维护服务已停止");
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
