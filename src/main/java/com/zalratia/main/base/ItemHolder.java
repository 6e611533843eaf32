/*
 * Row holder for HistoryAdapter with one TextView; the private constructor stores the owner and
 * ignores its byte.
 */
package com.zalratia.main.base;

import android.widget.TextView;

final class ItemHolder
{
    TextView textView;
    private HistoryAdapter owner;

    ItemHolder(HistoryAdapter owner)
    {
    	this(owner, (byte)0);
    }

    private ItemHolder(HistoryAdapter owner, byte paramByte)
    {
    	this.owner = owner;
    }
}
