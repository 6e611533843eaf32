/*
 * Static helpers for pixel conversion, bitmap decoding with downsampling, external storage path
 * and free space, text formatting, manifest meta-data, a fade-in, a network check and input
 * checks. The bitmap helpers read only an image's bounds first, choose a sample size from them,
 * then decode again.
 */
package com.zalratia.main.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.zalratia.main.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StorageUtils {
	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
	 * 0.5 = 5.
	 */
	public static int dpToPx(final Context context, final float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * A target of -1 gives 1; otherwise scale is ceil(sqrt(pixels / target)), rounded up to a
	 * power of two when at most 8 or to a multiple of 8 above that. Example: 1000 x 800 against
	 * 10000 gives ceil(8.94) = 9, which becomes 16; a scale of 3 becomes 4.
	 */
	private static int calculateInSampleSize(final BitmapFactory.Options options, final int reqPixels) {
		final double dstWidth = options.outWidth;
		final double dstHeight = options.outHeight;

		int scale = reqPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(dstWidth * dstHeight / reqPixels));
		if (128 >= scale && reqPixels == -1) {
			scale = 1;
		}

		int roundedScale = 1;
		if (scale <= 8) {
			// Round up to the next power of two
			while (roundedScale < scale) {
				roundedScale <<= 1;
			}
		} else {
			// Round up to a multiple of 8
			roundedScale = (scale + 7) / 8 * 8;
		}

		return roundedScale;
	}

	/**
	 * Always decodes the ic_music drawable, sampled toward reqWidth * reqHeight pixels; running
	 * out of memory returns null.
	 */
	public static Bitmap decodeSampledResource(Resources resources, int reqWidth, int reqHeight) {
		Bitmap scaleBitmap = null;
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(resources, R.drawable.ic_music, options);
			options.inSampleSize = calculateInSampleSize(options, reqWidth * reqHeight);
			options.inJustDecodeBounds = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_music, options);
			return bitmap;
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
			return scaleBitmap;
		}
	}

	/**
	 * Stretches to exactly newWidth x newHeight and recycles the source once the copy exists; null
	 * input returns null, and running out of memory returns the unscaled source.
	 */
	private static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		try {
			if (null == origin) {
				return null;
			}
			int height = origin.getHeight();
			int width = origin.getWidth();
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
			Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
			if (!origin.isRecycled()) {
				origin.recycle();
			}
			return newBitmap;
		} catch (OutOfMemoryError err) {

		}
		return origin;
	}

	/**
	 * The cached file is named by the decimal hashCode of picUrl inside saveDir. Any IOException,
	 * a missing file included, returns null.
	 */
	public static Bitmap loadCachedBitmap(String picUrl, String saveDir, int width, int height) {
		Bitmap bitmap = null;
		try {
			final String url = String.valueOf(picUrl.hashCode());
			File picFile = new File(saveDir, url);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream boundsIn = new FileInputStream(picFile);
			try {
				BitmapFactory.decodeStream(boundsIn, null, options);
			} finally {
				boundsIn.close();
			}
			int w = options.outWidth;
			int h = options.outHeight;
			int xScale = 1;
			// Halves while both halved sides still reach the target: 1200 x 900 toward 300 x 200
			// goes to 600 x 450, then 300 x 225, and stops with inSampleSize 4 before the exact
			// scale.
			while (w / 2 >= width && h / 2 >= height) {
				w /= 2;
				h /= 2;
				xScale *= 2;
			}
			BitmapFactory.Options optionsx = new BitmapFactory.Options();
			optionsx.inSampleSize = xScale;
			FileInputStream decodeIn = new FileInputStream(picFile);
			try {
				// If decoding runs out of memory the result stays null; the stream is closed
				// either way.
				bitmap = BitmapFactory.decodeStream(decodeIn, null, optionsx);
				bitmap = scaleBitmap(bitmap, width, height);
			} catch (OutOfMemoryError err) {

			} finally {
				decodeIn.close();
			}
		} catch (IOException e) {
		}
		return bitmap;
	}

	/**
	 * The literal string "null" means storage is not mounted; getAvailableStorage checks for it.
	 */
	public static String getSdcardPath() {
		boolean sdcardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		if (sdcardExist) {
			File sdDir = null;
			sdDir = Environment.getExternalStorageDirectory();
			return sdDir.getPath();
		}

		return "null";
	}

	/**
	 * Milliseconds become mm:ss with minutes taken modulo 60: 3725000 ms is 3725 s, 62 minutes
	 * modulo 60 is 2, giving 02:05.
	 */
	public static String formatDuration(int duration) {
		String seconds;
		if (duration != 0) {
			duration /= 1000;
			int minute = duration / 60;
			minute %= 60;
			duration %= 60;
			seconds = (minute > 9 ? minute : "0" + minute) + ":" + (duration > 9 ? duration : "0" + duration);
		} else {
			seconds = "00:00";
		}
		return seconds;
	}

	/**
	 * Works in hundredths of a percent: 1/3 gives 3333, shown as 33.33%; 1/200 gives 50, padded to
	 * 050 and shown as 0.50%. A zero denominator gives --%.
	 */
	public static String formatPercent(int numerator, int denominator) {
		String percent;
		if (denominator != 0) {
			long value = ((int) ((long) numerator * 10000 / denominator));
			boolean negativeValue = value < 0;
			long longValue = Math.abs(value);
			StringBuffer sb = new StringBuffer();
			sb.append(Long.toString(longValue));
			while (sb.length() <= 2) {
				sb.insert(0, "0");
			}
			sb.insert(sb.length() - 2, ".");
			if (negativeValue) {
				percent = "-" + sb.toString();
			} else {
				percent = sb.toString();
			}
		} else {
			percent = "--";
		}
		return percent+"%";
	}

	public static String getMetaDataString(Context ctx, String key) {
		String result = "";
		try {
			// 128 is PackageManager.GET_META_DATA, which fills metaData; no meta-data or any
			// exception gives "", and an absent key gives null.
			ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 128);
			if (applicationInfo != null) {
				Bundle metaData = applicationInfo.metaData;
				if (metaData != null) {
					result = metaData.getString(key);
				}
			}
		} catch (Exception e) {
			result = "";
		}
		return result;
	}

	public static void startFadeAnimation(ImageView image) {
		AnimationSet set = new AnimationSet(true);
		AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
		fade.setDuration(500);
		set.addAnimation(fade);
		image.startAnimation(set);
	}

	public static boolean isNetworkConnected(final Context mContext) {
		try {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			return (networkInfo != null && networkInfo.isConnected());
		} catch (Exception ex) {
			return false;
		}
	}

	public static boolean isValidPhoneNumber(String phone) {
		boolean isNumber = true;
		if (phone.length() == 11) {
			for (int i = 0; i < phone.length(); i++) {
				if (!Character.isDigit(phone.charAt(i))) {
					isNumber = false;
					break;
				}
			}
		} else {
			return false;
		}
		return isNumber && (phone.startsWith("13") || phone.startsWith("15") || phone.startsWith("18")) ;
	}

    public static long getAvailableStorage() {
        String sdcardPath = getSdcardPath();
        if ("null".equals(sdcardPath)) {
            return 0;
        }
        StatFs state = new StatFs(new File(sdcardPath).getPath());
        // Free bytes are block size times available blocks minus four; the long cast keeps the
        // product from overflowing int.
        long sdcardSize = ((long) state.getBlockSize() * (state.getAvailableBlocks() - 4))
                ;
        return sdcardSize;
    }

    public static boolean isValidUsername(String nickName) {
		Pattern pattern = Pattern.compile("/^[\\x{4e00}-\\x{9fa5}A-Za-z0-9_]+$/u");
		Matcher matcher = pattern.matcher(nickName);
		return matcher.matches();
	}

	/**
	 * The whole string must match: allowed local-part symbols in dot-separated pieces, an @, then
	 * dot-ended labels and a final label, none starting or ending with a hyphen.
	 */
	public static boolean isValidEmail(String email) {
		Pattern pattern = Pattern
				.compile("^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?");
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}
	
	/**
	 * Null, "null" or unparsable input counts as 0; 1000 or more shows as 999+, smaller values,
	 * negatives included, as they are.
	 */
	public static String formatCount(String count) {
	    int number = 0;
	    try {
	        if (count != null && !count.equals("null")) {
	            number = Integer.parseInt(count);
	        }
	    } catch (Exception e) {
	    }
	    
	    if (number < 1000) {
	        return number + "";
	    } else {
	        return "999+";
	    }
	}
}
