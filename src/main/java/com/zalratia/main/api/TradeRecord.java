package com.zalratia.main.api;

/**
 * An order (a purchase, or an exchange of offer-wall points for wallet credit), as it is kept until the
 * user centre confirms it.
 */
public final class TradeRecord {

	public String userUuid;
	public String externalTranNo;
	public String recordType;
	public String paymentMethod;
	public float detailAmount;
	public float externalEqualAmount;
	public String externalEqualUnit;
	public float convertToErRatio;
	public long time;
	public boolean callback;
	public boolean reconfirm;
}
