/*
 * Callback that receives the expiration string whenever it changes.
 */
package com.quanorex.core.ui.views;

public interface ExpirationEditTextListener {

    void onExpirationChanged(String expiration);
}
