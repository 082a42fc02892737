package com.quanorex.checkin.ui.activities;

/**
 * This class provides the generated Dagger Hilt code to perform member injection of a
 * Hilt Android {@link Activity}; do not modify or import this class. See
 * {@link AndroidEntryPoint}.
 */
public interface ContactInfoActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given activity instance.
   */
  void injectContactInfoActivity(ContactInfoActivity arg0);
}
