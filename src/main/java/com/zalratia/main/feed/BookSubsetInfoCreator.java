/*
 * Rebuilds BookSubsetInfo objects from a Parcel and allocates BookSubsetInfo arrays, as Parcelable
 * unmarshalling requires of a creator.
 */
package com.zalratia.main.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class BookSubsetInfoCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new BookSubsetInfo(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new BookSubsetInfo[size];
  }
}
