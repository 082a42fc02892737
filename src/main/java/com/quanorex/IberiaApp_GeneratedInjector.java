/*
 * Declares one method for injecting dependencies into a given IberiaApp instance.
 */
package com.quanorex;

public interface IberiaApp_GeneratedInjector {
  void injectIberiaApp(IberiaApp iberiaApp);
}
