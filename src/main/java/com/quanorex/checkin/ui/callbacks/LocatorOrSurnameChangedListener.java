/*
 * Callback receiving the current locator and surname whenever either one changes.
 */
package com.quanorex.checkin.ui.callbacks;

public interface LocatorOrSurnameChangedListener {

    void onChange(String locator, String surname);

}
