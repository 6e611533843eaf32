/*
 * Wraps the listen-history store in static helpers that catch every exception, print it and return
 * a fallback (false, null, 0 or an empty list) instead of throwing. Every helper goes through
 * MyApp.bookDatabase, which the constructor creates if it is null, along with MyApp.cacheManager.
 * If bookDatabase is still null when a helper runs, the call ends in a caught NullPointerException
 * and returns its fallback.
 */
package com.zalratia.main.util;

import android.content.Context;

import com.zalratia.main.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 已听历史记录
 */
public final class ListenHistory {
    private Context context;

    public ListenHistory(final Context appContext) {
        this.context = appContext;

        if(MyApp.bookDatabase==null){
            MyApp.bookDatabase = new TrackStore(MyApp.getInstance().getApplicationContext());
        }
        if(MyApp.cacheManager==null){
            MyApp.cacheManager = new ListenDatabase(MyApp.getInstance().getApplicationContext());
        }
    }

    public static List loadListens(){
        List arrayList = new ArrayList();
        try {
            List listens = MyApp.bookDatabase.getAllListens();
            if ((listens != null) && (listens.size() > 0)) {
                // Walks backwards, so the result reverses the order getAllListens returns. null
                // means the read failed; an empty list means nothing is stored.
                for (int i = listens.size() - 1; i >= 0; i--) {
                    arrayList.add((ListenRecord) listens.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            arrayList=null;
        }
        return arrayList;
    }

    public static void saveProgress(String pgid, int current){
        try {
            MyApp.bookDatabase.updateListenDuration(current, pgid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void saveEpisodeProgress(String pgid, String eid,String etitle){
        try {
            MyApp.bookDatabase.updateListenEpisode(eid,etitle,pgid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean addListen(ListenRecord lis){
        boolean ok = true;
        try {
            ListenRecord r = MyApp.bookDatabase.getListen(lis.pgid);
            if(r!=null){     //合集已存在，就删除合集和所有相关章节
                MyApp.bookDatabase.deleteListenEpisodesByPgid(lis.pgid);
                MyApp.bookDatabase.deleteListen(lis.pgid);
            }
            //只保存最新收听的10条记录
            int count = MyApp.bookDatabase.countListens();
            if (count >= 10 ) {
                List listens = MyApp.bookDatabase.getAllListens();
                // Keeps 9 records so the insert below brings the total to 10. Example: a count of
                // 12 gives j = 3, which deletes list positions 0, 1 and 2; which records those are
                // depends on the order getAllListens returns.
                int j = listens.size() - 9;
                for (int i = 0; i < j; i++) {
                    MyApp.bookDatabase.deleteListen(((ListenRecord) listens.get(i)).pgid);
                }
            }
            //保存听书信息
            MyApp.bookDatabase.insertListen(lis);
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        return ok;
    }

    public static boolean addEpisode( ChapterInfo e) {
        boolean ok = true;
        try {
            // An episode whose eid is already stored is left unchanged, and true is returned in
            // that case too.
            if (MyApp.bookDatabase.getListenEpisode(e.eid) == null) {
                MyApp.bookDatabase.insertListenEpisode(e);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            ok = false;
        }
        return ok;
    }


    /**
     * Deletes the stored episode with this eid through deleteListenEpisode; the collection row is
     * untouched.
     */
    public static boolean removeListen(String eid){
        boolean ok = true;
        try {
            MyApp.bookDatabase.deleteListenEpisode(eid);
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        return ok;
    }

    public static ListenRecord getListen(String pgid){
        ListenRecord l=null;
        try {
            l = MyApp.bookDatabase.getListen(pgid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    //返回合集的听书进度
    public static int getListenProgress(String pgid) {
        // 0 covers both a missing record and a failed read.
        int p = 0;
        try {
            ListenRecord l = MyApp.bookDatabase.getListen(pgid);
            if(l != null){
                p = l.listenedDurationTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    public static boolean updateListenRecord(ListenRecord l){
        boolean ok = true;
        try {
            ListenRecord r = MyApp.bookDatabase.getListen(l.pgid);
            // Only an existing record is updated; when none exists, nothing is written and the
            // method still returns true.
            if(r!= null){
                MyApp.bookDatabase.updateListen(l.title, l.cid, l.titleShow, l.author,
                        l.announcer, l.authorWeibo, l.announcerWeibo, l.pic, l.pic2,
                        l.pic3, l.pic4, l.pic5, l.onedesc, l.desc, l.audioCount, l.partCount,
                        l.favCount, l.commentCount, l.serializeStatus, l.freeStatus, l.fee,l.pgid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        return ok;
    }

    //根据pgid查询所有听过的章节
    public static List getListenHistory(String pgid) {
        List ChapterInfoList = new ArrayList();
        try {
            ChapterInfoList = MyApp.bookDatabase.getListenEpisodes(pgid);
        } catch (Exception e) {
            e.printStackTrace();
            // null signals a failed read; otherwise the list comes straight from
            // getListenEpisodes.
            ChapterInfoList=null;
        }
        return ChapterInfoList;
    }

    //判断是否有该合集的听书记录
    public static boolean hasListen(String pgid){
        // A failed read counts as no record, since getListen returns null on error.
        ListenRecord lis = getListen(pgid);
        return !(null==lis);
    }

}
