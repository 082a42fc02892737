/*
 * Declares a single method that injects dependencies into a SubscriptionsActivity.
 */
package com.quanorex.user.subscriptions.ui;

public interface SubscriptionsActivity_GeneratedInjector {
    void injectSubscriptionsActivity(SubscriptionsActivity activity);
}
