/*
 * Takes one JSON episode description from a start intent, splits it into a book record and an
 * episode record, and starts a background download into the storage path plus downloadDirectory.
 * onStart checks the intent, the network and mounted storage, then builds the file name from the
 * book title and episode title and confines it to the download folder. If the file is missing, it
 * may start a DownloadRunnable through startDownloadTask. If the file exists, it marks the episode
 * cached. Both paths save the book and track records and broadcast a state. buildEpisodeJson
 * writes the same single-object layout that the two parse methods read back.
 */
package com.zalratia.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadService extends Service
{
  public static HttpURLConnection connection = null;
  /**
   * Appended directly to StorageUtils.getSdcardPath(), so it carries its own leading and trailing
   * slashes.
   */
  public static String downloadDirectory = "/zalratia/download/";
  private File downloadFolder;
  private String fileName = "";
  /**
   * Static, so every instance sees one flag. startDownloadTask sets it true and onStart reads it.
   */
  public static boolean downloading = false;
  /**
   * 32768 (32 × 1024), exposed only through the static getBufferSize accessor.
   */
  private int bufferSize = 32768;
  private Handler handler = new Handler();
  private DownloadCache dbHelper;
  private String storagePath;

  public DownloadService()
  {
    this.dbHelper = new DownloadCache(this);
  }

  public static int getBufferSize(DownloadService service)
  {
    return service.bufferSize;
  }

  /**
   * Returns null when the input is not JSON or lacks any of the 23 keys read below: getString
   * throws JSONException and the catch swallows it, and onStart then returns without action. The
   * last two BookInfo arguments are always passed as 0.
   */
  private static BookInfo parseBookInfo(String json)
  {
    BookInfo info1 = null;
    try
    {
      JSONObject jsonObject = new JSONObject(json);
      String pid = jsonObject.getString("pid");
      String pgid = jsonObject.getString("pgid");
      String title = jsonObject.getString("title");
      String cid = jsonObject.getString("cid");
      String titleShow = jsonObject.getString("titleshow");
      String author = jsonObject.getString("author");
      String announcer = jsonObject.getString("announcer");
      String authorWeibo = jsonObject.getString("authorweibo");
      String announcerWeibo = jsonObject.getString("announcerweibo");
      String pic = jsonObject.getString("pic");
      String pic2 = jsonObject.getString("pic2");
      String pic3 = jsonObject.getString("pic3");
      String pic4 = jsonObject.getString("pic4");
      String pic5 = jsonObject.getString("pic5");
      String oneDesc = jsonObject.getString("onedesc");
      String desc = jsonObject.getString("desc");
      String audioCount = jsonObject.getString("audiocount");
      String partCount = jsonObject.getString("partcount");
      String favCount = jsonObject.getString("favcount");
      String commentCount = jsonObject.getString("commentcount");
      String serializeStatus = jsonObject.getString("serialize_status");
      String freeStatus = jsonObject.getString("free_status");
      String fee = jsonObject.getString("fee");
      info1 = new BookInfo(pid, pgid, title, cid, titleShow, author, announcer, authorWeibo, announcerWeibo, pic, pic2, pic3, pic4, pic5, oneDesc, desc, audioCount, partCount, favCount, commentCount, serializeStatus, freeStatus, fee, 0, 0);
    } catch (Exception e) {
    }
    return info1;
  }

  /**
   * Returns null only if JSONObject throws. Android's JSONObject.put removes the key when the
   * value is null, so a null field is left out of the output, and a later getString on that key in
   * the parse methods would fail.
   */
  public static String buildEpisodeJson(BookInfo bookInfo, DownloadItem episode) {
		String json = null;
		try
		{
			JSONObject jsonObject = new JSONObject();

			String pid = bookInfo.pid;
			jsonObject.put("pid", pid);
			String pgid = bookInfo.pgid;
			jsonObject.put("pgid", pgid);
			String title = bookInfo.title;
			jsonObject.put("title", title);
			String cid = bookInfo.cid;
			jsonObject.put("cid", cid);
			String titleShow = bookInfo.titleShow;
			jsonObject.put("titleshow", titleShow);
			String author = bookInfo.author;
			jsonObject.put("author", author);
			String announcer = bookInfo.announcer;
			jsonObject.put("announcer", announcer);
			String authorWeibo = bookInfo.authorWeibo;
			jsonObject.put("authorweibo", authorWeibo);
			String announcerWeibo = bookInfo.announcerWeibo;
			jsonObject.put("announcerweibo", announcerWeibo);
			String pic = bookInfo.pic;
			jsonObject.put("pic", pic);
			String pic2 = bookInfo.pic2;
			jsonObject.put("pic2", pic2);
			String pic3 = bookInfo.pic3;
			jsonObject.put("pic3", pic3);
			String pic4 = bookInfo.pic4;
			jsonObject.put("pic4", pic4);
			String pic5 = bookInfo.pic5;
			jsonObject.put("pic5", pic5);
			String oneDesc = bookInfo.oneDesc;
			jsonObject.put("onedesc", oneDesc);
			String desc = bookInfo.desc;
			jsonObject.put("desc", desc);
			String audioCount = bookInfo.audioCount;
			jsonObject.put("audiocount", audioCount);
			String partCount = bookInfo.partCount;
			jsonObject.put("partcount", partCount);
			String favCount = bookInfo.favCount;
			jsonObject.put("favcount", favCount);
			String commentCount = bookInfo.commentCount;
			// Only commentcount is replaced by an empty string, which keeps the key present for
			// getString when the JSON is read back.
			if (commentCount == null)
				commentCount = "";
			jsonObject.put("commentcount", commentCount);
			String serializeStatus = bookInfo.serializeStatus;
			jsonObject.put("serialize_status", serializeStatus);
			String freeStatus = bookInfo.freeStatus;
			jsonObject.put("free_status", freeStatus);
			String fee = bookInfo.fee;
			jsonObject.put("fee", fee);

			String episodeId = episode.episodeId;
			jsonObject.put("eid", episodeId);
			String episodeTitle = episode.episodeTitle;
			jsonObject.put("etitle", episodeTitle);
			String playUrl = episode.playUrl;
			jsonObject.put("playurl", playUrl);
			String episodeDesc = episode.episodeDesc;
			jsonObject.put("edesc", episodeDesc);
			int listOrder = episode.listOrder;
			jsonObject.put("listorder", listOrder);
			int size = episode.size;
			jsonObject.put("size", size);
			String agid = episode.agid;
			jsonObject.put("agid", agid);

			// A freshly built record is always marked 0, whatever episode.downloadFlag holds.
			jsonObject.put("downloadFlag", 0);

			json = jsonObject.toString();
		} catch (JSONException e) {
		}

		return json;
	}

	/**
	 * Resets downloadFlag to 0, then starts the download only when episode.size does not exceed
	 * StorageUtils.getAvailableStorage(). A larger size shows a toast and starts nothing. Any
	 * exception, including one from a null episode, is swallowed.
	 */
	public static void checkSpaceAndDownload(DownloadService service, BookInfo bookInfo,
			DownloadItem episode) {
		try {
			episode.downloadFlag = 0;
			int size = episode.size;
			if (size > StorageUtils.getAvailableStorage()) {
				Toast.makeText(service.getApplicationContext(), "SD卡空间不足，请释放SD卡空间", Toast.LENGTH_SHORT).show();
			} else {
				service.startDownloadTask(bookInfo, episode);
			}
		} catch (Exception e) {
		}
	}

  /**
   * Reads pgid from the same top-level key parseBookInfo uses, so the book and the episode share
   * it. Android's getInt also accepts numeric strings. A missing or non-numeric key yields null.
   */
  private static DownloadItem parseEpisodeInfo(String json)
  {
    DownloadItem episode = null;
    try
    {
      JSONObject jsonObject = new JSONObject(json);
      String episodeId = jsonObject.getString("eid");
      String episodeTitle = jsonObject.getString("etitle");
      String pgid = jsonObject.getString("pgid");
      String playUrl = jsonObject.getString("playurl");

      String episodeDesc = jsonObject.getString("edesc");
      int listOrder = jsonObject.getInt("listorder");
      int size = jsonObject.getInt("size");
      String agid = jsonObject.getString("agid");
      int downloadFlag = jsonObject.getInt("downloadFlag");
      episode = new DownloadItem(episodeId, episodeTitle, pgid, playUrl, episodeDesc, listOrder, size, agid, downloadFlag);
    } catch (Exception e) {
    }
    return episode;
  }

  /**
   * True only when the canonical target lies strictly inside the download folder. For example,
   * with base /sdcard/zalratia/download, the name "../a.mp3" resolves to /sdcard/zalratia/a.mp3 and is
   * rejected. The name "" resolves to the folder itself and fails the separator suffix. Relies on
   * storagePath having been set in onStart. An IOException counts as outside.
   */
  private boolean isInDownloadFolder(String name)
  {
    try
    {
      File base = new File(this.storagePath + downloadDirectory).getCanonicalFile();
      File target = new File(base, name).getCanonicalFile();
      return target.getPath().startsWith(base.getPath() + File.separator);
    }
    catch (IOException e)
    {
      return false;
    }
  }

  private void startDownloadTask(BookInfo bookInfo, DownloadItem episode)
  {
    // String.valueOf turns a null title into "null", so the name becomes, for example, "null_Ep1".
    StringBuilder s1 = new StringBuilder(String.valueOf(bookInfo.title));
    String name = s1.append("_").append(episode.episodeTitle).toString();
    // Both the bare name and the .mp3 name must stay inside the folder. A title of "../x" fails
    // the check, and the method returns before downloading is set, so no download starts and
    // nothing is broadcast.
    if (!isInDownloadFolder(name) || !isInDownloadFolder(name + ".mp3"))
      return;
    downloading = true;
    // Overwrites the name onStart stored, dropping the .mp3 suffix.
    this.fileName = name;
    // The downepisode extra joins pgid, episodeId and fileName with commas, for example
    // "12,345,Book_Ep1". It is sent with state 1 before the worker thread starts.
    sendBroadcast(new Intent("com.zalratia.main.download").putExtra("downepisode", new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(bookInfo.pgid)).append(",").append(episode.episodeId).append(",").append(this.fileName).toString())).toString()).putExtra("state", 1));
    // The download runs on its own thread, and nothing here joins or tracks it.
    new Thread(new DownloadRunnable(this, bookInfo, episode)).start();
  }

  /**
   * No binder is returned, so clients can only start this service, not bind to it.
   */
  @Override
  public IBinder onBind(Intent intent)
  {
    this.handler = new Handler();
    return null;
  }

  @Override
  public void onStart(Intent intent, int startId)
  {
    super.onStart(intent, startId);
    // Every rejection below ends silently, except a lost network connection and unmounted storage,
    // which each show a toast.
    if (intent != null)
    {
      if (StorageUtils.isNetworkConnected(this))
      {
        // Environment.MEDIA_MOUNTED is the string "mounted". A read-only or removed card counts as
        // not mounted.
        int mounted = Environment.getExternalStorageState().equals("mounted") ? 1 : 0;
        if (mounted != 0)
        {
          if (intent.hasExtra("jsonepisode"))
          {
            String jsonEpisode = intent.getStringExtra("jsonepisode");
            BookInfo bookInfo = parseBookInfo(jsonEpisode);
            DownloadItem episode = parseEpisodeInfo(jsonEpisode);
            // Both parses read the same JSON. If either returns null, the request stops without
            // feedback.
            if (bookInfo == null || episode == null)
              return;
            StringBuilder s2 = new StringBuilder(String.valueOf(bookInfo.title));
            // Example: title "Book" and episode title "Ep1" give "Book_Ep1.mp3".
            this.fileName = s2.append("_").append(episode.episodeTitle).append(".mp3").toString();
            // storagePath must be set here before isInDownloadFolder runs, because that check
            // builds its base path from it.
            this.storagePath = StorageUtils.getSdcardPath();
            File directory = new File(this.storagePath + downloadDirectory);
            if (!directory.exists())
              directory.mkdirs();
            // Assigned once per instance, so it keeps the first storage path seen.
            if (this.downloadFolder == null)
              this.downloadFolder = new File(new StringBuilder(String.valueOf(this.storagePath)).append(downloadDirectory).toString());
            File targetFile = new File(new StringBuilder(String.valueOf(this.storagePath)).append(downloadDirectory).append(this.fileName).toString());
            // The .mp3 name is confined here, and startDownloadTask checks again with and without
            // the suffix.
            if (!isInDownloadFolder(this.fileName))
              return;
            if (!targetFile.exists())
            {
              // While another download is in progress this request starts nothing, but the records
              // below are still saved and state 3 is still broadcast.
              if (!downloading)
              {
                // The JSON is parsed again, so the objects handed to the download are separate
                // from bookInfo and episode, which are saved below.
                BookInfo newBookInfo = parseBookInfo(jsonEpisode);
                DownloadItem newEpisode = parseEpisodeInfo(jsonEpisode);
                try
                {
                  newEpisode.downloadFlag = 0;
                  int size = newEpisode.size;
                  // Same size check as checkSpaceAndDownload.
                  if (size > StorageUtils.getAvailableStorage())
                    Toast.makeText(getApplicationContext(), "SD卡空间不足，请释放SD卡空间", Toast.LENGTH_SHORT).show();
                  else
                    startDownloadTask(newBookInfo, newEpisode);
                }
                catch (Exception e)
                {
                }
              }
              // The book and track records are saved whether or not a download began.
              DownloadCache.saveBookRecord(bookInfo.pid, bookInfo.pgid, bookInfo.title, bookInfo.cid, bookInfo.titleShow, bookInfo.author, bookInfo.announcer, bookInfo.authorWeibo, bookInfo.announcerWeibo, bookInfo.pic, bookInfo.pic2, bookInfo.pic3, bookInfo.pic4, bookInfo.pic5, bookInfo.oneDesc, bookInfo.desc, bookInfo.audioCount, bookInfo.partCount, bookInfo.favCount, bookInfo.commentCount, bookInfo.serializeStatus, bookInfo.freeStatus, bookInfo.fee);
              DownloadCache.saveTrackRecord(episode.episodeId, episode.episodeTitle, episode.pgid, episode.playUrl, episode.episodeDesc, episode.listOrder, episode.size, episode.agid, episode.downloadFlag);
              sendBroadcast(new Intent("com.zalratia.main.download").putExtra("state", 3));
            }
            else
            {
              // The file already exists, so no download starts. The records are saved, and the
              // episode's cached value becomes 1 before state 4 is broadcast.
              Toast.makeText(getApplicationContext(), "节目您已下载完成", Toast.LENGTH_SHORT).show();
              DownloadCache.saveBookRecord(bookInfo.pid, bookInfo.pgid, bookInfo.title, bookInfo.cid, bookInfo.titleShow, bookInfo.author, bookInfo.announcer, bookInfo.authorWeibo, bookInfo.announcerWeibo, bookInfo.pic, bookInfo.pic2, bookInfo.pic3, bookInfo.pic4, bookInfo.pic5, bookInfo.oneDesc, bookInfo.desc, bookInfo.audioCount, bookInfo.partCount, bookInfo.favCount, bookInfo.commentCount, bookInfo.serializeStatus, bookInfo.freeStatus, bookInfo.fee);
              DownloadCache.saveTrackRecord(episode.episodeId, episode.episodeTitle, episode.pgid, episode.playUrl, episode.episodeDesc, episode.listOrder, episode.size, episode.agid, episode.downloadFlag);
              new DownloadCache(this);
              DownloadCache.setCachedValue(episode.episodeId, 1);
              sendBroadcast(new Intent("com.zalratia.main.download").putExtra("state", 4));
            }
          }
        }
        else
        {
          Toast.makeText(getApplicationContext(), "请插入SD卡", Toast.LENGTH_SHORT).show();
        }
      }
      else
      {
        Toast.makeText(getApplicationContext(), "网络已断开", Toast.LENGTH_SHORT).show();
      }
    }
  }

}
