/*
 * Walks a view tree depth-first and recycles the bitmaps behind each ImageView's drawable and,
 * because the constructor sets the flag, its background. Recycled bitmaps cannot be drawn again,
 * so this belongs where the views are being discarded.
 */
package com.zalratia.main.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ViewRecycler{
	
	private boolean recycleBackground = false;
	
	public ViewRecycler() {
		super();
		this.recycleBackground = true;
	}

	/**
	 * Skips null and already recycled bitmaps, so a bitmap shared by several views is recycled
	 * only once.
	 */
	private static void recycleDrawable(BitmapDrawable bidDraw){
		if(bidDraw!=null){
			Bitmap bitmap = bidDraw.getBitmap();
			if(bitmap!=null && !bitmap.isRecycled()){
				Log.i("RecycleBitmap", "rceycleBitmap");
				bitmap.recycle();
			}
		}
	}
	
	/**
	 * Nested groups are handled by recursion; views that are neither a group nor an ImageView are
	 * left alone.
	 */
	public final void recycleViews(ViewGroup viewGroup) {
		for(int i=0; i<viewGroup.getChildCount();i++){
			View view = viewGroup.getChildAt(i);
			if(view instanceof ViewGroup){
				recycleViews((ViewGroup)view);
			}
			else if(view instanceof ImageView){
				ImageView iv = (ImageView)view;
				if(iv!=null && iv.getDrawable() instanceof BitmapDrawable){
					recycleDrawable((BitmapDrawable)iv.getDrawable());
				}
				if(recycleBackground){
					iv = (ImageView)view;
					if(iv!=null && iv.getBackground() instanceof BitmapDrawable){
						recycleDrawable((BitmapDrawable)iv.getBackground());
					}
				}
			}
				
		}
	}
}
