/*
 * Declares the single entry point that fills a MoreActivity's injected fields.
 */
package com.quanorex.common.more.ui;

public interface MoreActivity_GeneratedInjector {
  void injectMoreActivity(MoreActivity moreActivity);
}
