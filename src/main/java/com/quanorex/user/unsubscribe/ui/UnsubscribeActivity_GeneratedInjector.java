/*
 * Lets Dagger inject an UnsubscribeActivity's members.
 */
package com.quanorex.user.unsubscribe.ui;

public interface UnsubscribeActivity_GeneratedInjector {
  void injectUnsubscribeActivity(UnsubscribeActivity unsubscribeActivity);
}
