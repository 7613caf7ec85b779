/*
 * Holds a level, label, list, count and description that stay fixed after construction and can be
 * written to an Android Parcel.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a
  implements SafeParcelable
{
  public static final pm CREATOR = new pm();
  private final String description;
  private final List list;
  private final int count;
  private final String label;
  private final int level;
  
  jg$a(int level, String label, List list, int count, String description)
  {
    // Copies the caller's elements into a private list so later changes to the argument do not
    // reach this object; a null list makes addAll throw.
    this.list = new ArrayList();
    this.level = level;
    this.label = label;
    this.list.addAll(list);
    this.count = count;
    this.description = description;
  }
  
  public int getCount()
  {
    return this.count;
  }
  
  public String getLabel()
  {
    return this.label;
  }
  
  public List getList()
  {
    // Returns a fresh copy on each call, so callers cannot alter the stored list.
    List localList = new ArrayList();
    localList.addAll(this.list);
    return localList;
  }
  
  public int getLevel()
  {
    return this.level;
  }
  
  public String getDescription()
  {
    return this.description;
  }
  
  public int describeContents()
  {
    // Zero tells Android that the parcelled contents hold no file descriptors.
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    pm.a(this, parcel, flags);
  }
  
}
