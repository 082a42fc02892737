/*
 * Declares one method that takes an IberiaWebActivity instance to act on.
 */
package com.quanorex.common.web;

public interface IberiaWebActivity_GeneratedInjector {
  void injectIberiaWebActivity(IberiaWebActivity iberiaWebActivity);
}
