/*
 * ListenService.onStart starts one of these on a new thread per record that has a matching episode
 * entry. Each task posts a single completion message to the service's recordHandler.
 */
package com.zalratia.main.service;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.api.ChapterGroup2;
import com.zalratia.main.api.Genre;
import com.zalratia.main.util.ChapterInfo;
import com.zalratia.main.util.ListenRecord;

/**
 * Submits one listen record. listenedDurationTime is sent as its decimal string.
 */
final class ListenRecordUploadTask
  implements Runnable
{
  private final ListenRecord record;
  private final ChapterInfo episode;
  private ListenService listenService;

  ListenRecordUploadTask(ListenService listenService, ListenRecord record, ChapterInfo episode)
  {
    this.listenService = listenService;
    this.record = record;
    this.episode = episode;
  }

  @Override
  public final void run()
  {
    // Each task runs on a freshly started thread, so this prepare call does not clash with an
    // existing Looper.
    Looper.prepare();
    try
    {
      // The first argument is appState.bookTitle, which the login tasks set from credentials.type
      // on success and clear on failure. "android" is a fixed platform value.
      Genre genre = listenService.apiClient.submitListenRecord(this.listenService.appState.bookTitle, this.listenService.sessionManager.getDeviceId(), this.listenService.sessionManager.getIpAddress(), "android", this.record.pgid, this.record.title, this.episode.playUrl, this.episode.episodeId, this.episode.episodeTitle, new StringBuilder(String.valueOf(this.record.listenedDurationTime)).toString(), this.listenService.channel);
      // On code "1" the submitted fields are copied into a ChapterGroup2, with genre.category as
      // sessionId and listenTime as a decimal string. Any other code prints genre.label.
      if (genre.code.equals("1"))
      {
        ChapterGroup2 chapterGroup = new ChapterGroup2();
        chapterGroup.sessionId = genre.category;
        chapterGroup.deviceId = listenService.sessionManager.getDeviceId();
        chapterGroup.ipAddress = listenService.sessionManager.getIpAddress();
        chapterGroup.platform = "android";
        chapterGroup.pgid = record.pgid;
        chapterGroup.title = record.title;
        chapterGroup.playUrl = episode.playUrl;
        chapterGroup.episodeId = episode.episodeId;
        chapterGroup.episodeTitle = episode.episodeTitle;
        chapterGroup.listenTime = new StringBuilder(String.valueOf(this.record.listenTime)).toString();
        chapterGroup.channel = this.listenService.channel;
      }
      else
      {
        System.out.println("UserListenRecord:" + genre.label);
      }
    }
    catch (Exception e)
    {
    }
    // Message 264 is sent whether the call succeeded, failed or threw, so the handler hears from
    // every task.
    Message message = new Message();
    message.what = 264;
    listenService.recordHandler.sendMessage(message);
  }
}
