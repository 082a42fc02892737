/*
 * Callback receiving the new integer value whenever it changes.
 */
package com.quanorex.checkin.ui.listeners;

public interface OnValueChangeListener {

	void onValueChanged(int value);

}
