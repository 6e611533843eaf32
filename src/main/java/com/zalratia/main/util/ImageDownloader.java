package com.zalratia.main.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageDownloader {

	private String fileName;
	private String filePath;
	public static String imageDir = "/zalratia/image/";

	private Uri downloadImage(String u) {
		try {
			URL url = new URL(u);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only a 5-second connect timeout is set here; no read timeout is set.
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			RandomAccessFile raf = new RandomAccessFile(filePath + ".tmp", "rwd");
			int code = conn.getResponseCode();
			if (code ==HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				byte[] buffer=new byte[1024];
				int len = 0;
                while((len = is.read(buffer, 0, 1024)) != -1) {
                	raf.write(buffer, 0, len);
                }
                is.close();
                raf.close();
                // 更改文件名。
                File dst = new File(filePath+".tmp");
                File dst1 = new File(filePath);
                dst.renameTo(dst1);
                if(conn!=null){
					conn.disconnect();
				}

                return Uri.fromFile(dst1);
			}
		}catch(IOException e){

		}
		// Returns null on any IOException or on a response code other than 200.
		return null;
	}

	// 图片的本地路径。
	public Uri getImageUri(Context context, String u) {
		if (u != null && u.length() > 0 && u.startsWith("http://")) {
			DiskCache cache = new DiskCache(context, imageDir);
			// Uses the same hash-code naming as DiskCache.fileFor, so the same URL always maps to
			// the same file.
			fileName = String.valueOf(u.hashCode());
			filePath = cache.getDirPath() + fileName;
			File dir = new File(cache.getDirPath());
			if (!dir.exists())
				dir.mkdirs();
			File file = new File(filePath);
			return file.exists() ? Uri.fromFile(file) : downloadImage(u);
		} else {
			return null;
		}
	}
}
