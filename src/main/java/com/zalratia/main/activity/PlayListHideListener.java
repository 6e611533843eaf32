/*
 * Hides the play-list screen's rootLayout with View.GONE, so it also takes no layout space; this
 * listener never shows it again.
 */
package com.zalratia.main.activity;

import android.view.View;

final class PlayListHideListener implements View.OnClickListener 
{
    private PlayListActivity activity;

    PlayListHideListener(PlayListActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view) 
    {
        activity.rootLayout.setVisibility(View.GONE);
    }
}
