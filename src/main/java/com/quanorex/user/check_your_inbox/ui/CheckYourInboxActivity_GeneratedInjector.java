package com.quanorex.user.check_your_inbox.ui;

/**
 * Generated injector interface used to inject dependencies for
 * {@link CheckYourInboxActivity}.
 */
public interface CheckYourInboxActivity_GeneratedInjector {
  /**
   * Receives the activity whose injected fields are filled in.
   */
  void injectCheckYourInboxActivity(CheckYourInboxActivity container);
}
