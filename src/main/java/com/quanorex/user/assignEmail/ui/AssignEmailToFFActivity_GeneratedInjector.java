package com.quanorex.user.assignEmail.ui;

/**
 * Generated Injector for User's AssignEmailToFFActivity
 */
public interface AssignEmailToFFActivity_GeneratedInjector {
  /**
   * Injects the dependencies in the given instance.
   *
   * @param instance the instance to inject dependencies
   */
  void injectAssignEmailToFFActivity(AssignEmailToFFActivity instance);
}
