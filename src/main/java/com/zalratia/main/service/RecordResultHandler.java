/*
 * Receives the completion message sent by each ListenRecordUploadTask. Only what 264 is acted on,
 * by interrupting the current thread, and any other value returns at once.
 */
package com.zalratia.main.service;

import android.os.Handler;
import android.os.Message;

final class RecordResultHandler extends Handler
{
  private ListenService listenService;

  RecordResultHandler(ListenService listenService)
  {
    this.listenService = listenService;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    case 264:
    }
    Thread.currentThread().interrupt();
  }
}
