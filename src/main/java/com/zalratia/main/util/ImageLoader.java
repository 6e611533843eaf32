/*
 * Singleton that puts remote images into ImageViews: a hit in the memory cache is shown at once,
 * and anything else is loaded on a five-thread pool. Loading first decodes the disk-cache file for
 * the URL; if that yields nothing, it downloads the URL into that file and decodes again. Decoding
 * subsamples by powers of two and then stretches the result to the exact requested size. init must
 * run before display, since it creates the disk cache and the executor. viewUrls keeps the last
 * URL requested for each view so that pending tasks can be compared with it.
 */
package com.zalratia.main.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

		/**
		 * Volatile so the double-checked locking in getInstance never hands out a partly built
		 * instance.
		 */
		private static volatile ImageLoader instance;
		public static String imageDir = "/zalratia/image/";
		
		private DiskCache diskCache;
		private ExecutorService executor;
		BitmapMemoryCache memoryCache = new BitmapMemoryCache();
		int placeholderId;
		/**
		 * Weak keys let discarded views be collected; it is synchronized because the UI thread
		 * writes it and pool threads read it.
		 */
		private Map viewUrls = Collections.synchronizedMap(new WeakHashMap());
		int reqHeight;
		int reqWidth;
		  

		/**
		 * Stretches to exactly i by j without keeping the aspect ratio, e.g. 200x100 to 100x100
		 * scales x by 0.5 and y by 1.0. The source is recycled after a successful copy; on
		 * OutOfMemoryError the unscaled source is returned instead.
		 */
		private static Bitmap scaleBitmap(Bitmap bitmap, int i, int j) {
			Bitmap bmp2 = bitmap;
			 try
			  {
				 bmp2 = bitmap;
				 
			    int k = bmp2.getWidth();//图像原始宽高
			    int m = bmp2.getHeight();
			   
			    Matrix localMatrix = new Matrix();//创建操作图像用的矩阵对象

			    float f2 = (float) i / k;
			    float f3 = (float) j / m;
			    localMatrix.postScale(f2, f3);//设置缩放比例

			    Bitmap localBitmap = Bitmap.createBitmap(bmp2, 0, 0, k, m, localMatrix, true);//建立新的bitmap，其内容是对原bitmap的缩放后的图
			    if (!bmp2.isRecycled())
			      bmp2.recycle();

			      bmp2 = localBitmap;
			  } catch (OutOfMemoryError localOutOfMemoryError)
			  {
			  
			  }
			 
			 return bmp2;
			
		}

		/**
		 * Decodes in two passes: first the bounds only, then pixels at a power-of-two sample size.
		 * For a 1000x800 file and 200x200 requested, halving gives 500x400 (scale 2) and 250x200
		 * (scale 4), stops because 125 is below 200, decodes about 250x200 and stretches it to
		 * 200x200. A missing file or an OutOfMemoryError gives null.
		 */
		private Bitmap decodeSampled(File image, int reqWidth, int reqHeight) {
			
			// Bitmap to return
		      Bitmap decodedBitmap = null;

		      // Options to retrieve the image's height and width
		      BitmapFactory.Options options = new BitmapFactory.Options();
		      // Reads only outWidth and outHeight, so no pixel memory is used for the first pass.
		      options.inJustDecodeBounds = true;
		      // Set to only return the size of the image
		      try
		      {
				  FileInputStream boundsIn = new FileInputStream(image);
				  BitmapFactory.decodeStream(boundsIn, null, options);
				  closeQuietly(boundsIn);
				  int imageWidth = options.outWidth;
				  int imageHeight = options.outHeight;

				  int scale = 1;
				  // Divide width and height by 2 until they are lower
				  // than required width and height
				  while((imageWidth/2  >= reqWidth) && (imageHeight/2  >= reqHeight))
				  {
				  imageWidth /= 2;
				  imageHeight /= 2;
				  scale *= 2;
				  }
				  // Decode bitmap with inSampleSize set
				  options = new BitmapFactory.Options();
				  options.inSampleSize = scale;
				  try
				  {
					  FileInputStream in = new FileInputStream(image);
					  try {
						  decodedBitmap = BitmapFactory.decodeStream(in, null, options);
					  } finally {
						  closeQuietly(in);
					  }
					  if(decodedBitmap != null)
						  decodedBitmap = scaleBitmap(decodedBitmap, reqWidth, reqHeight);
				  }catch(OutOfMemoryError e)
				  {
				  }
		      }catch(FileNotFoundException e)
		      {
		    	  
		      }
		      
		      return decodedBitmap;

		}

		/**
		 * A null decode covers both a missing and an undecodable cache file, and either case
		 * triggers a download. On any failure the cache file is deleted, so a partly written file
		 * is not decoded again the next time.
		 */
		Bitmap loadBitmap(String url, int reqWidth, int reqHeight)
		{
			
			
			Bitmap result = null;
			File cached = diskCache.fileFor(url);
			result = decodeSampled(cached, reqWidth, reqHeight);
			if(result == null)
			{
				try
				{
					HttpURLConnection conn = (HttpURLConnection)(new URL(url)).openConnection();
					// Waits 30 seconds for the connection and for each read.
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.setInstanceFollowRedirects(true);
					InputStream in = conn.getInputStream();
					
					FileOutputStream out = new FileOutputStream(cached);
					  copyStream(in, out);
					  out.close();
					 result = decodeSampled(cached, reqWidth, reqHeight);
					
				} catch(Exception e) {
					e.printStackTrace();
					cached.delete();
					result = null;
				}							
			}
			
			return result;
		}

		public static ImageLoader getInstance()
		{
			if(instance == null)
			{
				synchronized(ImageLoader.class)
				{
					if(instance == null)
						instance = new ImageLoader();
				}
			}
			return instance;
		}

		/**
		 * Copies in 1024-byte chunks until read returns -1, leaving both streams open. I/O errors
		 * are rethrown as RuntimeException, which loadBitmap's catch handles.
		 */
		private static void copyStream(InputStream is, OutputStream os)
		{
			int buffer_size = 1024;
			 try{
			   byte bytes[] = new byte[buffer_size];
			    do{
			    int count = is.read(bytes, 0, buffer_size);
			    if(count == -1)
			     break;
			    os.write(bytes, 0, count);
			    }while(true);
		    }catch(Exception ex){
		    	throw new RuntimeException(ex);
		    }
		}

		private static void closeQuietly(InputStream is)
		{
			try {
				is.close();
			} catch(Exception e) {}
		}

		/**
		 * Builds a new disk cache and a new five-thread pool on each call.
		 */
		public final synchronized void init(Context context)
		{
			diskCache = new DiskCache(context, imageDir);
			executor = Executors.newFixedThreadPool(5);
			placeholderId = 2130837653;//占位图
		}

		public final void display(String url, ImageView imageview, int width,int height)
		{
			// These sizes are shared fields; each task copies them when it is made, so a later call
			// with other sizes leaves queued tasks at their own.
			reqWidth = width;
			reqHeight = height;
			
			// The URL is recorded before the cache lookup, so the newest request for a view
			// replaces any earlier one.
			viewUrls.put(imageview, url);						
			Bitmap bmp = memoryCache.getBitmap(url);
			
			if(bmp != null){
				imageview.setImageBitmap(bmp);
			}
			else
			{
				ImageTask task = new ImageTask(this, url, imageview);
				executor.submit(new LoadTask(this, task));
			}
		}

		/**
		 * Returns true when the view has no recorded URL or one that differs from the task's URL.
		 */
		final boolean isTaskCurrent(ImageTask task)
		{
			String url = (String)viewUrls.get(task.view);
			return url == null || !url.equals(task.url);
		}

		/**
		 * Clears only the in-memory bitmaps; files in the disk cache stay.
		 */
		public final void clearCache()
		{
			memoryCache.clear();
		}
}
