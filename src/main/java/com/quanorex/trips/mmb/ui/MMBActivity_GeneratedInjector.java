/*
 * Declares the one method through which a component fills an MMBActivity's injected fields.
 */
package com.quanorex.trips.mmb.ui;

public interface MMBActivity_GeneratedInjector {
  void injectMMBActivity(MMBActivity mmbActivity);
}
