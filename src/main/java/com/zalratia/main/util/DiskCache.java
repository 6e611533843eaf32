/*
 * Chooses one cache directory at construction: a named folder on external storage when it is
 * mounted, and the app's own cache directory otherwise. Files are named by the hash code of a key.
 * clear and totalSize act only on the direct entries of that directory.
 */
package com.zalratia.main.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

//磁盘缓存
public final class DiskCache {

	private File dir;

	public DiskCache(Context context, String cacheDir) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			dir = new File(Environment.getExternalStorageDirectory(), cacheDir);
		} else {
			dir = context.getCacheDir();
		}
		if (!dir.exists())
			dir.mkdirs();
	}

	public File fileFor(String name) {
		// hashCode can be negative, which gives names like "-1534290"; two different keys with the
		// same hash map to the same file.
		String filename = String.valueOf(name.hashCode());
		File f = new File(dir, filename);
		return f;
	}

	// 清空缓存目录下的文件
	public void clear() {
		File[] files = dir.listFiles();
		if (files == null)
			return;

		for (File f : files) {
			f.delete();
		}
	}

	public long totalSize() {
		long size = 0;
		File[] files = dir.listFiles();
		if (files == null)
			return 0;

		for (File file : files) {
			file.isDirectory();
			// For a subdirectory this adds only File.length() of the entry itself; its contents
			// are not walked.
			size += file.length();
		}

		return size;
	}

	public String getDirPath() {
		// The trailing slash lets callers append a file name directly.
		return dir.getAbsolutePath() + "/";
	}
}
