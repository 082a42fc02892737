/*
 * Callback with no arguments, signalling that a form field was edited.
 */
package com.quanorex.checkin.ui.listeners;

public interface OnFormFieldEditedListener {
	void onFormFieldEdited();
}
