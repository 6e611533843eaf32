/*
 * Runnable that puts the bitmap into the ImageTask's view, or the loader's placeholder resource
 * when the bitmap is null, but only when loader.isTaskCurrent(holder) returns false.
 */
package com.zalratia.main.util;

import android.graphics.Bitmap;

final class BitmapApplyTask implements Runnable {
	private Bitmap bitmap;
	private ImageLoader loader;
	private ImageTask holder;

	public BitmapApplyTask(ImageLoader loader, Bitmap bitmap, ImageTask holder) {
		this.loader = loader;
		this.bitmap = bitmap;
		this.holder = holder;
	}

	@Override
	public final void run() {
		if (!this.loader.isTaskCurrent(holder)) {
			if (bitmap != null) {
				holder.view.setImageBitmap(bitmap);
			} else {
				holder.view.setImageResource(this.loader.placeholderId);
			}
		}
	}
}
