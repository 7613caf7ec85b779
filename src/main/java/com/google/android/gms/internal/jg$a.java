package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a
  implements SafeParcelable
{
  public static final pm CREATOR = new pm();
  private final String b_3;
  private final List a;
  private final int b;
  private final String a_4;
  private final int a_3;
  
  jg$a(int level, String label, List list, int count, String description)
  {
    this.a = new ArrayList();
    this.a_3 = level;
    this.a_4 = label;
    // Copies the caller's list so later changes to it don't reach this object; a null list throws
    // NullPointerException.
    this.a.addAll(list);
    this.b = count;
    this.b_3 = description;
  }
  
  public int a()
  {
    return this.b;
  }
  
  public String a_3()
  {
    return this.a_4;
  }
  
  public List a_4()
  {
    // Returns a fresh copy on each call, so callers can't alter the stored list.
    List localList = new ArrayList();
    localList.addAll(this.a);
    return localList;
  }
  
  public int b()
  {
    return this.a_3;
  }
  
  public String b_3()
  {
    return this.b_3;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    pm.a(this, parcel, flags);
  }
  
}
