package com.zalratia.main.util;

import android.widget.ImageView;

/**
 * Pairs a view with the URL requested for it, for ImageLoader.isTaskCurrent to compare, and with
 * the size it was requested at.
 */
final class ImageTask
{

	private ImageLoader loader;
	public ImageView view;
	
	public String url;
	int reqWidth;
	int reqHeight;

	public ImageTask(ImageLoader ioin, String url, ImageView view)
	{
		loader = ioin;
		this.url = url;
		this.view = view;
		this.reqWidth = ioin.reqWidth;
		this.reqHeight = ioin.reqHeight;
	}
}
