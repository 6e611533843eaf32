/*
 * Gives the cache an LRU size budget in bytes rather than entries: each bitmap counts as its row
 * bytes times its height, so 400-byte rows and 50 rows count as 20000.
 */
package com.zalratia.main.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache {

	private BitmapMemoryCache memory;
	
	BitmapLruCache(BitmapMemoryCache memoryCache, int size){
		super(size);
		this.memory=memoryCache;
	}
	
	@Override
	   protected final int sizeOf (Object key, Object value){
		Bitmap bitmap = (Bitmap) value;
        return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
