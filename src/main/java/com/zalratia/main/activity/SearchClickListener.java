/*
 * Search button handler for MainActivity: a non-empty keyword is tracked, saved to history and
 * compared with the cached last search, and then BookCityActivity opens with type keywords, the
 * keyword and searchtype 0. An empty field only shows a toast asking for a keyword.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.AppState;

final class SearchClickListener implements OnClickListener {
	private MainActivity activity;
	
	SearchClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String keyword = activity.searchInput.getText().toString();
		if (keyword != null && keyword.length() > 0) {
			// Analytics
			Analytics.trackSearchBook(activity, keyword);

			// 保存 搜索记录
			MainActivity.saveSearchHistory("history", activity.searchInput);

			// 搜索关键词 缓存 没变化不 重新搜索
			if (MainActivity.cachedSearch.equals(keyword)) {
				Toast.makeText(activity, "搜索内容重复", Toast.LENGTH_SHORT).show();
			} else {
				// A new keyword clears the cached keywordBooks, while a repeated one keeps them;
				// in both cases the activity still starts.
				MyApp.getInstance().settings.keywordBooks = null;
				MainActivity.cachedSearch = keyword;
			}

			// updateFlag is cleared before every search launch.
			AppState.updateFlag = 0;
			Intent booksIntent = new Intent(activity, BookCityActivity.class);
			Bundle searchBundle = new Bundle();
			searchBundle.putString("type", "keywords");
			searchBundle.putString("keyword", keyword);
			searchBundle.putInt("searchtype", 0);
			booksIntent.putExtras(searchBundle);
			activity.startActivity(booksIntent);
			activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		} else {
			Toast.makeText(activity, "请输入查询关键词", Toast.LENGTH_SHORT).show();
		}

	}
}
