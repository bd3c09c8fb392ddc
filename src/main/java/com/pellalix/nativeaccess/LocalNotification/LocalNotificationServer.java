/*
 * Keeps a saved list of scheduled notification entries, sorted by time, and arms one exact alarm
 * at a time; when the alarm fires it restarts this service, which shows the due notification. A
 * DataParcelable extra replaces the whole list and arms its earliest entry. An intent carrying
 * flag 1 is an alarm firing: it shows the notification, bumps the notification id and arms the
 * next earliest entry. pushNext and sendPendingIntentRepead call each other: arming an entry
 * advances or removes it, and past entries are rolled forward or dropped before anything is armed.
 * The list, the id counter and the last armed time are written to internal files after each start
 * command and on destroy, and read back in onCreate.
 */
package com.pellalix.nativeaccess.LocalNotification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class LocalNotificationServer extends Service {
	//system
	private AlarmManager alarmManager;
	private NotificationManager notificationManager;
	private Context context;
	private PowerManager.WakeLock wakeLock;
	//notification
	public ArrayList<MyData> data;

	//java id->Notification ID
	private int code = 100;
	/**
	 * Trigger time of the alarm armed most recently; entries earlier than it are not armed, and 0
	 * lets any entry through. It is saved under LSTname, so the rule still holds after a restart.
	 */
	private long lastSchedTimestamp = 0;

	/**
	 * Internal file names for the serialized list, the notification id counter and
	 * lastSchedTimestamp; MODE_PRIVATE writes replace the previous contents of each file.
	 */
	private final String filename = "localNotificatonObj";
	private final String codename = "codename";
	private final String LSTname="LSTname";

	@Override
	public void onCreate() {
		Log.d("localnoti", "service oncrate");
		context = this.getApplicationContext();
		// Must come after context is set, because the file helpers open files through context.
		readAllData();//读取保存下来的代码和数据
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// Created once here, but held only while onStartCommand handles an intent.
		wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.PARTIAL_WAKE_LOCK, "LocalNotificationServer");
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("localnoti", "service onbind");
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("localnoti", "service onstartCommand");

		// Acquired and released within the same call, so the lock covers only the synchronous work
		// below.
		wakeLock.acquire();
		// When the system restarts a sticky service, the intent is null; then nothing is read or
		// saved.
		if (intent != null) {
			getParceData(intent);
			getNotificationData(intent);
			// Saved after both handlers, so advanced timestamps, the incremented code and the new
			// lastSchedTimestamp are not lost if the process is killed.
			saveAllData();
		}
		wakeLock.release();
		return START_STICKY;
	}

	//获取通知的每日通知和预约通知（但是会清空所有本地通知）
	private void getParceData(Intent intent) {
		// A list sent this way replaces the queue rather than merging with it. If the parcel holds
		// a null list, lastSchedTimestamp is still cleared but the old list stays.
		DataParcelable dp = intent.getParcelableExtra("DataParcelable");
		if (dp != null) {
			lastSchedTimestamp = 0;
			if(dp.data==null){
				return;
			}
			data = dp.data;
			// Sorted so that index 0 is the earliest entry, which is the only one armed.
			sort(data);
			if (data.size() >= 1) {
				pushNext(data.get(0));
			}
		}
	}

	//通过pendingintent发送的通知现实
	private void getNotificationData(Intent intent) {
		// Flag 1 is set only on intents built by sendPendingIntentRepead, so it marks an alarm
		// firing; intents without the extra read as 0.
		int flag = intent.getIntExtra("flag", 0);
		if (flag == 1) {
			String title = intent.getStringExtra("title");
			String body = intent.getStringExtra("body");
			String type = intent.getStringExtra("type");
			int id = intent.getIntExtra("id", 0);
			String packageName = intent.getStringExtra("package");
			if (title != null && body != null && type != null && id != 0 && packageName != null) {
				showNotification(title, body, type, packageName, id);
				// The next armed alarm carries a new notification id, so a later notification does
				// not replace this one in the tray.
				code++;
				// The entry that fired was already advanced or removed when it was armed, so index
				// 0 is now the next due entry.
				sort(data);
				if (data != null && data.size() >= 1) {
					pushNext(data.get(0));
				}
			}
		} else {
			test_show("flag!=1");
		}
	}

	//跳过五分钟内的通知，push第一个超过五分钟的通知
	public void recivedData() {
		if(data==null){
			return ;
		}
		sort(data);
		// Example: with now = 1,000,000 and entries at 1,200,000 and 1,400,000, the first is not
		// past now + 300,000 and is skipped, and the second is pushed. If every entry falls inside
		// the window, nothing is armed.
		long skipWindow = 5 * 60 * 1000;
		long now = System.currentTimeMillis();
		for (int i = 0; i < data.size(); ++i) {
			long stamp = data.get(i).timestamp;
			if (stamp <= now + skipWindow) {
				continue;
			}
			if (data.size() >= 1) {
				pushNext(data.get(i));
			}
			break;
		}
	}

	//保存数据，主要是队列和通知的id
	public void saveAllData() {
		writeFileList(filename, data);
		writefile(codename, String.valueOf(code));
		writefile(LSTname,String.valueOf(lastSchedTimestamp));
	}

	public void readAllData() {
		data = readFile(filename);
		// A missing file yields null and keeps the field's default; otherwise the text is parsed
		// as a decimal number.
		String savedCode = readfile(codename, context);
		if (savedCode != null) {
			code = Integer.valueOf(savedCode);
		}
		String savedTimestamp = readfile(LSTname, context);
		if (savedTimestamp != null) {
			lastSchedTimestamp = Long.valueOf(savedTimestamp);
		}
	}


	//发送一个pendingintent 避免重复的处理,同事进行数据提升的处理，但是不进行notification id
	private void pushNext(MyData d) {
		if(d==null){
			return;
		}
		// sendPendingIntentRepead may roll a past entry forward and recurse into pushNext;
		// comparing against the saved time shows whether that happened, so the entry is not
		// advanced twice.
		long armed = d.timestamp;
		sendPendingIntentRepead(d);
		if (d.timestamp != armed) {
			return;// a stale entry was already moved to its next time there
		}

		// This runs right after arming, so the stored list always holds each entry's next
		// occurrence: 10 minutes later for test, 86,400,000 ms later for everyDay and 604,800,000
		// ms later for everyWeek, while once and unknown types are removed.
		switch (d.type) {
			case "test":
				d.timestamp += 10*60*1000;
				break;
			case "once":
				data.remove(d);
				break;
			case "everyDay":
				d.timestamp += 24 * 60 * 60 * 1000;
				break;
			case "everyWeek":
				d.timestamp += 7 * 24 * 60 * 60 * 1000;
				break;
			default:
				data.remove(d);
		}
	}


	//设置开启闹钟
	private void sendPendingIntentRepead(MyData d) {
		// Alarms only move later. An entry before the one already armed is skipped, because
		// arming it would replace the pending alarm (same request code below). An entry at the
		// same time is only reached once that alarm has gone off, and is armed to go off at once.
		// A new list resets lastSchedTimestamp to 0 so its first entry can be armed.
		if(d.timestamp<lastSchedTimestamp){
			test_show("d.timestamp < lastSchedTimestamp");
			return;
		}
		long nowtime = System.currentTimeMillis();
		// Past entries are handled here instead of arming an alarm in the past; the inequality
		// lets an entry at exactly the armed time fall through and be armed.
		if(d.timestamp<=nowtime && d.timestamp!=lastSchedTimestamp){
			test_show("timestamp<=nowtime");
			if(d.type.equals("everyDay")) {
				// s is the number of whole days missed plus one, so the new time is the first
				// occurrence after now. Example: 30 hours late gives s = 1 + 1 = 2, which adds 48
				// hours and lands 18 hours ahead.
				int s = (int) ((nowtime - d.timestamp) / (24 * 60 * 60 * 1000))+1;
				test_show("s="+s);
				d.timestamp += 24L * 60 * 60 * 1000 *s;
			}else if(d.type.equals("everyWeek")){
				// Same rule counted in weeks; the week length of 604,800,000 ms still fits in an
				// int.
				int s = (int)((nowtime - d.timestamp)/(7*24*60*60*1000))+1;
				d.timestamp += 7L * 24 * 60 * 60 * 1000 * s;
			}else {
				test_show("once <=nowtime");
				data.remove(d);
			}
			// After the change the list is re-sorted and the new earliest entry goes through
			// pushNext, which can recurse until a future entry is armed or the list is empty.
			sort(data);
			if (data.size() >= 1) {
				pushNext(data.get(0));
			}
			return ;
		}
		Intent intent = new Intent(context, LocalNotificationServer.class);
		intent.putExtra("title", d.title);
		intent.putExtra("body", d.body);
		intent.putExtra("type", d.type);
		intent.putExtra("id", code);
		intent.putExtra("flag", 1);
		intent.putExtra("package", d.pacageName);
		// The fixed request code and FLAG_CANCEL_CURRENT make each new alarm replace the pending
		// one, so only one alarm is armed at a time. The extras carry what getNotificationData
		// checks, with the current code as the notification id.
		PendingIntent pendingIntent = PendingIntent.getService(context, 1314, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// RTC takes wall-clock time. From API 23 the alarm is set with setExact; older
			// versions use set.
			alarmManager.setExact(AlarmManager.RTC, d.timestamp, pendingIntent);
		} else {
			alarmManager.set(AlarmManager.RTC, d.timestamp, pendingIntent);
		}
		lastSchedTimestamp = d.timestamp;
		Log.d("localnoti", "service sendPendingIntentRepead");
	}

	@Override
	public void onDestroy() {
		Log.d("localnoti", "service ondestroy");
		//save
		saveAllData();
	}

	/**
	 * In-place bubble sort by ascending timestamp; it swaps only on strictly greater, so entries
	 * with equal times keep their order. A null list is left as it is.
	 */
	private void sort(ArrayList<MyData> a) {
		if(a==null){
			return;
		}
		int n = a.size();
		for (int j = n; j > 1; --j) {
			for (int i = 0; i < j - 1; ++i) {
				long t1 = a.get(i).timestamp;
				long t2 = a.get(i + 1).timestamp;
				if (t1 > t2) {
					MyData td = a.get(i);
					a.set(i, a.get(i + 1));
					a.set(i + 1, td);
				}
			}
		}
	}//按照timestamp排序


	//发送通知
	private void showNotification(String title, String body, String type, String packageName, int id) {
		// Tapping the notification opens the launch activity of packageName; the notification id
		// doubles as the request code, so each notification gets its own pending intent.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder mBuilder = new Notification.Builder(getApplicationContext());
		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(body);
		mBuilder.setTicker(body);
		mBuilder.setAutoCancel(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mBuilder.setPriority(Notification.PRIORITY_MAX);
		}
		mBuilder.setDefaults(Notification.DEFAULT_SOUND);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel again with an existing id does not add a second channel, so this
			// can run for every notification.
			notificationManager.createNotificationChannel(new NotificationChannel("localnoti", "Notifications", NotificationManager.IMPORTANCE_HIGH));
			mBuilder.setChannelId("localnoti");
		}
		//icon
		Resources res = context.getResources();
		// Looks up a drawable named app_icon under packageName; 0 means there is none, and the
		// package's application icon is used instead.
		int resid = res.getIdentifier("app_icon", "drawable", packageName);
		if (resid == 0) {
			try {
				Drawable d = context.getPackageManager().getApplicationIcon(packageName);
				// If the icon is not a BitmapDrawable, the cast throws and the catch falls back to
				// the system default icon.
				Bitmap b = ((BitmapDrawable) d).getBitmap();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					Icon ic = Icon.createWithBitmap(b);
					mBuilder.setSmallIcon(ic);
				} else {
					mBuilder.setSmallIcon(android.R.drawable.sym_def_app_icon);
				}
				mBuilder.setLargeIcon(b);
			} catch (Exception e) {
				mBuilder.setSmallIcon(android.R.drawable.sym_def_app_icon);
			}

		} else {
			mBuilder.setSmallIcon(resid);
			Bitmap bm = BitmapFactory.decodeResource(res, resid);
			mBuilder.setLargeIcon(bm);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			notificationManager.notify(id, mBuilder.build());
		} else {
			notificationManager.notify(id, mBuilder.getNotification());
		}
	}


	private ArrayList<MyData> readFile(String fileName) {
		try {
			// Any failure, including a file not yet written, returns null, so data stays null
			// until a list arrives.
			FileInputStream Ftmp = context.openFileInput(fileName);
			ObjectInputStream OIS = new ObjectInputStream(Ftmp);
			ArrayList<MyData> list = (ArrayList<MyData>) OIS.readObject();
			OIS.close();
			return list;
		} catch (Exception e) {
			Log.d("localnoti", "service read file faild");
		}
		return null;
	}

	private void writeFileList(String fileName, ArrayList<MyData> data) {
		try {
			FileOutputStream Ftmp = context.openFileOutput(fileName, Context.MODE_PRIVATE);//得到文件描述符
			ObjectOutputStream OOS = new ObjectOutputStream(Ftmp);//得到文件流
			OOS.writeObject(data);
			OOS.close();
		} catch (Exception e) {
			Log.d("localnoti", "service save file faild" + e.getMessage());
		}
	}


	/*
		写一个字符串到内部文件，文件名为fileName
	 */
	public boolean writefile(String fileName, String content) {
		try {
			FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			// getBytes here and the reader in readfile both use the platform default charset.
			byte[] bytes = content.getBytes();
			fos.write(bytes);
			fos.flush();
			fos.close();
			return true;
		} catch (Exception e) {
			Log.d("localnoti", "write failed msg=" + e.getMessage());
			return false;
		}
	}

	/*
	从内部文件读一个字符串出来
	* */

	public String readfile(String fileName, Context context) {
		StringBuilder sb = new StringBuilder();
		try {
			char[] input = new char[1024];
			FileInputStream fis = context.openFileInput(fileName);
			InputStreamReader isr = new InputStreamReader(fis);
			int len = -1;
			// Reads 1024-character chunks until read returns -1; an empty file yields an empty
			// string, not null.
			while ((len = isr.read(input, 0, 1024)) >= 0) {
				sb.append(input, 0, len);
			}
			isr.close();
			fis.close();
		} catch (Exception e) {
			Log.d("localnoti", "service read file faild2" + e.getMessage());
			return null;
		}
		return sb.toString();
	}


	private void test_show(String msg) {
		Log.e("localnoti", msg);
	}
}
