/*
 * Shows the search history whenever the search field gains focus; losing focus does nothing.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

final class SearchFocusListener implements OnFocusChangeListener {
	private MainActivity activity;
	
	SearchFocusListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus) {  
			MainActivity.showSearchHistory(activity);  
		} 
	}
}
