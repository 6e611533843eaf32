/*
 * Positive button of the download delete dialog. It removes the download at the stored index of
 * settings.downloads, unless that item belongs to the program now playing. On removal it deletes
 * the episode's mp3 file and sets the item's cached value to 2. It removes the program's track
 * when the program's cached values for 0 and 1 are both zero or less. Then it shows a toast and
 * refreshes the download list; a blocked item only gets a warning toast.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

final class SongDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	private DownloadChildLongClickListener songListHolder;
    /**
     * Index into settings.downloads; a negative index or one past the end makes the click do
     * nothing beyond closing the dialog.
     */
    private final int position;

    SongDeleteConfirmListener(DownloadChildLongClickListener songListHolder, int i) {
    	this.songListHolder = songListHolder;
        this.position = i;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// Dismissed first, so the dialog closes even when nothing is deleted.
		dialog.dismiss();

		if ((MyApp.getInstance().settings.downloads != null) && (MyApp.getInstance().settings.downloads.size() > 0)) {
			if ((this.position >= 0) && (this.position < MyApp.getInstance().settings.downloads.size())) {
				DownloadItem downloadItem = (DownloadItem) MyApp.getInstance().settings.downloads.get(this.position);
				// With no current book, any item may go; otherwise isCurrentProgramPurchase
				// decides whether the item is blocked.
				if ((MyApp.currentBook == null) || (!AppState.isCurrentProgramPurchase(downloadItem))) {
					// File name is title, underscore, episode: programTitle "Story" with episode 3
					// gives "Story_3.mp3".
					DownloadCache.deleteFile(this.songListHolder.activity.programTitle + "_" + downloadItem.episode + ".mp3");
					DownloadCache.setCachedValue(downloadItem.id, 2);
					if ((DownloadCache.getCachedValue(this.songListHolder.activity.programId, 0) <= 0)
							&& (DownloadCache.getCachedValue(this.songListHolder.activity.programId, 1) <= 0)) {
						DownloadCache.removeTrack(this.songListHolder.activity.programId);
					}
					Toast.makeText(this.songListHolder.activity, "删除成功！", Toast.LENGTH_SHORT).show();
					this.songListHolder.activity.refreshDownloads();
				} else {
					Toast.makeText(this.songListHolder.activity, this.songListHolder.activity.programTitle + " "
							+ downloadItem.episode + " 正在播放中，不能删除！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
