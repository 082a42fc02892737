package com.quanorex.common.debug.ui;

/**
 * Interface used by Hilt for @AndroidEntryPoint
 */
public interface DebugNetLogActivity_GeneratedInjector {
  /**
   * Fills the injected fields of an activity that already exists. It does not create one.
   */
  void injectDebugNetLogActivity(DebugNetLogActivity activity);
}
