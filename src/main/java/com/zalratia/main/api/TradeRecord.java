package com.zalratia.main.api;

/**
 * An exchange of offer-wall points for wallet credit, as it is kept until the user centre confirms it.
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
	public float amount;
	public String bookId;
	public Object channel;
	public Object coinAmount;
	public Object currency;
	public Object deleted;
	public Object exchanged;
	public boolean hasBalance;
	public String id;
	public String orderId;
	public Object originalAmount;
	public String pageIndex;
	public String pageSize;
	public Object payType;
	public Object pointsAmount;
	public float price;
	public float rate;
	public Object ratio;
	public Object refunded;
	public Object success;
	public Object timestamp;
	public Object type;
	public String userId;
	public String userName;
	public Object valid;
	public long createTime;
	public Object finished;
	public Object paid;
	public Object password;
	public Object remark;
	public float totalAmount;
	public Object username;
}
