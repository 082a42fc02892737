/*
 * Declares the hook that the component uses to inject fields into a DebugActivity.
 */
package com.quanorex.common.debug.ui;

public interface DebugActivity_GeneratedInjector  {
  void injectDebugActivity(DebugActivity debugActivity);

}
