/*
 * Replacement for the creator of jg$a, which no package serves: it writes and reads the record's
 * five values through play-services-basement's SafeParcelWriter and SafeParcelReader.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public class pm implements Parcelable.Creator<jg$a> {
	static void a(jg$a record, Parcel parcel, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, record.getLevel());
		SafeParcelWriter.writeString(parcel, 2, record.getLabel(), false);
		SafeParcelWriter.writeList(parcel, 3, record.getList(), false);
		SafeParcelWriter.writeInt(parcel, 4, record.getCount());
		SafeParcelWriter.writeString(parcel, 5, record.getDescription(), false);
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	@Override
	public jg$a createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int level = 0;
		int count = 0;
		String label = null;
		String description = null;
		List list = new ArrayList();
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
			case 1:
				level = SafeParcelReader.readInt(parcel, header);
				break;
			case 2:
				label = SafeParcelReader.createString(parcel, header);
				break;
			case 3:
				SafeParcelReader.readList(parcel, header, list, getClass().getClassLoader());
				break;
			case 4:
				count = SafeParcelReader.readInt(parcel, header);
				break;
			case 5:
				description = SafeParcelReader.createString(parcel, header);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		return new jg$a(level, label, list, count, description);
	}

	@Override
	public jg$a[] newArray(int size) {
		return new jg$a[size];
	}
}
