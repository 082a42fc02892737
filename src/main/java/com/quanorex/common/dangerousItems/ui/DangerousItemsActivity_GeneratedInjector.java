/*
 * Declares the single method that injects a DangerousItemsActivity's dependencies.
 */
package com.quanorex.common.dangerousItems.ui;

public interface DangerousItemsActivity_GeneratedInjector {
  void injectDangerousItemsActivity(DangerousItemsActivity activity);
}
