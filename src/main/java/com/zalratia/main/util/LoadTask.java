/*
 * Runnable that acts only when isTaskCurrent returns false for its request. It then loads the
 * bitmap at the requested size, caches it under the url, and checks again before handing a
 * BitmapApplyTask to the UI thread of the view's Activity.
 */
package com.zalratia.main.util;

import android.app.Activity;
import android.graphics.Bitmap;

final class LoadTask implements Runnable
{
  private ImageLoader loader;
  private ImageTask request;

  LoadTask(ImageLoader paramImageLoader, ImageTask paramImageTask)
  {
    this.loader = paramImageLoader;
    this.request = paramImageTask;
  }

  @Override
  public final void run()
  {
    if (!this.loader.isTaskCurrent(this.request))
    {
      Bitmap localBitmap = this.loader.loadBitmap(this.request.url, this.request.reqWidth, this.request.reqHeight);
      this.loader.memoryCache.putBitmap(this.request.url, localBitmap);
      if (!this.loader.isTaskCurrent(this.request))
      {
        // The view's context must be an Activity, or the cast throws ClassCastException.
        BitmapApplyTask localBitmapApplyTask = new BitmapApplyTask(this.loader, localBitmap, this.request);
        ((Activity)request.view.getContext()).runOnUiThread(localBitmapApplyTask);
      }
    }
  }
}
