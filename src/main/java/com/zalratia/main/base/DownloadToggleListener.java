/*
 * Pauses or resumes one episode's download when its progress ring is tapped, using
 * AppState.purchasedPrograms as the list of stopped items. An item that containsSubscription
 * doesn't find is added. If its ids also match the adapter's current download,
 * DownloadService.connection is disconnected, the downloading flag is cleared and the service is
 * stopped. An item already found is removed. The service is then started with episode JSON built
 * from DownloadCache, either because that item is the current download or because nothing is
 * downloading. The adapter is redrawn after each click.
 */
package com.zalratia.main.base;

import android.content.Intent;
import android.view.View;

import com.zalratia.main.service.DownloadService;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.util.ArrayList;

final class DownloadToggleListener implements View.OnClickListener
{
    private final DownloadItem item;
    private DownloadChildAdapter adapter;

    DownloadToggleListener(DownloadChildAdapter adapter, DownloadItem item)
    {
        this.adapter = adapter;
        this.item = item;

    }

    public final void onClick(View localView)
    {
        // With no list yet, the first click creates it holding this item, which then counts as
        // stopped.
        if (AppState.purchasedPrograms == null) {
            AppState.purchasedPrograms = new ArrayList();
            AppState.purchasedPrograms.add(this.item);
            // Only the active download is interrupted: the connection is closed, the downloading
            // flag is cleared, then the service is stopped.
            if ((item.showId.equals(adapter.currentShowId)) && (item.sourceId.equals(adapter.currentSourceId))) {
                if (DownloadService.connection != null)
                    DownloadService.connection.disconnect();
                DownloadService.downloading = false;
                this.adapter.activity.stopService(new Intent(
                        "com.zalratia.main.downloadservice"));
            }
            adapter.notifyDataSetChanged();
            return;
        }
        if (AppState.purchasedPrograms != null) {
            if (AppState.containsSubscription(item)) {
                // Removes only the first entry whose show and source ids both match.
                for (int i = 0; i < AppState.purchasedPrograms.size(); i++) {
                    DownloadItem localDownloadItem1 = (DownloadItem) AppState.purchasedPrograms.get(i);
                    if ((item.showId.equals(localDownloadItem1.showId)) && (item.sourceId.equals(localDownloadItem1.sourceId))) {
                        AppState.purchasedPrograms.remove(i);
                        break;
                    }
                }
                if ((item.showId.equals(adapter.currentShowId)) && (item.sourceId.equals(adapter.currentSourceId))) {
                    String str = DownloadService.buildEpisodeJson(DownloadCache.getBook(this.item.showId), this.item);
                    Intent localIntent = new Intent("com.zalratia.main.downloadservice").putExtra("jsonepisode", str);
                    this.adapter.activity.startService(localIntent);
                } else if (!DownloadService.downloading) {
                    String str = DownloadService.buildEpisodeJson(DownloadCache.getBook(this.item.showId), this.item);
                    Intent localIntent = new Intent("com.zalratia.main.downloadservice").putExtra("jsonepisode", str);
                    this.adapter.activity.startService(localIntent);
                }
            } else {
                AppState.purchasedPrograms.add(this.item);
                if ((item.showId.equals(adapter.currentShowId)) && (item.sourceId.equals(adapter.currentSourceId))) {
                    if (DownloadService.connection != null)
                        DownloadService.connection.disconnect();
                    DownloadService.downloading = false;
                    this.adapter.activity.stopService(new Intent("com.zalratia.main.downloadservice"));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
