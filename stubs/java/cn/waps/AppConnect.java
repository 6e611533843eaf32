/*
 * Stand-in for the outside offer-wall SDK (an ad and points service, not rebuilt): the points
 * balance starts at 0 and nothing is shown. See README.
 */
package cn.waps;

import android.content.Context;

public final class AppConnect {

	private static AppConnect instance;

	private int points;

	private AppConnect() {
	}

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	/** Test hook: the points the offer wall has credited; nothing in the app calls it. */
	public void setPoints(int points) {
		this.points = points;
	}

	/** The offer wall: there is none here. */
	public void showOffers(Context context) {
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("积分", points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount < 0 || amount > points) {
			notifier.getUpdatePointsFailed("积分不足");
			return;
		}
		points -= amount;
		notifier.getUpdatePoints("积分", points);
	}

	@Override
	public void finalize() {
	}
}
