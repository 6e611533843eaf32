/*
 * Favorites the book held in MyApp.currentBook on a worker thread and reports the outcome to the
 * player activity's progressHandler. For a guest, the book and then each of its episodes are
 * written to the local RecordDao store, and settings.books is reloaded from it. For a signed-in
 * user, the server's addFavorit call decides, and the bookmark and book are then added to
 * settings. After a success, a favorite-count call follows whose failure is ignored.
 * MyApp.currentBook must hold a book for the whole run, since it is read again at each step.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.Episode;
import com.zalratia.main.api.Genre;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.RecordDao;

final class BookTask implements Runnable {
    private MediaPlayerActivity activity;

    BookTask(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Gives this worker thread a Looper, so code that needs one can run here; loop() is never
        // called.
        Looper.prepare();

        boolean r = false;

        try {
            // 获取设备信息
            DeviceInfo deviceInfo = new DeviceInfo(activity.appContext);

            // Guest path: the book row must be stored first, and its episodes are only written if
            // that insert reports true.
            if (!MyApp.getInstance().settings.isUserSignedIn()) {
                // 收藏
                r = RecordDao.addBook(Session.toBookRecord(MyApp.currentBook.get()));

                if (r) {
                    // 添加记录到收藏夹
                    if (MyApp.currentBook.get().episodes != null) {
                        // Writes one record per episode, each tagged with the book's code; a null
                        // episode list stores just the book.
                        for (int i = 0; i < MyApp.currentBook.get().episodes.size(); i++) {
                            BookDetail bookDetail = MyApp.currentBook.get();
                            RecordDao.addBookFull(((Episode) bookDetail.episodes.get(i)).id, ((Episode) bookDetail.episodes.get(i)).title,
                                    bookDetail.code, ((Episode) bookDetail.episodes.get(i)).url, ((Episode) bookDetail.episodes.get(i)).duration,
                                    ((Episode) bookDetail.episodes.get(i)).size, ((Episode) bookDetail.episodes.get(i)).price, ((Episode) bookDetail.episodes.get(i)).status);
                        }
                    }

                    // Reloads the whole stored list, so settings.books matches the store including
                    // the book just added.
                    MyApp.getInstance().settings.books = RecordDao.loadAll();
                }
            } else {
                String channel = StorageUtils.getMetaDataString(activity.appContext, "UMENG_CHANNEL");
                // Signed-in path: the server call decides; only a code of "1" counts as
                // success, and only then are bookmark and book saved.
                Genre user = MyApp.getInstance().status.addFavorit(MyApp.getInstance().settings.bookTitle, "", MyApp.currentBook.get().code, MyApp.currentBook.get().name, "", "", deviceInfo.getIpAddress(), channel);

                r = user.code.equals("1");

                // 保存状态（收藏）
                if (r) {
                    // 添加到收藏夹
                    MyApp.getInstance().settings.addBookmark(user.category, MyApp.currentBook.get());
                    // 添加到书籍列表中
                    MyApp.getInstance().settings.addBook(MyApp.currentBook.get());
                }
            }

            // Kept in its own try so a failed count call cannot change r or skip the message
            // below.
            try {
                if (r) {
                    AudioStoreClient.getFavoriteCount(MyApp.currentBook.get().id, MyApp.currentBook.get().type, deviceInfo.getDeviceId());
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        Message message = new Message();
        // 264 means favorited and 0 means not. The message is sent after any exception too, so the
        // handler always hears back.
        message.what = r ? 264 : 0;
        activity.progressHandler.sendMessage(message);
    }
}
