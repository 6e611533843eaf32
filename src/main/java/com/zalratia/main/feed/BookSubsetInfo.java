package com.zalratia.main.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.RecordCache;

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
	private String filePath;
	private int duration;

	public BookSubsetInfo() {
	}

	public BookSubsetInfo(Parcel parcel) {
		eid = parcel.readString();
		title = parcel.readString();
		playUrl = parcel.readString();
		filePath = parcel.readString();
		bookDetail = (BookDetail) parcel.readSerializable();
		duration = parcel.readInt();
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

	public String getSubsetId() {
		return eid;
	}

	public void setId(String id) {
		this.eid = id;
	}

	public void setEpisodeId(String episodeId) {
		this.eid = episodeId;
	}

	public void setBookId(String bookId) {
		this.eid = bookId;
	}

	public String getName() {
		return title;
	}

	public String getSubsetName() {
		return title;
	}

	public void setName(String name) {
		this.title = name;
	}

	public void setEpisodeName(String episodeName) {
		this.title = episodeName;
	}

	public void setChapterId(String chapterId) {
		this.title = chapterId;
	}

	public String getUrl() {
		return playUrl;
	}

	public void setUrl(Object url) {
		this.playUrl = url == null ? null : url.toString();
	}

	public void setAudioUrl(String audioUrl) {
		this.playUrl = audioUrl;
	}

	public void setPageUrl(String pageUrl) {
		this.playUrl = pageUrl;
	}

	public void setFilePath(Object filePath) {
		this.filePath = filePath == null ? null : filePath.toString();
	}

	public String getFilePath() {
		return filePath;
	}

	public BookDetail get() {
		return bookDetail;
	}

	public BookDetail getBook() {
		return bookDetail;
	}

	public BookDetail getBookInfo() {
		return bookDetail;
	}

	public BookDetail getDetail() {
		return bookDetail;
	}

	public BookDetail getPlaylist() {
		return bookDetail;
	}

	public void setBook(BookDetail book) {
		this.bookDetail = book;
	}

	public void setBookInfo(BookDetail bookInfo) {
		this.bookDetail = bookInfo;
	}

	public void setDetail(BookDetail detail) {
		this.bookDetail = detail;
	}

	/** Position of this episode in the play list, MyApp.bookList; -1 when it is not there. */
	public int getEpisodeIndex() {
		return MyApp.bookList == null ? -1 : MyApp.bookList.indexOf(this);
	}

	/**
	 * The listened position stored for this program, where the play-state receiver saves it:
	 * the signed-in history or the guest history; 0 when none is stored.
	 */
	public int getProgress() {
		if (bookDetail == null) {
			return 0;
		}
		return MyApp.getInstance().settings.isUserSignedIn() ? RecordCache.getRecordValue(bookDetail.pgid)
				: ListenHistory.getListenProgress(bookDetail.pgid);
	}

	public int getPlayTime() {
		return getProgress();
	}

	/** The episode's length as the player last reported it; 0 before it has. */
	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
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
		parcel.writeString(filePath);
		parcel.writeSerializable(bookDetail);
		parcel.writeInt(duration);
	}
}
