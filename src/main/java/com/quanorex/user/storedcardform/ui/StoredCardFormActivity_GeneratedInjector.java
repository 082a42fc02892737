/*
 * Declares a single method that injects dependencies into a StoredCardFormActivity.
 */
package com.quanorex.user.storedcardform.ui;

public interface StoredCardFormActivity_GeneratedInjector {
    void injectStoredCardFormActivity(StoredCardFormActivity activity);
}
