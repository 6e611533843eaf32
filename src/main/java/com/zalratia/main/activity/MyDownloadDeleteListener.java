/*
 * Carries out a confirmed delete inside one programme's download list. It leaves edit mode,
 * deletes each checked track's local file and marks the track with cached value 2. It removes the
 * programme's entry when both of its counters are zero or less, then shows a toast and refreshes.
 * downloadFlag 0 uses episodeAdapter and ".mp3.tmp" names; other values use downloadAdapter and
 * ".mp3" names.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

final class MyDownloadDeleteListener implements DialogInterface.OnClickListener
{
    private MyDownloadChildDeleteClickListener listener;
    
    MyDownloadDeleteListener(MyDownloadChildDeleteClickListener listener)
    {
        this.listener = listener;
    }
    
    public void onClick(DialogInterface dialog, int whichButton) 
    {
        dialog.dismiss();
        
        // Checkboxes are hidden first, so the screen leaves edit mode even if nothing was checked.
        listener.activity.showCheckboxes = false;
        MyDownloadChildActivity.setEditMode(listener.activity, listener.activity.showCheckboxes);
        
        if (listener.activity.downloadFlag == 0)
        {
            // Positions in settings.downloads are matched one to one with the adapter's checked
            // positions.
            for (int i = 0; i < MyApp.getInstance().settings.downloads.size(); i++)
            {
                if (listener.activity.episodeAdapter.isChecked(i))
                {
                    DownloadItem track = (DownloadItem) MyApp.getInstance().settings.downloads.get(i);
                    
                    // 删除本地文件
                    DownloadCache.deleteFile(listener.activity.programTitle + "_" + track.title + ".mp3.tmp");
                    
                    DownloadCache.setCachedValue(track.id, 2);
                }
            }
        }
        else
        {
            for (int i = 0; i < MyApp.getInstance().settings.downloads.size(); i++)
            {
                if (listener.activity.downloadAdapter.isChecked(i))
                {
                    DownloadItem track = (DownloadItem) MyApp.getInstance().settings.downloads.get(i);
                    
                    // In this branch only, a track for which AppState.isCurrentProgramPurchase is
                    // true while a book is loaded is kept, and a toast names it instead of
                    // deleting it.
                    if (MyApp.currentBook != null && AppState.isCurrentProgramPurchase(track))
                    {
                        Toast.makeText(listener.activity, listener.activity.programTitle + " " + track.title + " 正在播放中，不能删除！", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // 删除本地文件
                        DownloadCache.deleteFile(listener.activity.programTitle + "_" + track.title + ".mp3");
                        DownloadCache.setCachedValue(track.id, 2);
                    }
                }
            }
        }
        
        // 如果节目都删除了，则删除下载项
        if (DownloadCache.getCachedValue(listener.activity.programId, 0) <= 0 && DownloadCache.getCachedValue(listener.activity.programId, 1) <= 0)
        {
            // This check runs even when no track was checked, so a programme whose counters are
            // already zero or less is removed as well.
            DownloadCache.removeTrack(listener.activity.programId);
        }
        
        // 提示删除成功
        Toast.makeText(listener.activity, "删除成功！", Toast.LENGTH_SHORT).show();
        
        // The success toast and this refresh run no matter how many tracks were deleted or
        // skipped.
        listener.activity.refreshDownloads();
    }
    
}
