/*
 * Checks that a jg$a record keeps every field through a Parcel. The test writes one with known
 * values, rewinds the parcel, rebuilds the record through its CREATOR, and compares each getter
 * with what was written.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParcelRecordTest {
	@Test
	public void aRecordSurvivesAParcel() {
		Parcel parcel = Parcel.obtain();
		new jg$a(3, "label", Arrays.asList("one", "two"), 2, "description").writeToParcel(parcel, 0);
		// Writing leaves the position at the end, so without this rewind the read would start past
		// the data.
		parcel.setDataPosition(0);
		jg$a read = jg$a.CREATOR.createFromParcel(parcel);
		assertEquals(3, read.getLevel());
		assertEquals("label", read.getLabel());
		assertEquals(Arrays.asList("one", "two"), read.getList());
		assertEquals(2, read.getCount());
		assertEquals("description", read.getDescription());
	}
}
