/*
 * Persists order records as JSON strings in the private SharedPreferences file yueerorder, one
 * entry per order keyed by its externalTranNo. saveOrder writes or replaces an entry and
 * removeOrder deletes one. getOrdersByUser parses every entry back into a TradeRecord and keeps
 * those of one user.
 */
package com.zalratia.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalratia.main.api.TradeRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单记录
 */
public final class OrderRecordStore {
  private static final String prefsName = "yueerorder";
  private Context context;

  public OrderRecordStore(final Context appContext)
  {
    this.context = appContext;
  }

  /**
   * Scans the whole file, so cost grows with all stored orders, and the result follows the map's
   * iteration order rather than time. An entry that is not a string, or lacks any of the eleven
   * keys, throws inside the try and is skipped. A null userUuid makes every entry throw, giving an
   * empty list.
   */
  public final List<TradeRecord> getOrdersByUser(String userUuid) {
    List<TradeRecord> orders = new ArrayList();

    SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    Map map = prefs.getAll();
    Iterator iteratorKeys = map.keySet().iterator();
    while (iteratorKeys.hasNext()) {
      try{
        String key = (String)iteratorKeys.next();
        TradeRecord tradeRecord = new TradeRecord();
        JSONObject localJSONObject = new JSONObject((String)map.get(key));
        tradeRecord.userUuid = localJSONObject.getString("userUuid");
        tradeRecord.externalTranNo = localJSONObject.getString("externalTranNo");
        tradeRecord.recordType = localJSONObject.getString("recordType");
        tradeRecord.paymentMethod = localJSONObject.getString("paymentMethod");
        // Amounts are stored as doubles and narrowed back to float here.
        tradeRecord.detailAmount = (float)localJSONObject.getDouble("detailAmount");
        tradeRecord.externalEqualAmount = (float)localJSONObject.getDouble("externalEqualAmount");
        tradeRecord.externalEqualUnit = localJSONObject.getString("externalEqualUnit");
        tradeRecord.convertToErRatio = (float)localJSONObject.getDouble("convertToErRatio");
        tradeRecord.time = localJSONObject.getLong("time");
        tradeRecord.callback = localJSONObject.getBoolean("callback");
        tradeRecord.reconfirm = localJSONObject.getBoolean("reconfirm");
        if(userUuid.equals(tradeRecord.userUuid)){
          orders.add(tradeRecord);
        }
      }catch (Exception e){
        e.printStackTrace();
      }
    }
    return orders;
  }

  public final boolean saveOrder(TradeRecord record){
    boolean ok = true;
    try {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("userUuid", record.userUuid);
      localJSONObject.put("externalTranNo", record.externalTranNo);
      localJSONObject.put("recordType", record.recordType);
      localJSONObject.put("paymentMethod", record.paymentMethod);
      // A float widens to put(String, double), which throws JSONException for NaN or infinity, so
      // such a record is not saved and false is returned. A null string field is dropped from the
      // JSON, and that entry is later skipped on read.
      localJSONObject.put("detailAmount", record.detailAmount);
      localJSONObject.put("externalEqualAmount", record.externalEqualAmount);
      localJSONObject.put("externalEqualUnit", record.externalEqualUnit);
      localJSONObject.put("convertToErRatio", record.convertToErRatio);
      localJSONObject.put("time", record.time);
      localJSONObject.put("callback", record.callback);
      localJSONObject.put("reconfirm", record.reconfirm);
      String key = record.externalTranNo;
      SharedPreferences prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
      SharedPreferences.Editor prprietary = prefs.edit();
      // The remove before putString is applied in the same commit, so saving with an existing
      // externalTranNo replaces the old entry. commit writes synchronously, and its result is
      // ignored.
      prprietary.remove(key);
      prprietary.putString(key, localJSONObject.toString());
      prprietary.commit();
    } catch (Exception localException) {
      localException.printStackTrace();
      ok = false;
    }
    return ok;
  }

  /**
   * Returns true even when the key is absent, since only an exception counts as failure.
   */
  public final boolean removeOrder(String key)   {
    boolean ok = true;
    try
    {
      SharedPreferences prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
      SharedPreferences.Editor prprietary = prefs.edit();
      prprietary.remove(key);
      prprietary.commit();
    } catch (Exception e) {
      e.printStackTrace();
      ok = false;
    }
    return ok;
  }

}
