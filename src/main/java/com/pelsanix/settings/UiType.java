/*
 * Control kinds, chosen by the numeric code passed to Settings.addElement.
 */
package com.pelsanix.settings;

public enum UiType {
	Button,
	CheckBox,
	SeekBar,
	ComboBox,
	ColorPicker;
	private UiType() {
	}
}
