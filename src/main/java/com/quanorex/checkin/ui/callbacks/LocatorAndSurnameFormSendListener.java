/*
 * Callback receiving the locator and surname strings when the form is sent.
 */
package com.quanorex.checkin.ui.callbacks;

public interface LocatorAndSurnameFormSendListener {

    void onLocatorAndSurnameSend(String locator, String surname);
}
