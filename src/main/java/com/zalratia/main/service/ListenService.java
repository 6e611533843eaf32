/*
 * Drives two chains. The first is listen-record uploads, each on its own thread reporting to
 * recordHandler. The second is re-login through AppLoginTask, whose result goes to loginHandler
 * and may start UserLoginTask or AnonymousLoginTask. The worker tasks read and write the Session,
 * DeviceInfo, EucApiClient and UserConfigPrefs held in package-visible fields. Timing state lives
 * in preferences under lastListenTime and lastLoginTime.
 */
package com.zalratia.main.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zalratia.main.api.EucApiClient;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.ChapterInfo;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.RecordCache;
import com.zalratia.main.util.UserConfigPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Reschedules itself every 15 seconds through AlarmManager. Each run, when online and
 * isUserSignedIn, it uploads listen records newer than lastListenTime and may log in again.
 */
public class ListenService extends Service
{
  /**
   * A meta-data string read at construction and passed with every listen-record upload.
   */
  String channel = "";
  /**
   * Both handlers are built during construction, so they attach to the Looper of the thread that
   * constructs the service. The worker tasks post their results to them.
   */
  Handler loginHandler = new LoginResultHandler(this);

  protected Handler recordHandler = new RecordResultHandler(this);
  public DeviceInfo sessionManager;
  private PendingIntent pendingIntent;
  /**
   * Static: set in onCreate, cleared in onDestroy, and used by onStart to schedule the next run.
   */
  private static AlarmManager alarmManager;
  private RecordCache listenDao;
  UserConfigPrefs preferences;
  Session appState;
  public EucApiClient apiClient;

  public ListenService()
  {
    this.sessionManager = new DeviceInfo(this);
    this.listenDao = new RecordCache(this);
    this.preferences = new UserConfigPrefs(this);
    this.appState = Session.getInstance();
    this.apiClient = EucApiClient.getInstance();
    this.channel = StorageUtils.getMetaDataString(this, "UMENG_CHANNEL");
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    alarmManager.cancel(this.pendingIntent);
    alarmManager = null;
  }

  @Override
  public void onStart(Intent intent, int startId)
  {
    super.onStart(intent, startId);
    long currentTime = System.currentTimeMillis();
    // Rebuilt from the current intent on every start, with request code 0 and no flags. The alarm
    // delivers this same intent again, which is what produces the next onStart.
    this.pendingIntent = PendingIntent.getService(this, 0, intent, 0);
    if ((StorageUtils.isNetworkConnected(this)) && (this.appState.isUserSignedIn()))
    {
      // If getLong2 yields 0, the query starts from 1970-01-01 00:00:00 UTC, formatted in the
      // device's time zone.
      long lastListenTime = this.preferences.getLong2("lastListenTime");
      List list = RecordCache.listEntries(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastListenTime)));
      // The mark advances before any upload runs, so records whose upload fails are not picked up
      // again on later runs.
      this.preferences.putLong("lastListenTime", System.currentTimeMillis());
      if ((list != null) && (list.size() > 0))
        for (int m = 0; m < list.size(); m++) {
          ListenRecord record = (ListenRecord)list.get(m);
          // Records without a matching episode entry are skipped.
          ChapterInfo chapter = RecordCache.getEntry(record.episodeId);
          if ((record == null) || (chapter == null))
            continue;
          new Thread(new ListenRecordUploadTask(this, record, chapter)).start();
        }
      // A stored value of 0 or less disables re-login. It only becomes positive after
      // LoginResultHandler handles 265. The 23-hour limit is 82,800,000 ms.
      long lastLoginTime = this.preferences.getLong2("lastLoginTime");
      // log in again once the last login is older than 23 hours
      if ((lastLoginTime > 0L) && (currentTime - lastLoginTime >23 * 60 * 60 * 1000))
        new Thread(new AppLoginTask(this)).start();
    }
    // The next alarm is always set, online or not, 15000 ms after the time read at the start of
    // this call. RTC alarms do not wake a sleeping device.
    alarmManager.set(AlarmManager.RTC, currentTime + 15000L, this.pendingIntent);
  }
}
