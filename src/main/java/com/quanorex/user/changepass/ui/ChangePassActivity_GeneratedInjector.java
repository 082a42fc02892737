package com.quanorex.user.changepass.ui;

/**
 * Generated injector interface used to inject dependencies for
 * {@link ChangePassActivity}.
 */
public interface ChangePassActivity_GeneratedInjector {
  /**
   * Receives the activity whose injected fields are filled in.
   */
  void injectChangePassActivity(ChangePassActivity container);
}
