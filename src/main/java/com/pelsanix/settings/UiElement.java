package com.pelsanix.settings;

import java.io.Serializable;

/**
 * Only mId, mVal and mIsPaid are serialized. type, options, minValue and maxValue are transient
 * and come back null or 0 after reading.
 */
final class UiElement implements Serializable {
	private static final long serialVersionUID = -921913493470768724L;
	public final transient UiType type;
	public final transient String options[];
	public final int mId;
	public int mVal;
	public final boolean mIsPaid;
	public final transient int minValue;
	public final transient int maxValue;

	public UiElement(UiType uitype, String as[], int i, int j, int k, int l, boolean flag) {
		type = uitype;
		options = as;
		mId = i;
		mVal = j;
		mIsPaid = flag;
		switch (uitype) {
		case CheckBox:
			minValue = 0;
			maxValue = 1;
			break;

		case ComboBox:
			minValue = 0;
			maxValue = as.length;
			break;

		case ColorPicker:
			minValue = Integer.MIN_VALUE;
			maxValue = Integer.MAX_VALUE;
			break;

		default:
			minValue = k;
			maxValue = l;
			break;
		}
	}
}
