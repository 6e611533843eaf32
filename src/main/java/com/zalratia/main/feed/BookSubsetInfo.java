package com.zalratia.main.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.DownloadItem;

/**
 * The episode that is playing and the program it belongs to. Callers reach the same episode id,
 * title and play url, and the same program, under several getter names.
 */
public class BookSubsetInfo implements Parcelable {

	public static final Parcelable.Creator CREATOR = new BookSubsetInfoCreator();

	private String eid;
	private String title;
	private String playUrl;
	private BookDetail bookDetail;

	public BookSubsetInfo() {
	}

	public BookSubsetInfo(Parcel parcel) {
		eid = parcel.readString();
		title = parcel.readString();
		playUrl = parcel.readString();
	}

	public String getEid() {
		return eid;
	}

	public String getId() {
		return eid;
	}

	public String getEpisodeId() {
		return eid;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public String getAudioUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public BookDetail getBookDetail() {
		return bookDetail;
	}

	public BookDetail getAlbum() {
		return bookDetail;
	}

	public void setBookDetail(BookDetail bookDetail) {
		this.bookDetail = bookDetail;
	}

	/** The episode as a download row: its id, title, program and play url. */
	public DownloadItem getEpisode() {
		return new DownloadItem(eid, title, bookDetail == null ? null : bookDetail.pgid, playUrl, "", 0, 0, "", 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(eid);
		parcel.writeString(title);
		parcel.writeString(playUrl);
	}
}
