/*
 * Base for the app's screens that keeps the player's play list in static MyApp fields.
 * loadBookList rebuilds that list from the most recent stored listening record when it is empty,
 * and setupPlayButton shows, spins and wires a play button from the same fields. Service intents
 * that name neither a component nor a package get this app's package before they are started or
 * stopped. When a screen stops and no process of this package is in the foreground, onStop may
 * send state 4 to the media player service and writes the play state, current index and play list
 * to PlaybackPrefs.
 */
package com.zalratia.main.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Button;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.PlaybackPrefs;
import com.zalratia.main.util.RecordCache;
import com.zalratia.main.util.RecordDao;
import com.zalratia.main.util.UserConfigPrefs;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    public ProgressDialog progressDialog = null;
    public String loadingText = "正在加载数据...";
    public RecordDao adLoader;
    public String currentBookId="-1";
    public String currentBookUrl="";
    public RecordCache historyDao;
    public ListenHistory  bookList;
    public DownloadCache chapterDao;
    
    private Handler handler = new RecordListenHandler(this);

    /**
     * Rebuilds MyApp.bookList only when it is null or empty; an existing list is left as is.
     * Logged-in users read from RecordCache, others from ListenHistory, with the same steps on
     * each branch. If any lookup comes back null or empty, or building an entry throws, the method
     * returns without changing any MyApp field.
     */
    public static void loadBookList() {
        if ((MyApp.bookList != null && MyApp.bookList.size()>0)) {
            return;
        }
        boolean hasLogin = MyApp.getInstance().settings.isLoggedIn();
        if (hasLogin) {
            List<ListenRecord> metaDiaryList = RecordCache.listRecords();
            if (metaDiaryList == null || metaDiaryList.size()<1) {
                return;
            }else {
                // Only the first record is used: its metaId keys both the book's meta record and
                // its page records, and its currentDiaryId names the page to resume.
                String metaId = metaDiaryList.get(0).metaId;
                String currentDiaryId = metaDiaryList.get(0).currentDiaryId;
                ListenRecord metaDiary = RecordCache.getRecord(metaId);
                List versionDiaryList = RecordCache.listRecordsByKey(metaId);
                if (metaDiary == null || versionDiaryList ==null || versionDiaryList.size()<1) {
                    return;
                }else {
                    BookDetail bookDetail = Session.fromMetaRecord(metaDiary);
                    bookDetail.pages = Session.convertVersionRecords(versionDiaryList);
                    // bookSubset list生成
                    List<BookSubsetInfo> mList = new ArrayList<BookSubsetInfo>();
                    int size = bookDetail.pages.size();
                    int currentPage = 0;
                    PageItem vol = null;
                    // One BookSubsetInfo per page, each pointing at the shared BookDetail.
                    // currentPage ends as the index of the last page whose bookId equals
                    // currentDiaryId, or 0 if none match: pages with bookIds a, b, c and
                    // currentDiaryId b give 1.
                    for (int i = 0; i < size; i++) {
                        try {
                        	BookSubsetInfo vBookInfo = new BookSubsetInfo();
                            vol = (PageItem) bookDetail.pages.get(i);
                            vBookInfo.setBookId(vol.bookId);
                            vBookInfo.setChapterId(vol.chapterId);
                            vBookInfo.setPageUrl(vol.pageUrl);
                            vBookInfo.setDetail(bookDetail);
                            mList.add(vBookInfo);
                            if (vol.bookId.equals(currentDiaryId)) {
                                currentPage = i;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // MyApp.retryCount holds the resume index that onStop later saves as the play
                    // item; currentBook is the entry at that index.
                    MyApp.retryCount = currentPage;
                    MyApp.bookList = mList;
                    MyApp.currentBook = mList.get(currentPage);
                }
            }
        }else {
            // Same steps as the logged-in branch, read from ListenHistory instead of RecordCache.
            List<ListenRecord> metaDiaryList = ListenHistory.loadListens();
            if (metaDiaryList == null || metaDiaryList.size()<1) {
                return;
            }else {
                String metaId = metaDiaryList.get(0).metaId;
                String currentDiaryId = metaDiaryList.get(0).currentDiaryId;
                ListenRecord metaDiary = ListenHistory.getListen(metaId);
                List versionDiaryList = ListenHistory.getListenHistory(metaId);
                if (metaDiary == null || versionDiaryList ==null || versionDiaryList.size()<1) {
                    return;
                }else {
                    BookDetail bookDetail = Session.fromMetaRecord(metaDiary);
                    bookDetail.pages = Session.convertVersionRecords(versionDiaryList);
                    // bookSubset list生成
                    List<BookSubsetInfo> mList = new ArrayList<BookSubsetInfo>();
                    int size = bookDetail.pages.size();
                    int currentPage = 0;
                    PageItem vol = null;
                    for (int i = 0; i < size; i++) {
                        try {
                            BookSubsetInfo vBookInfo = new BookSubsetInfo();
                            vol = (PageItem) bookDetail.pages.get(i);
                            vBookInfo.setBookId(vol.bookId);
                            vBookInfo.setChapterId(vol.chapterId);
                            vBookInfo.setPageUrl(vol.pageUrl);
                            vBookInfo.setDetail(bookDetail);
                            mList.add(vBookInfo);
                            if (vol.bookId.equals(currentDiaryId)) {
                                currentPage = i;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    MyApp.retryCount = currentPage;
                    MyApp.bookList = mList;
                    MyApp.currentBook = mList.get(currentPage);
                }
            }
        }
    }
	

    public final void setupPlayButton(Button button, boolean exit,String fromPage) {

        // Rotate the button while a play list exists and the play state is not 0, 4 or 6
        if ((MyApp.bookList != null && MyApp.bookList.size() >0)
                && (MyApp.pendingCount != 0)
                && (MyApp.pendingCount != 4)
                && (MyApp.pendingCount != 6)
                ) {
            // One full turn (0 to 359 degrees) around the button's centre every 5000 ms, repeated
            // without end.
            AnimationSet animationSet = new AnimationSet(true);
            RotateAnimation rotate = new RotateAnimation(0, 359,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            rotate.setDuration(5000);
            rotate.setRepeatCount(Animation.INFINITE);
            animationSet.addAnimation(rotate);
            button.startAnimation(animationSet);
        } else {
            // Otherwise any running spin is removed, so calling this again after the play state
            // changes stops it.
            if (button.getAnimation() != null) {
                button.setAnimation(null);
            }
        }

        // Visibility depends only on a non-empty play list, not on the play state.
        if ((MyApp.bookList != null && MyApp.bookList.size() >0)) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }

        // A new listener is attached on each call and replaces the previous one, so exit and
        // fromPage follow the latest call.
        View.OnClickListener mListener = new MediaPlayerLaunchClickListener(
                this, exit,fromPage);
        button.setOnClickListener(mListener);

    }

    /**
     * The app names its services by action only; Android 5 and later start or stop a service only
     * from an intent that names its package, so the app's own package is filled in here.
     */
    @Override
    public ComponentName startService(Intent service) {
        if (service.getComponent() == null && service.getPackage() == null) {
            service.setPackage(getPackageName());
        }
        return super.startService(service);
    }

    /**
     * Gets the same package fill-in as startService, so a stop intent built from the action alone
     * reaches this app's service.
     */
    @Override
    public boolean stopService(Intent service) {
        if (service.getComponent() == null && service.getPackage() == null) {
            service.setPackage(getPackageName());
        }
        return super.stopService(service);
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onStop() {

        // super.onStop runs first; the rest only acts when the app is no longer in the foreground.
        super.onStop();
        ActivityManager am = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packName = getApplicationContext().getPackageName();
        // A process counts only if its name equals the package name and its importance is
        // IMPORTANCE_FOREGROUND; a null process list counts as not in the foreground.
        List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        boolean isAppRunning = false;
        if (appProcesses != null) {
			for (RunningAppProcessInfo appProcess : appProcesses) {
					if (appProcess.processName.equals(packName)
							&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						isAppRunning = true;
						break;
					}
			}
		}
        if (!isAppRunning) {
            UserConfigPrefs mConfigPrefs = new UserConfigPrefs(this);
            // The backplay setting defaults to true; only when it is false is state 4 sent through
            // the action-only intent, which startService above completes with the package.
            boolean isBg = mConfigPrefs.getBoolean2("backplay", true);
            if (!isBg) {
                Intent service = new Intent("com.zalratia.main.mediaplayer");
                service.putExtra("state", 4);
                startService(service);
            }
            // Login status and the current program are saved on every stop that reaches here; play
            // state, item index and the play list only when MyApp.bookList is not null, even if it
            // is empty.
            PlaybackPrefs mediaPrefs = new PlaybackPrefs(this);
            boolean hasLogin = MyApp.getInstance().settings.isLoggedIn();
            mediaPrefs.setLoggedIn(hasLogin);
            if (MyApp.getInstance().settings.currentProgram != null) {
                mediaPrefs.saveCurrentProgram(MyApp.getInstance().settings.currentProgram);
            }
            if (MyApp.bookList != null) {
                mediaPrefs.savePlayState(MyApp.pendingCount);
                mediaPrefs.savePlayItem(MyApp.retryCount);
                mediaPrefs.savePlaySubsetInfo(MyApp.bookList);
            }
        }
    }

}
