/*
 * Feeds a grid of BookDetail entries, each shown as a cover image with its title, using the
 * caller's list itself rather than a copy. Each bind reuses an ImageTextViewHolder and resets a
 * placeholder cover background. It then asks the ImageLoader from getInstance to show item.pic at
 * the width and height given to the constructor, and starts a fade animation on the image.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.ImageLoader;

import java.util.List;

public final class GridAdapter extends BaseAdapter {
    private final String tag = GridAdapter.class.getSimpleName();
    
	private final Context context;
	private List items;
	private LayoutInflater inflater;
	/**
	 * These defaults are always replaced by the constructor's width and height before any bind.
	 */
	private int imageWidth = 121;
    private int imageHeight = 152;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private int selectedIndex = -1;

	public GridAdapter(Context context, List items, int width, int height) {
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.imageWidth = width;
		this.imageHeight = height;
		// init is called on the loader each time a GridAdapter is constructed, before any getView
		// call uses display.
		imageLoader.init(context);
		
		// 清理可用内存
		System.gc();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextViewHolder holder;
		BookDetail item = (BookDetail) this.items.get(position);
		
		if (convertView == null) {
			holder = new ImageTextViewHolder(this);
			
			convertView = inflater.inflate(R.layout.imagetextview, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.mainImage);
			holder.textView = (TextView) convertView.findViewById(R.id.mainText);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}
		
		holder.textView.setText(item.title);
		
		// The placeholder background is reset on every bind so a recycled cell does not keep the
		// previous book's background while display loads the new picture.
		holder.imageView.setBackgroundResource(R.drawable.icon_cover);
		imageLoader.display(item.pic, holder.imageView, imageWidth, imageHeight);
		
		// The fade starts on every bind, including when a recycled cell is rebound during
		// scrolling.
		StorageUtils.startFadeAnimation(holder.imageView);
        return convertView;
	}

	
}
