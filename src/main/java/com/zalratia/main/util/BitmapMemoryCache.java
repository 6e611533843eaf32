/*
 * Holds bitmaps in memory under string keys in a BitmapLruCache sized at one eighth of the maximum
 * heap. Reads return null and writes do nothing when they fail.
 */
package com.zalratia.main.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

/**
 * 图片内存缓存
 */
public final class BitmapMemoryCache {

    private LruCache cache;
    private long maxSize = 1000000;

    public BitmapMemoryCache()
    {
        // Use up to 1/8th of the available memory for this app.
        maxSize = Runtime.getRuntime().maxMemory() / 8;
        // Example: a 256 MB heap limit gives 33554432, which is cast to int for the cache size.
        cache = new BitmapLruCache(this, (int) maxSize);

        Log.i("LruMemoryCache", "MemoryCache will use up to " + maxSize / 1024. / 1024. + "MB");
    }

    public final Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        try {
            // A null key makes LruCache.get throw NullPointerException, which is caught so the
            // method returns null.
            bitmap = (cache.get(key) == null ? null : (Bitmap) cache.get(key));
        } catch (NullPointerException ex) {
        }
        return bitmap;
    }

    public final void putBitmap(String key, Bitmap value)
    {
        try
        {
            // An existing entry is never replaced, and a null bitmap is never stored.
            if (cache.get(key) == null)
            {
                if (value != null)
                {
                    cache.put(key, value);
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public final void clear()
    {
        cache.trimToSize(0);
    }

}
