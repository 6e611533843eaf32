/*
 * Plain holder for one order line: package, season and episode ids and names, plus price and sale
 * amounts.
 */
package com.zalratia.main.api;

/**
 * One line of an order's detail.
 */
public final class PurchaseRecord {

	public String orderNo;
	public String packageUuid;
	public String packageName;
	public String packageType;
	public String seasonUuid;
	public String seasonName;
	public String episodeUuid;
	public String episodeName;
	public float priceAmount;
	public float saleAmount;
}
