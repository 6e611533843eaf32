/*
 * Downloads one track's audio into a temporary file next to its final path and resumes from
 * however many bytes that file already holds, using an HTTP Range request. While it copies, it
 * broadcasts progress, and it stops early if DownloadService.downloading is cleared. On a full
 * copy it renames the file to its final name and marks the track done in DownloadCache. It then
 * hands the next eligible track to DownloadService.checkSpaceAndDownload. It shares the static
 * DownloadService.connection and downloading fields with the service, so only one run at a time is
 * expected to own them.
 */
package com.zalratia.main.service;

import android.content.Intent;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DownloadItem;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

final class DownloadRunnable implements Runnable {
    private final DownloadItem track;
    private final String progressKey;
    private final String localPath;
    private final String downloadUrl;
    private final BookInfo episode;
    /**
     * Expected byte count taken from the track. It is both the limit past which a partial file is
     * treated as corrupt and the upper bound sent in the Range header.
     */
    private long totalSize;
    private URL remoteUrl;
    private HttpURLConnection connection;
    private DownloadCache manager;
    private DownloadService service;

    DownloadRunnable(DownloadService service, BookInfo bookInfo, DownloadItem trackInfo) {
        this.service = service;
        // The final file is named "<book>_<track>.mp3" under the download directory; the partial
        // data lives at this path plus ".tmp" until the copy finishes.
        localPath = StorageUtils.getSdcardPath() + DownloadService.downloadDirectory
                + bookInfo.name + "_" + trackInfo.name + ".mp3";
        downloadUrl = trackInfo.url;
        progressKey = bookInfo.name + "_" + trackInfo.name;
        totalSize = trackInfo.size;
        episode = bookInfo;
        track = trackInfo;
        remoteUrl = null;
    }

    @Override
    public final void run() {
        RandomAccessFile randomAccessFile = null;
        try {
            manager = new DownloadCache(service);
            DownloadService.connection = null;

            // Mode "rwd" makes every write go synchronously to storage, so bytes already written
            // survive a crash and count toward the resume offset next time.
            randomAccessFile = new RandomAccessFile(localPath + ".tmp", "rwd");
            // The existing partial length is the resume offset; a new or empty file gives 0, so
            // the download starts from the beginning.
            long fileLength = randomAccessFile.length();

            remoteUrl = new URL(downloadUrl.replaceAll(" ", "%20"));
            // When the cache has no stored length for this track, the size is written to the
            // database; a failure there is only logged and the download goes on.
            if (DownloadCache.getTrackLength(track.id) == 0) {
                String trackId = track.id;
                int size = track.size;
                try {
                    MyApp.bookDatabase.updateDownloadEpisodeSize(size, trackId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fileLength > totalSize) {    //文件长度大于文件实际长度，说明本地缓存的文件有问题，需要重新下载
                randomAccessFile.close();
                File fl = new File(localPath + ".tmp");
                fl.delete();
                // Restarts the track from scratch through the service after the oversized partial
                // file is deleted; this run then ends without opening a connection.
                DownloadService.checkSpaceAndDownload(service, episode, track);
                return;
            }

            //设置断点续传的开始位置
            DownloadService.connection = null;
            DownloadService.connection = (HttpURLConnection) remoteUrl.openConnection();
            connection = DownloadService.connection;
            DownloadService.connection.setConnectTimeout(20 * 1000);
            // Example: 1000 bytes already on disk and a track size of 5000 give "bytes=1000-5000",
            // and the writes below start at offset 1000.
            DownloadService.connection.setRequestProperty("RANGE", "bytes=" + fileLength + "-" + totalSize);

            DownloadService.connection.connect();

            InputStream inputStream = DownloadService.connection.getInputStream();
            byte[] b = new byte[DownloadService.getBufferSize(service)];
            long nRead = 0;
            randomAccessFile.seek(fileLength);
            long lastTime = System.currentTimeMillis();
            try {
                while ((nRead = inputStream.read(b)) != -1) {
                    // The cast cannot lose data, because read returns at most the buffer length.
                    int size = (int) (nRead);
                    randomAccessFile.write(b, 0, size);
                    long nTime = System.currentTimeMillis();
                    // Progress is broadcast at most about once every two seconds, as state 1 with
                    // "episodeId,trackId,progressKey", so fast reads do not flood receivers.
                    if ((nTime - lastTime) > 2000) {
                        lastTime = System.currentTimeMillis();
                        service.sendBroadcast(new Intent("com.zalratia.main.download").putExtra("downepisode",
                                episode.id + "," + track.id + "," + progressKey).putExtra("state", 1));
                    }
                    // Clearing the flag from elsewhere stops the copy; the .tmp file is kept, so a
                    // later run resumes from its new length.
                    if (!DownloadService.downloading) {
                        break;
                    }
                }
                randomAccessFile.close();
                inputStream.close();
                // The flag is still set only when the stream ended on its own, so just a completed
                // copy is renamed and recorded.
                if (DownloadService.downloading) {
                    File fl = new File(localPath + ".tmp");
                    fl.renameTo(new File(localPath));
                    DownloadService.downloading = false;
                    DownloadCache.setCachedValue(track.id, 1);
                    List<DownloadItem> trackInfos = DownloadCache.listTracksMode0(episode.id);
                    if (trackInfos == null) {
                        // If the episode has no track list, the listing for the empty key is used
                        // instead.
                        trackInfos = DownloadCache.listTracksMode0("");
                    }
                    service.sendBroadcast(new Intent("com.zalratia.main.download").putExtra("state", 4));
                    if (trackInfos != null && trackInfos.size() > 0) {
                        for (int i = 0; i < trackInfos.size(); i++) {
                            DownloadItem track = trackInfos.get(i);
                            // Starts only the first listed track that
                            // AppState.containsSubscription rejects, then stops, which chains
                            // downloads one track at a time.
                            if (!AppState.containsSubscription(track)) {
                                BookInfo episodeInfo = DownloadCache.getBook(track.albumId);
                                DownloadService.checkSpaceAndDownload(service, episodeInfo, track);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                DownloadService.downloading = false;
                randomAccessFile.close();
                inputStream.close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // A run that could not fetch (a missing file answers 404) no longer counts as running,
            // so a later start request can start the episode again.
            DownloadService.downloading = false;
        } finally {
            // Only this run's own connection: the next episode's run may already have set the shared one.
            if (connection != null)    //如果连接未断开，就断开连接
            {
                connection.disconnect();
            }
        }
    }
}
