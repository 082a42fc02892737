/*
 * Declares one method for injecting dependencies into a given MainActivity instance.
 */
package com.quanorex;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
