/*
 * Touch feedback for the recommend header in MainActivity: a press shows the title in black with
 * the pressed button image, and any other action puts back gray and the normal image.
 */
package com.zalratia.main.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.zalratia.main.R;

final class RecommendHeaderTouchListener implements OnTouchListener {
	private MainActivity activity;
	
	RecommendHeaderTouchListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Action 0 is MotionEvent.ACTION_DOWN; returning false lets the view still handle the
		// event as a click.
		if (event.getAction() == 0) {
			activity.recommendTitle.setTextColor(activity.getResources()
					.getColorStateList(R.color.black));
			activity.recommendMore
					.setBackgroundResource(R.drawable.record_button_icon_press);
		} else {
			activity.recommendTitle.setTextColor(activity.getResources()
					.getColorStateList(R.color.gray));
			activity.recommendMore
					.setBackgroundResource(R.drawable.record_button_icon_normal);
		}
		return false;
	}
}
