/*
 * Stand-in for the outside offer-wall SDK (an ad and points service, not rebuilt): the points
 * balance starts at 0 and nothing is shown. See README.
 */
package cn.waps;

public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int total);

	void getUpdatePointsFailed(String error);
}
