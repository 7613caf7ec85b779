/*
 * One settings control. Only mId, mVal and mIsPaid are serialized; type, options and the range are
 * transient, so a deserialized element carries none of them. The constructor fixes the range per
 * type: CheckBox 0 to 1, ComboBox 0 to options.length, ColorPicker the full int range, and others
 * the given min and max.
 */
package com.pelsanix.settings;

import java.io.Serializable;

final class UiElement implements Serializable {
	private static final long serialVersionUID = -921913493470768724L;
	public final transient UiType type;
	public final transient String options[];
	public final int mId;
	public int mVal;
	public final boolean mIsPaid;
	public final transient int minValue;
	public final transient int maxValue;

	public UiElement(UiType type, String[] options, int id, int value, int min, int max, boolean paid) {
		this.type = type;
		this.options = options;
		mId = id;
		mVal = value;
		mIsPaid = paid;
		switch (type) {
		case CheckBox:
			minValue = 0;
			maxValue = 1;
			break;

		case ComboBox:
			minValue = 0;
			maxValue = options.length;
			break;

		case ColorPicker:
			minValue = Integer.MIN_VALUE;
			maxValue = Integer.MAX_VALUE;
			break;

		default:
			minValue = min;
			maxValue = max;
			break;
		}
	}
}
