package com.zalratia.main.api;

/**
 * One listen record, as it is sent to and listed by the user centre.
 */
public final class ChapterGroup2 {

	public String uuid;
	public String deviceNo;
	public String ipAddress;
	public String deviceType;
	public String listenUrl;
	public String seasonId;
	public String seasonName;
	public String episodeId;
	public String episodeName;
	public String listenedDurationTime;
	public String promoChanUuid;
	public String channel;
	public String deviceId;
	public String episodeTitle;
	public String listenTime;
	public String pgid;
	public String platform;
	public String playUrl;
	public String sessionId;
	public String title;
}
