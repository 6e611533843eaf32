/*
 * Handles a tap on a play list row. A downloaded episode, or any episode that is not locked, is
 * returned to the caller with RESULT_OK and an "item" extra holding the tapped position. The list
 * then closes with the slide_bottom_out exit animation. A row is locked when payFeeStatus is 1 or
 * 2, allowFlag is the text "false", the position is 10 or more, and the episode is not downloaded.
 * In that case rootLayout is made visible and the list stays open.
 */
package com.zalratia.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.R;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.util.DownloadCache;

final class PlayListItemClickListener implements AdapterView.OnItemClickListener {

    private PlayListActivity activity;

    PlayListItemClickListener(final PlayListActivity a) {
        activity = a;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View view, final int position, final long id) {
        // Taps outside program.episodes are ignored.
        if (position >= 0 && position < activity.program.episodes.size()) {
            if (DownloadCache.isDownloaded(((PageItem) activity.program.episodes.get(position)).id)) {
                // The result reuses the intent that started this activity and adds the position to
                // its extras.
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putInt("item", position);
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.overridePendingTransition(0, R.anim.slide_bottom_out);
                activity.finish();
            } else {
                if ((activity.payFeeStatus == 1 || activity.payFeeStatus == 2)
                        && position >= 10 && activity.allowFlag.equals("false")) {
                    activity.rootLayout.setVisibility(View.VISIBLE);
                } else {
                    Intent intent = activity.getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("item", position);
                    intent.putExtras(bundle);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.overridePendingTransition(0, R.anim.slide_bottom_out);
                    activity.finish();
                }
            }
        }
    }
}
