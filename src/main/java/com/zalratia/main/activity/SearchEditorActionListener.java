/*
 * Runs a search when the keyboard's Done action fires in MainActivity's search box. A non-empty
 * query is logged, saved to the "history" list, compared with MainActivity.cachedSearch, and then
 * opens BookCityActivity in keyword mode with that query. An empty query only shows a toast. Other
 * editor actions do nothing, yet the method always returns true, so every action is reported as
 * handled.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.AppState;

final class SearchEditorActionListener implements
        TextView.OnEditorActionListener {

    private MainActivity activity;

    SearchEditorActionListener(final MainActivity a) {
        activity = a;
    }

    @Override
    public final boolean onEditorAction(final TextView v,
                                        final int actionId, final KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                String content = activity.searchInput.getText().toString();
                // Any text of at least one character is searched, so whitespace-only input still
                // counts as a query.
                if (content != null && content.length() > 0) {
                    Analytics.trackSearchBook(activity, content);
                    // History is saved before the duplicate check, so a repeated query is passed
                    // to saveSearchHistory again.
                    MainActivity.saveSearchHistory("history", activity.searchInput);
                    // Repeating the cached query keeps settings.keywordBooks. A new query clears them and
                    // becomes the cached search. Either way the search screen opens.
                    if (MainActivity.cachedSearch.equals(content)) {
                        Toast.makeText(activity, "搜索内容重复",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        MyApp.getInstance().settings.keywordBooks = null;
                        MainActivity.cachedSearch = content;
                    }

                    AppState.updateFlag = 0;
                    Intent intent1 = new Intent(activity,
                            BookCityActivity.class);
                    Bundle bundle1 = new Bundle();
                    // These extras tell BookCityActivity to run a keyword search: type "keywords",
                    // the query text, and searchtype 0.
                    bundle1.putString("type", "keywords");
                    bundle1.putString("keyword", content);
                    bundle1.putInt("searchtype", 0);
                    intent1.putExtras(bundle1);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(
                            R.anim.slide_right_in, R.anim.slide_left_out);
                } else {
                    Toast.makeText(activity, "请输入查询关键词", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                break;
        }
        return true;
    }

}
